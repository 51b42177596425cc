/*
 * Connects ClientRequestAddActivity to its inflated layout. The constructor looks up each required
 * view in source, writes it into the matching field of the target activity, and attaches click
 * listeners that all forward to target.onClick. Seven of the views that get listeners are also
 * kept in this binding's view fields so they can be detached later. unbind reverses this work: it
 * nulls every target field, removes the listeners and drops the target. It may run only once per
 * binding, and the target's fields hold views only between the constructor and that call.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding is generic over T so it also serves subclasses of ClientRequestAddActivity. Because
 * it assigns target.field directly, every bound field must be accessible from this package and
 * cannot be private.
 */
public class ClientRequestAddActivity_ViewBinding<T extends ClientRequestAddActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Each field of this kind holds one view whose click listener this binding installed. It is kept
   * only so unbind can call setOnClickListener(null) on it.
   */
  private View view2131297484;

  private View view2131296638;

  private View view2131296401;

  private View view2131296556;

  private View view2131296356;

  private View view2131296563;

  private View view2131296459;

  /**
   * Must run on the main thread, after the layout containing source is inflated. Every lookup
   * fails fast when an id is missing or when the view has a different type; the quoted text names
   * the field or method in that error. Each listener captures target, so the activity stays
   * reachable from its views until unbind.
   */
  @UiThread
  public ClientRequestAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast
    // into the field, given the listener and kept for unbinding.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mtvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_usd, "field 'mtvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mtvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_khr, "field 'mtvCreditKhr'", TextView.class);
    target.mTvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_total_credit, "field 'mTvTotalCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_purpose, "field 'mEditPurpose'", EditText.class);
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_add_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, because the
    // untyped View is also needed to attach the listener and to store in view2131297484.
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "field 'mLlGoogleMap' and method 'onClick'");
    target.mLlGoogleMap = Utils.castView(view, R.id.ll_client_request_google_map, "field 'mLlGoogleMap'", LinearLayout.class);
    view2131297484 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches target.onClick only once. Every listener calls the
    // same onClick, which must therefore branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlOldLoanSelectRow = Utils.findRequiredViewAsType(source, R.id.ll_old_loan_select_row, "field 'mLlOldLoanSelectRow'", LinearLayout.class);
    target.mTvOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_selected_summary, "field 'mTvOldLoanSummary'", TextView.class);
    target.mRvSelectedOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_selected_summary, "field 'mRvSelectedOldLoanSummary'", CustomRecyclerView.class);
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // Bound as a plain View because no type is requested, so any widget class at this id is
    // accepted; the same holds for the other view fields below it.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    // The view is cast to the app's SimpleButton, so any other widget class at this id makes
    // castView fail.
    view = Utils.findRequiredView(source, R.id.btn_client_request_add_submit, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_client_request_add_submit, "field 'btnNext'", SimpleButton.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fee lists must be CustomRecyclerView in the layout. mRvShowIncomeAndExpense and
    // mRvInlineOldLoan, by contrast, accept any RecyclerView.
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    target.mRvUsdServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_service_fee, "field 'mRvUsdServiceFee'", CustomRecyclerView.class);
    target.mRvKhrServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_service_fee, "field 'mRvKhrServiceFee'", CustomRecyclerView.class);
    target.mLlInlineOldLoanContainer = Utils.findRequiredViewAsType(source, R.id.ll_inline_old_loan_container, "field 'mLlInlineOldLoanContainer'", LinearLayout.class);
    target.mSwitchOldLoanActiveOnly = Utils.findRequiredViewAsType(source, R.id.switch_old_loan_active_only, "field 'mSwitchOldLoanActiveOnly'", Switch.class);
    target.mTvOldLoanStateValue = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_state_value, "field 'mTvOldLoanStateValue'", TextView.class);
    target.mEtInlineOldLoanSearch = Utils.findRequiredViewAsType(source, R.id.et_inline_old_loan_search, "field 'mEtInlineOldLoanSearch'", EditText.class);
    target.mTvInlineOldLoanSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_search_btn, "field 'mTvInlineOldLoanSearchBtn'", TextView.class);
    target.mRvInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.rv_inline_old_loan, "field 'mRvInlineOldLoan'", RecyclerView.class);
    target.mPbInlineOldLoanLoading = Utils.findRequiredViewAsType(source, R.id.pb_inline_old_loan_loading, "field 'mPbInlineOldLoanLoading'", ProgressBar.class);
    target.mTvInlineOldLoanEmpty = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_empty, "field 'mTvInlineOldLoanEmpty'", TextView.class);
    target.mRefreshInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.refresh_inline_old_loan, "field 'mRefreshInlineOldLoan'", SmartRefreshLayout.class);
    // The top bar's left button and the three buttons after it get listeners only. The activity
    // keeps no field for them, so these view fields are the binding's only references to them when
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "method 'onClick'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usd_fee, "method 'onClick'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khr_fee, "method 'onClick'");
    view2131296459 = view;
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

    // After these clears, any access to these fields from the activity returns null rather than a
    // view from the old layout.
    target.mScrollView = null;
    target.mTvTitle = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanType = null;
    target.mDownLoanProduct = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mtvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mtvCreditKhr = null;
    target.mTvTotalCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mTvLocation = null;
    target.mLlGoogleMap = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mLlOldLoanSelectRow = null;
    target.mTvOldLoanSummary = null;
    target.mRvSelectedOldLoanSummary = null;
    target.mRvShowIncomeAndExpense = null;
    target.mEditIncome = null;
    target.mEditExpense = null;
    target.mTvTotalNetProfit = null;
    target.llCategoryIncome = null;
    target.viewCategoryIncome = null;
    target.llSubCategoryIncome = null;
    target.viewSubCategoryIncome = null;
    target.llLoanPurpose = null;
    target.viewLoanPurpose = null;
    target.llSubLoanPurpose = null;
    target.viewSubLoanPurpose = null;
    target.btnNext = null;
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;
    target.mRvUsdServiceFee = null;
    target.mRvKhrServiceFee = null;
    target.mLlInlineOldLoanContainer = null;
    target.mSwitchOldLoanActiveOnly = null;
    target.mTvOldLoanStateValue = null;
    target.mEtInlineOldLoanSearch = null;
    target.mTvInlineOldLoanSearchBtn = null;
    target.mRvInlineOldLoan = null;
    target.mPbInlineOldLoanLoading = null;
    target.mTvInlineOldLoanEmpty = null;
    target.mRefreshInlineOldLoan = null;

    // Listeners are removed because each anonymous listener holds target; without this step the
    // views would keep the activity reachable. Each view field is nulled afterwards so that a
    // leftover binding does not hold on to the layout.
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;

    // Cleared last, so a repeated unbind fails at the check above instead of partly clearing the
    // fields a second time.
    this.target = null;
  }
}
