/*
 * Binds the guarantee-entry form's views into GuaranteeAddActivity fields and sends clicks from
 * eight views to the activity's one onClick method, passing the clicked view so the handler can
 * tell them apart by id. Eighteen fields are filled, among them dropdown editors, text inputs, two
 * recycler views and the submit button. Four clickable views are also stored as fields and four
 * are click-only. This binder keeps its own reference to all eight so unbind can detach each
 * listener before clearing the target's fields.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeAddActivity_ViewBinding<T extends GuaranteeAddActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight references exists so unbind can remove the listener, including from views
   * the activity holds no field for.
   */
  private View tvGuaranteePhoneCodeView;

  private View btnGuaranteeHeadView;

  private View tvAddressSelectView;

  private View btnGuaranteeSubmitView;

  private View btnTopbarLeftView;

  private View ivGuaranteeHeadView;

  private View btnGuaranteeGenderMaleView;

  private View btnGuaranteeGenderFemaleView;

  @UiThread
  public GuaranteeAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once with the quoted field name in the
    // message, so the layout must provide every one of these ids with a matching view class.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownRelationType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_relation_type, "field 'mDownRelationType'", DownSelectEditor.class);
    target.mDownType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_type, "field 'mDownType'", DownSelectEditor.class);
    target.mDownCivilType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_civil_type, "field 'mDownCivilType'", DownSelectEditor.class);
    target.mEditSort = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_sort, "field 'mEditSort'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_name, "field 'mEditName'", EditText.class);
    View view;
    // For views that are both field and click target, findRequiredView fetches the view once and
    // castView checks its class, so the stored field and the view given the listener are the same
    // object.
    view = Utils.findRequiredView(source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView.class);
    tvGuaranteePhoneCodeView = view;
    // Each listener here forwards p0, the clicked view, to the same onClick; the debouncing
    // listener drops a repeat tap that arrives before the previous click has been handled, such as
    // a double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_guarantee_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'");
    target.mBtnHead = Utils.castView(view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class);
    btnGuaranteeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
    tvAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both recycler views are bound as CustomRecyclerView, so the layout must declare that class
    // for these ids or the lookup throws.
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    target.mLlVerType = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_ver_type, "field 'mLlVerType'", LinearLayout.class);
    target.mLlUploadFile = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_upload_file, "field 'mLlUploadFile'", LinearLayout.class);
    target.mDownVerType = Utils.findRequiredViewAsType(source, R.id.down_guarantee_ver_type, "field 'mDownVerType'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_guarantee_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_guarantee_submit, "field 'mBtnSub'", SimpleButton.class);
    btnGuaranteeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the three views after it have no field in the activity; onClick can tell
    // their clicks apart only by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guarantee_head, "method 'onClick'");
    ivGuaranteeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_male, "method 'onClick'");
    btnGuaranteeGenderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guarantee_gender_female, "method 'onClick'");
    btnGuaranteeGenderFemaleView = view;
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
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity keeps no view references once unbinding is done.
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mDownRelationType = null;
    target.mDownType = null;
    target.mDownCivilType = null;
    target.mEditSort = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mBtnHead = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;
    target.mRvCommonData = null;
    target.mRvImageData = null;
    target.mLlVerType = null;
    target.mLlUploadFile = null;
    target.mDownVerType = null;
    target.mBtnSub = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so leaving one in place would keep the activity reachable from its view.
    tvGuaranteePhoneCodeView.setOnClickListener(null);
    tvGuaranteePhoneCodeView = null;
    btnGuaranteeHeadView.setOnClickListener(null);
    btnGuaranteeHeadView = null;
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    btnGuaranteeSubmitView.setOnClickListener(null);
    btnGuaranteeSubmitView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    ivGuaranteeHeadView.setOnClickListener(null);
    ivGuaranteeHeadView = null;
    btnGuaranteeGenderMaleView.setOnClickListener(null);
    btnGuaranteeGenderMaleView = null;
    btnGuaranteeGenderFemaleView.setOnClickListener(null);
    btnGuaranteeGenderFemaleView = null;

    // Clearing target last is what makes the check at the top of unbind reject any later call.
    this.target = null;
  }
}
