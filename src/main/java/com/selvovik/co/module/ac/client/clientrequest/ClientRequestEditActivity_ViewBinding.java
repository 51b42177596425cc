/*
 * Binds the views of a client request edit screen to fields on the activity passed in, and sends
 * clicks on ten of those views to that activity's single onClick method. The constructor looks up
 * each view by its resource id inside the source view and casts it to the type of the field that
 * receives it. Views that take clicks are also kept in private fields here, so that unbind can
 * later detach their listeners. The intended order is one constructor call followed by one unbind:
 * unbind nulls every bound field on the target, removes each listener, then drops the target, so a
 * second unbind throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * The type bound lets the same binding fill these fields on the activity or on any subclass of it.
 * The target is the only object both the field writes and the click callbacks go through.
 */
public class ClientRequestEditActivity_ViewBinding<T extends ClientRequestEditActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; unbind uses null here as its
   * "already cleared" signal.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener. All are non-null from the end of the constructor until unbind.
   */
  private View btnTopbarRightView;

  private View btnEditView;

  private View tvClientRequestAddView;

  private View cbOldLoanView;

  private View btnAddIncomeAndExpenseView;

  /**
   * This field and the next four belong to views bound only for clicks, with no matching field on
   * the activity, so these references are the only ones the binding keeps to them.
   */
  private View btnTopbarLeftView;

  private View llClientRequestEditRelativeView;

  private View llClientRequestEditAssetsView;

  private View llClientRequestEditImagesView;

  private View llClientRequestGoogleMapView;

  /**
   * Must run on the main thread because it reads the view tree and installs listeners. Every
   * lookup is required: if an id is missing from source, or names a view of another type,
   * ButterKnife's Utils throws IllegalStateException with the quoted description. A layout lacking
   * any of these ids therefore fails here rather than later with a null field.
   */
  @UiThread
  public ClientRequestEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field cast and a click listener, so
    // the same found instance gets both.
    View view;
    target.mRlClientRequest = Utils.findRequiredViewAsType(source, R.id.rl_client_request_edit, "field 'mRlClientRequest'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The raw view is found first and cast separately because three things need this one instance:
    // the typed target field, the private field for unbind, and the listener. The description
    // names both the field and the method, so an error message covers both bindings.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mImBtnRight' and method 'onClick'");
    target.mImBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mImBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap on any of these views before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here funnels into this one handler, so the activity must tell the
        // views apart by the id of v.
        target.onClick(v);
      }
    });
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    // The credit amount has a USD input and label here and a KHR input and label on the next
    // lines; they are bound as four separate fields with no link between them at this level.
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mTvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_usd, "field 'mTvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mTvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_khr, "field 'mTvCreditKhr'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit, "field 'mTvCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_purpose, "field 'mEditPurpose'", EditText.class);
    target.mTvOperatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_operator_name, "field 'mTvOperatorName'", TextView.class);
    target.mTvCreatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_creator_name, "field 'mTvCreatorName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.edit_client_request_state, "field 'mTvState'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.edit_client_request_date, "field 'mTvCreateDate'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_client_request_update_time, "field 'mTvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_client_request_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_client_request_edit, "field 'mBtnEdit'", SimpleButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    // The field is typed as the app's CustomRecyclerView, so the view at this id must be that
    // class or a subclass, or the cast fails here.
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_request_add, "field 'mTvClientRequestAdd' and method 'onClick'");
    target.mTvClientRequestAdd = Utils.castView(view, R.id.tv_client_request_add, "field 'mTvClientRequestAdd'", TextView.class);
    tvClientRequestAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_edit_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    // CheckBox clicks reach the listener after the box has toggled, so onClick sees the new
    // checked state of mCbOldLoan.
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    cbOldLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlInlineOldLoanContainer = Utils.findRequiredViewAsType(source, R.id.ll_inline_old_loan_container, "field 'mLlInlineOldLoanContainer'", LinearLayout.class);
    target.mSwitchOldLoanActiveOnly = Utils.findRequiredViewAsType(source, R.id.switch_old_loan_active_only, "field 'mSwitchOldLoanActiveOnly'", Switch.class);
    target.mTvOldLoanStateValue = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_state_value, "field 'mTvOldLoanStateValue'", TextView.class);
    target.mEtInlineOldLoanSearch = Utils.findRequiredViewAsType(source, R.id.et_inline_old_loan_search, "field 'mEtInlineOldLoanSearch'", EditText.class);
    target.mTvInlineOldLoanSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_search_btn, "field 'mTvInlineOldLoanSearchBtn'", TextView.class);
    // SmartRefreshLayout is a third-party pull-to-refresh container, and the declared type must
    // match the one used in the layout.
    target.mRefreshInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.refresh_inline_old_loan, "field 'mRefreshInlineOldLoan'", SmartRefreshLayout.class);
    target.mRvOldLoanContract = Utils.findRequiredViewAsType(source, R.id.rv_inline_old_loan, "field 'mRvOldLoanContract'", RecyclerView.class);
    target.mPbInlineOldLoanLoading = Utils.findRequiredViewAsType(source, R.id.pb_inline_old_loan_loading, "field 'mPbInlineOldLoanLoading'", ProgressBar.class);
    target.mTvInlineOldLoanEmpty = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_empty, "field 'mTvInlineOldLoanEmpty'", TextView.class);
    target.mLlOldLoanSelectRow = Utils.findRequiredViewAsType(source, R.id.ll_old_loan_select_row, "field 'mLlOldLoanSelectRow'", LinearLayout.class);
    target.mTvOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_selected_summary, "field 'mTvOldLoanSummary'", TextView.class);
    target.mRvSelectedOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_selected_summary, "field 'mRvSelectedOldLoanSummary'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense' and method 'onClick'");
    target.btnAddIncomeAndExpense = Utils.castView(view, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense'", ImageView.class);
    btnAddIncomeAndExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // This lookup has no type argument because the field is a plain View, so no cast is made and
    // any view class at this id is accepted.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    // Bound only for its click, so the found view goes straight into btnTopbarLeftView with no
    // cast and no activity field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The relative, assets, images and map rows are plain containers made clickable. Like the top
    // bar left button, they exist only as listener holders in this binding.
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_relative, "method 'onClick'");
    llClientRequestEditRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_assets, "method 'onClick'");
    llClientRequestEditAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_images, "method 'onClick'");
    llClientRequestEditImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "method 'onClick'");
    llClientRequestGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper means any subclass overriding unbind has to call this one, or these fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A non-null target is the precondition. After one unbind it is null, so a repeated call fails
    // loudly instead of calling setOnClickListener on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from holding the view tree after unbind. From
    // here on, activity code that reads any of these fields will get null.
    target.mRlClientRequest = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mImBtnRight = null;
    target.mTvNotContent = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanProduct = null;
    target.mDownLoanType = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mTvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mTvCreditKhr = null;
    target.mTvCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mTvOperatorName = null;
    target.mTvCreatorName = null;
    target.mTvState = null;
    target.mTvCreateDate = null;
    target.mTvUpdateTime = null;
    target.mBtnEdit = null;
    target.mTvLocation = null;
    target.mRvGuarantee = null;
    target.mTvClientRequestAdd = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mLlInlineOldLoanContainer = null;
    target.mSwitchOldLoanActiveOnly = null;
    target.mTvOldLoanStateValue = null;
    target.mEtInlineOldLoanSearch = null;
    target.mTvInlineOldLoanSearchBtn = null;
    target.mRefreshInlineOldLoan = null;
    target.mRvOldLoanContract = null;
    target.mPbInlineOldLoanLoading = null;
    target.mTvInlineOldLoanEmpty = null;
    target.mLlOldLoanSelectRow = null;
    target.mTvOldLoanSummary = null;
    target.mRvSelectedOldLoanSummary = null;
    target.btnAddIncomeAndExpense = null;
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
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;

    // Each anonymous listener captures target, so removing it from its view stops the view from
    // keeping the activity alive. The view references are then dropped as well.
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvClientRequestAddView.setOnClickListener(null);
    tvClientRequestAddView = null;
    cbOldLoanView.setOnClickListener(null);
    cbOldLoanView = null;
    btnAddIncomeAndExpenseView.setOnClickListener(null);
    btnAddIncomeAndExpenseView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llClientRequestEditRelativeView.setOnClickListener(null);
    llClientRequestEditRelativeView = null;
    llClientRequestEditAssetsView.setOnClickListener(null);
    llClientRequestEditAssetsView = null;
    llClientRequestEditImagesView.setOnClickListener(null);
    llClientRequestEditImagesView = null;
    llClientRequestGoogleMapView.setOnClickListener(null);
    llClientRequestGoogleMapView = null;

    // Cleared last, so all the steps above can still read their own fields, and any later unbind
    // hits the null check.
    this.target = null;
  }
}
