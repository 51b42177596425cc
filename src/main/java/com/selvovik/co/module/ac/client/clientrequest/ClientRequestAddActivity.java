/*
 * Collects a new client loan request on one scrolling form and passes the validated values to
 * AddNewClientRequestSelectAssetActivity. initViews fills the static pickers (income category,
 * loan type, loan purpose) from InitAPI, asks ClientPresenter for the member's products and form
 * settings, and starts a location lookup whose answer arrives in onActivityResult. Fee rows for
 * USD and KHR are fetched per currency on demand, and they are cleared when the product, the term
 * or that currency's credit changes, so clientRequestNext only sees fees that match the current
 * inputs. Old loans to pay off are paged in inline. The chosen ones are kept in mSelectedBeanMap
 * across pages and searches and are flattened into the comma-joined mIds sent on submit.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

import com.selvovik.co.R;
import com.selvovik.co.adapter.IncomeAndExpenseAdapter;
import com.selvovik.co.adapter.LoanSlaveProductRvAdapter;
import com.selvovik.co.adapter.OldLoanContractAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeAdapter;
import com.selvovik.co.adapter.clientrequest.CreditServiceFeeAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryListCallback;
import com.selvovik.co.presenter.imp.IOldLoanPageCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.IncomeExpenseDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter callbacks below forward their loading and failure events to NetworkBaseActivity's
 * onShowing, onHideing and onFailed, so progress and error display are handled by the base class.
 */
public class ClientRequestAddActivity extends NetworkBaseActivity {
    /**
     * Read only by the address log line in onActivityResult.
     */
    private String TAG = "ClientRequestAddActivity";

