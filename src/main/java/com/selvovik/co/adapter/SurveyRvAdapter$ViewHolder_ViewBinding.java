/*
 * Finds the six views of a survey list row by id in the given row view, assigns them to the
 * holder's fields, and sets them back to null on unbind. Binding happens once in the constructor,
 * and unbind succeeds only once because it clears the stored target.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SurveyRvAdapter$ViewHolder_ViewBinding<T extends SurveyRvAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here. A null value means unbind has already run.
   */
  protected T target;

  @UiThread
  public SurveyRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name, when the id is missing
    // from the row or the view is not of the requested type.
    target.tvSurveyName = Utils.findRequiredViewAsType(source, R.id.tv_survey_name, "field 'tvSurveyName'", TextView.class);
    target.tvSurveyRelationship = Utils.findRequiredViewAsType(source, R.id.tv_survey_relationship, "field 'tvSurveyRelationship'", TextView.class);
    target.tvSurveyPhone = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone, "field 'tvSurveyPhone'", TextView.class);
    target.tvSurveySimpleInfo = Utils.findRequiredViewAsType(source, R.id.tv_survey_simple_info, "field 'tvSurveySimpleInfo'", TextView.class);
    target.tvSurveyCreator = Utils.findRequiredViewAsType(source, R.id.tv_survey_creator, "field 'tvSurveyCreator'", TextView.class);
    target.llSurveyListItem = Utils.findRequiredViewAsType(source, R.id.ll_survey_list_item, "field 'llSurveyListItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after clearing throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurveyName = null;
    target.tvSurveyRelationship = null;
    target.tvSurveyPhone = null;
    target.tvSurveySimpleInfo = null;
    target.tvSurveyCreator = null;
    target.llSurveyListItem = null;

    this.target = null;
  }
}
