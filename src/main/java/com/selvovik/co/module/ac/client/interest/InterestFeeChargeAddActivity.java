/*
 * Shows a form for adding or editing one interest fee charge on a request and sends it to the
 * server through ClientPresenter. launchAdd and launchEdit pack the request id, the fee types and,
 * for editing, the existing InterestFeeBean into the intent. initViews reads these back, prefills
 * the form and, in edit mode, turns the top-bar right button into a delete action. Choosing a fee
 * type fetches that type's custom fields into additionalFieldList, which
 * CustomContractInfoRvAdapter renders and later checks and serialises on submit. Each network
 * callback passes progress and failures to the base activity's onShowing, onHideing and onFailed,
 * and a successful save or delete closes the screen.
 */
package com.selvovik.co.module.ac.client.interest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class InterestFeeChargeAddActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.select_fee_type)
    DownSelectEditor selectFeeType;
    @BindView(R.id.select_currency)
    DownSelectEditor selectCurrency;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_fee_name_title)
    TextView tvFeeNameTitle;
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton ivTopbarRight;
    @BindView(R.id.rv_interest_fee_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * Charge being edited; null when the screen is opened through launchAdd, because only
     * launchEdit puts the "interest_fee" extra.
     */
    InterestFeeBean interestFeeBean;
    private String requestId;
    /**
     * Decides whether submit calls submitEdit or submitAdd, and whether a fee-type change reloads
     * custom fields against the existing charge uid or against "0".
     */
    private boolean isEdit;
    /**
     * Built when the activity object is constructed; initSelect takes the currency choices from
     * it.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();
    /**
     * Filled from the "fee_type" extra in initViews and handed to the fee-type selector as its
     * items.
     */
    private List<FeeType> feeTypes = new ArrayList<>();
    /**
     * Shared with additionalAdapter, so loadCustomCodeList refills this same list and then
     * notifies the adapter instead of building a new one.
     */
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private ClientPresenter mClientPresenter;
    private CustomContractInfoRvAdapter additionalAdapter;

    /**
     * Opens the form for a new charge. is_edit false makes submit call submitAdd and leaves the
     * delete button unset. FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top
     * instead of stacking a second one.
     */
    public static void launchAdd(Context context, String requestId, ArrayList<FeeType> feeTypes) {
        Intent intent = new Intent(context, InterestFeeChargeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putParcelableArrayListExtra("fee_type", feeTypes);
        intent.putExtra("is_edit", false);
        context.startActivity(intent);
    }

    /**
     * Opens the form with an existing charge, which travels as a Parcelable extra. is_edit true
     * routes submit to submitEdit, which sends the bean's uid rather than requestId.
     */
    public static void launchEdit(Context context, String requestId, InterestFeeBean interestFeeBean, ArrayList<FeeType> feeTypes) {
        Intent intent = new Intent(context, InterestFeeChargeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("interest_fee", interestFeeBean);
        intent.putParcelableArrayListExtra("fee_type", feeTypes);
        intent.putExtra("is_edit", true);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_interest_fee_charge_add;
    }

    /**
     * Builds the screen in a fixed order: titles, presenter, extras and prefill, selector items,
     * then custom fields and their adapter. mClientPresenter must exist before any load or submit
     * below.
     */
    @Override
    protected void initViews() {
        tvTopbarTitle.setText(getString(R.string.interest_fee_charge));
        tvTopbarTitle.setAllCaps(true);

        mClientPresenter = new ClientPresenter();

        // Colors only the first character (span 0 to 1) of the fee name, currency and amount
        // labels, the three fields that submitAdd and submitEdit reject when empty. The remark
        // label gets no span, and one span object is reused for all three strings.
        SpannableString ss = new SpannableString(getString(R.string.fee_name_));
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#E20000"));
        ss.setSpan(fcs, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvFeeNameTitle.setText(ss);

        ss = new SpannableString(getString(R.string.currency_));
        ss.setSpan(fcs, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCurrencyTitle.setText(ss);

        ss = new SpannableString(getString(R.string.amount_));
        ss.setSpan(fcs, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAmountTitle.setText(ss);

        // Cleared first so the list holds only this intent's fee types. The "fee_type" extra must
        // be present: both launchers put it, and addAll of a null list would throw.
        feeTypes.clear();
        feeTypes.addAll(getIntent().getParcelableArrayListExtra("fee_type"));
        requestId = getIntent().getStringExtra("request_id");
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        interestFeeBean = getIntent().getParcelableExtra("interest_fee");
        // Edit mode needs both the flag and the bean. The fee selector gets the title as its text
        // and the ifcId as its value, while currency uses the same string for both.
        if (interestFeeBean != null && isEdit) {
            selectFeeType.setText(interestFeeBean.getIfcTitle());
            selectFeeType.setDefaultValue(interestFeeBean.getIfcId());

            selectCurrency.setText(interestFeeBean.getCurrency());
            selectCurrency.setDefaultValue(interestFeeBean.getCurrency());

            editAmount.setText(interestFeeBean.getAmount());
            editRemark.setText(interestFeeBean.getRemark());

            // In edit mode only, the top-bar right button becomes a delete button that asks for
            // confirmation first.
            ivTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.delete));
            ivTopbarRight.setOnClickListener(v -> {
                new PromptDialog(InterestFeeChargeAddActivity.this, getString(R.string.be_sure_to_delete_this), false, new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int index) {
                        // Only index 1 counts as confirmation; any other index closes the dialog
                        // without deleting.
                        if (index == 1) {
                            deleteInterestFee(interestFeeBean.getUid());
                        }
                    }
                }).show();
            });
        }

        // Gives both selectors their items and attaches the fee-type listener. This runs after the
        // prefill, so the listener is attached only once the edited charge's fee type is already
        // set.
        initSelect();

        //加载客制化数据
        if (interestFeeBean != null && isEdit) {
            // Because the listener was attached after the prefill, the edited charge's custom
            // fields are requested directly here, keyed by its fee type and uid. A null or empty
            // selected value skips the request.
            String ifcId = selectFeeType.getSelectedValue();
            if (ifcId != null && !ifcId.isEmpty()) {
                loadCustomCodeList(ifcId, interestFeeBean.getUid());
            }
        }

        initAdditionalAdapter();
    }

    /**
     * Loads the selector items and reloads custom fields whenever the fee type changes.
     */
    private void initSelect() {
        selectFeeType.setItems(feeTypes);

        // The currency list is copied into an array because the currency selector takes String[]
        // items, while the fee selector takes the FeeType list directly.
        List<String> list = init.getCurrency();
        String[] currency = new String[list.size()];
        list.toArray(currency);
        selectCurrency.setItems(currency);

        selectFeeType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                String ifc_setting_id = selectFeeType.getSelectedValue();
                // A change to an empty selection sends no request, so the previous custom fields
                // stay on screen.
                if (ifc_setting_id == null || ifc_setting_id.isEmpty()) return;
                String requestIfcId;
                // When editing, fields are requested with the charge's own uid; a new charge
                // passes "0" instead.
                if (isEdit && interestFeeBean != null) {
                    requestIfcId = interestFeeBean.getUid();
                } else {
                    requestIfcId = "0";
                }

                loadCustomCodeList(ifc_setting_id, requestIfcId);
            }
        });
    }

    /**
     * Binds the adapter to additionalFieldList with a vertical LinearLayoutManager. onSuccess in
     * loadCustomCodeList notifies additionalAdapter, which is assigned only here.
     */
    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
        additionalAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the custom fields for a fee type and replaces additionalFieldList with them. The
     * list is cleared first, so a null or empty custom_code_list leaves no rows rather than the
     * previous fee type's fields.
     */
    private void loadCustomCodeList(String ifc_setting_id, String requestIfcId) {
        mClientPresenter.getInterestFeeCustomCodeList(ifc_setting_id, requestIfcId,
                new IHttpBeanCallback<InterestFeeMixtureBean>() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int httpCode, String serviceMsg) {
                        InterestFeeChargeAddActivity.this.onFailed(httpCode, serviceMsg);
                    }

                    @Override
                    public void onSuccess(InterestFeeMixtureBean interestFeeMixtureBean) {
                        additionalFieldList.clear();
                        if (interestFeeMixtureBean.getCustom_code_list() != null &&
                                interestFeeMixtureBean.getCustom_code_list().size() > 0) {
                            additionalFieldList.addAll(interestFeeMixtureBean.getCustom_code_list());
                        }

                        additionalAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shows every error in tvError and ignores httpCode. The validation in submitAdd and
     * submitEdit reuses it with code -1. Nothing in this class hides tvError again once it is
     * shown.
     */
    @Override
    public void onFailed(int httpCode, String serviceMsg) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(serviceMsg);
    }

    /**
     * Back closes the form; submit picks submitEdit or submitAdd according to isEdit.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                if (isEdit) {
                    submitEdit();
                } else {
                    submitAdd();
                }
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure: first the custom fields through the
     * adapter (shown as a toast), then fee type, currency and amount (each shown through
     * onFailed). Amount and remark are trimmed, so an amount of "  " counts as empty, and an empty
     * remark is still sent. Amount is not checked for being numeric here. The charge is attached
     * to requestId, and the form closes on success.
     */
    private void submitAdd() {
        if (!additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check you input!");
            return;
        }

        String ifc_setting_id = selectFeeType.getSelectedValue();
        if (ifc_setting_id == null || ifc_setting_id.isEmpty()) {
            onFailed(-1, getString(R.string.please_select_fee_type));
            return;
        }
        String currency = selectCurrency.getSelectedValue();
        if (currency == null || currency.isEmpty()) {
            onFailed(-1, getString(R.string.please_select_currency));
            return;
        }
        String amount = editAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            onFailed(-1, getString(R.string.please_input_amount));
            return;
        }
        String remark = editRemark.getText().toString().trim();

        // generateSubmit supplies the custom-field values collected by the adapter, sent alongside
        // the fixed fields.
        mClientPresenter.addInterestFee(requestId, ifc_setting_id, currency, amount, remark, additionalAdapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                InterestFeeChargeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                InterestFeeChargeAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String serviceMsg) {
                InterestFeeChargeAddActivity.this.onFailed(httpCode, serviceMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                finish();
            }
        });
    }

    /**
     * Runs the same checks in the same order as submitAdd, but sends the charge's uid instead of
     * requestId. It therefore needs interestFeeBean, which only launchEdit supplies.
     */
    private void submitEdit() {
        if (!additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check you input!");
            return;
        }

        String ifc_setting_id = selectFeeType.getSelectedValue();
        if (ifc_setting_id == null || ifc_setting_id.isEmpty()) {
            onFailed(-1, getString(R.string.please_select_fee_type));
            return;
        }
        String currency = selectCurrency.getSelectedValue();
        if (currency == null || currency.isEmpty()) {
            onFailed(-1, getString(R.string.please_select_currency));
            return;
        }
        String amount = editAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            onFailed(-1, getString(R.string.please_input_amount));
            return;
        }
        String remark = editRemark.getText().toString().trim();

        mClientPresenter.editInterestFee(interestFeeBean.getUid(), ifc_setting_id, currency, amount, remark, additionalAdapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                InterestFeeChargeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                InterestFeeChargeAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String serviceMsg) {
                InterestFeeChargeAddActivity.this.onFailed(httpCode, serviceMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                finish();
            }
        });
    }

    /**
     * Deletes by charge uid and closes the form on success. The list screen reloads in its
     * onResume, so it picks up the removal when it shows again.
     */
    final void deleteInterestFee(String interestFeeId) {
        mClientPresenter.deleteInterestFee(interestFeeId, new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                InterestFeeChargeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                InterestFeeChargeAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int httpCode, String serviceMsg) {
                InterestFeeChargeAddActivity.this.onFailed(httpCode, serviceMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(InterestFeeChargeAddActivity.this, getString(R.string.success));
                finish();
            }
        });
    }
}