    @BindView(R.id.cb_is_to_paid_off_old_loan)
    CheckBox mCbOldLoan;
    @BindView(R.id.ll_client_request_old_loan_contract)
    LinearLayout mLlOldLoanContract;
    @BindView(R.id.edit_client_request_add_purpose)
    EditText mEditPurpose;
    @BindView(R.id.edit_client_request_total_expense)
    EditText mEditExpense;
    @BindView(R.id.edit_client_request_total_income)
    EditText mEditIncome;
    /**
     * USD credit amount. Its watcher recomputes the total, clears the USD fee rows and updates
     * which old-loan checkboxes are enabled.
     */
    @BindView(R.id.edit_client_request_add_credit_usd)
    EditText mEtCreditUsd;
    /**
     * KHR credit amount. Its watcher does the same work as the USD one, but for the KHR fee rows.
     */
    @BindView(R.id.edit_client_request_add_credit_khr)
    EditText mEtCreditKhr;
    /**
     * Loan term. It is sent to the default-fee request, and any edit clears the fee rows of both
     * currencies.
     */
    @BindView(R.id.edit_client_request_add_term)
    EditText mEditTerm;
    @BindView(R.id.tv_client_request_add_credit_usd)
    TextView mtvCreditUsd;
    @BindView(R.id.tv_client_request_add_credit_khr)
    TextView mtvCreditKhr;
    /**
     * Loan type. Changing it resets the old-loan selection and decides whether paying off an old
     * loan is hidden, optional or required.
     */
    @BindView(R.id.down_client_request_add_loan_type)
    DownSelectEditor mDownLoanType;
    /**
     * Loan product. Its items come from the presenter, and its selected value is the category id
     * sent to the default-fee request.
     */
    @BindView(R.id.down_client_request_add_loan_product)
    DownSelectEditor mDownLoanProduct;
    /**
     * Parent loan purpose. Picking one refills and enables the sub-purpose picker below.
     */
    @BindView(R.id.down_client_request_add_loan_purpose_type)
    DownSelectEditor mDownLoanPurposeType;
    @BindView(R.id.down_client_request_add_sub_loan_purpose_type)
    DownSelectEditor mDownSubLoanPurposeType;
    /**
     * Toggling it adds or removes the single slave-product wrapper row shown in mRvSlaveProduct.
     */
    @BindView(R.id.cb_client_request_slave_product)
    CheckBox mCbSlaveProduct;
    @BindView(R.id.rv_client_request_add_sp)
    CustomRecyclerView mRvSlaveProduct;
    @BindView(R.id.btn_client_request_add_submit)
    SimpleButton btnNext;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_client_request_location)
    TextView mTvLocation;
    /**
     * Shows usd + khr / 4000, recalculated by both credit watchers.
     */
    @BindView(R.id.tv_client_request_add_total_credit)
    TextView mTvTotalCredit;
    @BindView(R.id.tv_client_request_total_net_profit)
    TextView mTvTotalNetProfit;
    @BindView(R.id.ll_client_request_google_map)
    LinearLayout mLlGoogleMap;
    @BindView(R.id.rv_show_income_and_expense)
    RecyclerView mRvShowIncomeAndExpense;
    @BindView(R.id.rv_credit_usd_fee)
    CustomRecyclerView mRvUsdFee;
    @BindView(R.id.rv_credit_khr_fee)
    CustomRecyclerView mRvKhrFee;
    @BindView(R.id.rv_credit_usd_service_fee)
    CustomRecyclerView mRvUsdServiceFee;
    @BindView(R.id.rv_credit_khr_service_fee)
    CustomRecyclerView mRvKhrServiceFee;
    /**
     * Parent income category. The sub-category picker stays disabled until a parent is chosen.
     */
    @BindView(R.id.down_category_income_select)
    DownSelectEditor downSelectCategory;

    @BindView(R.id.ll_client_request_add_category_income)
    LinearLayout llCategoryIncome;

    @BindView(R.id.view_client_request_add_category_income)
    View viewCategoryIncome;

    @BindView(R.id.ll_client_request_add_loan_purpose)
    LinearLayout llLoanPurpose;

    @BindView(R.id.view_client_request_add_loan_purpose)
    View viewLoanPurpose;

    @BindView(R.id.ll_client_request_add_sub_category_income)
    LinearLayout llSubCategoryIncome;

    @BindView(R.id.view_client_request_add_sub_category_income)
    View viewSubCategoryIncome;

    @BindView(R.id.ll_client_request_add_sub_loan_purpose)
    LinearLayout llSubLoanPurpose;

    @BindView(R.id.view_client_request_add_sub_loan_purpose)
    View viewSubLoanPurpose;

    @BindView(R.id.down_sub_category_income_select)
    DownSelectEditor downSelectSubCategory;

    @BindView(R.id.scroll_view_client_request)
    ScrollView mScrollView;

    /**
     * Set only when the settings response shows the category-income rows. It stays false
     * otherwise, so hidden fields are not demanded on submit.
     */
    private boolean categoryIncomeIsRequire;

    /**
     * Same rule as categoryIncomeIsRequire, applied to the loan-purpose rows.
     */
    private boolean loanPurposeIsRequire;

    private IncomeAndExpenseAdapter incomeAndExpenseAdapter;
    private IncomeExpenseDialog incomeExpenseDialog;
    /**
     * Slave products from the presenter. It stays null until listCallback answers, and checking
     * the slave-product box before then adds no row.
     */
    private List<LoanProductBean> mBeanSlaveProductList;

    private ClientPresenter mClientPresenter;
    private String mMemberId;
    /**
     * Location result from PhotoLocationActivity. While it is null or has no address, tapping the
     * map row retries the lookup.
     */
    private WatermarkBean bean;
    private boolean checkGPS;
    /**
     * Number of address lookups started from the map row. Once it reaches 2, the row opens the map
     * screen directly.
     */
    private int retryTimes;
    /**
     * Forwarded unchanged to the asset-selection screen.
     */
    private String requestId;
    /**
     * Category special key that switches the fee layout to a single annual-fee row plus a
     * service-fee table.
     */
    private final String FIX_REPAYMENT_DATE = "fix_repayment_date";
    private final String CURRENCY_TYPE_USD = "USD";
    private final String CURRENCY_TYPE_KHR = "KHR";
    /**
     * From the "draft" extra; it defaults to false and is forwarded on submit.
     */
    private boolean showDraft;
    private ClientRequestAddDraftWrapper wrapper;
    /**
     * Comma-joined uids of the selected old loans, rebuilt by updateOldLoanSelectedDisplay. An
     * empty value means none is selected, and that blocks submit when isRequireOldLoan is 1.
     */
    private String mIds = "";
    /**
     * Taken from the chosen loan type: 1 makes an old loan mandatory and opens the list, 0 shows
     * the section unchecked, and a negative value hides it.
     */
    private int isRequireOldLoan = 0;

    /**
     * Starts the screen for a result so the caller gets RESULT_OK after the downstream flow
     * succeeds. Without the draft flag, showDraft falls back to false.
     */
    public static void launch(Activity context, String memberId) {
        Intent intent = new Intent(context, ClientRequestAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    /**
     * Same as launch(Activity, String), but the draft flag is carried through to the
     * asset-selection screen.
     */
    public static void launch(Activity context, String memberId, boolean draft) {
        Intent intent = new Intent(context, ClientRequestAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("draft", draft);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_add;
    }

    /**
     * checkGPS is set to true right before the test, so the GPS branch depends only on whether the
     * GPS provider is on. When GPS is off, the settings screen opens instead of the address
     * lookup; the presenter, adapters and listeners are created either way.
     */
    @Override
    protected void initViews() {
        checkGPS = true;
        retryTimes = 0;
        // The income adapter shares mIncomeExpenseList, so notifying it after the list changes is
        // enough to redraw. A row click removes that row and recalculates the totals.
        incomeAndExpenseAdapter = new IncomeAndExpenseAdapter(this, mIncomeExpenseList);
        incomeAndExpenseAdapter.setOnItemClickListener(this::removeIncomeListItem);
        mRvShowIncomeAndExpense.setLayoutManager(new LinearLayoutManager(this));
        mRvShowIncomeAndExpense.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvShowIncomeAndExpense.setAdapter(incomeAndExpenseAdapter);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled && checkGPS) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            checkGPS = false;
        } else {
            // A lookup starts only once per activity instance. The empty bean is sent in, and the
            // filled copy comes back through onActivityResult.
            if (null == bean) {
                bean = new WatermarkBean();
                Intent intent = new Intent(this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
            }
        }

        // Read after the location screen is launched. Every presenter call below uses it.
        mMemberId = getIntent().getStringExtra("memberId");
        showDraft = getIntent().getBooleanExtra("draft", false);

        // The presenter must exist before getLoanCategoryList and before any fee or old-loan
        // request.
        mClientPresenter = new ClientPresenter();
        mTvTitle.setText(getString(R.string.client_request));
        setIncomeType();
        setLoanType();
        setLoanPurposeType();
        // Must run before setListeners, because the slave-product checkbox listener notifies
        // mLoanSlaveProductRvAdapter.
        setProductAdapter();
        setListeners();
        // Asynchronous. Products, settings and relatives arrive later through listCallback.
        mClientPresenter.getLoanCategoryList(mMemberId, listCallback);
        // The watchers notify the fee adapters created on the next line, so no text may be set on
        // the watched fields in between.
        addTextChangedListener();
        setCreditFeeAdapter();

        // Runs last, so mInlineOldLoanAdapter is null until here. That is why
        // updateInlineOldLoanCurrency and the reset paths check it for null.
        initInlineOldLoan();
    }

    /**
     * Each adapter is bound to the same list object that getCreditDefaultFee refills and the
     * listeners clear, so clearing or refilling that list and then notifying its adapter is enough
     * to update the screen.
     */
    private void setCreditFeeAdapter() {
        mUsdFeeAdapter = new CreditFeeAdapter(this, CURRENCY_TYPE_USD, mUsdFeeList);
        mRvUsdFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdFee.setAdapter(mUsdFeeAdapter);

        mKhrFeeAdapter = new CreditFeeAdapter(this, CURRENCY_TYPE_KHR, mKhrFeeList);
        mRvKhrFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrFee.setAdapter(mKhrFeeAdapter);

        mUsdServiceFeeAdapter = new CreditServiceFeeAdapter(this, CURRENCY_TYPE_USD, mUsdServiceFeeList);
        mRvUsdServiceFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdServiceFee.setAdapter(mUsdServiceFeeAdapter);

        mKhrServiceFeeAdapter = new CreditServiceFeeAdapter(this, CURRENCY_TYPE_KHR, mKhrServiceFeeList);
        mRvKhrServiceFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrServiceFee.setAdapter(mKhrServiceFeeAdapter);

    }

    @OnClick({R.id.btn_client_request_add_submit, R.id.btn_khr_fee, R.id.btn_topbar_left, R.id.ll_client_request_google_map, R.id.btn_usd_fee, R.id.cb_is_to_paid_off_old_loan, R.id.btn_add_income_and_expense})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_client_request_google_map:
                // With no usable address, the first two taps start a new lookup and the third
                // opens the map with the coordinates held at that point. For example, retryTimes 0
                // starts a lookup and becomes 1, 1 starts another and becomes 2, and 2 goes
                // straight to LocationMapActivity.
                if (null == bean || bean.getAddress() == null || bean.getAddress().isEmpty()) {
                    if(retryTimes >= 2){
                        // coord_x and coord_y stay 0 and locationStr stays empty if no address
                        // result has arrived.
                        LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0,false,false);
                    }else {
                        bean = new WatermarkBean();
                        Intent intent = new Intent(this, PhotoLocationActivity.class);
                        intent.putExtra("WatermarkBean", bean);
                        startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                        retryTimes ++;
                    }
                } else
                    LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0,false,false);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_income_and_expense:
                // Created on the first tap and reused afterwards. initData runs after each show to
                // reset its fields.
                if (null == incomeExpenseDialog) {
                    incomeExpenseDialog = new IncomeExpenseDialog(ClientRequestAddActivity.this, mRelativeList, incomeExpenseCallBack);
                }
                incomeExpenseDialog.show();
                incomeExpenseDialog.initData();
                break;
            case R.id.btn_client_request_add_submit:
                clientRequestNext();
                break;
            case R.id.btn_usd_fee:
                getCreditDefaultFee(CURRENCY_TYPE_USD);
                break;
            case R.id.btn_khr_fee:
                getCreditDefaultFee(CURRENCY_TYPE_KHR);
                break;
            // Reached only on a user tap. Programmatic setChecked calls from setLoanType do not
            // land here.
            case R.id.cb_is_to_paid_off_old_loan:
                // Unchecking discards every old-loan selection and the loaded page list.
                // Re-checking then starts a fresh load from the first page.
                if (mCbOldLoan.isChecked()) {
                    mLlInlineOldLoanContainer.setVisibility(View.VISIBLE);
                    // 展開時若無資料則執行初始載入
                    if (mInlineOldLoanDataList.isEmpty()) {
                        loadOldLoanData(true);
                    }
                } else {
                    mLlInlineOldLoanContainer.setVisibility(View.GONE);
                    // 清空已選相關資料
                    mIds = "";
                    // The search keyword is kept, unlike a loan-type change, which also clears it.
                    mSelectedBeanMap.clear();
                    mInlineOldLoanDataList.clear();
                    mOldLoanCurrentPage = 1;
                    mOldLoanHasMore = true;
                    if (mInlineOldLoanAdapter != null) {
                        mInlineOldLoanAdapter.notifyDataSetChanged();
                    }
                    updateOldLoanSelectedDisplay();
                }
                break;
        }
    }

    /**
     * Each check below returns at the first failure with a toast, and nothing is launched until
     * all of them pass. The order is: required categories, required purposes, at least one credit,
     * product, term and purpose, a required old loan, then fetched fees for each credit entered,
     * and finally each fee row.
     */
    private void clientRequestNext() {
        String creditUsd = mEtCreditUsd.getText().toString().trim();
        String creditKhr = mEtCreditKhr.getText().toString().trim();
        String term = mEditTerm.getText().toString().trim();
        String purpose = mEditPurpose.getText().toString().trim();
        String total_income = mEditIncome.getText().toString().trim();
        String total_expense = mEditExpense.getText().toString().trim();
        String categoryIncome = downSelectCategory.getText().toString().trim();
        String subCategoryIncome = downSelectSubCategory.getText().toString().trim();
        String loanPurpose = mDownLoanPurposeType.getText().toString().trim();
        String subLoanPurpose = mDownSubLoanPurposeType.getText().toString().trim();

        // Enforced only when the settings response marked the income category as required.
        if(categoryIncomeIsRequire){
            if(TextUtils.isEmpty(categoryIncome) || TextUtils.isEmpty(subCategoryIncome)){
                ToastUtil.messageToast(this, "Please select category income and sub category income");
                return;
            }
        }
        if(loanPurposeIsRequire){
            if(TextUtils.isEmpty(loanPurpose) || TextUtils.isEmpty(subLoanPurpose)) {
                ToastUtil.messageToast(this, "Please select loan purpose and sub loan purpose");
                return;
            }
        }

        // One currency is enough. Either field may be left empty.
        if(TextUtils.isEmpty(creditUsd) && TextUtils.isEmpty(creditKhr)){
            ToastUtil.messageToastLong(this,"Please input credit");
            return;
        }

        if (TextUtils.isEmpty(mDownLoanProduct.getSelectedValue()) || TextUtils.isEmpty(term) || TextUtils.isEmpty(purpose)) {
            ToastUtil.messageToastLong(this, "Information missed,check your input");
        } else {
            // 驗證 Paid off old loan
            if (isRequireOldLoan == 1 && TextUtils.isEmpty(mIds)) {
                ToastUtil.messageToastLong(this, "Please select paid off old loan");
                return;
            }
            // Fee rows are cleared on any edit to that credit or to the term, so after editing the
            // user must press that currency's fee button again before submitting.
            if(!TextUtils.isEmpty(creditUsd) && mUsdFeeList.size() == 0){
                ToastUtil.messageToast(this, "There is no default fee(" + CURRENCY_TYPE_USD + ")");
                return;
            }
            if(!TextUtils.isEmpty(creditKhr) && mKhrFeeList.size() == 0){
                ToastUtil.messageToast(this, "There is no default fee(" + CURRENCY_TYPE_KHR + ")");
                return;
            }

            // Keys come from each CreditFeeBean. KHR keys carry a _khr suffix, so they do not
            // overwrite USD entries in the same object.
            JSONObject feeObject = new JSONObject();
            try {
                for (CreditFeeBean bean : mUsdFeeList) {
                    if(bean.isRequired() && TextUtils.isEmpty(bean.getNewValue())){
                        ToastUtil.messageToastLong(this, "Please input " + bean.getTitle());
                        return;
                    }
                    // The default interest rate acts as a floor. For example, a default of 1.5
                    // with an entry of 1.2 stops here with "Min ... Rate Is: 1.5%", while 1.5 or
                    // more passes. An empty entry skips the check.
                    if(bean.getKey().equals("interest_rate") && !TextUtils.isEmpty(bean.getNewValue()) && Double.valueOf(bean.getDefaultValue()) > Double.valueOf(bean.getNewValue())){
                        ToastUtil.messageToastLong(this, "Min " + bean.getTitle() + " Rate Is: " + Double.valueOf(bean.getDefaultValue()) + "%");
                        return;
                    }

                    // The value is stored as entered. The fee type gets its own key only when the
                    // row has a feeTypeKey, which interest and operation-fee rows do not.
                    feeObject.put(bean.getKey(), bean.getNewValue());
                    if(!TextUtils.isEmpty(bean.getFeeTypeKey())){
                        feeObject.put(bean.getFeeTypeKey(), bean.getFeeType());
                    }
                }
                for (CreditFeeBean bean : mKhrFeeList) {
                    if(bean.isRequired() && TextUtils.isEmpty(bean.getNewValue())){
                        ToastUtil.messageToastLong(this, "Please input " + bean.getTitle());
                        return;
                    }
                    // Same minimum-rate rule for KHR, keyed by interest_rate_khr.
                    if(bean.getKey().equals("interest_rate_khr") && !TextUtils.isEmpty(bean.getNewValue()) && Double.valueOf(bean.getDefaultValue()) > Double.valueOf(bean.getNewValue())){
                        ToastUtil.messageToastLong(this, "Min " + bean.getTitle() + " Rate Is: " + Double.valueOf(bean.getDefaultValue()) + "%");
                        return;
                    }
                    feeObject.put(bean.getKey(), bean.getNewValue());
                    if(!TextUtils.isEmpty(bean.getFeeTypeKey())){
                        feeObject.put(bean.getFeeTypeKey(), bean.getFeeType());
                    }
                }
            } catch (Exception e){
                // Catches the NumberFormatException from Double.valueOf and the checked exception
                // from JSONObject.put alike.
                ToastUtil.messageToastLong(this, "illegal number input");
                return;
            }
            // Sent as a single JSON string. It holds only the currencies that have fetched rows.
            String feeList = feeObject.toString();

            // The arguments are positional and must match the launch signature in order. Income
            // and expense totals are sent as the text shown in their fields.
            AddNewClientRequestSelectAssetActivity.launch(this, requestId, mDownLoanPurposeType.getSelectedValue(), mCbOldLoan.isChecked() ? 1 : 0, mIds,
                    mDownLoanType.getSelectedValue(), mCbSlaveProduct.isChecked(), mLoanSlaveProductBeanList, mDownLoanProduct.getSelectedValue(),
                    mDownLoanProduct.getText() + "", mMemberId, mClientRequestUid + "", creditUsd, creditKhr, term, "", purpose, null, coord_x, coord_y, locationStr, total_income, total_expense, mIncomeExpenseList, selected, guaranteeList, selectedGuarantee, downSelectCategory.getSelectedValue(), downSelectSubCategory.getSelectedValue(), mDownLoanPurposeType.getSelectedValue(), mDownSubLoanPurposeType.getSelectedValue(), showDraft, feeList);
        }
    }

    /**
     * Checks the product, the term and the credit for the requested currency, then sends only that
     * currency's credit by blanking the other. The callback rebuilds only that currency's fee and
     * service-fee lists.
     */
    private void getCreditDefaultFee(final String currencyType){
        String creditUsd = mEtCreditUsd.getText().toString().trim();
        String creditKhr = mEtCreditKhr.getText().toString().trim();
        String term = mEditTerm.getText().toString().trim();
        final String categoryId = mDownLoanProduct.getSelectedValue();
        if(TextUtils.isEmpty(categoryId)){
            ToastUtil.messageToastLong(this,"Please select loan product");
            return;
        }
        if(TextUtils.isEmpty(term)){
            ToastUtil.messageToastLong(this,"Please input Team");
            return;
        }
        if(CURRENCY_TYPE_USD.equals(currencyType)) {
            if (TextUtils.isEmpty(creditUsd)) {
                ToastUtil.messageToastLong(this, "Please input credit("+ CURRENCY_TYPE_USD +")");
                return;
            }else {
                creditKhr = "";
            }
        }else {
            if (TextUtils.isEmpty(creditKhr)) {
                ToastUtil.messageToastLong(this, "Please input credit("+ CURRENCY_TYPE_KHR +")");
                return;
            } else {
                creditUsd = "";
            }
        }
        mClientPresenter.getCreditDefaultFee(mMemberId, categoryId, creditUsd, creditKhr, term, new IHttpBeanCallback<CreditDefaultFeeBean>() {
            @Override
            public void onSuccess(CreditDefaultFeeBean bean) {
                // A null body is reported as an invalid credit, and the lists stay as they were.
                if(null == bean){
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit");
                    return;
                }
                // The requested currency's fee setting must be present. The other currency's
                // setting is not checked.
                if(CURRENCY_TYPE_USD.equals(currencyType) && null == bean.getFee_setting()) {
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit(" + CURRENCY_TYPE_USD + ")");
                    return;
                }

                if(CURRENCY_TYPE_KHR.equals(currencyType) && null == bean.getFee_khr_setting()) {
                    ToastUtil.messageToastLong(ClientRequestAddActivity.this, "Invalid Credit(" + CURRENCY_TYPE_KHR + ")");
                    return;
                }
                String specialKey = bean.getCategory_info().getSpecial_key();
                if(CURRENCY_TYPE_USD.equals(currencyType)) {
                    CreditDefaultFeeBean.FeeSettingBean feeSetting = bean.getFee_setting();
                    mUsdFeeList.clear();
                    mUsdServiceFeeList.clear();
                    // With the fix_repayment_date key there is one annual-fee row, plus a
                    // service-fee table when the interest list is non-empty. Otherwise the rows
                    // are loan fee, admin fee, annual fee only if above 0, interest, and operation
                    // fee.
                    if(FIX_REPAYMENT_DATE.equals(specialKey)) {
                        // As the interest rows' arguments show, the two booleans are editable then
                        // required, so this row is editable and optional.
                        mUsdFeeList.add(new CreditFeeBean("Annual-Fee(USD)", feeSetting.getAnnual_fee() + "", feeSetting.getAnnual_fee_type(), true, false, "", "annual_fee", "annual_fee_type"));
                        if(null != bean.getInterest_list() && bean.getInterest_list().size() > 0) {
                            CreditDefaultFeeBean.InterestListBean interestBean = new CreditDefaultFeeBean.InterestListBean();
                            interestBean.setLoanSizeTitle("Loan Size");
                            interestBean.setServiceFeeTitle("Service Fee");
                            // A header row carrying the column titles goes first, so the table is
                            // one item longer than the server's list.
                            mUsdServiceFeeList.add(interestBean);
                            mUsdServiceFeeList.addAll(bean.getInterest_list());
                        }
                        mUsdServiceFeeAdapter.notifyDataSetChanged();
                    }else {
                        mUsdFeeList.add(new CreditFeeBean("Loan-Fee(USD)", feeSetting.getLoan_fee(), feeSetting.getLoan_fee_type(), true, false, "", "loan_fee", "loan_fee_type"));
                        mUsdFeeList.add(new CreditFeeBean("Admin-Fee(USD)", feeSetting.getAdmin_fee(), feeSetting.getAdmin_fee_type(), true, false, "", "admin_fee", "admin_fee_type"));
                        // A zero annual fee adds no row. For example, 0 gives four rows and 25
                        // gives five.
                        if(feeSetting.getAnnual_fee() > 0){
                            mUsdFeeList.add(new CreditFeeBean("Annual-Fee(USD)", feeSetting.getAnnual_fee() + "", feeSetting.getAnnual_fee_type(), true, false, "", "annual_fee", "annual_fee_type"));
                        }
                        // Editable and required flags come from the server field settings. Fee
                        // type 0 with an empty feeTypeKey means no type key is written on submit.
                        mUsdFeeList.add(new CreditFeeBean("Interest(USD)", feeSetting.getDefault_interest_rate(), 0, bean.getFee_field_setting().getInterest().getIs_editable() > 0, bean.getFee_field_setting().getInterest().getIs_required() > 0, feeSetting.getDefault_interest_rate_unit(), "interest_rate", ""));
                        mUsdFeeList.add(new CreditFeeBean("OP-Fee(USD)", feeSetting.getDefault_operation_fee(), 0, bean.getFee_field_setting().getOperator_fee().getIs_editable() > 0, bean.getFee_field_setting().getOperator_fee().getIs_required() > 0, feeSetting.getDefault_operation_fee_unit(), "operation_fee", ""));
                    }

                    // Runs after both branches, so the fee rows redraw even when only the service
                    // table changed.
                    mUsdFeeAdapter.notifyDataSetChanged();
                }else {
                    CreditDefaultFeeBean.FeeSettingBean feeKkrSetting = bean.getFee_khr_setting();
                    mKhrFeeList.clear();
                    mKhrServiceFeeList.clear();
                    if(FIX_REPAYMENT_DATE.equals(specialKey)) {
                        mKhrFeeList.add(new CreditFeeBean("Annual-Fee(KHR)", feeKkrSetting.getAnnual_fee() + "", feeKkrSetting.getAnnual_fee_type(), true, false, "", "annual_fee_khr", "annual_fee_type_khr"));
                        if(null != bean.getInterest_khr_list() && bean.getInterest_khr_list().size() > 0) {
                            CreditDefaultFeeBean.InterestListBean interestBean = new CreditDefaultFeeBean.InterestListBean();
                            interestBean.setLoanSizeTitle("Loan Size");
                            interestBean.setServiceFeeTitle("Service Fee");
                            mKhrServiceFeeList.add(interestBean);
                            mKhrServiceFeeList.addAll(bean.getInterest_khr_list());
                        }
                        // The service-fee adapter is notified only in the fix_repayment_date
                        // branch. The other branch already cleared that list above.
                        mKhrServiceFeeAdapter.notifyDataSetChanged();
                    }else {
                        mKhrFeeList.add(new CreditFeeBean("Loan-Fee(KHR)", feeKkrSetting.getLoan_fee(), feeKkrSetting.getLoan_fee_type(), true, false, "", "loan_fee_khr", "loan_fee_type_khr"));
                        mKhrFeeList.add(new CreditFeeBean("Admin-Fee(KHR)", feeKkrSetting.getAdmin_fee(), feeKkrSetting.getAdmin_fee_type(), true, false, "", "admin_fee_khr", "admin_fee_type_khr"));
                        if(feeKkrSetting.getAnnual_fee() > 0) {
                            mKhrFeeList.add(new CreditFeeBean("Annual-Fee(KHR)", feeKkrSetting.getAnnual_fee() + "", feeKkrSetting.getAnnual_fee_type(), true, false, "", "annual_fee_khr", "annual_fee_type_khr"));
                        }
                        mKhrFeeList.add(new CreditFeeBean("Interest(KHR)", feeKkrSetting.getDefault_interest_rate(), 0, bean.getFee_field_setting().getInterest_khr().getIs_editable() > 0, bean.getFee_field_setting().getInterest_khr().getIs_required() > 0, feeKkrSetting.getDefault_interest_rate_unit(), "interest_rate_khr", ""));
                        mKhrFeeList.add(new CreditFeeBean("OP-Fee(KHR)", feeKkrSetting.getDefault_operation_fee(), 0, bean.getFee_field_setting().getOperator_fee_khr().getIs_editable() > 0, bean.getFee_field_setting().getOperator_fee_khr().getIs_required() > 0, feeKkrSetting.getDefault_operation_fee_unit(), "operation_fee_khr", ""));
                    }

                    mKhrFeeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                ClientRequestAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAddActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * mLoanSlaveProductBeanList holds zero or one wrapper item, and this adapter draws it.
     */
    private void setProductAdapter() {
        mLoanSlaveProductRvAdapter = new LoanSlaveProductRvAdapter(this, mLoanSlaveProductBeanList);
        mRvSlaveProduct.setLayoutManager(new LinearLayoutManager(this));
        mRvSlaveProduct.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvSlaveProduct.setAdapter(mLoanSlaveProductRvAdapter);
    }

    /**
     * Filled from the relatives in the listCallback response. It is also the source for the
     * relative choices in the income dialog.
     */
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Replaced from the "selected_guarantee" extra in onActivityResult and forwarded on submit.
     */
    private List<String> selectedGuarantee = new ArrayList<>();
    /**
     * Income and expense rows added through the dialog. The totals fields are always recomputed
     * from this list.
     */
    private List<IncomeExpenseInterf> mIncomeExpenseList = new ArrayList<>();
    /**
     * Choices for the income dialog. Entry 0 is "own" with uid "0", followed by one entry per
     * guarantee relative.
     */
    private List<Relative> mRelativeList = new ArrayList<>();

    private void setLoanType() {
        mDownLoanType.setIsClickable(true);

        // 讀取初始化數據中的貸款類型
        final List<LoanTypeBean> lonaTypeBeanList = new InitAPI(this).jsonSystemDataInit().getLoanTypeBeans();
        // The array copy only works because each LoanTypeBean is an ISelectItem. Otherwise toArray
        // would throw ArrayStoreException.
        ISelectItem[] items = lonaTypeBeanList.toArray(new ISelectItem[0]);
        mDownLoanType.setTitle(getString(R.string.loan_type));
        mDownLoanType.setItems(items);
        // 預設值為 "0"
        mDownLoanType.setDefaultValue("0");

        // The item index in onChanged matches lonaTypeBeanList, because the picker items were
        // copied from that list in order.
        mDownLoanType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // 選擇類型變更時清空舊有選擇參數
                isRequireOldLoan = lonaTypeBeanList.get(newSelectedIndex).isIs_require_old_loan();
                // Every type change drops the old-loan selection, the loaded pages and the search
                // keyword, so a choice made under one type never carries over to another.
                mIds = "";
                mSelectedBeanMap.clear();
                mInlineOldLoanDataList.clear();
                mOldLoanSearchKeyword = "";
                mOldLoanCurrentPage = 1;
                mOldLoanHasMore = true;
                if (mInlineOldLoanAdapter != null) {
                    mInlineOldLoanAdapter.notifyDataSetChanged();
                }
                updateOldLoanSelectedDisplay();

                // For example, 1 checks the box and loads page 1, 0 shows the box unchecked with
                // the list hidden, and -1 hides the whole section.
                if (isRequireOldLoan >= 0) {
                    mLlOldLoanContract.setVisibility(View.VISIBLE);
                    mCbOldLoan.setChecked(isRequireOldLoan == 1);
                    if (isRequireOldLoan == 1) {
                        // 必需時自動展開並載入
                        mLlInlineOldLoanContainer.setVisibility(View.VISIBLE);
                        // Calls loadOldLoanData directly because the list was just cleared. That
                        // method ignores the call while an earlier load is still running.
                        loadOldLoanData(true);
                    } else {
                        mLlInlineOldLoanContainer.setVisibility(View.GONE);
                    }
                } else {
                    // All three parts are hidden. The checkbox keeps whatever state it had.
                    mLlOldLoanContract.setVisibility(View.GONE);
                    mLlInlineOldLoanContainer.setVisibility(View.GONE);
                    mLlOldLoanSelectRow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Top-level purposes, those with pid "0", in the order InitAPI returns them.
     */
    private List<LoanPurposeCategory> purposeCategoryList = new ArrayList<>();
    /**
     * Child purposes grouped by their pid. The parent picker looks up this map with its selected
     * item's value.
     */
    private HashMap<String, List<LoanPurposeCategory>> subPurposeMap = new HashMap<>();
    private void setLoanPurposeType() {
        // One pass splits the flat list. Children show under a parent only when the parent's value
        // equals their pid.
        final List<LoanPurposeCategory> loanPurposeTypeList = new InitAPI(this).jsonSystemDataInit().getLoanPurposeCategoryList();
        for(LoanPurposeCategory purposeCategory : loanPurposeTypeList){
            if(purposeCategory.getPid().equals("0")){
                purposeCategoryList.add(purposeCategory);
            }else {
                if(subPurposeMap.containsKey(purposeCategory.getPid())){
                    subPurposeMap.get(purposeCategory.getPid()).add(purposeCategory);
                }else {
                    List<LoanPurposeCategory> loanPurposeCategories = new ArrayList<>();
                    loanPurposeCategories.add(purposeCategory);
                    subPurposeMap.put(purposeCategory.getPid(), loanPurposeCategories);
                }
            }
        }

        // Disabled until a parent is picked, so a sub-purpose cannot be chosen without one.
        mDownSubLoanPurposeType.setEnabled(false);
        if(null != purposeCategoryList) {
            ISelectItem[] items = purposeCategoryList.toArray(new ISelectItem[0]);
            mDownLoanPurposeType.setItems(items);
            mDownLoanPurposeType.setTitle(getString(R.string.loan_purpose));
            mDownSubLoanPurposeType.setTitle(getString(R.string.sub_loan_purpose));
            mDownSubLoanPurposeType.setSearchable(true);
        }

        mDownLoanPurposeType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // Switching parents clears the previous sub-purpose text and selection before the
                // new items are loaded.
                mDownSubLoanPurposeType.setEnabled(true);
                mDownSubLoanPurposeType.setText("");
                mDownSubLoanPurposeType.setSelected(false);
                List<LoanPurposeCategory> list = subPurposeMap.get(mDownLoanPurposeType.getItems()[newSelectedIndex].getValue());
                // A parent with no children gets an empty item array, so the sub picker opens with
                // nothing to choose.
                mDownSubLoanPurposeType.setItems(null == list ? new ISelectItem[0] : list.toArray(new ISelectItem[0]));
            }
        });
    }

    private List<LoanSlaveProductBean> mLoanSlaveProductBeanList = new ArrayList<>();
    private void setListeners() {
        mCbSlaveProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing first means each check adds exactly one wrapper, and unchecking leaves
                // the list empty.
                mLoanSlaveProductBeanList.clear();
                // Before listCallback has answered, mBeanSlaveProductList is null and checking the
                // box shows nothing.
                if(isChecked && null != mBeanSlaveProductList){
                    LoanSlaveProductBean bean = new LoanSlaveProductBean();
                    bean.setLoanProductBeanList(mBeanSlaveProductList);
                    mLoanSlaveProductBeanList.add(bean);
                }
                mLoanSlaveProductRvAdapter.notifyDataSetChanged();
            }
        });

        // A new product invalidates the fees of both currencies, so all four lists are emptied and
        // must be fetched again.
        mDownLoanProduct.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();
                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();

                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();
                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // Checked first, whatever the result code. An address reply with data updates the location
       // even if it was not RESULT_OK.
       if(requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && null != data){
           // The returned bean replaces the held one. Its address is what the map-row tap tests
           // for.
           bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
           coord_x = bean.getLongitude();
           coord_y = bean.getLatitude();
           locationStr = bean.getAddress();
           // Shown as (latitude,longitude), that is coord_y first.
           mTvLocation.setText("(" + coord_y + "," +coord_x + ")");
           Logger.d(TAG,"-----address-----" + bean);
       }else if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 606) {
            // Each list is replaced only when its extra is present. A missing extra keeps the
            // previous contents.
            if (null != data.getSerializableExtra("selected_guarantee")) {
                selectedGuarantee.clear();
                selectedGuarantee.addAll((List<String>) data.getSerializableExtra("selected_guarantee"));
            }
            if (null != data.getSerializableExtra("selected")) {
                selected.clear();
                selected.addAll((List<String>) data.getSerializableExtra("selected"));
            }
        }
    }


    /**
     * USD fee rows. They are empty until the USD fee button succeeds, and emptied on USD credit,
     * term or product changes.
     */
    private List<CreditFeeBean> mUsdFeeList = new ArrayList<>();
    private List<CreditFeeBean> mKhrFeeList = new ArrayList<>();
    /**
     * Service-fee table rows. When filled, item 0 is the header row built in getCreditDefaultFee.
     */
    private List<CreditDefaultFeeBean.InterestListBean> mUsdServiceFeeList = new ArrayList<>();
    private List<CreditDefaultFeeBean.InterestListBean> mKhrServiceFeeList = new ArrayList<>();
    private CreditFeeAdapter mUsdFeeAdapter;
    private CreditFeeAdapter mKhrFeeAdapter;

    private CreditServiceFeeAdapter mUsdServiceFeeAdapter;
    private CreditServiceFeeAdapter mKhrServiceFeeAdapter;
    private LoanSlaveProductRvAdapter mLoanSlaveProductRvAdapter;
    /**
     * Longitude from the address result. It stays 0 until one arrives.
     */
    private double coord_x;
    /**
     * Latitude from the address result. It stays 0 until one arrives.
     */
    private double coord_y;
    private String locationStr = "";
    /**
     * Forwarded as text on submit. This screen never changes it.
     */
    private String mClientRequestUid = "0";

    private List<String> selected = new ArrayList<>();

    /**
     * Fills the product picker, the slave products, the visibility of the income and purpose rows,
     * the purpose text and the relatives, all from one response.
     */
    private IHttpLoanCategoryListCallback<LoanProductBean> listCallback = new IHttpLoanCategoryListCallback<LoanProductBean>() {
        @Override
        public void onSuccess(List<LoanProductBean> beanProductList, List<LoanProductBean> beanSlaveProductList, int oldLoanContractNum, List<OldLoanContractBean> oldLoanContractBeanList, ClientRequestSettingInfoBean settingInfoBean, List<GuaranteeRelativeV2> relativeList) {
            ISelectItem[] items = beanProductList.toArray(new ISelectItem[0]);
            mDownLoanProduct.setTitle(getString(R.string.loan_product));
            // With an empty product list, the picker keeps its title but gets no items, so submit
            // fails on the product check.
            if(beanProductList.size() > 0) {
                mDownLoanProduct.setItems(items);
            }
            // Stored for later use. It is read the next time the slave-product checkbox changes.
            mBeanSlaveProductList = beanSlaveProductList;
            // A null settings object hides both the category-income and the loan-purpose groups.
            if(null != settingInfoBean && settingInfoBean.getIncome_source_is_show() > 0){
                categoryIncomeIsRequire = settingInfoBean.getIncome_source_is_require() > 0;
                llCategoryIncome.setVisibility(View.VISIBLE);
                viewCategoryIncome.setVisibility(View.VISIBLE);
                llSubCategoryIncome.setVisibility(View.VISIBLE);
                viewSubCategoryIncome.setVisibility(View.VISIBLE);
            }else {
                llCategoryIncome.setVisibility(View.GONE);
                viewCategoryIncome.setVisibility(View.GONE);
                llSubCategoryIncome.setVisibility(View.GONE);
                viewSubCategoryIncome.setVisibility(View.GONE);
            }

            if(null != settingInfoBean && settingInfoBean.getLoan_purpose_is_show() > 0){
                loanPurposeIsRequire = settingInfoBean.getLoan_purpose_is_require() > 0;
                llLoanPurpose.setVisibility(View.VISIBLE);
                viewLoanPurpose.setVisibility(View.VISIBLE);
                llSubLoanPurpose.setVisibility(View.VISIBLE);
                viewSubLoanPurpose.setVisibility(View.VISIBLE);
            }else {
                llLoanPurpose.setVisibility(View.GONE);
                viewLoanPurpose.setVisibility(View.GONE);
                llSubLoanPurpose.setVisibility(View.GONE);
                viewSubLoanPurpose.setVisibility(View.GONE);
            }

            // 預填入 Purpose 欄位
            if (null != settingInfoBean && settingInfoBean.getPurpose() != null && !settingInfoBean.getPurpose().trim().isEmpty()) {
                // Only a non-blank preset is applied. It overwrites any text already typed.
                mEditPurpose.setText(settingInfoBean.getPurpose());
            }

            // An empty or null relative list keeps the previous guaranteeList.
            if(null != relativeList && relativeList.size() > 0){
                guaranteeList.clear();
                guaranteeList.addAll(relativeList);
            }

            Relative relative;
            // Rebuilt on each response, so repeated loads do not duplicate entries. For example,
            // two relatives give three entries, with "own" first.
            mRelativeList.clear();
            relative = new Relative();
            relative.setName(getString(R.string.own));
            relative.setUid("0");
            mRelativeList.add(relative);

            for(GuaranteeRelativeV2 item : guaranteeList){
                relative = new Relative();
                relative.setName(item.getName());
                relative.setUid(item.getRelative_id());
                mRelativeList.add(relative);
            }
        }

        @Override
        public void onShowing() {
            ClientRequestAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            ClientRequestAddActivity.this.onFailed(errorCode, errorMsg);
        }
    };


    /**
     * Parses the dialog's text into a row. A bad number in income, expense or term shows a toast
     * and adds nothing.
     */
    private IncomeExpenseDialog.IncomeExpenseDialogListener incomeExpenseCallBack = new IncomeExpenseDialog.IncomeExpenseDialogListener() {
        @Override
        public void onResult(String relativeId, String relativeName, String workName, String term, String income, String expense) {
            try {
                IncomeExpenseBean incomeExpenseBean = new IncomeExpenseBean();
                incomeExpenseBean.setName(workName);
                incomeExpenseBean.setIncome(new BigDecimal(income));
                incomeExpenseBean.setExpense(new BigDecimal(expense));
                incomeExpenseBean.setTerms(Integer.parseInt(term));
                incomeExpenseBean.setRelative_id(relativeId);
                incomeExpenseBean.setRelative_name(relativeName);
                addIncomeListItem(incomeExpenseBean);
            }catch (NumberFormatException e){
                e.printStackTrace();
                ToastUtil.messageToast(ClientRequestAddActivity.this,"illegal number input");
            }
        }
    };

    /**
     * Totals are recomputed from the whole list after adding. For example, rows of 500/200 and
     * 300/100 give income 800, expense 300 and net 500.
     */
    private void addIncomeListItem(@NonNull IncomeExpenseInterf incomeExpenseInterf){
        mIncomeExpenseList.add(incomeExpenseInterf);
        incomeAndExpenseAdapter.notifyDataSetChanged();

        BigDecimal income = new BigDecimal(0);
        BigDecimal expense = new BigDecimal(0);
        for(IncomeExpenseInterf interf : mIncomeExpenseList){
            income = interf.getIncomeValue().add(income);
            expense = interf.getExpenseValue().add(expense);
        }
        mEditIncome.setText(income + "");
        mEditExpense.setText(expense + "");
        mTvTotalNetProfit.setText(income.subtract(expense)+"");
    }

    /**
     * Totals are recomputed from the whole list, and the removed row's amounts are then
     * subtracted. Example: 800
     * and 300, minus a row of 300 and 100, give 500, 200 and net 300.
     */
    private void removeIncomeListItem(int position){
        if(null != mIncomeExpenseList.get(position)){
            IncomeExpenseInterf interf = mIncomeExpenseList.get(position);
            BigDecimal income = new BigDecimal(0);
            BigDecimal expense = new BigDecimal(0);
            for(IncomeExpenseInterf item : mIncomeExpenseList){
                income = item.getIncomeValue().add(income);
                expense = item.getExpenseValue().add(expense);
            }

            // The removed row is still in the list here, so its amounts are taken back out of the
            // full sums before it is removed below.
            income=income.subtract(interf.getIncomeValue());
            expense= expense.subtract(interf.getExpenseValue());

            mEditExpense.setText(expense+"");
            mEditIncome.setText(income+"");
            mTvTotalNetProfit.setText(income.subtract(expense)+"");
            mIncomeExpenseList.remove(position);
            incomeAndExpenseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Top-level income categories, those with pid "0".
     */
    private List<Category> categorys = new ArrayList<>();
    /**
     * Child categories grouped by pid and looked up with the selected parent's value.
     */
    private HashMap<String, List<Category>> subCategoryMap = new HashMap<>();

    /**
     * Same split as setLoanPurposeType, applied to income categories.
     */
    private void setIncomeType(){
        final List<Category> list = new InitAPI(this).jsonSystemDataInit().getCategoryList();
        for(Category category : list ){
            if(category.getPid().equals("0")){
                categorys.add(category);
            }else {
                if(subCategoryMap.containsKey(category.getPid())){
                    subCategoryMap.get(category.getPid()).add(category);
                }else {
                    List<Category> categoryList = new ArrayList<>();
                    categoryList.add(category);
                    subCategoryMap.put(category.getPid(), categoryList);
                }
            }
        }
        // Disabled until a parent category is chosen.
        downSelectSubCategory.setEnabled(false);
        if(null != categorys) {
            ISelectItem[] items = categorys.toArray(new ISelectItem[0]);
            downSelectCategory.setItems(items);
            downSelectCategory.setTitle(getString(R.string.category_income));
            downSelectSubCategory.setTitle(getString(R.string.sub_category_income));
            downSelectSubCategory.setSearchable(true);
        }

        downSelectCategory.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                downSelectSubCategory.setEnabled(true);
                downSelectSubCategory.setText("");
                downSelectSubCategory.setSelected(false);
                // A parent with no children yields an empty sub-category list.
                List<Category> list = subCategoryMap.get(downSelectCategory.getItems()[newSelectedIndex].getValue());
                downSelectSubCategory.setItems(null == list ? new ISelectItem[0] : list.toArray(new ISelectItem[0]));
            }
        });
    }

    /**
     * Three watchers: each credit watcher recomputes the total and invalidates its own currency's
     * fees, and the term watcher invalidates both currencies.
     */
    private void addTextChangedListener(){
        mEtCreditUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strUsd = mEtCreditUsd.getText().toString();
                String strKhr = mEtCreditKhr.getText().toString();
                // Empty or unparseable fields count as 0.
                double usd = 0, khr = 0;
                usd = parseCredit(strUsd);
                khr = parseCredit(strKhr);
                // KHR is divided by 4000 before it is added. For example, 100 USD and 40000 KHR
                // give 110.
                double total = usd + khr / 4000;
                mTvTotalCredit.setText(AppUtil.formatAmount(total));
                mtvCreditUsd.setText(AppUtil.formatAmount(usd));
                // 更新 paid off old loan 區域的 currency 參數
                updateInlineOldLoanCurrency();

                // Only USD fees are invalidated. KHR rows fetched earlier stay.
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();
                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();
            }
        });
        mEtCreditKhr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strUsd = mEtCreditUsd.getText().toString();
                String strKhr = mEtCreditKhr.getText().toString();
                double usd = 0, khr = 0;
                usd = parseCredit(strUsd);
                khr = parseCredit(strKhr);
                // Same total as the USD watcher, for example 0 USD and 8000 KHR give 2.
                double total = usd + khr / 4000;
                mTvTotalCredit.setText(AppUtil.formatAmount(total));
                mtvCreditKhr.setText(AppUtil.formatAmount(khr));
                // 更新 paid off old loan 區域的 currency 參數
                updateInlineOldLoanCurrency();

                // Only KHR fees are invalidated. USD rows fetched earlier stay.
                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();
                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });

        mEditTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The term is part of both fee requests, so both currencies' rows are dropped.
                mUsdFeeList.clear();
                mUsdFeeAdapter.notifyDataSetChanged();
                mUsdServiceFeeList.clear();
                mUsdServiceFeeAdapter.notifyDataSetChanged();

                mKhrFeeList.clear();
                mKhrFeeAdapter.notifyDataSetChanged();
                mKhrServiceFeeList.clear();
                mKhrServiceFeeAdapter.notifyDataSetChanged();
            }
        });
    }

    // ==================== Inline Old Loan 區塊 ====================
    @BindView(R.id.switch_old_loan_active_only)
    Switch mSwitchOldLoanActiveOnly;
    @BindView(R.id.tv_old_loan_state_value)
    TextView mTvOldLoanStateValue;
    /**
     * Shown while the old-loan checkbox is checked, or when the loan type requires an old loan.
     */
    @BindView(R.id.ll_inline_old_loan_container)
    LinearLayout mLlInlineOldLoanContainer;
    /**
     * Visible only while at least one old loan is selected.
     */
    @BindView(R.id.ll_old_loan_select_row)
    LinearLayout mLlOldLoanSelectRow;
    @BindView(R.id.tv_old_loan_selected_summary)
    TextView mTvOldLoanSummary;
    /**
     * Lists the selected loans through the display-only adapter.
     */
    @BindView(R.id.rv_old_loan_selected_summary)
    CustomRecyclerView mRvSelectedOldLoanSummary;
    private OldLoanContractAdapter mSelectedOldLoanDisplayAdapter;

    @BindView(R.id.et_inline_old_loan_search)
    EditText mEtInlineOldLoanSearch;
    @BindView(R.id.tv_inline_old_loan_search_btn)
    TextView mTvInlineOldLoanSearchBtn;
    @BindView(R.id.rv_inline_old_loan)
    RecyclerView mRvInlineOldLoan;
    @BindView(R.id.refresh_inline_old_loan)
    SmartRefreshLayout mRefreshInlineOldLoan;
    @BindView(R.id.pb_inline_old_loan_loading)
    ProgressBar mPbInlineOldLoanLoading;
    @BindView(R.id.tv_inline_old_loan_empty)
    TextView mTvInlineOldLoanEmpty;

    // Adapter
    private OldLoanContractAdapter mInlineOldLoanAdapter;

    // 資料
    private final List<OldLoanContractBean> mInlineOldLoanDataList = new ArrayList<>();
    /**
     * Copy of mSelectedBeanMap's values for the summary adapter, refilled on every display update.
     */
    private final List<OldLoanContractBean> mSelectedOldLoanDisplayList = new ArrayList<>();
    /**
     * Keyed by uid, so a loan seen on several pages or searches is kept once. Insertion order sets
     * the order of mIds and of the summary.
     */
    private final java.util.Map<String, OldLoanContractBean> mSelectedBeanMap = new java.util.LinkedHashMap<>();

    // 分頁狀態
    private int mOldLoanCurrentPage = 1;
    /**
     * Page count from the last successful response. Load-more continues only while the current
     * page is below it.
     */
    private int mOldLoanPageTotal = 0;
    /**
     * Only one page request runs at a time.
     */
    private boolean mOldLoanIsLoading = false;
    private boolean mOldLoanHasMore = true;
    /**
     * Rows requested per page.
     */
    private static final int OLD_LOAN_PAGE_SIZE = 20;

    // 搜尋和狀態
    private String mOldLoanSearchKeyword = "";
    /**
     * "active" while the switch is on, "valid" while it is off. It is sent with each page request.
     */
    private String mOldLoanState = "active";

    /**
     * Sets up the state switch, both old-loan adapters, pull-to-refresh, load-more and search. It
     * must run before any old-loan load.
     */
    private void initInlineOldLoan() {
        // 狀態 Switch 預設 ON
        mSwitchOldLoanActiveOnly.setChecked(true);
        // The switch is set before its listener is attached, so this initial check does not
        // trigger a reload.
        updateOldLoanStateText();

        // Switch 監聽器
        mSwitchOldLoanActiveOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The new state is stored even while the box is unchecked, and it takes effect on the
            // next load.
            mOldLoanState = isChecked ? "active" : "valid";
            updateOldLoanStateText();
            // 切換狀態時重新載入
            if (mCbOldLoan.isChecked()) {
                resetOldLoanListAndLoad();
            }
        });

        // Adapter
        mInlineOldLoanAdapter = new OldLoanContractAdapter(this, mInlineOldLoanDataList);
        // The ids argument is not used. The map is re-synced from the is_choose flags of the
        // loaded rows instead.
        mInlineOldLoanAdapter.setOnItemClickCheckboxListener(ids -> {
            // 同步 checkbox 的選取狀態到 mSelectedBeanMap
            syncOldLoanSelectedMapFromVisibleData();
            updateOldLoanSelectedDisplay();
        });

        // 已選摘要 Adapter（display-only 模式）
        mSelectedOldLoanDisplayAdapter = new OldLoanContractAdapter(this, mSelectedOldLoanDisplayList);
        // Shows the selected loans without checkboxes.
        mSelectedOldLoanDisplayAdapter.setDisplayOnly(true);
        mRvSelectedOldLoanSummary.setLayoutManager(new LinearLayoutManager(this));
        mRvSelectedOldLoanSummary.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvSelectedOldLoanSummary.setAdapter(mSelectedOldLoanDisplayAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvInlineOldLoan.setLayoutManager(layoutManager);
        mRvInlineOldLoan.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvInlineOldLoan.setAdapter(mInlineOldLoanAdapter);

        // SmartRefreshLayout 設定
        mRefreshInlineOldLoan.setEnableRefresh(true);
        mRefreshInlineOldLoan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉重新整理：清空搜尋並重新載入
                mOldLoanSearchKeyword = "";
                mEtInlineOldLoanSearch.setText("");
                // Pulling down drops the keyword, so the list goes back to unfiltered results.
                resetOldLoanListAndLoad();
            }
        });
        mRefreshInlineOldLoan.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉載入更多
                if (mOldLoanCurrentPage < mOldLoanPageTotal) {
                    // The page is advanced before the request. onFailed steps it back if the
                    // request fails.
                    mOldLoanCurrentPage++;
                    loadOldLoanData(false);
                } else {
                    // 已到最後一頁，結束載入
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // 搜尋按鈕點擊事件
        mTvInlineOldLoanSearchBtn.setOnClickListener(v -> {
            triggerOldLoanSearch();
        });

        // 鍵盤搜尋/完成鍵觸發搜尋
        mEtInlineOldLoanSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                triggerOldLoanSearch();
                return true;
            }
            // Other IME actions return false, so the keyboard handles them normally.
            return false;
        });
    }

    /**
     * 以輸入框關鍵字觸發舊貸款搜尋
     */
    private void triggerOldLoanSearch() {
        // The keyword is trimmed, so leading or trailing spaces do not change the search.
        mOldLoanSearchKeyword = mEtInlineOldLoanSearch.getText().toString().trim();
        resetOldLoanListAndLoad();
    }

    /**
     * 重置列表資料並從第一頁重新載入
     */
    private void resetOldLoanListAndLoad() {
        // Selections in mSelectedBeanMap are kept. Rows that come back are re-marked in onSuccess.
        mOldLoanCurrentPage = 1;
        mInlineOldLoanDataList.clear();
        mInlineOldLoanAdapter.notifyDataSetChanged();
        mOldLoanHasMore = true;
        loadOldLoanData(true);
    }

    /**
     * 更新狀態 Switch 旁的文字顯示及顏色
     */
    private void updateOldLoanStateText() {
        // The label and its color follow the switch: green text for active, the secondary text
        // color for valid.
        boolean activeOnly = mSwitchOldLoanActiveOnly.isChecked();
        mTvOldLoanStateValue.setText(activeOnly ? R.string.old_loan_state_active : R.string.old_loan_state_valid);
        mTvOldLoanStateValue.setTextColor(getResources().getColor(activeOnly ? R.color.colorGreen1 : R.color.colorTextColor3));
    }

    /**
     * 載入舊貸款分頁資料
     * @param isInitLoad true = 初始/重置載入；false = 上拉載入更多
     */
    private void loadOldLoanData(boolean isInitLoad) {
        // A call made while a request is running is dropped, not queued.
        if (mOldLoanIsLoading) return;
        mOldLoanIsLoading = true;

        // 顯示 loading 指示器
        mPbInlineOldLoanLoading.setVisibility(View.VISIBLE);

        // USD/KHR 啟用判斷：已輸入且 > 0 才啟用對應幣別
        String creditUsd = mEtCreditUsd.getText().toString().trim();
        String creditKhr = mEtCreditKhr.getText().toString().trim();
        // The USD and KHR checkbox states are refreshed before every page request, using the
        // credits as typed at that moment.
        boolean usdEnabled = !TextUtils.isEmpty(creditUsd) && Double.parseDouble(creditUsd) > 0;
        boolean khrEnabled = !TextUtils.isEmpty(creditKhr) && Double.parseDouble(creditKhr) > 0;

        // 更新 Adapter 的幣別啟用狀態
        mInlineOldLoanAdapter.setUSDEnabledCheckbox(usdEnabled);
        mInlineOldLoanAdapter.setKHREnabledCheckbox(khrEnabled);

        // 呼叫分頁 API（帶上搜尋關鍵字）
        mClientPresenter.getOldLoanPageData(mMemberId, mOldLoanSearchKeyword, mOldLoanState, mOldLoanCurrentPage, OLD_LOAN_PAGE_SIZE, new IOldLoanPageCallback() {
            @Override
            public void onSuccess(List<OldLoanContractBean> data, int total, int pageTotal, int pageNumber) {
                mOldLoanIsLoading = false;
                mPbInlineOldLoanLoading.setVisibility(View.GONE);

                // 結束 SmartRefreshLayout 狀態
                mRefreshInlineOldLoan.finishRefresh();
                mRefreshInlineOldLoan.finishLoadMore();

                // The server's page number replaces the requested one, so onLoadMore continues
                // from the page the server reports.
                mOldLoanPageTotal = pageTotal;
                mOldLoanCurrentPage = pageNumber;
                mOldLoanHasMore = mOldLoanCurrentPage < mOldLoanPageTotal;

                if (data != null && !data.isEmpty()) {
                    // 設置 checkbox 內部選取狀態：如果已在選取 map 中則標記為已選
                    for (OldLoanContractBean bean : data) {
                        // Rows that come back after a search or reload keep their ticks when their
                        // uid is already in the map.
                        bean.setIs_choose(mSelectedBeanMap.containsKey(bean.getUid()) ? 1 : 0);
                    }
                    // New rows are appended. Fresh loads rely on the caller having cleared the
                    // list first.
                    mInlineOldLoanDataList.addAll(data);
                    mInlineOldLoanAdapter.notifyDataSetChanged();
                }

                // 更新空狀態文字顯示
                updateInlineEmptyState();
            }

            @Override
            public void onShowing() {
                ClientRequestAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The flag is reset before anything else, so a later load is not blocked after a
                // failure.
                mOldLoanIsLoading = false;
                mPbInlineOldLoanLoading.setVisibility(View.GONE);
                // A failed load-more page is stepped back so it is requested again.
                if (!isInitLoad && mOldLoanCurrentPage > 1) {
                    mOldLoanCurrentPage--;
                }

                // 結束 SmartRefreshLayout 狀態
                mRefreshInlineOldLoan.finishRefresh();
                mRefreshInlineOldLoan.finishLoadMore();

                // Shows the server message, and the rows already loaded stay.
                ToastUtil.messageToast(ClientRequestAddActivity.this, errorMsg);
                updateInlineEmptyState();
            }
        });
    }

    /**
     * 更新空狀態 Empty View
     * 列表為空時顯示空狀態文字
     */
    private void updateInlineEmptyState() {
        // The empty text is not shown during a load, so a first load shows the spinner instead.
        if (mInlineOldLoanDataList.isEmpty() && !mOldLoanIsLoading) {
            // 列表為空且非載入中：顯示空狀態文字，隱藏列表
            mTvInlineOldLoanEmpty.setVisibility(View.VISIBLE);
            mRvInlineOldLoan.setVisibility(View.GONE);
        } else {
            // 列表有資料：隱藏空狀態文字，顯示列表
            mTvInlineOldLoanEmpty.setVisibility(View.GONE);
            mRvInlineOldLoan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 同步已載入可見資料中的 checkbox 選取狀態到 mSelectedBeanMap
     * 此方法會遍歷當前所有已載入資料，根據 is_choose 標記同步選取狀態
     */
    private void syncOldLoanSelectedMapFromVisibleData() {
        // Only loaded rows are synced. A loan picked earlier that is absent from the current
        // search results stays selected.
        for (OldLoanContractBean bean : mInlineOldLoanDataList) {
            if (bean.getIs_choose() == 1) {
                // 已選取：加入 mSelectedBeanMap
                mSelectedBeanMap.put(bean.getUid(), bean);
            } else {
                // 取消選取：從 mSelectedBeanMap 中移除
                mSelectedBeanMap.remove(bean.getUid());
            }
        }
    }

    /**
     * 更新已選摘要区域
     * 包含已選數量、USD/KHR 本金餘額總額，以及已選項目列表的 RecyclerView
     */
    private void updateOldLoanSelectedDisplay() {
        // Builds mIds and the summary from the map. For example, two USD loans of 100 and 50 plus
        // one KHR loan give "<3 selected> = 150USD + <khr>KHR", using the count text from
        // old_loan_selected.
        StringBuilder sb = new StringBuilder();
        java.math.BigDecimal totalUsd = new java.math.BigDecimal(0);
        java.math.BigDecimal totalKhr = new java.math.BigDecimal(0);
        boolean hasUsd = false;
        boolean hasKhr = false;

        for (OldLoanContractBean bean : mSelectedBeanMap.values()) {
            if (sb.length() > 0) sb.append(",");
            sb.append(bean.getUid());

            // 解析貸款金額（principal_balance）
            try {
                // A balance that cannot be parsed is left out of the totals, but its uid is still
                // in mIds. A currency other than USD or KHR is likewise counted only in the ids.
                java.math.BigDecimal balance = new java.math.BigDecimal(bean.getPrincipal_balance());
                if ("USD".equals(bean.getCurrency())) {
                    hasUsd = true;
                    totalUsd = totalUsd.add(balance);
                } else if ("KHR".equals(bean.getCurrency())) {
                    hasKhr = true;
                    totalKhr = totalKhr.add(balance);
                }
            } catch (NumberFormatException e) {
                // 金額解析失敗不影響其他項目計算
            }
        }
        // The only place mIds is built from a selection. The reset paths only set it to empty.
        mIds = sb.toString();

        int count = mSelectedBeanMap.size();
        if (count > 0) {
            // 有已選項目：顯示摘要文字，並將已選項目列表更新到 RecyclerView
            StringBuilder summary = new StringBuilder();
            summary.append(getString(R.string.old_loan_selected, count));

            // 只顯示有值幣別的金額總額
            if (hasUsd || hasKhr) {
                summary.append(" = ");
                if (hasUsd) {
                    summary.append(AppUtil.formatAmount(totalUsd.doubleValue()));
                    summary.append("USD");
                }
                // The plus sign appears only when both currencies are present.
                if (hasUsd && hasKhr) {
                    summary.append(" + ");
                }
                if (hasKhr) {
                    summary.append(AppUtil.formatAmount(totalKhr.doubleValue()));
                    summary.append("KHR");
                }
            }
            mTvOldLoanSummary.setText(summary.toString());

            // 更新已選摘要 RecyclerView
            mSelectedOldLoanDisplayList.clear();
            mSelectedOldLoanDisplayList.addAll(mSelectedBeanMap.values());
            if (mSelectedOldLoanDisplayAdapter != null) {
                mSelectedOldLoanDisplayAdapter.notifyDataSetChanged();
            }
            mLlOldLoanSelectRow.setVisibility(View.VISIBLE);
        } else {
            // 無選項時顯示 select_old_loan 文字，清空已選列表並隱藏該區域
            mTvOldLoanSummary.setText(R.string.select_old_loan);
            mSelectedOldLoanDisplayList.clear();
            if (mSelectedOldLoanDisplayAdapter != null) {
                mSelectedOldLoanDisplayAdapter.notifyDataSetChanged();
            }
            mLlOldLoanSelectRow.setVisibility(View.GONE);
        }
    }

    /**
     * USD/KHR 金額變更時，更新 paid off old loan 區域中 checkbox 的幣別啟用/禁用狀態
     * 已輸入且 > 0 才啟用對應幣別的 checkbox
     */
    private void updateInlineOldLoanCurrency() {
        // The credit watchers can run before initInlineOldLoan has created the adapter.
        if (mInlineOldLoanAdapter == null) return;
        String creditUsd = mEtCreditUsd.getText().toString().trim();
        String creditKhr = mEtCreditKhr.getText().toString().trim();
        boolean usdEnabled = parseCredit(creditUsd) > 0;
        boolean khrEnabled = parseCredit(creditKhr) > 0;
        mInlineOldLoanAdapter.setUSDEnabledCheckbox(usdEnabled);
        mInlineOldLoanAdapter.setKHREnabledCheckbox(khrEnabled);
    }

    /**
     * Empty or unparseable text yields 0. For example, "12.5" gives 12.5 and "abc" gives 0.
     */
    private double parseCredit(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
