/*
 * Binds the views of the add-family-member screen into the fields of a FamilyMemberAddActivity and
 * sends clicks from the birthday field, the submit button and the top bar's left button to its
 * onClick. The constructor finds each view by id in the source view and casts it to the field's
 * type. The three clickable views are kept here so unbind can remove their listeners. unbind then
 * nulls every bound field and the target, so a binding can be unbound only once.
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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets subclasses of the activity reuse these bindings.
 */
public class FamilyMemberAddActivity_ViewBinding<T extends FamilyMemberAddActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    protected T target;

    private View viewTvAddFamilyMemberBirthday;
    private View viewBtnAddFamilyMemberSubmit;
    private View viewBtnTopbarLeft;

    /**
     * Must run on the UI thread, after the layout holding these ids has been inflated into source.
     */
    @UiThread
    public FamilyMemberAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_name, "field 'mEtName'", EditText.class);
        target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
        // The birthday TextView is both a field and a click target; a tap on it opens the date
        // dialog through onClick.
        view = Utils.findRequiredView(source, R.id.tv_add_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_add_family_member_birthday, "field 'mTvBirthday'", TextView.class);
        viewTvAddFamilyMemberBirthday = view;
        // The debouncing listener ignores repeat taps until the main thread has handled the first,
        // so one quick double tap opens only one date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_family_member_photo, "field 'rvPhoto'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_family_member_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_add_family_member_submit, "field 'mBtnSubmit'", SimpleButton.class);
        viewBtnAddFamilyMemberSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The back button is bound only for its click, so it has no field on the target, and this
        // object holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of failing later on the listener views, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mEtName = null;
        target.mDownSelectEditorGender = null;
        target.mTvBirthday = null;
        target.mDownSelectEditorRelationship = null;
        target.rvPhoto = null;
        target.mBtnSubmit = null;

        // Clearing the listeners stops these views from keeping the activity alive through the
        // anonymous handlers.
        viewTvAddFamilyMemberBirthday.setOnClickListener(null);
        viewTvAddFamilyMemberBirthday = null;
        viewBtnAddFamilyMemberSubmit.setOnClickListener(null);
        viewBtnAddFamilyMemberSubmit = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
