/*
 * Connects ClientRequestSocialSurveyActivity's annotated fields to the views found in source, and
 * routes clicks on the phone code, submit and back views to its onViewClicked. The constructor
 * looks up each view by id and casts it to the field's type. It also keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls every bound field and the target, so it
 * can run once; a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.clientrequest;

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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestSocialSurveyActivity_ViewBinding<T extends ClientRequestSocialSurveyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the phone code view is both a bound field and a
     * click source.
     */
    private View phoneCodeView;
    private View submitView;
    private View topLeftView;

    @UiThread
    public ClientRequestSocialSurveyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is not in
        // source, so the layout must contain every one of these views.
        target.editSurveyName = Utils.findRequiredViewAsType(source, R.id.edit_survey_name, "field 'editSurveyName'", EditText.class);
        target.downSelectSurveyType = Utils.findRequiredViewAsType(source, R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class);
        target.editSurveyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_survey_phone_number, "field 'editSurveyPhoneNumber'", EditText.class);
        target.editEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'editEvaluation'", EditText.class);

        // Fetched as a plain View first because it also gets a click listener; castView then
        // checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode' and method 'onViewClicked'");
        target.tvSurveyPhoneCode = Utils.castView(view, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class);
        phoneCodeView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so one tap cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.editClientAttitube = Utils.findRequiredViewAsType(source, R.id.edit_client_attitube, "field 'editClientAttitube'", EditText.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);

        // The submit and back views are not bound to any field; they are looked up only to forward
        // their clicks.
        view = Utils.findRequiredView(source, R.id.btn_survey_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        topLeftView = view;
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
        // A null target means unbind has already run.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.editSurveyName = null;
        target.downSelectSurveyType = null;
        target.editSurveyPhoneNumber = null;
        target.editEvaluation = null;
        target.tvSurveyPhoneCode = null;
        target.editClientAttitube = null;
        target.editRemark = null;
        target.tvTopbarTitle = null;
        target.tvNameTitle = null;
        target.tvTypeTitle = null;
        target.tvEvaluationTitle = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        phoneCodeView.setOnClickListener(null);
        phoneCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        topLeftView.setOnClickListener(null);
        topLeftView = null;

        this.target = null;
    }
}
