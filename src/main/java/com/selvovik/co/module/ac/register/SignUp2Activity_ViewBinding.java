/*
 * Connects SignUp2Activity's fields to the views under a source view and sends taps on six of them
 * to the target's onClick: the top-bar left button, the two password show/hide buttons, the
 * confirm button, the birthday text and the address layout. The constructor looks up every view by
 * id and stores it in the target, keeping each clickable view in a field of its own. unbind then
 * clears those target fields, detaches the listeners and drops the target, after which any second
 * unbind call throws.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class SignUp2Activity_ViewBinding<T extends SignUp2Activity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept here, one per listener, only so unbind can remove the listeners it
   * set; the other bound views need no such reference.
   */
  private View view2131296556;

  private View view2131296546;

  private View view2131296545;

  private View view2131296544;

  private View view2131299272;

  private View view2131297392;

  /**
   * Must run on the main thread with source already holding the inflated layout. Each required
   * lookup throws IllegalStateException when its id is missing, naming the field from the quoted
   * description, so a layout change that drops any of these ids fails here rather than later with
   * a null field.
   */
  @UiThread
  public SignUp2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlSignUp2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_up2, "field 'mLlSignUp2'", RelativeLayout.class);
    target.mLlSignUp2Content = Utils.findRequiredViewAsType(source, R.id.ll_sign_up2_content, "field 'mLlSignUp2Content'", LinearLayout.class);
    // For clickable views the lookup and the type check are split: findRequiredView fetches the
    // view once, castView checks it is an ImageButton, and the same View object is then kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296556 = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a fast double tap reaches onClick once; onClick tells the views apart by the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_login_account, "field 'mEditLoginAccount'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_on_off_password, "field 'mBtnOnOffPassword' and method 'onClick'");
    target.mBtnOnOffPassword = Utils.castView(view, R.id.btn_sign_up2_on_off_password, "field 'mBtnOnOffPassword'", ImageButton.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_again_password, "field 'mEditAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_on_off_again_password, "field 'mBtnOnOffAgainPassword' and method 'onClick'");
    target.mBtnOnOffAgainPassword = Utils.castView(view, R.id.btn_sign_up2_on_off_again_password, "field 'mBtnOnOffAgainPassword'", ImageButton.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The selectors, like the edit fields, get no click listener here; only the six views given a
    // listener route to onClick.
    target.mDownSelectIndustry = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_industry, "field 'mDownSelectIndustry'", DownSelectEditor.class);
    target.mDownSelectWorkType = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_work_type, "field 'mDownSelectWorkType'", DownSelectEditor.class);
    target.mDownSelectSexType = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_sex_status, "field 'mDownSelectSexType'", DownSelectEditor.class);
    target.mDownSelectMaritalSataus = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_marital_status, "field 'mDownSelectMaritalSataus'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_sign_up2_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday TextView and, below, the address layout are plain views rather than buttons,
    // yet they get the same debounced route to onClick.
    view = Utils.findRequiredView(source, R.id.tv_sign_up2_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_sign_up2_birthday, "field 'mTvBirthday'", TextView.class);
    view2131299272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
    target.mTvAccountExistHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up2_login_account_exist_hint, "field 'mTvAccountExistHint'", TextView.class);
    target.editEnglishName = Utils.findRequiredViewAsType(source, R.id.edit_english_name, "field 'editEnglishName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind, so a second call
    // fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no view references from this binder, and code
    // reading these fields gets null.
    target.mLlSignUp2 = null;
    target.mLlSignUp2Content = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditLoginAccount = null;
    target.mEditPassword = null;
    target.mBtnOnOffPassword = null;
    target.mEditAgainPassword = null;
    target.mBtnOnOffAgainPassword = null;
    target.mDownSelectIndustry = null;
    target.mDownSelectWorkType = null;
    target.mDownSelectSexType = null;
    target.mDownSelectMaritalSataus = null;
    target.mBtnConfirm = null;
    target.mTvBirthday = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;
    target.mTvAccountExistHint = null;
    target.editEnglishName = null;
    target.editIdNumber = null;

    // Each kept view loses its listener before its reference is dropped, since the listener's
    // inner class captures target and would otherwise keep the activity reachable from the view.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131299272.setOnClickListener(null);
    view2131299272 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;

    // Cleared last so that the check at the top of this method rejects any further call.
    this.target = null;
  }
}
