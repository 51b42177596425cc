/*
 * Looks up the six views of a survey list row and stores them on the holder. No listeners are
 * attached here, because the holder sets its own row click listener in its constructor. unbind
 * nulls every field, and calling it a second time throws.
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

public class AssetSurveyAdapter$ViewHolder_ViewBinding<T extends AssetSurveyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AssetSurveyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws, naming the field in its message, if the row layout lacks the id.
    target.tvSurveyName = Utils.findRequiredViewAsType(source, R.id.tv_survey_name, "field 'tvSurveyName'", TextView.class);
    target.tvSurveyRelationship = Utils.findRequiredViewAsType(source, R.id.tv_survey_relationship, "field 'tvSurveyRelationship'", TextView.class);
    target.tvSurveyCreator = Utils.findRequiredViewAsType(source, R.id.tv_survey_creator, "field 'tvSurveyCreator'", TextView.class);
    target.tvSurveySimpleInfo = Utils.findRequiredViewAsType(source, R.id.tv_survey_simple_info, "field 'tvSurveySimpleInfo'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.llSurveyListItem = Utils.findRequiredViewAsType(source, R.id.ll_survey_list_item, "field 'llSurveyListItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurveyName = null;
    target.tvSurveyRelationship = null;
    target.tvSurveyCreator = null;
    target.tvSurveySimpleInfo = null;
    target.tvEvaluation = null;
    target.llSurveyListItem = null;

    this.target = null;
  }
}
