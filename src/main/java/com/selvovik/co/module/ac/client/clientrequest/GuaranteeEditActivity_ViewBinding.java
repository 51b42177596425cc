/*
 * Binds the activity's layout views to its fields and routes clicks on ten views to
 * target.onClick. The constructor looks up each required view in source and assigns it to the
 * matching field on target. Each clickable view is also kept in a private field of this class so
 * unbind can detach its listener later. unbind is meant to be called once, after the constructor
 * has run. It nulls the target's eighteen view fields, removes every listener and drops target, so
 * a second call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeEditActivity_ViewBinding<T extends GuaranteeEditActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each field of this kind keeps one view that was given a click listener. Only these views need
   * their listener removed in unbind; the target's own fields are simply nulled.
   */
  private View view2131296557;

  private View view2131296445;

  private View view2131296444;

  private View view2131298825;

  private View view2131298822;

  private View view2131296446;

  private View view2131296447;

  private View view2131296443;

  private View view2131296556;

  private View view2131297236;

  @UiThread
  public GuaranteeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can be cast into the target's field
    // and also stored for unbind.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296557 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap reaches target.onClick only once. The clicked view is
    // passed on so onClick can switch on its id. This anonymous listener captures target, which is
    // why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_relation, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearVerType = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_ver_type, "field 'mLinearVerType'", LinearLayout.class);
    target.mDownRelationType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_relation_type, "field 'mDownRelationType'", DownSelectEditor.class);
    target.mDownType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_type, "field 'mDownType'", DownSelectEditor.class);
    target.mDownCivilType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_civil_type, "field 'mDownCivilType'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_male, "field 'mBtnMale' and method 'onClick'");
    target.mBtnMale = Utils.castView(view, R.id.btn_guarantee_gender_male, "field 'mBtnMale'", RadioButton.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_female, "field 'mBtnFemale' and method 'onClick'");
    target.mBtnFemale = Utils.castView(view, R.id.btn_guarantee_gender_female, "field 'mBtnFemale'", RadioButton.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSort = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_sort, "field 'mEditSort'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_address, "field 'mTvAddressEdit' and method 'onClick'");
    target.mTvAddressEdit = Utils.castView(view, R.id.tv_guarantee_address, "field 'mTvAddressEdit'", TextView.class);
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'");
    target.mBtnHead = Utils.castView(view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_guarantee_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_guarantee_delete, "field 'mBtnDelete'", SimpleButton.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next get a click handler but no field on target, so the private field here
    // is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guarantee_head, "method 'onClick'");
    view2131297236 = view;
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
    target.mBtnRight = null;
    target.mLinearLayout = null;
    target.mLinearVerType = null;
    target.mDownRelationType = null;
    target.mDownType = null;
    target.mDownCivilType = null;
    target.mBtnMale = null;
    target.mBtnFemale = null;
    target.mEditSort = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mLayoutAddress = null;
    target.mTvAddressEdit = null;
    target.mBtnHead = null;
    target.mBtnSubmit = null;
    target.mBtnDelete = null;

    // Removing each listener drops the reference its anonymous class holds to target, so these
    // views no longer reach the activity through them.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131298825.setOnClickListener(null);
    view2131298825 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;

    // Cleared last, so a repeated call fails at the guard above instead of working on fields that
    // are already null.
    this.target = null;
  }
}
