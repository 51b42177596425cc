/*
 * Lets the user add a new MOU fee to a contract or edit an existing one. launch puts the contract
 * id into the intent, plus the fee's uid when editing. initViews picks the mode from that uid and
 * requests form data. The success handler fills three drop-down selectors and wires their
 * listeners to the selection fields. It then pre-fills the form from the fee being edited, or from
 * the last fee entered when adding. Those selection fields are written by both the listeners and
 * the pre-fill, and are read by submitData, which validates them and the amount before calling the
 * edit or add endpoint.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * MOU 收费 编辑/添加页。
 * Presenter: {@link ClientPresenter#getMouFeeEditData}
 *     / {@link ClientPresenter#submitMouFeeEdit} / {@link ClientPresenter#submitMouFeeAdd}.
 */
public class MemberMouFeeEditActivity extends NetworkBaseActivity {

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    /**
     * Carries only the fee's uid, not the bean. Whether it is present, and what it holds, decides
     * between edit and add mode in initViews.
     */
    private static final String EXTRA_FEE_BEAN        = "extra_fee_bean";

    @BindView(R.id.btn_topbar_left)    ImageButton   btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)    TextView      tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)    TextView      tvTopbarRight;
    @BindView(R.id.down_ifc)           DownSelectEditor downIfc;
    @BindView(R.id.down_currency)      DownSelectEditor downCurrency;
    @BindView(R.id.down_amount_type)   DownSelectEditor downAmountType;
    @BindView(R.id.et_amount)          EditText      etAmount;
    @BindView(R.id.et_remark)          EditText      etRemark;
    @BindView(R.id.btn_submit)         SimpleButton  btnSubmit;

    private final ClientPresenter presenter = new ClientPresenter();

    private String mMouContractId;
    /**
     * Null in add mode. In edit mode it is both the key for loading data and the id sent with the
     * edit submit.
     */
    private String mFeeId;
    private boolean mIsEdit = false;

    /** ifc 列表 */
    private List<MouFeeEditWrapper.UpfrontFeeBean> mIfcList = new ArrayList<>();
    /** 允许的 currency 列表 */
    private List<String> mCurrencyList = new ArrayList<>();
    /** amount type 列表 */
    private List<CommonSelectBean> mAmountTypeList = new ArrayList<>();

    // 当前选中值
    private String mSelectedIfcId;
    private String mSelectedCurrency;
    /**
     * Amount type that is sent when the user never touches its selector and no earlier fee info
     * overrides it. Because it starts non-empty, submitData never checks it.
     */
    private String mSelectedAmountType = "1";

    public static void launch(Context context, String mouContractId) {
        // Add mode: no fee extra is written, so initViews reads a null fee id.
        launch(context, mouContractId, null);
    }

    public static void launch(Context context, String mouContractId, MouFeeBean fee) {
        Intent intent = new Intent(context, MemberMouFeeEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        // A null fee leaves the extra unset, which also gives add mode.
        if (fee != null) {
            intent.putExtra(EXTRA_FEE_BEAN, fee.getUid());
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_fee_edit;
    }

    @Override
    protected void initViews() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mFeeId         = getIntent().getStringExtra(EXTRA_FEE_BEAN);
        // Edit mode needs a real id: null, an empty string and "0" all give add mode. For example,
        // a fee whose uid is "0" still opens an empty add form.
        mIsEdit        = !TextUtils.isEmpty(mFeeId) && !"0".equals(mFeeId);

        tvTopbarTitle.setText(mIsEdit ? R.string.edit_fee : R.string.add_fee);
        tvTopbarRight.setVisibility(View.GONE);

        // The selection fields stay empty until this request succeeds, so a submit before then
        // stops at the first validation toast.
        loadEditData();
    }

    /**
     * 请求编辑数据并初始化下拉框
     */
    private void loadEditData() {
        // mFeeId is passed even in add mode, where it is null or "0". The response can carry both
        // the fee being edited and the last fee entered, and mIsEdit chooses between them further
        // down.
        presenter.getMouFeeEditData(mMouContractId, mFeeId,
                new IHttpBeanCallback<MouFeeEditWrapper>() {
                    @Override
                    public void onSuccess(MouFeeEditWrapper bean) {
                        // A null body leaves all three selectors without items and the form blank.
                        if (bean == null) return;

                        // 1. 初始化 ifc 下拉
                        mIfcList = bean.getUpfront_fee_list();
                        // A null list is replaced with an empty one so toArray and the size checks
                        // in the listener still work.
                        if (mIfcList == null) mIfcList = new ArrayList<>();
                        ISelectItem[] ifcItems = mIfcList.toArray(new ISelectItem[0]);
                        downIfc.setItems(ifcItems);
                        // The listener reads mIfcList at the moment it fires. The bounds check
                        // ignores indexes outside the list, such as -1.
                        downIfc.addClickListener(index -> {
                            if (index >= 0 && index < mIfcList.size()) {
                                mSelectedIfcId = mIfcList.get(index).getUid();
                            }
                        });

                        // 2. 初始化 Currency 下拉
                        mCurrencyList = bean.getAllow_currency();
                        // Same null handling as the IFC list. Currencies are plain strings, so the
                        // selected string is itself the value that gets submitted.
                        if (mCurrencyList == null) mCurrencyList = new ArrayList<>();
                        String[] currencyItems = mCurrencyList.toArray(new String[0]);
                        downCurrency.setItems(currencyItems);
                        downCurrency.addClickListener(index -> {
                            if (index >= 0 && index < mCurrencyList.size()) {
                                mSelectedCurrency = mCurrencyList.get(index);
                            }
                        });

                        // 3. 初始化 AmountType 下拉
                        mAmountTypeList = bean.getAmount_type_list();
                        // Same null handling. Unlike the IFC items, amount types are kept as their
                        // value strings rather than ids.
                        if (mAmountTypeList == null) mAmountTypeList = new ArrayList<>();
                        CommonSelectBean[] amtTypeItems = mAmountTypeList.toArray(new CommonSelectBean[0]);
                        downAmountType.setItems(amtTypeItems);
                        downAmountType.addClickListener(index -> {
                            if (index >= 0 && index < mAmountTypeList.size()) {
                                // Stores the item's value, which submitData sends as the amount
                                // type.
                                mSelectedAmountType = mAmountTypeList.get(index).getValue();
                            }
                        });

                        // 4. 填充已有数据 (编辑模式) 或最后一次数据 (新增模式)
                        MouFeeEditWrapper.IfcInfoBean ifcInfo = null;
                        // Only the object that matches the mode is used. If it is missing, the
                        // form stays blank and mSelectedAmountType keeps its "1" default.
                        if (mIsEdit && bean.getMember_credit_request_ifc_info() != null) {
                            ifcInfo = bean.getMember_credit_request_ifc_info();
                        } else if (!mIsEdit && bean.getLast_member_credit_request_ifc_info() != null) {
                            ifcInfo = bean.getLast_member_credit_request_ifc_info();
                        }

                        if (ifcInfo != null) {
                            // IFC
                            if (!TextUtils.isEmpty(ifcInfo.getIfc_id())) {
                                // Set on the field as well as on the selector, so a pre-filled
                                // value passes validation even if the user never opens the
                                // drop-down.
                                mSelectedIfcId = ifcInfo.getIfc_id();
                                downIfc.setDefaultValue(ifcInfo.getIfc_id());
                            }
                            // Currency
                            if (!TextUtils.isEmpty(ifcInfo.getCurrency())) {
                                mSelectedCurrency = ifcInfo.getCurrency();
                                downCurrency.setDefaultValue(ifcInfo.getCurrency());
                            }
                            // AmountType
                            mSelectedAmountType = String.valueOf(ifcInfo.getAmount_type());
                            downAmountType.setDefaultValue(mSelectedAmountType);
                            // Amount
                            etAmount.setText(emptyToDash(ifcInfo.getAmount()));
                            // Remark
                            etRemark.setText(emptyToDash(ifcInfo.getRemark()));
                        }
                    }

                    @Override
                    public void onShowing() { MemberMouFeeEditActivity.this.onShowing(); }

                    @Override
                    public void onHideing() { MemberMouFeeEditActivity.this.onHideing(); }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Back simply closes the page; nothing is saved and no result is set.
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    /**
     * 提交新增 / 编辑
     */
    private void submitData() {
        // 基本校验
        if (TextUtils.isEmpty(mSelectedIfcId)) {
            // The checks run in order: IFC, then currency, then amount. The first missing value
            // shows its toast and returns, so a single tap shows only one message.
            ToastUtil.messageToast(this, getString(R.string.please_select_fee_type));
            return;
        }
        if (TextUtils.isEmpty(mSelectedCurrency)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_currency));
            return;
        }
        // The text is trimmed, so input made only of whitespace counts as empty. It is sent as
        // typed, with no numeric parsing here.
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.messageToast(this, getString(R.string.please_enter_amount));
            return;
        }

        // The remark is optional and may be sent as an empty string.
        String remark = etRemark.getText().toString().trim();

        // Edit updates the fee identified by mFeeId, while add creates a fee under mMouContractId.
        // Both paths send the same five form values in the same order.
        if (mIsEdit) {
            // 编辑提交
            presenter.submitMouFeeEdit(
                    mFeeId, mSelectedIfcId, mSelectedCurrency,
                    amount, mSelectedAmountType, remark,
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(
                                    MemberMouFeeEditActivity.this,
                                    getString(R.string.save_success));
                            // The result is set before finish so a caller waiting on a result
                            // receives RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onShowing() { MemberMouFeeEditActivity.this.onShowing(); }

                        @Override
                        public void onHideing() { MemberMouFeeEditActivity.this.onHideing(); }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            // On failure the page stays open with the user's input intact, so they
                            // can resubmit.
                            MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        } else {
            // 新增提交
            presenter.submitMouFeeAdd(
                    mMouContractId, mSelectedIfcId, mSelectedCurrency,
                    amount, mSelectedAmountType, remark,
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(
                                    MemberMouFeeEditActivity.this,
                                    getString(R.string.save_success));
                            // Same success handling as the edit path.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onShowing() { MemberMouFeeEditActivity.this.onShowing(); }

                        @Override
                        public void onHideing() { MemberMouFeeEditActivity.this.onHideing(); }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        }
    }

    private String emptyToDash(String value) {
        // Null or empty input becomes an empty string, and any other value is returned unchanged.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
