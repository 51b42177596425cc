/*
 * Runs a form for creating or editing one contract under an MOU, and returns the saved contract id
 * to the caller. initViews reads the launch extras and decides between add and edit mode. It fills
 * the branch dropdown from local init data, then asks the presenter for the dropdown lists, the
 * officer list and the record to prefill. Branch and officer choices live in fields rather than in
 * the dropdowns. The officer dropdown is rebuilt from the chosen branch each time that branch
 * changes. submitData checks each required field in a fixed order, stops at the first gap with a
 * toast, then hands every value to the presenter.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * MOU Contract 编辑页面
 */
public class MemberMouContractEditActivity extends NetworkBaseActivity {

    /**
     * Intent extra keys. The contract-id key is also reused as the key for the id placed in the
     * result intent after a successful save.
     */
    private static final String EXTRA_MOU_ID = "extra_mou_id";
    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.down_type)
    DownSelectEditor downType;
    @BindView(R.id.down_branch)
    DownSelectEditor downBranch;
    @BindView(R.id.down_co)
    DownSelectEditor downCo;
    @BindView(R.id.down_state)
    DownSelectEditor downState;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_mou_title)
    EditText etMouTitle;
    @BindView(R.id.et_limit_amount)
    EditText etLimitAmount;
    @BindView(R.id.tv_limit_amount_display)
    TextView tvLimitAmountDisplay;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.et_interest_rate)
    EditText etInterestRate;
    @BindView(R.id.et_loan_term)
    EditText etLoanTerm;
    @BindView(R.id.et_total_init_vehicle)
    EditText etTotalInitVehicle;
    @BindView(R.id.et_total_init_staff)
    EditText etTotalInitStaff;
    @BindView(R.id.rv_custom_code)
    CustomRecyclerView rvCustomCode;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * Stays null unless the server sends a non-empty custom code list, so a null adapter at submit
     * means there are no custom fields to check or send.
     */
    private CustomContractInfoRvAdapter mCustomCodeAdapter;

    private ClientPresenter mPresenter = new ClientPresenter();

    private String mMouId;
    private String mMouContractId;
    /**
     * True when an existing contract is being edited. This chooses between prefilling from the
     * record's info and from last_info, and it also changes how the branch and CO defaults are
     * applied.
     */
    private boolean mIsEdit = false;
    /**
     * Uid of the logged-in user. In add mode with no branch from last_info, it is used to find
     * that user's own branch and preselect the user as CO.
     */
    private String mCurrentUserId;

    // 当前选中的Branch和CO ID
    private String mSelectedBranchId;
    /**
     * The selected branch and CO ids are tracked here, not read back from the dropdowns, because
     * submitData sends these fields directly. They are written by the click listeners, the prefill
     * code and filterCoListByBranch.
     */
    private String mSelectedCoId;

    // 下拉数据源
    private List<CommonSelectBean> mTypeList = new ArrayList<>();
    private List<CommonSelectBean> mStateList = new ArrayList<>();
    private List<Branch> mBranchList = new ArrayList<>();
    private List<OfficerBean> mCoList = new ArrayList<>();
    /**
     * Always holds the same items, in the same order, as the CO dropdown. A click position from
     * downCo is used as an index into this list, so the two must be replaced together.
     */
    private List<OfficerBean> mFilteredCoList = new ArrayList<>();

    private List<CustomDataBean> mCustomCodeList = new ArrayList<>();

    /**
     * Pass an empty, null or "0" contract id to open the page in add mode; any other value opens
     * it in edit mode.
     */
    public static void launch(Context context, String mouId, String mouContractId) {
        Intent intent = new Intent(context, MemberMouContractEditActivity.class);
        intent.putExtra(EXTRA_MOU_ID, mouId);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_contract_edit;
    }

    @Override
    protected void initViews() {
        mMouId = getIntent().getStringExtra(EXTRA_MOU_ID);
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        // Example: a contract id of "0" or "" gives add mode, and "57" gives edit mode.
        mIsEdit = !TextUtils.isEmpty(mMouContractId) && !"0".equals(mMouContractId);

        tvTopbarTitle.setText(mIsEdit ? R.string.edit_contract : R.string.add_contract);
        tvTopbarRight.setVisibility(View.GONE);

        // 获取当前用户ID
        mCurrentUserId = GlobalModel.getInstance().getCurUser().getUid();

        // 配置Branch下拉
        downBranch.addClickListener(new DownSelectEditor.ClickListener() {
            @Override
            public void onClick(int pos) {
                // The position is checked against the same list that was given to setItems, so an
                // out-of-range value changes nothing.
                if (pos >= 0 && pos < mBranchList.size()) {
                    Branch branch = mBranchList.get(pos);
                    mSelectedBranchId = branch.getUid();
                    // Branch改变后,过滤CO列表
                    filterCoListByBranch(mSelectedBranchId);
                }
            }
        });

        // 配置CO下拉
        downCo.addClickListener(new DownSelectEditor.ClickListener() {
            @Override
            public void onClick(int pos) {
                // Indexes mFilteredCoList, not mCoList, because the dropdown shows only the
                // officers of the current branch.
                if (pos >= 0 && pos < mFilteredCoList.size()) {
                    OfficerBean co = mFilteredCoList.get(pos);
                    mSelectedCoId = co.getUid();
                }
            }
        });

        // 配置Limit Amount实时显示

        etLimitAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commas are removed before parsing, so a typed "1,500" parses as 1500.0 and is
                // shown through AppUtil.formatAmount. Text that is not a number, or an empty
                // field, clears the display.
                String str = s.toString().replace(",", "");
                if (!TextUtils.isEmpty(str)) {
                    try {
                        double amount = Double.parseDouble(str);
                        tvLimitAmountDisplay.setText(AppUtil.formatAmount(amount));
                    } catch (NumberFormatException e) {
                        tvLimitAmountDisplay.setText("");
                    }
                } else {
                    tvLimitAmountDisplay.setText("");
                }
            }
        });

        // Branches are loaded first, from local data and without waiting. The edit data request
        // then runs asynchronously, and its callback sets the branch default on a dropdown that
        // already holds items.
        loadBranchList();
        loadEditData();
    }

    /**
     * 加载Branch列表
     */
    private void loadBranchList() {
        mBranchList.clear();
        // Branches come from locally stored system init data, not from the edit data request.
        mBranchList.addAll(new InitAPI(this).jsonSystemDataInit().getBranchList());
        downBranch.setItems(mBranchList.toArray(new ISelectItem[0]));
    }

    /**
     * 根据Branch ID过滤CO列表
     *
     * @param branchId Branch ID
     */
    private void filterCoListByBranch(String branchId) {
        // Rebuilds the CO choices from the full officer list. An empty branch id keeps every
        // officer; otherwise only officers whose branch id string equals the given id are kept.
        mFilteredCoList.clear();
        if (TextUtils.isEmpty(branchId)) {
            mFilteredCoList.addAll(mCoList);
        } else {
            for (OfficerBean co : mCoList) {
                if (branchId.equals(co.getBranch_id())) {
                    mFilteredCoList.add(co);
                }
            }
        }
        // The dropdown is reset to the new filtered list so that click positions stay aligned with
        // mFilteredCoList.
        downCo.setItems(mFilteredCoList.toArray(new ISelectItem[0]));

        // 如果已选中的CO不在新列表中,清空选择
        if (!TextUtils.isEmpty(mSelectedCoId)) {
            boolean found = false;
            for (OfficerBean co : mFilteredCoList) {
                if (mSelectedCoId.equals(co.getUid())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mSelectedCoId = null;
                downCo.setDefaultValue(null);
            }
        }
    }

    /**
     * 加载编辑数据
     */
    private void loadEditData() {
        // Asks the presenter for the lists and the record to prefill. onShowing and onHideing are
        // forwarded to the activity, and a failure shows the server message as a toast.
        mPresenter.getMouContractEditData(mMouId, mMouContractId, new IHttpBeanCallback<MouContractEditWrapper>() {
            @Override
            public void onSuccess(MouContractEditWrapper bean) {
                // A null response leaves the form with only the branch list loaded.
                if (bean == null) {
                    return;
                }

                MouContractEditWrapper.InfoBean info = bean.getInfo();

                // 加载Type列表
                mTypeList = bean.getType_list();
                if (mTypeList == null) {
                    mTypeList = new ArrayList<>();
                }
                // Type and state first take the default key that findDefaultKey returns from their
                // own list. The prefill code further down may then overwrite it with the record's
                // value.
                downType.setItems(mTypeList.toArray(new CommonSelectBean[0]));
                String defaultType = CommonSelectBean.findDefaultKey(mTypeList);
                if (!TextUtils.isEmpty(defaultType)) {
                    downType.setDefaultValue(defaultType);
                }

                // 加载State列表
                mStateList = bean.getState_list();
                if (mStateList == null) {
                    mStateList = new ArrayList<>();
                }
                downState.setItems(mStateList.toArray(new CommonSelectBean[0]));
                String defaultState = CommonSelectBean.findDefaultKey(mStateList);
                if (!TextUtils.isEmpty(defaultState)) {
                    downState.setDefaultValue(defaultState);
                }

                // The custom field section is shown only when this list is non-empty; see
                // initCustomCodeAdapter.
                mCustomCodeList = bean.getCustom_code_list();
                if (mCustomCodeList == null) {
                    mCustomCodeList = new ArrayList<>();
                }
                initCustomCodeAdapter();

                // 加载CO列表
                mCoList.clear();
                // mCoList has to be filled before the branch block at the end of this callback,
                // because filterCoListByBranch filters this list.
                List<OfficerBean> userList = bean.getAll_user_list();
                if (userList != null) {
                    mCoList.addAll(userList);
                }

                // 编辑模式: 填充数据
                if (mIsEdit) {
                    if (info != null) {
                        // 设置Type
                        if (!TextUtils.isEmpty(String.valueOf(info.getType()))) {
                            downType.setDefaultValue(String.valueOf(info.getType()));
                        }

                        // 设置Branch ID (后面再设置到下拉)
                        if (info.getBranch_id() > 0) {
                            // Branch and user ids from the record are numeric and are turned into
                            // strings, for example 12 becomes "12". This matches the string ids
                            // used by the officer list and the branch dropdown. They are applied
                            // to the dropdowns only after the CO list is loaded.
                            mSelectedBranchId = String.valueOf(info.getBranch_id());
                        }

                        // 设置CO ID (后面再设置到下拉)
                        if (info.getUser_id() > 0) {
                            mSelectedCoId = String.valueOf(info.getUser_id());
                        }

                        // 设置State
                        if (!TextUtils.isEmpty(String.valueOf(info.getState()))) {
                            downState.setDefaultValue(String.valueOf(info.getState()));
                        }

                        // 设置MOU Title
                        if (!TextUtils.isEmpty(info.getMou_title())) {
                            etMouTitle.setText(info.getMou_title());
                        }

                        // 设置Start Date
                        if (!TextUtils.isEmpty(info.getStart_date())) {
                            tvStartDate.setText(info.getStart_date());
                            // Term is recalculated after each date is set. After the start date
                            // alone, the end date may still be empty, and calculateTerm leaves
                            // tvTerm unchanged when the difference is negative.
                            calculateTerm();
                        }

                        // 设置End Date
                        if (!TextUtils.isEmpty(info.getEnd_date())) {
                            tvEndDate.setText(info.getEnd_date());
                            calculateTerm();
                        }

                        // 设置Limit Amount
                        if (!TextUtils.isEmpty(info.getLimit_amount())) {
                            // Setting the text fires the limit amount watcher, so the formatted
                            // display is filled in as well.
                            etLimitAmount.setText(info.getLimit_amount());
                        }

                        // 设置Interest Rate
                        if (!TextUtils.isEmpty(info.getInterest_rate())) {
                            etInterestRate.setText(info.getInterest_rate());
                        }

                        // 设置Loan Term
                        if (info.getLoan_term() > 0) {
                            etLoanTerm.setText(String.valueOf(info.getLoan_term()));
                        }

                        // 设置Total Init Vehicle
                        if (!TextUtils.isEmpty(info.getTotal_init_vehicle())) {
                            etTotalInitVehicle.setText(info.getTotal_init_vehicle());
                        }

                        // 设置Total Init Staff
                        if (!TextUtils.isEmpty(info.getTotal_init_staff())) {
                            etTotalInitStaff.setText(info.getTotal_init_staff());
                        }
                    }
                } else {
                    // 新增模式: 使用last_info填充
                    MouContractEditWrapper.InfoBean lastInfo = bean.getLast_info();
                    if (lastInfo != null) {
                        // 设置Type
                        if (!TextUtils.isEmpty(String.valueOf(lastInfo.getType()))) {
                            downType.setDefaultValue(String.valueOf(lastInfo.getType()));
                        }

                        // 设置State
                        if (!TextUtils.isEmpty(String.valueOf(lastInfo.getState()))) {
                            downState.setDefaultValue(String.valueOf(lastInfo.getState()));
                        }

                        // 设置Branch ID
                        if (lastInfo.getBranch_id() > 0) {
                            mSelectedBranchId = String.valueOf(lastInfo.getBranch_id());
                        }

                        // 设置CO ID
                        if (lastInfo.getUser_id() > 0) {
                            mSelectedCoId = String.valueOf(lastInfo.getUser_id());
                        }

                        // 设置MOU Title
                        if (!TextUtils.isEmpty(lastInfo.getMou_title())) {
                            etMouTitle.setText(lastInfo.getMou_title());
                        }

                        // 设置Limit Amount
                        if (!TextUtils.isEmpty(lastInfo.getLimit_amount())) {
                            etLimitAmount.setText(lastInfo.getLimit_amount());
                        }

                        // 设置Interest Rate
                        if (!TextUtils.isEmpty(lastInfo.getInterest_rate())) {
                            etInterestRate.setText(lastInfo.getInterest_rate());
                        }

                        // 设置Loan Term
                        if (lastInfo.getLoan_term() > 0) {
                            etLoanTerm.setText(String.valueOf(lastInfo.getLoan_term()));
                        }

                        // 设置Total Init Vehicle
                        if (!TextUtils.isEmpty(lastInfo.getTotal_init_vehicle())) {
                            etTotalInitVehicle.setText(lastInfo.getTotal_init_vehicle());
                        }

                        // 设置Total Init Staff
                        if (!TextUtils.isEmpty(lastInfo.getTotal_init_staff())) {
                            etTotalInitStaff.setText(lastInfo.getTotal_init_staff());
                        }
                    }
                }

                // 设置Branch默认值并过滤CO列表
                if (mIsEdit && !TextUtils.isEmpty(mSelectedBranchId)) {
                    downBranch.setDefaultValue(mSelectedBranchId);
                    filterCoListByBranch(mSelectedBranchId);
                    // 更新CO下拉选中
                    applyCoDefaultValue();
                } else if (!mIsEdit) {
                    // 新增模式: 默认使用当前用户所在门店
                    if (TextUtils.isEmpty(mSelectedBranchId) && !TextUtils.isEmpty(mCurrentUserId) && userList != null) {
                        for (OfficerBean co : userList) {
                            if (mCurrentUserId.equals(co.getUid())) {
                                mSelectedBranchId = co.getBranch_id();
                                mSelectedCoId = mCurrentUserId;
                                break;
                            }
                        }
                    }

                    // Add mode follows the same order as edit mode: branch, then filter, then the
                    // CO default. It applies the CO directly because applyCoDefaultValue only acts
                    // in edit mode.
                    if (!TextUtils.isEmpty(mSelectedBranchId)) {
                        downBranch.setDefaultValue(mSelectedBranchId);
                        filterCoListByBranch(mSelectedBranchId);
                        // 尝试设置默认CO
                        if (!TextUtils.isEmpty(mSelectedCoId)) {
                            downCo.setDefaultValue(mSelectedCoId);
                        }
                    }
                }
            }

            @Override
            public void onShowing() {
                MemberMouContractEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouContractEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The form stays open on failure, keeping whatever was already filled in.
                ToastUtil.messageToast(MemberMouContractEditActivity.this, errMsg);
            }
        });
    }

    /**
     * 应用CO默认值
     */
    private void applyCoDefaultValue() {
        // Has an effect only in edit mode with a CO still set after filtering. The add-mode path
        // sets the CO itself.
        if (mIsEdit && !TextUtils.isEmpty(mSelectedCoId)) {
            downCo.setDefaultValue(mSelectedCoId);
        }
    }

    private void initCustomCodeAdapter() {
        // When there are no custom fields, the list is hidden and no adapter is created, so submit
        // sends an empty custom code string.
        if (mCustomCodeList == null || mCustomCodeList.isEmpty()) {
            rvCustomCode.setVisibility(View.GONE);
            return;
        }
        rvCustomCode.setVisibility(View.VISIBLE);
        mCustomCodeAdapter = new CustomContractInfoRvAdapter(this, mCustomCodeList);
        rvCustomCode.setLayoutManager(new LinearLayoutManager(this));
        rvCustomCode.setAdapter(mCustomCodeAdapter);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The back button closes the page without setting a result.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    @OnClick(R.id.tv_start_date)
    public void onStartDateClick() {
        // The field's current text is passed as the dialog's starting date, so reopening the
        // dialog shows the last choice.
        DateSelectDialog dialogSet = new DateSelectDialog(this, false, 3);
        dialogSet.setInitialDate(tvStartDate.getText().toString());
        dialogSet.setOnSelectDateComplete((startDate, endDate) -> {
            tvStartDate.setText(DateUtil.formatDatePad(startDate));
            calculateTerm();
        });
        dialogSet.show();
    }

    @OnClick(R.id.tv_end_date)
    public void onEndDateClick() {
        DateSelectDialog dialogSet = new DateSelectDialog(this, false, 3);
        dialogSet.setInitialDate(tvEndDate.getText().toString());
        dialogSet.setOnSelectDateComplete((startDate, endDate) -> {
            // Only the first date the dialog passes back is used, and it becomes the end date.
            tvEndDate.setText(DateUtil.formatDatePad(startDate));
            calculateTerm();
        });
        dialogSet.show();
    }

    /**
     * 计算Term
     */
    private void calculateTerm() {
        // Term is the month count between the two shown date strings. A negative result leaves the
        // previous term text in place, so a term can remain from an earlier valid pair.
        int monthsDiff = DateUtil.monthsBetween(tvStartDate.getText().toString(), tvEndDate.getText().toString());
        if (monthsDiff >= 0) {
            tvTerm.setText(String.valueOf(monthsDiff));
        }
    }

    private void submitData() {
        // 验证并获取所有输入数据
        String type = downType.getSelectedValue();
        if (TextUtils.isEmpty(type)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_type));
            return;
        }

        // Branch and CO come from the tracked ids, which are set by a click, by prefill or by the
        // current-user default.
        String branch = mSelectedBranchId;
        if (TextUtils.isEmpty(branch)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_branch));
            return;
        }

        String co = mSelectedCoId;
        if (TextUtils.isEmpty(co)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_co));
            return;
        }

        String state = downState.getSelectedValue();
        if (TextUtils.isEmpty(state)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_state));
            return;
        }

        String startDate = tvStartDate.getText().toString();
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_register_date));
            return;
        }

        String endDate = tvEndDate.getText().toString();
        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_register_expired_date));
            return;
        }

        // Plain string comparison of the two date texts, so both are expected in the same padded
        // format that formatDatePad produces.
        if (startDate.compareTo(endDate) > 0) {
            ToastUtil.messageToast(this, getString(R.string.start_date_not_later_than_end_date));
            return;
        }

        String mouTitle = etMouTitle.getText().toString().trim();
        String limitAmount = etLimitAmount.getText().toString().trim();
        String interestRate = etInterestRate.getText().toString().trim();
        String loanTerm = etLoanTerm.getText().toString().trim();
        String totalInitVehicle = etTotalInitVehicle.getText().toString().trim();
        String totalInitStaff = etTotalInitStaff.getText().toString().trim();
        // Term is read from the computed label, not from the user. It stays empty until
        // calculateTerm has produced a non-negative month count.
        String term = tvTerm.getText().toString().trim();

        // 验证必填字段
        if (TextUtils.isEmpty(term)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_term_months));
            return;
        }

        if (TextUtils.isEmpty(limitAmount)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_limit_amount));
            return;
        }

        if (TextUtils.isEmpty(interestRate)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_interest_rate_per_month));
            return;
        }

        if (TextUtils.isEmpty(loanTerm)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_loan_term_months));
            return;
        }

        if (TextUtils.isEmpty(totalInitVehicle)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_total_initial_vehicles));
            return;
        }

        if (TextUtils.isEmpty(totalInitStaff)) {
            ToastUtil.messageToast(this, getString(R.string.please_input_total_initial_staff));
            return;
        }

        // Stays empty when there is no adapter. Otherwise the adapter must pass its own value
        // check before its submit string is used.
        String customCodeInfo = "";
        if (mCustomCodeAdapter != null) {
            if (!mCustomCodeAdapter.valueCheck()) {
                ToastUtil.messageToast(this, getString(R.string.check_custom_field_input));
                return;
            }
            // The title is trimmed but not checked, so it may be sent empty.
            customCodeInfo = mCustomCodeAdapter.generateSubmit();
        }

        // 提交数据
        mPresenter.submitMouContractInfo(mMouId, mMouContractId, type, branch, co, state,
                startDate, endDate, term, limitAmount, interestRate, loanTerm, totalInitVehicle, totalInitStaff,
                mouTitle, customCodeInfo, new IHttpBeanCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        ToastUtil.messageToast(MemberMouContractEditActivity.this, getString(R.string.save_success));
                        Intent intent = new Intent();
                        // Whatever the server returns is sent back, converted with toString, as
                        // the contract id under the same extra key used at launch. An empty value
                        // leaves the result intent without that extra.
                        if (bean != null && !TextUtils.isEmpty(bean.toString())) {
                            intent.putExtra(EXTRA_MOU_CONTRACT_ID, bean.toString());
                        }
                        // RESULT_OK is set on every successful save, whether or not an id came
                        // back.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouContractEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouContractEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        ToastUtil.messageToast(MemberMouContractEditActivity.this, errMsg);
                    }
                });
    }
}
