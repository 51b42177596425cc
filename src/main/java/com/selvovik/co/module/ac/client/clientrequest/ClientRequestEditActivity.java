/*
 * Loads one client credit request, shows it for viewing or editing, and submits changes through
 * ClientPresenter. initViews reads the launch extras, fills the dropdowns from locally initialised
 * system data and then requests the detail, whose callback fills each section. Chosen old-loan
 * contracts live in a uid-keyed LinkedHashMap that is separate from the paged inline list, so a
 * selection survives searches, state switches and page loads. mIds, the comma-joined key list, is
 * sent on save. Child screens for images, assets and guarantors report back through
 * onActivityResult, which can reload the detail and then reopen the screen that asked for it.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.IncomeAndExpenseAdapter;
import com.selvovik.co.adapter.LoanSlaveProductRvAdapter;
import com.selvovik.co.adapter.OldLoanContractAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.Category;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanPurposeCategory;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.LoanTypeBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallbackV2;
import com.selvovik.co.presenter.imp.IOldLoanPageCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.IncomeExpenseDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClientRequestEditActivity extends NetworkBaseActivity {
    @BindView(R.id.rl_client_request_edit)
    RelativeLayout mRlClientRequest;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mImBtnRight;
    @BindView(R.id.scroll_view_client_request)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_client_request_credit_usd)
    TextView mTvCreditUsd;
    @BindView(R.id.tv_client_request_credit_khr)
    TextView mTvCreditKhr;
    @BindView(R.id.tv_client_request_credit)
    TextView mTvCredit;
    /**
     * Holds the raw USD credit amount. It is hidden in read-only mode, where only the formatted
     * mTvCreditUsd stays visible.
     */
    @BindView(R.id.et_client_request_credit_usd)
    EditText mEtCreditUsd;
    @BindView(R.id.et_client_request_credit_khr)
    EditText mEtCreditKhr;
    /**
     * Holds the whole old-loan block. It is hidden when the chosen loan type's old-loan flag is
     * negative.
     */
    @BindView(R.id.ll_client_request_old_loan_contract)
    LinearLayout mLlOldLoanContract;
    /**
     * Visible only while at least one old loan is in mSelectedOldLoanMap.
     */
    @BindView(R.id.ll_old_loan_select_row)
    LinearLayout mLlOldLoanSelectRow;
    /**
     * Holds the search, the state switch and the paged list. It is shown while mCbOldLoan is
     * checked.
     */
    @BindView(R.id.ll_inline_old_loan_container)
    LinearLayout mLlInlineOldLoanContainer;
    @BindView(R.id.tv_old_loan_selected_summary)
    TextView mTvOldLoanSummary;
    /**
     * Checked sends state "active" to the old-loan query and unchecked sends "valid".
     */
    @BindView(R.id.switch_old_loan_active_only)
    Switch mSwitchOldLoanActiveOnly;
    @BindView(R.id.tv_old_loan_state_value)
    TextView mTvOldLoanStateValue;
    @BindView(R.id.et_inline_old_loan_search)
    EditText mEtInlineOldLoanSearch;
    @BindView(R.id.tv_inline_old_loan_search_btn)
    TextView mTvInlineOldLoanSearchBtn;
    @BindView(R.id.pb_inline_old_loan_loading)
    ProgressBar mPbInlineOldLoanLoading;
    @BindView(R.id.refresh_inline_old_loan)
    SmartRefreshLayout mRefreshInlineOldLoan;
    @BindView(R.id.tv_inline_old_loan_empty)
    TextView mTvInlineOldLoanEmpty;
    /**
     * Shows only the current search results (mOldLoanContractBeanList), not the full selection.
     */
    @BindView(R.id.rv_inline_old_loan)
    RecyclerView mRvOldLoanContract;
    /**
     * Shows every selected old loan, including ones picked on pages or searches that are no longer
     * loaded.
     */
    @BindView(R.id.rv_old_loan_selected_summary)
    CustomRecyclerView mRvSelectedOldLoanSummary;
    @BindView(R.id.rv_show_income_and_expense)
    RecyclerView mRvShowIncomeAndExpense;
    @BindView(R.id.btn_add_income_and_expense)
    ImageView btnAddIncomeAndExpense;
    @BindView(R.id.cb_is_to_paid_off_old_loan)
    CheckBox mCbOldLoan;
    @BindView(R.id.ll_client_request_edit_loan_purpose)
    LinearLayout llLoanPurpose;
    @BindView(R.id.view_client_request_edit_loan_purpose)
    View viewLoanPurpose;
    @BindView(R.id.ll_client_request_edit_sub_loan_purpose)
    LinearLayout llSubLoanPurpose;
    @BindView(R.id.view_client_request_edit_sub_loan_purpose)
    View viewSubLoanPurpose;
    @BindView(R.id.ll_client_request_edit_category_income)
    LinearLayout llCategoryIncome;
    @BindView(R.id.view_client_request_edit_category_income)
    View viewCategoryIncome;
    @BindView(R.id.ll_client_request_edit_sub_category_income)
    LinearLayout llSubCategoryIncome;
    @BindView(R.id.view_client_request_edit_sub_category_income)
    View viewSubCategoryIncome;

    @BindView(R.id.edit_client_request_purpose)
    EditText mEditPurpose;
    @BindView(R.id.edit_client_request_term)
    EditText mEditTerm;

    /**
     * Overwritten by showIncomeTotals whenever an income/expense row is added or removed, so a
     * typed value lasts only until the list changes.
     */
    @BindView(R.id.edit_client_request_total_income)
    EditText mEditIncome;
    @BindView(R.id.edit_client_request_total_expense)
    EditText mEditExpense;
    @BindView(R.id.tv_client_request_total_net_profit)
    TextView mTvTotalNetProfit;
    @BindView(R.id.edit_client_request_state)
    TextView mTvState;
    @BindView(R.id.edit_client_request_date)
    TextView mTvCreateDate;
    @BindView(R.id.edit_client_request_creator_name)
    TextView mTvCreatorName;
    @BindView(R.id.edit_client_request_operator_name)
    TextView mTvOperatorName;
    @BindView(R.id.tv_client_request_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_client_request_location)
    TextView mTvLocation;
    @BindView(R.id.down_client_request_edit_loan_product)
    DownSelectEditor mDownLoanProduct;
    @BindView(R.id.down_client_request_edit_loan_type)
    DownSelectEditor mDownLoanType;
    @BindView(R.id.down_client_request_edit_loan_purpose_type)
    DownSelectEditor mDownLoanPurposeType;
    @BindView(R.id.down_sub_category_income_select)
    DownSelectEditor downSelectSubCategory;
    @BindView(R.id.down_category_income_select)
    DownSelectEditor downSelectCategory;

    @BindView(R.id.down_client_request_edit_sub_loan_purpose_type)
    DownSelectEditor mDownSubLoanPurposeType;
    @BindView(R.id.cb_client_request_edit_slave_product)
    CheckBox mCbSlaveProduct;
    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.rv_client_request_edit_sp)
    CustomRecyclerView mRvSlaveProduct;
    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;
    @BindView(R.id.rv_client_request_edit_credit_usd_fee)
    CustomRecyclerView mRvUsdFee;
    @BindView(R.id.rv_client_request_edit_credit_khr_fee)
    CustomRecyclerView mRvKhrFee;
    @BindView(R.id.tv_client_request_add)
    TextView mTvClientRequestAdd;
    @BindView(R.id.btn_client_request_edit)
    SimpleButton mBtnEdit;

    /**
     * Guarantor list adapter over mGuaranteeRelationList. Clicking a row opens
     * GuaranteeEditActivity (wired in setListeners).
     */
    private GuaranteeV2RvAdapter adapter;
    private LoanSlaveProductRvAdapter mAdapter;
    /**
     * Adapter for the current old-loan page. Its checkboxes write is_choose on the beans, which
     * syncOldLoanSelectedMapFromVisibleData then reads back.
     */
    private OldLoanContractAdapter mOldLoanContractAdapter;
    /**
     * Second, display-only adapter over mSelectedOldLoanDisplayList, used for the selected-loans
     * summary.
     */
    private OldLoanContractAdapter mSelectedOldLoanDisplayAdapter;
    private IncomeAndExpenseAdapter incomeAndExpenseAdapter;
    private CreditFeeShowAdapter mUsdFeeAdapter;
    private CreditFeeShowAdapter mKhrFeeAdapter;
    private PromptDialog mEditPromptDialog;
    /**
     * One list shared by the USD and KHR fee adapters. Each adapter is given its currency label,
     * and both are notified when the list is refilled.
     */
    private List<ClientSuggestProductBean> mFeeList = new ArrayList<>();
    private final int POPUP_WINDOW_POSITION_ASSETS = 1;
    private final int POPUP_WINDOW_POSITION_IMAGE = 2;
    private final int POPUP_WINDOW_POSITION_RELATIVE = 3;
    public static final int EDIT_REQUEST_REGISTER_RRQUEST = 100;
    /**
     * Taken from the intent. Its uid keys both the detail load and the save, and getData
     * dereferences it without a null check.
     */
    private ClientRequest mClientRequest;
    private String mMemberId;
    private ClientPresenter mClientPresenter;
    private List<GuaranteeRelativeV2> mGuaranteeRelationList = new ArrayList<>();
    private List<LoanProductBean> mLoanProductBeanList = new ArrayList<>();
    private List<LoanSlaveProductBean> mLoanSlaveProductBeanList = new ArrayList<>();
    /**
     * Rebuilt by updateOldLoanSelectedDisplay in map insertion order, e.g. uids 12 then 15 give
     * "12,15". It is an empty string when nothing is selected.
     */
    private String mIds; // Selected old loan IDs for API
    /**
     * Product options returned with the detail. The same list is attached to every slave-product
     * row, including the blank row added when the checkbox is ticked.
     */
    private List<LoanProductBean> mBeanSlaveProductList;
    private List<OldLoanContractBean> mOldLoanContractBeanList = new ArrayList<>();
    private final List<OldLoanContractBean> mSelectedOldLoanDisplayList = new ArrayList<>();
    /**
     * The page number is 1-based and is replaced by the page number the server reports.
     * mOldLoanPageTotal caps load-more, and mOldLoanIsLoading drops any trigger that arrives while
     * a request is running.
     */
    private int mOldLoanCurrentPage = 1;
    private int mOldLoanPageTotal = 0;
    private boolean mOldLoanIsLoading = false;
    /**
     * Sent as the search keyword. It is empty after a reset, a refresh or a new detail load.
     */
    private String mOldLoanSearchKeyword = "";
    private String mOldLoanState = "active";
    private static final int OLD_LOAN_PAGE_SIZE = 20;
    /**
     * Relative ids of the current guarantors. It is rebuilt from mGuaranteeRelationList on each
     * detail load and handed to GuaranteeSelectActivity as the preselection.
     */
    private List<String> selected = new ArrayList<>();
    private List<ImageListBean> photoList = new ArrayList<>();
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private List<ClientRequestAssetsBean> mSelectAssetList = new ArrayList<>();
    /**
     * Launch flags. isNotEdit == 1 makes setType build the read-only layout, and the other two
     * flags are passed through to the guarantor and asset screens.
     */
    private int isNotEdit = 0;
    private int isEditRelative = 0;
    private int isEditAsset = 0;
    private String mClientRequestId;
    /**
     * -1 marks "no coordinate loaded". The map link opens only when both are set and location is
     * non-empty.
     */
    private double coordX = -1, coordY = -1;
    private String location = "";
    /**
     * Both values come from the detail and are passed to ClientRequestEditAssetActivity unchanged.
     */
    private boolean isShowSubmitRealEstate = true;
    private String lastSubmit2ReTime;
    private String objUid;
    private String clientId;
    private String loginCode;
    /**
     * Backs incomeAndExpenseAdapter. showIncomeTotals sums this list into the income, expense and
     * net-profit fields.
     */
    private List<IncomeExpenseInterf> mIncomeExpenseList = new ArrayList<>();
    /**
     * Choices for the income/expense dialog. Each detail load rebuilds it with an "own" entry
     * whose uid is "0", placed before the request's relatives.
     */
    private List<Relative> mRelativeList = new ArrayList<>();
    /**
     * Created on the first add click with a reference to mRelativeList and reused afterwards.
     */
    private IncomeExpenseDialog incomeExpenseDialog;
    /**
     * Taken from the chosen loan type. 1 makes an old-loan selection mandatory on save, 0 shows
     * the block unchecked, and a negative value hides it.
     */
    private int isRequireOldLoan = 0;
    /**
     * Keyed by uid, so a contract seen on several pages or searches is stored once. The
     * LinkedHashMap keeps selection order for mIds and the summary list.
     */
    private final Map<String, OldLoanContractBean> mSelectedOldLoanMap = new LinkedHashMap<>();

    /**
     * Builds a row from the dialog strings. A non-numeric or empty income, expense or terms makes
     * BigDecimal or Integer.parseInt throw NumberFormatException, which is caught: a toast is
     * shown and no row is added. For example, terms "12" and income "500" pass, while income "abc"
     * is rejected.
     */
    IncomeExpenseDialog.IncomeExpenseDialogListener incomeExpenseCallBack = new IncomeExpenseDialog.IncomeExpenseDialogListener() {
        @Override
        public void onResult(String relativeId, String relativeName, String workName, String terms, String income, String expense) {
            try {
                IncomeExpenseBean incomeExpenseBean = new IncomeExpenseBean();
                incomeExpenseBean.setName(workName);
                incomeExpenseBean.setIncome(new BigDecimal(income));
                incomeExpenseBean.setExpense(new BigDecimal(expense));
                incomeExpenseBean.setTerms(Integer.parseInt(terms));
                incomeExpenseBean.setRelative_id(relativeId);
                incomeExpenseBean.setRelative_name(relativeName);
                addIncomeListItem(incomeExpenseBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.messageToast(ClientRequestEditActivity.this, "illegal number input");
            }

        }
    };

    /**
     * Top-level income categories (pid "0") go in categorys. Children are grouped by their parent
     * id in subCategoryMap, which feeds the sub dropdown when a parent is picked.
     */
    private List<Category> categorys = new ArrayList<>();
    private HashMap<String, List<Category>> subCategoryMap = new HashMap<>();

    /**
     * Same split for loan purposes: parents in purposeCategoryList, children keyed by parent id in
     * subPurposeMap.
     */
    private List<LoanPurposeCategory> purposeCategoryList = new ArrayList<>();
    private HashMap<String, List<LoanPurposeCategory>> subPurposeMap = new HashMap<>();

    /**
     * Set from the detail's is_require flags only when that section is shown. When true, save
     * refuses an empty parent or sub selection.
     */
    private boolean categoryIncomeIsRequire;
    private boolean loanPurposeIsRequire;
    /**
     * Totals as sent by the server. They are used to show the initial net profit before any row
     * edit.
     */
    private String total_income;
    private String total_expense;


    /**
     * Appends a row, refreshes the list and recomputes the totals, so the total fields match the
     * rows after each dialog result.
     */
    private void addIncomeListItem(@NonNull IncomeExpenseInterf incomeExpenseInterf) {
        mIncomeExpenseList.add(incomeExpenseInterf);
        incomeAndExpenseAdapter.notifyDataSetChanged();
        showIncomeTotals();
    }

    /**
     * Starts both sums at zero and adds each row's income and expense values. With rows 500/200
     * and 300/100 the fields become 800 and 300 with a net of 500. An empty list writes 0, 0 and
     * 0.
     */
    private void showIncomeTotals() {
        BigDecimal income = new BigDecimal(0);
        BigDecimal expense = new BigDecimal(0);
        for (IncomeExpenseInterf incomeExpenseInterface : mIncomeExpenseList) {
            income = incomeExpenseInterface.getIncomeValue().add(income);
            expense = incomeExpenseInterface.getExpenseValue().add(expense);
        }
        mEditIncome.setText(String.valueOf(income));
        mEditExpense.setText(String.valueOf(expense));
        mTvTotalNetProfit.setText(String.valueOf(income.subtract(expense)));
    }

    /**
     * Removes the row and sums the totals again over the remaining list. With rows of 500/200 and
     * 300/100, removing the first leaves 300 and 100, with a net of 200.
     */
    private void removeIncomeListItem(int position) {
        if (mIncomeExpenseList.get(position) != null) {
            mIncomeExpenseList.remove(position);
            incomeAndExpenseAdapter.notifyDataSetChanged();
            showIncomeTotals();
        }
    }

    /**
     * Packs the arguments as extras that initViews reads back under the same keys. The request is
     * passed as a Serializable extra. Starting for result with code 777 lets the caller react when
     * the screen closes.
     */
    public static void launch(Activity context, String memberId, ClientRequest clientRequest, int isNotEdit, int isEditRelative, int isEditAsset,
                              String objUid, String clientId, String loginCode) {
        Intent intent = new Intent(context, ClientRequestEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("clientRequest", clientRequest);
        intent.putExtra("isNotEdit", isNotEdit);
        intent.putExtra("isEditRelative", isEditRelative);
        intent.putExtra("isEditAsset", isEditAsset);
        intent.putExtra("objUid", objUid);
        intent.putExtra("clientId", clientId);
        intent.putExtra("loginCode", loginCode);
        context.startActivityForResult(intent, 777);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_edit;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        isNotEdit = getIntent().getIntExtra("isNotEdit", 0);
        isEditRelative = getIntent().getIntExtra("isEditRelative", 0);
        isEditAsset = getIntent().getIntExtra("isEditAsset", 0);
        mClientRequest = (ClientRequest) getIntent().getSerializableExtra("clientRequest");
        objUid = getIntent().getStringExtra("objUid");
        clientId = getIntent().getStringExtra("clientId");
        loginCode = getIntent().getStringExtra("loginCode");
        mClientPresenter = new ClientPresenter();
        mTvTitle.setText(getString(R.string.client_request));
        // The overflow button is given an icon but stays hidden on this screen.
        mImBtnRight.setImageResource(R.drawable.more);
        mImBtnRight.setVisibility(View.GONE);
        setAdapter();
        setIncomeType();
        setLoanType();
        setLoanPurposeType();
        setType();
        setGuaranteeAdapter();
        setListeners();

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_client_request_google_map, R.id.btn_client_request_edit,
            R.id.ll_client_request_edit_images, R.id.ll_client_request_edit_relative,
            R.id.ll_client_request_edit_assets, R.id.cb_is_to_paid_off_old_loan, R.id.btn_add_income_and_expense})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_client_request_google_map:
                // Both coordinates start at -1 and location starts empty, so the map opens only
                // after a detail load has supplied all three.
                if (coordX != -1 && coordY != -1 && !TextUtils.isEmpty(location)) {
                    LocationMapActivity.launch(this, mMemberId, coordX, coordY, location,
                            0, false, false);
                }
                break;
            case R.id.ll_client_request_edit_images:
                ClientRequestEditImageAndAssetsActivity.launch(this, mClientRequestId, mAssetsList, photoList, isNotEdit, mMemberId);
                break;
            case R.id.ll_client_request_edit_assets:
                ClientRequestEditAssetActivity.launch(this, isEditAsset, mMemberId, mClientRequestId,
                        mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                break;
            case R.id.ll_client_request_edit_relative:
                GuaranteeSelectActivity.launch(this, mMemberId, mClientRequestId,
                        (ArrayList) selected, mGuaranteeRelationList, isEditRelative);
                break;
            case R.id.btn_topbar_left:
                // Reports RESULT_OK to the launching activity before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_client_request_edit:
                // Saving needs the request loaded from the intent. With no request, the click does
                // nothing.
                if (mClientRequest != null) {
                    modifyClientRequest();
                }
                break;
            // Checking shows the inline list and fetches page 1 only when no page is loaded yet,
            // so results already loaded are kept. Unchecking drops the whole selection, the loaded
            // page and the keyword before hiding the list.
            case R.id.cb_is_to_paid_off_old_loan:
                if (mCbOldLoan.isChecked()) {
                    mLlInlineOldLoanContainer.setVisibility(View.VISIBLE);
                    if (mOldLoanContractBeanList.isEmpty()) {
                        loadOldLoanData(true);
                    }
                } else {
                    clearOldLoanSelection();
                    mLlInlineOldLoanContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_add_income_and_expense:
                // The dialog is built once and shown again on later clicks. Its result arrives in
                // incomeExpenseCallBack.
                if (incomeExpenseDialog == null) {
                    incomeExpenseDialog = new IncomeExpenseDialog(this, mRelativeList, incomeExpenseCallBack);
                }
                incomeExpenseDialog.show();
                incomeExpenseDialog.initData();
                break;
        }
    }

    /**
     * The confirmation dialog is built once, and its listener reads the fields at the moment of
     * each confirm. Button index 1 runs validation and then the save. Any other index dismisses
     * the dialog.
     */
    private void modifyClientRequest() {
        if (mEditPromptDialog == null) {
            mEditPromptDialog = new PromptDialog(this, getString(R.string.sure_edit), true,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if (clickedBtnIndex == 1) {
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

                                // Checks run in this order: income category pair, loan purpose
                                // pair, credit, the four plain fields, then old loans. The first
                                // failure shows a toast and stops.
                                if (categoryIncomeIsRequire && (TextUtils.isEmpty(categoryIncome) || TextUtils.isEmpty(subCategoryIncome))) {
                                    ToastUtil.messageToast(ClientRequestEditActivity.this, "Please select category income and sub category income");
                                    return;
                                }

                                if (loanPurposeIsRequire && (TextUtils.isEmpty(loanPurpose) || TextUtils.isEmpty(subLoanPurpose))) {
                                    ToastUtil.messageToast(ClientRequestEditActivity.this, "Please select loan purpose and sub loan purpose");
                                    return;
                                }

                                // One currency is enough. USD "" with KHR "200000" passes this
                                // check.
                                if (TextUtils.isEmpty(creditUsd) && TextUtils.isEmpty(creditKhr)) {
                                    ToastUtil.messageToast(ClientRequestEditActivity.this, "Please input credit");
                                    return;
                                }
                                if (TextUtils.isEmpty(term) || TextUtils.isEmpty(purpose)
                                        || TextUtils.isEmpty(total_income) || TextUtils.isEmpty(total_expense)) {
                                    ToastUtil.messageToast(ClientRequestEditActivity.this, getString(R.string.plese_input_content));
                                    return;
                                } else {
                                    // Rebuilds mIds from the map just before the check, so the
                                    // submitted ids reflect the latest checkbox state.
                                    updateOldLoanSelectedDisplay();
                                    // Only a loan type whose flag is 1 demands a selection. For
                                    // other types an empty mIds is submitted as is.
                                    if (isRequireOldLoan == 1) {
                                        if (TextUtils.isEmpty(mIds)) {
                                            ToastUtil.messageToastLong(ClientRequestEditActivity.this, "Please select paid off old loan");
                                            return;
                                        }
                                    }
                                    // The loan purpose's selected value is passed first and again
                                    // beside the sub-purpose value. Credits, term and totals go as
                                    // the trimmed strings read above. subCallback closes the
                                    // screen on success.
                                    mClientPresenter.changeClientRequest(
                                            mDownLoanPurposeType.getSelectedValue(),
                                            mCbOldLoan.isChecked() ? 1 : 0,
                                            mIds,
                                            mDownLoanType.getSelectedValue(),
                                            mCbSlaveProduct.isChecked(),
                                            mLoanSlaveProductBeanList,
                                            mDownLoanProduct.getSelectedValue(),
                                            mDownLoanProduct.getText() + "",
                                            mMemberId,
                                            mClientRequest.getUid(),
                                            creditUsd,
                                            creditKhr,
                                            term,
                                            "",
                                            purpose,
                                            total_income,
                                            total_expense,
                                            mIncomeExpenseList,
                                            downSelectCategory.getSelectedValue(),
                                            downSelectSubCategory.getSelectedValue(),
                                            mDownLoanPurposeType.getSelectedValue(),
                                            mDownSubLoanPurposeType.getSelectedValue(),
                                            subCallback);
                                }
                            } else {
                                mEditPromptDialog.dismiss();
                            }
                        }
                    });
        }
        mEditPromptDialog.show();
    }

    /**
     * Splits the flat purpose list by pid: items with pid "0" become parents, and the others are
     * grouped under their pid. Parent A plus child B with pid equal to A's value gives parents [A]
     * and children {A: [B]}. With no data it returns before any listener is attached, leaving both
     * dropdowns empty.
     */
    private void setLoanPurposeType() {
        InitAPI initAPI = new InitAPI(this);
        List<LoanPurposeCategory> loanPurposeTypeList = initAPI.jsonSystemDataInit().getLoanPurposeCategoryList();
        if (loanPurposeTypeList == null || loanPurposeTypeList.size() <= 0) {
            return;
        }

        for (LoanPurposeCategory category : loanPurposeTypeList) {
            if (category.getPid().equals("0")) {
                purposeCategoryList.add(category);
            } else {
                if (subPurposeMap.containsKey(category.getPid())) {
                    subPurposeMap.get(category.getPid()).add(category);
                } else {
                    List<LoanPurposeCategory> loanPurposeCategories = new ArrayList<>();
                    loanPurposeCategories.add(category);
                    subPurposeMap.put(category.getPid(), loanPurposeCategories);
                }
            }
        }
        // The sub dropdown stays disabled until a parent is chosen, either here or by the detail
        // load.
        mDownSubLoanPurposeType.setEnabled(false);
        if (purposeCategoryList != null) {
            ISelectItem[] loanPurposeCategories = purposeCategoryList.toArray(new ISelectItem[0]);
            mDownLoanPurposeType.setItems(loanPurposeCategories);
            mDownLoanPurposeType.setTitle(getString(R.string.loan_purpose));
            mDownSubLoanPurposeType.setTitle(getString(R.string.sub_loan_purpose));
            mDownSubLoanPurposeType.setSearchable(true);
        }

        mDownLoanPurposeType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {

                // On a parent change the old sub choice is cleared and the list is refilled with
                // that parent's children. A parent without children gets an empty list.
                mDownSubLoanPurposeType.setEnabled(true);
                mDownSubLoanPurposeType.setSelected(false);
                mDownSubLoanPurposeType.setText("");

                // Children are looked up by the chosen parent's value, so a parent's value must
                // equal its children's pid.
                List<LoanPurposeCategory> loanPurposeCategories = subPurposeMap
                        .get(mDownLoanPurposeType.getItems()[newSelectedIndex].getValue());

                mDownSubLoanPurposeType.setItems(loanPurposeCategories == null ? new ISelectItem[0] : loanPurposeCategories.toArray(new ISelectItem[0]));
            }
        });
    }

    /**
     * The listener maps the chosen index back into lonaTypeBeanList. This works because the items
     * array is built from that list in the same order.
     */
    private void setLoanType() {
        InitAPI initAPI = new InitAPI(this);
        List<LoanTypeBean> lonaTypeBeanList = initAPI.jsonSystemDataInit().getLoanTypeBeans();
        ISelectItem[] items = lonaTypeBeanList.toArray(new ISelectItem[0]);
        mDownLoanType.setTitle(getString(R.string.loan_type));
        mDownLoanType.setItems(items);

        mDownLoanType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // Any earlier old-loan selection is discarded on a type change. Flag 1 shows the
                // block checked and loads page 1. Flag 0 shows it unchecked with the list hidden.
                // Flag -1 hides everything. The checkbox and container are set here because a
                // setChecked call does not fire the @OnClick handler.
                isRequireOldLoan = lonaTypeBeanList.get(newSelectedIndex).isIs_require_old_loan();
                clearOldLoanSelection();
                if (isRequireOldLoan >= 0) {
                    mLlOldLoanContract.setVisibility(View.VISIBLE);
                    mCbOldLoan.setChecked(isRequireOldLoan == 1);
                    if (isRequireOldLoan == 1) {
                        mLlInlineOldLoanContainer.setVisibility(View.VISIBLE);
                        loadOldLoanData(true);
                    } else {
                        mLlInlineOldLoanContainer.setVisibility(View.GONE);
                    }
                } else {
                    mLlOldLoanContract.setVisibility(View.GONE);
                    mLlInlineOldLoanContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds each list's adapter over the activity's backing lists. Later code changes those lists
     * in place and only calls notifyDataSetChanged.
     */
    private void setAdapter() {
        mAdapter = new LoanSlaveProductRvAdapter(this, mLoanSlaveProductBeanList);
        mRvSlaveProduct.setLayoutManager(new LinearLayoutManager(this));
        mRvSlaveProduct.addItemDecoration(new RvItemDecoration(this, 1));
        mRvSlaveProduct.setAdapter(mAdapter);

        mOldLoanContractAdapter = new OldLoanContractAdapter(this, mOldLoanContractBeanList);
        mRvOldLoanContract.setLayoutManager(new LinearLayoutManager(this));
        mRvOldLoanContract.addItemDecoration(new RvItemDecoration(this, 1));
        mRvOldLoanContract.setAdapter(mOldLoanContractAdapter);
        mOldLoanContractAdapter.setOnItemClickCheckboxListener(new OldLoanContractAdapter.OnItemClickCheckboxListener() {
            // After a checkbox toggle, the visible beans' is_choose values are copied into the
            // map: chosen beans are added and cleared ones removed. Selections from pages not
            // currently loaded stay as they are. The ids argument is not read.
            @Override
            public void clickCheckbox(String ids) {
                // Sync selections from visible data to selectedOldLoanMap
                syncOldLoanSelectedMapFromVisibleData();
                updateOldLoanSelectedDisplay();
            }
        });

        // Same adapter type in display-only mode, so the summary rows show the loans without
        // acting on them.
        mSelectedOldLoanDisplayAdapter = new OldLoanContractAdapter(this, mSelectedOldLoanDisplayList);
        mSelectedOldLoanDisplayAdapter.setDisplayOnly(true);
        mRvSelectedOldLoanSummary.setLayoutManager(new LinearLayoutManager(this));
        mRvSelectedOldLoanSummary.addItemDecoration(new RvItemDecoration(this, 1));
        mRvSelectedOldLoanSummary.setAdapter(mSelectedOldLoanDisplayAdapter);

        // Must run after mOldLoanContractAdapter exists, because its listeners reset that
        // adapter's list.
        initInlineOldLoan();

        incomeAndExpenseAdapter = new IncomeAndExpenseAdapter(this, mIncomeExpenseList);
        // A tap on an income/expense row removes that row.
        incomeAndExpenseAdapter.setOnItemClickListener(this::removeIncomeListItem);
        mRvShowIncomeAndExpense.setLayoutManager(new LinearLayoutManager(this));
        mRvShowIncomeAndExpense.addItemDecoration(new RvItemDecoration(this, 1));
        mRvShowIncomeAndExpense.setAdapter(incomeAndExpenseAdapter);


        mUsdFeeAdapter = new CreditFeeShowAdapter(this, "USD", mFeeList);
        mRvUsdFee.setLayoutManager(new LinearLayoutManager(this));
        mRvUsdFee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvUsdFee.setAdapter(mUsdFeeAdapter);
        // The row position is ignored. Both currencies open the same credit-suggestion page, built
        // from objUid, clientId, the request uid and loginCode at click time.
        mUsdFeeAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                String urlAddCreditRequest = "https://operator.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest&source=app&cid=" + objUid + "&id=" + clientId + "&request_id=" + mClientRequest.getUid() + "&name=" + loginCode;
                WebViewActivity.launch(ClientRequestEditActivity.this, urlAddCreditRequest, "", "Suggest for credit", 0);
            }
        });
        mKhrFeeAdapter = new CreditFeeShowAdapter(this, "KHR", mFeeList);
        mRvKhrFee.setLayoutManager(new LinearLayoutManager(this));
        mRvKhrFee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvKhrFee.setAdapter(mKhrFeeAdapter);
        mKhrFeeAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                String urlAddCreditRequest = "https://operator.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest&source=app&cid=" + objUid + "&id=" + clientId + "&request_id=" + mClientRequest.getUid() + "&name=" + loginCode;
                WebViewActivity.launch(ClientRequestEditActivity.this, urlAddCreditRequest, "", "Suggest for credit", 0);
            }
        });

    }

    /**
     * isNotEdit == 1 gives read-only mode: inputs and checkboxes are disabled, the credit edit
     * fields are hidden in favour of their formatted labels, and the save and add buttons are
     * hidden. Dropdowns lose their background, drawables and hint. Otherwise the inputs are
     * enabled and the credit text watchers are attached, so the live credit totals update only in
     * edit mode.
     */
    private void setType() {
        if (isNotEdit == 1) {
            mOldLoanContractAdapter.setEnabledCheckbox(false);
            mEtInlineOldLoanSearch.setEnabled(false);
            mTvInlineOldLoanSearchBtn.setEnabled(false);
            mSwitchOldLoanActiveOnly.setEnabled(false);
            mCbOldLoan.setEnabled(false);
            mCbSlaveProduct.setEnabled(false);
            mAdapter.setIsEdit(false);
            mEtCreditUsd.setVisibility(View.GONE);
            mEtCreditKhr.setVisibility(View.GONE);
            mEditPurpose.setEnabled(false);
            mEditTerm.setEnabled(false);
            mEditIncome.setEnabled(false);
            mEditExpense.setEnabled(false);
            mBtnEdit.setVisibility(View.GONE);
            mTvClientRequestAdd.setVisibility(View.GONE);
            mDownLoanProduct.setIsClickable(false);
            mDownLoanProduct.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanProduct.setCompoundDrawables(null, null, null, null);
            mDownLoanProduct.setHint("");
            mDownLoanType.setIsClickable(false);
            mDownLoanType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanType.setCompoundDrawables(null, null, null, null);
            mDownLoanType.setHint("");
            mDownLoanPurposeType.setIsClickable(false);
            mDownLoanPurposeType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownLoanPurposeType.setCompoundDrawables(null, null, null, null);
            mDownLoanPurposeType.setHint("");
            mDownSubLoanPurposeType.setIsClickable(false);
            mDownSubLoanPurposeType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mDownSubLoanPurposeType.setCompoundDrawables(null, null, null, null);
            mDownSubLoanPurposeType.setHint("");

            downSelectCategory.setIsClickable(false);
            downSelectCategory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectCategory.setCompoundDrawables(null, null, null, null);

            downSelectCategory.setHint("");

            downSelectSubCategory.setIsClickable(false);
            downSelectSubCategory.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            downSelectSubCategory.setCompoundDrawables(null, null, null, null);
            downSelectSubCategory.setHint("");

            mEditPurpose.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditTerm.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditExpense.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            mEditIncome.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
            btnAddIncomeAndExpense.setVisibility(View.GONE);
            incomeAndExpenseAdapter.canBeDeleted(false);

        } else {
            mOldLoanContractAdapter.setEnabledCheckbox(true);
            mEtInlineOldLoanSearch.setEnabled(true);
            mTvInlineOldLoanSearchBtn.setEnabled(true);
            mSwitchOldLoanActiveOnly.setEnabled(true);
            mAdapter.setIsEdit(true);
            mDownLoanProduct.setIsClickable(true);
            mDownLoanPurposeType.setIsClickable(true);
            mDownSubLoanPurposeType.setIsClickable(true);

            downSelectSubCategory.setIsClickable(true);
            downSelectCategory.setIsClickable(true);

            mCbSlaveProduct.setEnabled(true);
            mDownLoanType.setIsClickable(true);
            mEtCreditUsd.setVisibility(View.VISIBLE);
            mEtCreditKhr.setVisibility(View.VISIBLE);

            addTextChangedListener();
        }
    }

    /**
     * Applied when the detail reports is_quick_grant == 1, after the values are filled in. Loan
     * type, product, both credit amounts and term become fixed. Removing the fee-row listeners
     * stops the suggestion page from opening, while the other fields keep their current mode.
     */
    private void applyQuickGrantReadOnly() {
        mDownLoanType.setIsClickable(false);
        mDownLoanType.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        mDownLoanType.setCompoundDrawables(null, null, null, null);
        mDownLoanType.setHint("");

        mDownLoanProduct.setIsClickable(false);
        mDownLoanProduct.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        mDownLoanProduct.setCompoundDrawables(null, null, null, null);
        mDownLoanProduct.setHint("");

        mEtCreditUsd.setEnabled(false);
        mEtCreditKhr.setEnabled(false);

        mEditTerm.setEnabled(false);

        if (mUsdFeeAdapter != null) {
            mUsdFeeAdapter.setOnItemClickListener(null);
        }
        if (mKhrFeeAdapter != null) {
            mKhrFeeAdapter.setOnItemClickListener(null);
        }
    }

    private void initInlineOldLoan() {
        // The switch is checked before its listener is attached, so the initial "active" state
        // does not start a load.
        mSwitchOldLoanActiveOnly.setChecked(true);
        updateOldLoanStateText();
        mSwitchOldLoanActiveOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the state reloads from page 1 only while old loans are in use. The
                // selection map is kept.
                mOldLoanState = isChecked ? "active" : "valid";
                updateOldLoanStateText();
                if (mCbOldLoan.isChecked()) {
                    resetOldLoanListAndLoad();
                }
            }
        });

        mRefreshInlineOldLoan.setEnableRefresh(true);
        mRefreshInlineOldLoan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the keyword and the search text, then reloads page 1.
                mOldLoanSearchKeyword = "";
                mEtInlineOldLoanSearch.setText("");
                resetOldLoanListAndLoad();
            }
        });
        mRefreshInlineOldLoan.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page while one remains. At page 2 of 3 it fetches page 3. At 3 of
                // 3 it just ends the load-more animation.
                if (mOldLoanCurrentPage < mOldLoanPageTotal) {
                    mOldLoanCurrentPage++;
                    loadOldLoanData(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mTvInlineOldLoanSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerOldLoanSearch();
            }
        });
        // The keyboard's search or done action runs the search, and returning true consumes the
        // action.
        mEtInlineOldLoanSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                triggerOldLoanSearch();
                return true;
            }
            return false;
        });
    }

    private void triggerOldLoanSearch() {
        mOldLoanSearchKeyword = mEtInlineOldLoanSearch.getText().toString().trim();
        resetOldLoanListAndLoad();
    }

    /**
     * Restarts paging at page 1 with an empty list. mSelectedOldLoanMap is untouched, so chosen
     * loans stay selected across searches.
     */
    private void resetOldLoanListAndLoad() {
        mOldLoanCurrentPage = 1;
        mOldLoanContractBeanList.clear();
        mOldLoanContractAdapter.notifyDataSetChanged();
        loadOldLoanData(true);
    }

    /**
     * The active-only state is shown in green and the broader state in the secondary text colour.
     */
    private void updateOldLoanStateText() {
        boolean activeOnly = mSwitchOldLoanActiveOnly.isChecked();
        mTvOldLoanStateValue.setText(activeOnly ? R.string.old_loan_state_active : R.string.old_loan_state_valid);
        mTvOldLoanStateValue.setTextColor(getResources().getColor(activeOnly ? R.color.colorGreen1 : R.color.colorTextColor3));
    }

    /**
     * Skipped while a request is running or when no member id is known. Before querying, it
     * re-evaluates which currency checkboxes may be ticked from the current credit fields.
     */
    private void loadOldLoanData(boolean isReset) {
        if (mOldLoanIsLoading || TextUtils.isEmpty(mMemberId)) {
            return;
        }
        mOldLoanIsLoading = true;
        mPbInlineOldLoanLoading.setVisibility(View.VISIBLE);
        updateInlineOldLoanCurrency();
        mClientPresenter.getOldLoanPageData(mMemberId, mOldLoanSearchKeyword, mOldLoanState, mOldLoanCurrentPage, OLD_LOAN_PAGE_SIZE, new IOldLoanPageCallback() {
            @Override
            public void onSuccess(List<OldLoanContractBean> data, int total, int pageTotal, int pageNumber) {
                mOldLoanIsLoading = false;
                mPbInlineOldLoanLoading.setVisibility(View.GONE);
                mRefreshInlineOldLoan.finishRefresh();
                mRefreshInlineOldLoan.finishLoadMore();
                mOldLoanPageTotal = pageTotal;
                // The server's page number and page total replace the local values. A reset clears
                // the list, while load-more appends to it.
                mOldLoanCurrentPage = pageNumber;
                if (isReset) {
                    mOldLoanContractBeanList.clear();
                }
                if (data != null && !data.isEmpty()) {
                    // Each incoming bean starts unchosen. If its uid is already selected, it is
                    // marked chosen and replaces the stored bean, so the map and the visible row
                    // share one object and a later toggle updates both views.
                    for (OldLoanContractBean bean : data) {
                        bean.setIs_choose(0);
                        if (mSelectedOldLoanMap.containsKey(bean.getUid())) {
                            bean.setIs_choose(1);
                            mSelectedOldLoanMap.put(bean.getUid(), bean);
                        }
                    }
                    mOldLoanContractBeanList.addAll(data);
                }
                mOldLoanContractAdapter.notifyDataSetChanged();
                updateOldLoanSelectedDisplay();
                updateInlineEmptyState();
            }

            @Override
            public void onShowing() {
                ClientRequestEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mOldLoanIsLoading = false;
                mPbInlineOldLoanLoading.setVisibility(View.GONE);
                mRefreshInlineOldLoan.finishRefresh();
                mRefreshInlineOldLoan.finishLoadMore();
                // On a failed load-more the page counter steps back, so the next pull retries the
                // same page. Requesting page 2 and failing leaves the counter at 1.
                if (!isReset && mOldLoanCurrentPage > 1) {
                    mOldLoanCurrentPage--;
                }
                ToastUtil.messageToast(ClientRequestEditActivity.this, errorMsg);
                updateInlineEmptyState();
            }
        });
    }

    /**
     * The empty text appears only when the list is empty and no request is running. Otherwise the
     * list is shown.
     */
    private void updateInlineEmptyState() {
        if (mOldLoanContractBeanList.isEmpty() && !mOldLoanIsLoading) {
            mTvInlineOldLoanEmpty.setVisibility(View.VISIBLE);
            mRvOldLoanContract.setVisibility(View.GONE);
        } else {
            mTvInlineOldLoanEmpty.setVisibility(View.GONE);
            mRvOldLoanContract.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeds the map with the loans saved on the request, marking each as chosen. Null entries and
     * blank uids are skipped, and clearing first means a reload replaces rather than merges.
     */
    private void initSelectedOldLoanFromDetail(List<OldLoanContractBean> selectedOldLoanList) {
        mSelectedOldLoanMap.clear();
        if (selectedOldLoanList == null) {
            return;
        }
        for (OldLoanContractBean bean : selectedOldLoanList) {
            if (bean == null || TextUtils.isEmpty(bean.getUid())) {
                continue;
            }
            bean.setIs_choose(1);
            mSelectedOldLoanMap.put(bean.getUid(), bean);
        }
    }

    /**
     * Walks only the loaded page, so entries for loans not on screen are neither added nor
     * removed.
     */
    private void syncOldLoanSelectedMapFromVisibleData() {
        for (OldLoanContractBean bean : mOldLoanContractBeanList) {
            if (bean.getIs_choose() == 1) {
                mSelectedOldLoanMap.put(bean.getUid(), bean);
            } else {
                mSelectedOldLoanMap.remove(bean.getUid());
            }
        }
    }

    /**
     * Rebuilds mIds and sums principal balances per currency over the map. Loans of USD 1000, USD
     * 500 and KHR 2000000 give 1500 USD and 2000000 KHR in a count-3 summary, joined with " + ". A
     * balance that fails to parse still adds its uid and count but nothing to the sums. Other
     * currencies count without an amount part.
     */
    private void updateOldLoanSelectedDisplay() {
        StringBuilder idsBuilder = new StringBuilder();
        BigDecimal usdBalance = new BigDecimal(0);
        BigDecimal khrBalance = new BigDecimal(0);
        boolean hasUsd = false;
        boolean hasKhr = false;
        for (OldLoanContractBean bean : mSelectedOldLoanMap.values()) {
            if (idsBuilder.length() > 0) {
                idsBuilder.append(",");
            }
            idsBuilder.append(bean.getUid());
            try {
                BigDecimal balance = new BigDecimal(bean.getPrincipal_balance());
                if ("USD".equals(bean.getCurrency())) {
                    hasUsd = true;
                    usdBalance = usdBalance.add(balance);
                } else if ("KHR".equals(bean.getCurrency())) {
                    hasKhr = true;
                    khrBalance = khrBalance.add(balance);
                }
            } catch (Exception ignored) {
            }
        }
        mIds = idsBuilder.toString();
        int count = mSelectedOldLoanMap.size();
        if (count > 0) {
            StringBuilder summary = new StringBuilder(getString(R.string.old_loan_selected, count));
            if (hasUsd || hasKhr) {
                summary.append(" = ");
                if (hasUsd) {
                    summary.append(AppUtil.formatAmount(usdBalance.doubleValue()));
                    summary.append("USD");
                }
                if (hasUsd && hasKhr) {
                    summary.append(" + ");
                }
                if (hasKhr) {
                    summary.append(AppUtil.formatAmount(khrBalance.doubleValue()));
                    summary.append("KHR");
                }
            }
            mTvOldLoanSummary.setText(summary.toString());
            // Show the selected loans in the summary list
            mSelectedOldLoanDisplayList.clear();
            // Copies the map values in selection order into the list the summary adapter reads.
            mSelectedOldLoanDisplayList.addAll(mSelectedOldLoanMap.values());
            if (mSelectedOldLoanDisplayAdapter != null) {
                mSelectedOldLoanDisplayAdapter.notifyDataSetChanged();
            }
            mLlOldLoanSelectRow.setVisibility(View.VISIBLE);
        } else {
            mTvOldLoanSummary.setText(R.string.select_old_loan);
            mSelectedOldLoanDisplayList.clear();
            if (mSelectedOldLoanDisplayAdapter != null) {
                mSelectedOldLoanDisplayAdapter.notifyDataSetChanged();
            }
            mLlOldLoanSelectRow.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the selection, the loaded page, the keyword and the paging counters, then redraws the
     * summary and empty state. The active/valid switch keeps its position.
     */
    private void clearOldLoanSelection() {
        mIds = "";
        mSelectedOldLoanMap.clear();
        mOldLoanContractBeanList.clear();
        mOldLoanSearchKeyword = "";
        mOldLoanCurrentPage = 1;
        mOldLoanPageTotal = 0;
        if (mEtInlineOldLoanSearch != null) {
            mEtInlineOldLoanSearch.setText("");
        }
        if (mOldLoanContractAdapter != null) {
            mOldLoanContractAdapter.notifyDataSetChanged();
        }
        updateOldLoanSelectedDisplay();
        updateInlineEmptyState();
    }

    /**
     * A currency's checkboxes are enabled only when that credit amount is above zero. USD "100"
     * with KHR "" enables USD loans only.
     */
    private void updateInlineOldLoanCurrency() {
        if (mOldLoanContractAdapter == null) {
            return;
        }
        String creditUsd = mEtCreditUsd.getText().toString().trim();
        String creditKhr = mEtCreditKhr.getText().toString().trim();
        boolean isUSDEnabled = parseCredit(creditUsd) > 0;
        boolean isKHREnabled = parseCredit(creditKhr) > 0;
        mOldLoanContractAdapter.setUSDEnabledCheckbox(isUSDEnabled);
        mOldLoanContractAdapter.setKHREnabledCheckbox(isKHREnabled);
    }

    /**
     * Nested scrolling is turned off, so the guarantor list moves with the enclosing
     * NestedScrollView.
     */
    private void setGuaranteeAdapter() {
        adapter = new GuaranteeV2RvAdapter(this, mGuaranteeRelationList);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, 1));
        mRvGuarantee.setAdapter(adapter);
    }

    /**
     * Ticking the slave-product box replaces the rows with one blank row holding the loaded
     * product options. Unticking empties the list. Until the detail has arrived, ticking adds
     * nothing.
     */
    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                GuaranteeRelativeV2 guaranteeRelationV2 = mGuaranteeRelationList.get(position);
                GuaranteeEditActivity.launch(ClientRequestEditActivity.this, mMemberId, guaranteeRelationV2.getRelative_id(), mClientRequestId);
            }
        });
        mCbSlaveProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLoanSlaveProductBeanList.clear();
                if (isChecked) {
                    if (mBeanSlaveProductList != null) {
                        LoanSlaveProductBean loanSlaveProductBean = new LoanSlaveProductBean();
                        loanSlaveProductBean.setLoanProductBeanList(mBeanSlaveProductList);
                        mLoanSlaveProductBeanList.add(loanSlaveProductBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private IHttpClientRequestCallbackV2 dataCallback = new IHttpClientRequestCallbackV2() {
        @Override
        public void onShowing() {
            ClientRequestEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditActivity.this.onHideing();
        }

        @Override
        public void onSuccess(ClientRequestV2 clientRequest,
                              List<LoanProductBean> loanProductBeanList,
                              List<LoanProductBean> loanSlaveProductBeanList,
                              List<OldLoanContractBean> selectedOldLoanList,
                              List<AssetsAddRequset> assetsList, List<ClientRequestAssetsBean> selectAssets,
                              List<IncomeExpenseBean> list, List<ClientSuggestProductBean> suggestProductList) {


            // With a null request the header fields are skipped, but the relatives, old loans,
            // photos, assets and income rows below are still reset.
            if (clientRequest != null) {
                // Stored before setChecked because that call fires the slave checkbox listener,
                // which reads these options.
                mBeanSlaveProductList = loanSlaveProductBeanList;
                if (clientRequest.getIs_slave() == 1) { //has slave product
                    mCbSlaveProduct.setChecked(true);
                } else {
                    mCbSlaveProduct.setChecked(false);
                }
                // Clears the blank row the checkbox listener may have just added, then fills the
                // list with the request's saved slave rows, each given the same options.
                mLoanSlaveProductBeanList.clear();
                List<LoanSlaveProductBean> beanList = clientRequest.getSlave_list();
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setLoanProductBeanList(mBeanSlaveProductList);
                }
                mLoanSlaveProductBeanList.addAll(beanList);
                mAdapter.notifyDataSetChanged();

                if (loanProductBeanList != null) {
                    ISelectItem[] select = loanProductBeanList.toArray(new ISelectItem[0]);
                    mDownLoanProduct.setTitle(getString(R.string.loan_product));
                    // The title is always set. The items are replaced only when the server
                    // returned at least one product.
                    if (loanProductBeanList.size() > 0) {
                        mDownLoanProduct.setItems(select);
                    }
                }

                isShowSubmitRealEstate = clientRequest.getIs_show_submit_real_estate() == 1 ? true : false;
                if (clientRequest.getLast_submit_re_time() == null) {
                    lastSubmit2ReTime = "Submit Time: N/A";
                } else {
                    lastSubmit2ReTime = "Submit Time: " + clientRequest.getLast_submit_re_time();
                }
                mClientRequestId = clientRequest.getUid();
                mEtCreditUsd.setText(clientRequest.getCredit_usd());
                mEtCreditKhr.setText(clientRequest.getCredit_khr());
                // The edit fields get the raw strings and the labels get formatted values. In edit
                // mode the setText calls above fire the credit watchers, whose label output these
                // lines then overwrite.
                mTvCreditUsd.setText(AppUtil.formatAmountString(clientRequest.getCredit_usd()));
                mTvCreditKhr.setText(AppUtil.formatAmountString(clientRequest.getCredit_khr()));
                mTvCredit.setText(AppUtil.formatAmountString(clientRequest.getCredit()));
                mEditTerm.setText(clientRequest.getTerms());
                mEditPurpose.setText(clientRequest.getPurpose());
                mTvState.setText(state(clientRequest.getState()));
                mTvCreateDate.setText(clientRequest.getCreate_time());
                mTvCreatorName.setText(clientRequest.getOperator_name());
                mTvOperatorName.setText(clientRequest.getUpdate_operator_name());
                mTvUpdateTime.setText(clientRequest.getUpdate_time());
                // Parsed here and read by the map click handler.
                coordX = Double.parseDouble(clientRequest.getRequest_coord_x());
                coordY = Double.parseDouble(clientRequest.getRequest_coord_y());
                location = clientRequest.getRequest_location();

                total_income = clientRequest.getTotal_income();
                total_expense = clientRequest.getTotal_expense();
                mEditIncome.setText(total_income);
                mEditExpense.setText(total_expense);
                // The net profit comes from the server totals, e.g. "800" and "300" give 500. It
                // stays until a row is added or removed, because the rows loaded below do not
                // recompute the totals.
                BigDecimal total_net_profit = new BigDecimal(total_income).subtract(new BigDecimal(total_expense));
                mTvTotalNetProfit.setText(String.valueOf(total_net_profit));
                // Shown as (y,x), the y coordinate first.
                mTvLocation.setText("(" + clientRequest.getRequest_coord_y() + ","
                        + clientRequest.getRequest_coord_x() + ")");

                // The selection is restored by value, and the visible text is set from the
                // request's category name.
                mDownLoanProduct.setDefaultValue(clientRequest.getMember_category_id());
                mDownLoanProduct.setText(clientRequest.getCategory_name());

                mDownLoanType.setDefaultValue(clientRequest.getLoan_cycle_type());
                // Setting the checkbox here does not fire @OnClick. The old-loan section further
                // down handles visibility from the checked state.
                if (clientRequest.getIs_repay_old_loan() == 1) {
                    mCbOldLoan.setChecked(true);
                } else {
                    mCbOldLoan.setChecked(false);
                }
                mDownLoanPurposeType.setDefaultValue(clientRequest.getPurpose_type());
                // Prefers the v2 guarantor list and otherwise converts the older list before
                // copying. If neither exists, the previous guarantors stay, and selected is
                // rebuilt from whatever the list holds.
                selected.clear();
                if (clientRequest.getRelative_List_v2() != null) {
                    mGuaranteeRelationList.clear();
                    mGuaranteeRelationList.addAll(clientRequest.getRelative_List_v2());

                } else if (clientRequest.getRelative_list() != null) {
                    clientRequest.changeToClientRequestV2();
                    mGuaranteeRelationList.clear();
                    mGuaranteeRelationList.addAll(clientRequest.getRelative_List_v2());
                }
                for (GuaranteeRelativeV2 guaranteeRelation : mGuaranteeRelationList) {
                    selected.add(guaranteeRelation.getRelative_id());
                }

                // Shows or hides the four income-category rows together. The require flag is
                // updated only when the rows are shown.
                if (clientRequest.getIncome_source_is_show() > 0) {
                    categoryIncomeIsRequire = clientRequest.getIncome_source_is_require() > 0;
                    llCategoryIncome.setVisibility(View.VISIBLE);
                    viewCategoryIncome.setVisibility(View.VISIBLE);
                    llSubCategoryIncome.setVisibility(View.VISIBLE);
                    viewSubCategoryIncome.setVisibility(View.VISIBLE);

                } else {
                    llCategoryIncome.setVisibility(View.GONE);
                    viewCategoryIncome.setVisibility(View.GONE);
                    llSubCategoryIncome.setVisibility(View.GONE);
                    viewSubCategoryIncome.setVisibility(View.GONE);
                }

                if (clientRequest.getLoan_purpose_is_show() > 0) {
                    loanPurposeIsRequire = clientRequest.getLoan_purpose_is_require() > 0;
                    llLoanPurpose.setVisibility(View.VISIBLE);
                    viewLoanPurpose.setVisibility(View.VISIBLE);
                    llSubLoanPurpose.setVisibility(View.VISIBLE);
                    viewSubLoanPurpose.setVisibility(View.VISIBLE);
                } else {
                    llLoanPurpose.setVisibility(View.GONE);
                    viewLoanPurpose.setVisibility(View.GONE);
                    llSubLoanPurpose.setVisibility(View.GONE);
                    viewSubLoanPurpose.setVisibility(View.GONE);
                }

                // Locks the request's fixed fields once the values above are in place.
                if (clientRequest.getIs_quick_grant() == 1) {
                    applyQuickGrantReadOnly();
                }
            }
            adapter.notifyDataSetChanged();

            // The "own" entry with uid "0" is inserted ahead of the request's relatives for the
            // income/expense dialog.
            mRelativeList.clear();
            Relative relative = new Relative();
            relative.setName(getString(R.string.own));
            relative.setUid("0");
            mRelativeList.add(relative);
            if (clientRequest != null && clientRequest.getAllRelativeList() != null) {
                mRelativeList.addAll(clientRequest.getAllRelativeList());
            }
            // Seeds the selection from the saved loans and empties the page list. When the request
            // does not repay old loans, clearOldLoanSelection then wipes that seeded selection.
            initSelectedOldLoanFromDetail(selectedOldLoanList);
            mOldLoanContractBeanList.clear();
            mOldLoanSearchKeyword = "";
            mOldLoanCurrentPage = 1;
            mOldLoanContractAdapter.notifyDataSetChanged();
            mEtInlineOldLoanSearch.setText("");
            // Draws the seeded summary before the first page arrives. The page load is skipped if
            // another load is already running.
            if (mCbOldLoan.isChecked()) {
                updateOldLoanSelectedDisplay();
                mLlInlineOldLoanContainer.setVisibility(View.VISIBLE);
                loadOldLoanData(true);
            } else {
                clearOldLoanSelection();
                mLlInlineOldLoanContainer.setVisibility(View.GONE);
            }

            // The image, asset and selected-asset lists are refilled in place, so later launches
            // of the child screens receive the new data.
            photoList.clear();
            if (clientRequest != null && clientRequest.getImage_list() != null) {
                photoList.addAll(clientRequest.getImage_list());
            }
            mAssetsList.clear();
            if (assetsList != null) {
                mAssetsList.addAll(assetsList);
            }
            mSelectAssetList.clear();
            if (selectAssets != null) {
                mSelectAssetList.addAll(selectAssets);
            }

            // Replaces the income/expense rows. The total fields keep the server values set above.
            mIncomeExpenseList.clear();
            if (list != null) {
                mIncomeExpenseList.addAll(list);
            }
            incomeAndExpenseAdapter.notifyDataSetChanged();


            // Restores the income category by value, fills the sub list for that parent, and then
            // sets the parent text from the matching top-level entry.
            if (clientRequest != null && clientRequest.getIncome_source_id() != null && clientRequest.getSub_income_source_id() != null) {
                downSelectCategory.setDefaultValue(clientRequest.getIncome_source_id());

                if (subCategoryMap.get(clientRequest.getIncome_source_id()) != null) {
                    downSelectSubCategory.setItems(subCategoryMap
                            .get(clientRequest.getIncome_source_id())
                            .toArray(new ISelectItem[0])
                    );
                    downSelectSubCategory.setEnabled(true);
                }

                downSelectSubCategory.setDefaultValue(clientRequest.getSub_income_source_id());

                for (Category category : categorys) {
                    if (clientRequest.getIncome_source_id().equals(category.getUid())) {
                        downSelectCategory.setText(category.getText(ClientRequestEditActivity.this));
                    } else {
                        if (clientRequest.getSub_income_source_id().equals(category.getUid())) {
                            downSelectSubCategory.setText(category.getText(ClientRequestEditActivity.this));
                        }
                    }
                }
                downSelectSubCategory.setEnabled(true);
            }

            // Restores the loan purpose by value, fills the sub list for that parent, and sets the
            // parent text from the matching purpose in purposeCategoryList.
            if (clientRequest != null && clientRequest.getPurpose_type_id() != null && clientRequest.getSub_purpose_type_id() != null) {
                mDownLoanPurposeType.setDefaultValue(clientRequest.getPurpose_type_id());

                if (subPurposeMap.get(clientRequest.getPurpose_type_id()) != null) {
                    mDownSubLoanPurposeType.setItems(subPurposeMap
                            .get(clientRequest.getPurpose_type_id())
                            .toArray(new ISelectItem[0])
                    );
                    mDownSubLoanPurposeType.setEnabled(true);
                }

                mDownSubLoanPurposeType.setDefaultValue(clientRequest.getSub_purpose_type_id());

                for (LoanPurposeCategory category : purposeCategoryList) {
                    if (clientRequest.getPurpose_type_id().equals(category.getUid())) {
                        mDownLoanPurposeType.setText(category.getText(ClientRequestEditActivity.this));
                    } else {
                        if (clientRequest.getSub_purpose_type_id().equals(category.getUid())) {
                            mDownSubLoanPurposeType.setText(category.getText(ClientRequestEditActivity.this));
                        }
                    }
                }
                mDownSubLoanPurposeType.setEnabled(true);
            }

            // reopen the screen that asked for the refresh
            resultCallback.doAsResult(ResultCode);
            // suggest credit
            mFeeList.clear();
            // Both fee adapters read the same list and are notified together. A null list leaves
            // them empty.
            if (suggestProductList != null) {
                mFeeList.addAll(suggestProductList);
            }
            mUsdFeeAdapter.notifyDataSetChanged();
            mKhrFeeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Shows the error through AppUtil.errorHint, anchored on the scroll view.
            AppUtil.errorHint(ClientRequestEditActivity.this, errorCode, errorMsg, mScrollView);
        }
    };
    /**
     * A successful save shows a toast and closes the screen without setting a result.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(ClientRequestEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            ClientRequestEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(ClientRequestEditActivity.this, errorCode, errorMsg, mScrollView);
        }
    };

    /**
     * Request code of the child screen whose result asked for a refresh. It stays 0 until then, so
     * the first detail load reopens nothing.
     */
    private int ResultCode;

    /**
     * Relies on mClientRequest from the intent being non-null.
     */
    private void getData() {
        mClientPresenter.getClientRequestDetail(mClientRequest.getUid(), dataCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int reuqest = data.getIntExtra("flag", 777);
            if (data.getIntExtra("IsFresh", 0) == 1) {
                ResultCode = requestCode;
                getData();
                adapter.notifyDataSetChanged();
            } else {
                switch (reuqest) {
                    case 666:
                        ClientRequestEditAssetActivity.launch(this, isEditAsset, mMemberId, mClientRequestId, mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                        break;
                    case 888:
                        GuaranteeSelectActivity.launch(this, mMemberId, mClientRequestId,
                                (ArrayList) selected, mGuaranteeRelationList, isEditRelative);
                        break;
                    case 999:
                        ClientRequestEditImageAndAssetsActivity.launch(this, mClientRequestId, mAssetsList, photoList, isNotEdit, mMemberId);
                        break;
                }
            }
        }
    }

    /**
     * State 100 maps to the complete text, and 0 or any other value maps to the new-application
     * text.
     */
    private String state(int value) {
        switch (value) {
            case 0:
                return getResources().getString(R.string.new_apply);
            case 100:
                return getResources().getString(R.string.complete);
            default:
                return getResources().getString(R.string.new_apply);
        }

    }

    /**
     * Maps a stored request code to the child screen to reopen after a refreshing detail load.
     */
    interface ResultCallback {
        void doAsResult(int requestCode);
    }

    /**
     * Uses the same codes as the flag switch in onActivityResult: 666 opens assets, 888 guarantors
     * and 999 images. Any other code does nothing.
     */
    private ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void doAsResult(int requestCode) {
            switch (requestCode) {
                case 666:
                    ClientRequestEditAssetActivity.launch(ClientRequestEditActivity.this, isEditAsset, mMemberId, mClientRequestId,
                            mSelectAssetList, isShowSubmitRealEstate, lastSubmit2ReTime);
                    break;
                case 888:
                    GuaranteeSelectActivity.launch(ClientRequestEditActivity.this, mMemberId, mClientRequestId,
                            (ArrayList) selected, mGuaranteeRelationList, isEditRelative);
                    break;
                case 999:
                    ClientRequestEditImageAndAssetsActivity.launch(ClientRequestEditActivity.this, mClientRequestId, mAssetsList, photoList, isNotEdit, mMemberId);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Splits the category list like the purposes: pid "0" gives parents, and the others are
     * grouped under their pid. The sub dropdown stays disabled until a parent is picked, and an
     * empty list returns before the listener is attached.
     */
    private void setIncomeType() {
        InitAPI initAPI = new InitAPI(this);
        List<Category> list = initAPI.jsonSystemDataInit().getCategoryList();
        if (list == null || list.size() <= 0) {
            return;
        }

        for (Category category : list) {
            if (category.getPid().equals("0")) {
                categorys.add(category);
            } else {
                if (subCategoryMap.containsKey(category.getPid())) {
                    subCategoryMap.get(category.getPid()).add(category);
                } else {
                    List<Category> categoryList = new ArrayList<>();
                    categoryList.add(category);
                    subCategoryMap.put(category.getPid(), categoryList);
                }
            }
        }

        if (categorys != null) {
            ISelectItem[] selectItems = categorys.toArray(new ISelectItem[0]);
            downSelectCategory.setItems(selectItems);

            downSelectCategory.setTitle("Category");
            downSelectSubCategory.setTitle("Sub Category");
            downSelectSubCategory.setSearchable(true);
            downSelectSubCategory.setEnabled(false);
        }

        downSelectCategory.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {

                // A parent change clears the sub choice and refills it with that parent's
                // children, or with an empty list if it has none.
                downSelectSubCategory.setEnabled(true);
                downSelectSubCategory.setText("");
                downSelectSubCategory.setSelected(false);

                List<Category> categoryList = subCategoryMap
                        .get(downSelectCategory.getItems()[newSelectedIndex].getValue());

                downSelectSubCategory.setItems(categoryList == null ? new ISelectItem[0] : categoryList.toArray(new ISelectItem[0]));
            }
        });
    }

    /**
     * Both watchers read both fields, so editing either one updates the combined credit. The total
     * is usd + khr / 4000, e.g. USD "100" and KHR "200000" give 100 + 50 = 150. Each watcher
     * updates its own currency label and then re-evaluates which old-loan currencies may be
     * ticked.
     */
    private void addTextChangedListener() {
        mEtCreditUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float usd = 0;
                float khr = 0;
                String strUsd = mEtCreditUsd.getText().toString();
                String strKhr = mEtCreditKhr.getText().toString();
                if (!TextUtils.isEmpty(strUsd)) {
                    usd = (float) parseCredit(strUsd);
                }
                if (!TextUtils.isEmpty(strKhr)) {
                    khr = (float) parseCredit(strKhr);
                }
                // Float arithmetic. An unparseable field counts as 0 through parseCredit.
                float total = usd + khr / 4000.0F;
                mTvCredit.setText(AppUtil.formatAmount(total));
                mTvCreditUsd.setText(AppUtil.formatAmount(usd));
                updateInlineOldLoanCurrency();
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
                float usd = 0;
                float khr = 0;
                String strUsd = mEtCreditUsd.getText().toString();
                String strKhr = mEtCreditKhr.getText().toString();
                if (!TextUtils.isEmpty(strUsd)) {
                    usd = (float) parseCredit(strUsd);
                }
                if (!TextUtils.isEmpty(strKhr)) {
                    khr = (float) parseCredit(strKhr);
                }
                float total = usd + khr / 4000.0F;
                mTvCredit.setText(AppUtil.formatAmount(total));
                mTvCreditKhr.setText(AppUtil.formatAmount(khr));
                updateInlineOldLoanCurrency();
            }
        });
    }

    /**
     * An empty string or text that Double.parseDouble rejects both return 0. "12.5" gives 12.5,
     * while "1,000" gives 0 because the comma fails parsing.
     */
    private double parseCredit(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
