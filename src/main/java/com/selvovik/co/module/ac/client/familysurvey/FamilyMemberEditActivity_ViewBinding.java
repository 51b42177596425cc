/*
 * Binds FamilyMemberEditActivity's annotated fields to views in its layout. It routes clicks on
 * the birthday text, the top-bar back button and the submit button to target.onClick. The
 * constructor does every lookup and listener setup at once. unbind reverses this by nulling the
 * target's fields, detaching the three listeners and dropping the target, and it can succeed only
 * once.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberEditActivity_ViewBinding<T extends FamilyMemberEditActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected and rejected.
     */
    protected T target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them later.
     */
    private View view2131298696;
    private View view2131296556;
    private View view2131296424;

    @UiThread
    public FamilyMemberEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted field description when a view is missing or has
        // the wrong type, instead of leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_edit_family_member_name, "field 'mEtName'", EditText.class);
        target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
        // The birthday view is both a bound field and a click source. It is found once, cast into
        // the field, and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday'", TextView.class);
        view2131298696 = view;
        // The debouncing listener drops rapid repeated taps before forwarding to the activity's
        // single onClick, which tells sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_family_member_submit, "method 'onClick'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mEtName = null;
        target.mDownSelectEditorGender = null;
        target.mTvBirthday = null;
        target.mDownSelectEditorRelationship = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        view2131298696.setOnClickListener(null);
        view2131298696 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;

        this.target = null;
    }
}
