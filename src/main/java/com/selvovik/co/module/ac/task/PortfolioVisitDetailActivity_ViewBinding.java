/*
 * Connects PortfolioVisitDetailActivity's annotated fields and click handler to the views in its
 * layout, and detaches them again later. The constructor looks up each view by id, casts it to the
 * field's type and fails if a required view is absent. The string argument only names the field or
 * method in that failure message. Both buttons get a debounced listener that calls onViewClicked,
 * which tells them apart by view id. unbind may run only once: it clears every field and listener
 * and drops the target.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PortfolioVisitDetailActivity_ViewBinding<T extends PortfolioVisitDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View topbarLeftView;

  private View editView;

  @UiThread
  public PortfolioVisitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvRequestedInstitution = Utils.findRequiredViewAsType(source, R.id.tv_requested_institution, "field 'tvRequestedInstitution'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_result_status, "field 'tvResultStatus'", TextView.class);
    target.tvSurveyCategory = Utils.findRequiredViewAsType(source, R.id.tv_survey_category, "field 'tvSurveyCategory'", TextView.class);
    target.tvReviewedStatus = Utils.findRequiredViewAsType(source, R.id.tv_reviewed_status, "field 'tvReviewedStatus'", TextView.class);
    target.tvReviewedBy = Utils.findRequiredViewAsType(source, R.id.tv_reviewed_by, "field 'tvReviewedBy'", TextView.class);
    target.tvQueryStatus = Utils.findRequiredViewAsType(source, R.id.tv_query_status, "field 'tvQueryStatus'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_hit_by, "field 'tvHitBy'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    topbarLeftView = view;
    // The library's debouncing listener ignores a repeat click that arrives before the main thread
    // has processed the first, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the view fields to null drops the activity's references to them once the layout is
    // no longer in use.
    target.tvTopbarTitle = null;
    target.tvRequestedInstitution = null;
    target.tvVisitDate = null;
    target.tvReason = null;
    target.tvRemark = null;
    target.rvPhoto = null;
    target.tvResultStatus = null;
    target.tvSurveyCategory = null;
    target.tvReviewedStatus = null;
    target.tvReviewedBy = null;
    target.tvQueryStatus = null;
    target.tvHitBy = null;

    // Listeners are cleared before the view references are dropped, so the buttons no longer hold
    // callbacks into the target.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
