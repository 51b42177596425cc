/*
 * Connects InterestFeeChargeAddActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view in source and assigns it to the activity's @BindView
 * fields. It then attaches debounced click listeners to the back and submit buttons, and both
 * forward to onViewClicked. unbind reverses all of this, clearing the fields and the listeners,
 * and it may run only once.
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class InterestFeeChargeAddActivity_ViewBinding<T extends InterestFeeChargeAddActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296556;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View view2131296550;

  @UiThread
  public InterestFeeChargeAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or has another
    // view type, so the layout must contain all eleven views.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.selectFeeType = Utils.findRequiredViewAsType(source, R.id.select_fee_type, "field 'selectFeeType'", DownSelectEditor.class);
    target.selectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'selectCurrency'", DownSelectEditor.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvFeeNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_title, "field 'tvFeeNameTitle'", TextView.class);
    target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'ivTopbarRight'", ImageButton.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_interest_fee_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296556 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on,
    // which limits repeated submits from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296550 = view;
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
    // Reading target into a local first lets the null check reject a second call with
    // IllegalStateException before anything is changed.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvError = null;
    target.selectFeeType = null;
    target.selectCurrency = null;
    target.editAmount = null;
    target.editRemark = null;
    target.tvFeeNameTitle = null;
    target.tvCurrencyTitle = null;
    target.tvAmountTitle = null;
    target.ivTopbarRight = null;
    target.rvAdditionalField = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;

    this.target = null;
  }
}
