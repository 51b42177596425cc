/*
 * Binds the survey detail screen's views into its activity's fields and wires the top-bar back
 * button to the activity's onViewClicked. The constructor looks up each view in the given source
 * tree once, stores eight text views on the target, and keeps its own reference to the button.
 * That reference lets unbind detach the listener and clear every field, after which the binder is
 * spent and cannot be unbound again.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestSocialSurveyDetailActivity_ViewBinding<T extends ClientRequestSocialSurveyDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public ClientRequestSocialSurveyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from the
    // layout or the view is not of the requested class, so layout ids and field types must stay in
    // step.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvSurveyName = Utils.findRequiredViewAsType(source, R.id.tv_survey_name, "field 'tvSurveyName'", TextView.class);
    target.tvSurveyType = Utils.findRequiredViewAsType(source, R.id.tv_survey_type, "field 'tvSurveyType'", TextView.class);
    target.tvSurveyPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class);
    target.tvSurveyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_number, "field 'tvSurveyPhoneNumber'", TextView.class);
    target.tvClientAttitube = Utils.findRequiredViewAsType(source, R.id.tv_client_attitube, "field 'tvClientAttitube'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvSurveyName = null;
    target.tvSurveyType = null;
    target.tvSurveyPhoneCode = null;
    target.tvSurveyPhoneNumber = null;
    target.tvClientAttitube = null;
    target.tvRemark = null;
    target.tvEvaluation = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
