/*
 * Binds the edit screen's views into the activity's fields and sends the clicks of four buttons to
 * the activity's single onClick method. The constructor must run before the activity reads any
 * bound field. Each lookup fails at once if the layout lacks the view or the view has the wrong
 * type. unbind undoes the work: it nulls the fields, detaches every listener it set, and can run
 * only once per binding.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ExtendAttachmentEditActivity_ViewBinding<T extends ExtendAttachmentEditActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the buttons that were given click listeners, so that unbind can detach
   * those same listeners later.
   */
  private View view2131296427;

  private View view2131296556;

  private View view2131296495;

  private View view2131296426;

  @UiThread
  public ExtendAttachmentEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if the id
    // is missing from the layout or the view is not the expected class, so every id here must
    // exist in the inflated layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
    target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_edit_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
    // Stays a plain View with no cast, so any view type under this id is accepted.
    target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // One lookup serves both the mBtnSub field and its click handler; castView then checks that
    // the view is a SimpleButton before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296427 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled. All four buttons call the same target.onClick, so that method has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button, the add-file button and the delete button get only a listener; the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_delete, "method 'onClick'");
    view2131296426 = view;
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
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;
    target.mBtnSub = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    this.target = null;
  }
}
