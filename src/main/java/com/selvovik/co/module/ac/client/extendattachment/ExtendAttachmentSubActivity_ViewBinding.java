/*
 * Binds the views of the extend-attachment submit screen into the fields of an
 * ExtendAttachmentSubActivity and sends clicks from three buttons to its onClick. The constructor
 * finds each view by id inside the given source view, casts it to the field's type and stores it
 * on the target. The three clickable views are also kept in this object so unbind can detach their
 * listeners later. unbind clears every bound field and listener and then drops the target, so each
 * binding can be unbound only once.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets this binding fill the same fields on any subclass of the activity.
 */
public class ExtendAttachmentSubActivity_ViewBinding<T extends ExtendAttachmentSubActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs; after that it is null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * These three views are held only so unbind can remove the click listeners set on them.
     */
    private View viewBtnTopbarLeft;
    private View viewBtnExtendAttachmentSub;
    private View viewBtnOverdueAddLogAddFile;

    @UiThread
    public ExtendAttachmentSubActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // This one local is reused for every view that needs both a field and a click listener.
        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
        target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
        target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
        target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
        target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
        // mViewAmount is a plain View, so it is stored without a cast.
        target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
        target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
        viewBtnExtendAttachmentSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The add-file button has no field on the target; only its click handler is bound, and
        // this object keeps the only reference to it.
        view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
        viewBtnOverdueAddLogAddFile = view;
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
        // The field is copied into a local so it can be checked and used before this.target is
        // cleared at the end.
        T target = this.target;
        // Calling unbind a second time throws, because the target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mDownSelectTitle = null;
        target.mDownSelectType = null;
        target.mDownRelative = null;
        target.mLlAmount = null;
        target.mEditAmount = null;
        target.rvContractInfo = null;
        target.mViewAmount = null;
        target.mEditRemark = null;
        target.rvUploadFile = null;
        target.mRvPhoto = null;
        target.mBtnSub = null;

        // Removing the listeners means these views no longer hold the activity through the
        // anonymous click handlers.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnExtendAttachmentSub.setOnClickListener(null);
        viewBtnExtendAttachmentSub = null;
        viewBtnOverdueAddLogAddFile.setOnClickListener(null);
        viewBtnOverdueAddLogAddFile = null;

        this.target = null;
    }
}
