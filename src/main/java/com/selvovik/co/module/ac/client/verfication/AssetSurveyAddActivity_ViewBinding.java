/*
 * Connects the add-survey activity to its layout. Each annotated field receives the view found by
 * its id in the source view. Three buttons get debounced click listeners that all call the
 * activity's onViewClicked. The constructor must run before the activity touches its views, and
 * unbind undoes every field and listener once.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetSurveyAddActivity_ViewBinding<T extends AssetSurveyAddActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. The submit and back
   * buttons have no activity field, so these are the only references to them.
   */
  private View btnSurveyDeleteView;

  private View btnSurveySubmitView;

  private View btnTopbarLeftView;

  @UiThread
  public AssetSurveyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing from the layout or the view is of another type.
    target.editSurveyName = Utils.findRequiredViewAsType(source, R.id.edit_survey_name, "field 'editSurveyName'", EditText.class);
    target.downSelectSurveyType = Utils.findRequiredViewAsType(source, R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class);
    target.editEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluation'", EditText.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
    // The delete button is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_survey_delete, "field 'btnSurveyDelete' and method 'onViewClicked'");
    target.btnSurveyDelete = Utils.castView(view, R.id.btn_survey_delete, "field 'btnSurveyDelete'", SimpleButton.class);
    btnSurveyDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on a later
    // main-thread turn, so a quick double tap on submit or delete sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_survey_submit, "method 'onViewClicked'");
    btnSurveySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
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
    // A second unbind fails fast instead of silently clearing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.editSurveyName = null;
    target.downSelectSurveyType = null;
    target.editEvaluation = null;
    target.editComment = null;
    target.tvTopbarTitle = null;
    target.tvNameTitle = null;
    target.tvTypeTitle = null;
    target.tvCommentTitle = null;
    target.tvEvaluationTitle = null;
    target.btnSurveyDelete = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    btnSurveyDeleteView.setOnClickListener(null);
    btnSurveyDeleteView = null;
    btnSurveySubmitView.setOnClickListener(null);
    btnSurveySubmitView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
