/*
 * Binds a PortfolioChangeVisitResultActivity to its inflated layout. The constructor finds ten
 * views by id and stores them in the target's fields. It then gives three buttons debounced click
 * listeners that all forward to the target's onViewClicked. Those three buttons are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind works once: it
 * nulls every field the constructor set on the target, clears the listeners and drops the target,
 * and a second call throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PortfolioChangeVisitResultActivity_ViewBinding<T extends PortfolioChangeVisitResultActivity> implements Unbinder {
  /**
   * Stays set until unbind; a null value here is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these three views is held only so unbind can reach it and remove its click listener;
   * the target keeps no field for them.
   */
  private View view2131296556;

  private View view2131296531;

  private View view2131296519;

  @UiThread
  public PortfolioChangeVisitResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.downSelectInstitution = Utils.findRequiredViewAsType(source, R.id.down_select_institution, "field 'downSelectInstitution'", DownSelectEditor.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_select_category, "field 'downSelectCategory'", DownMultiSelectEditor.class);
    target.downSelectResult = Utils.findRequiredViewAsType(source, R.id.down_select_result, "field 'downSelectResult'", DownSelectEditor.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQueryStatus = Utils.findRequiredViewAsType(source, R.id.tv_query_status, "field 'tvQueryStatus'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_hit_by, "field 'tvHitBy'", TextView.class);
    // The back, save and reset buttons all call the same onViewClicked, so that method has to
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view2131296519 = view;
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
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.downSelectInstitution = null;
    target.editReason = null;
    target.editRemark = null;
    target.downSelectCategory = null;
    target.downSelectResult = null;
    target.rvPhoto = null;
    target.tvDate = null;
    target.tvQueryStatus = null;
    target.tvHitBy = null;

    // Each listener is removed before its view reference is dropped, so the view stops holding an
    // anonymous listener that captures target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;

    // Cleared last because this is the value the guard at the top of unbind checks.
    this.target = null;
  }
}
