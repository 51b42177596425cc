/*
 * Shows the details of one overdue repayment task as read-only fields and lets the officer move on
 * to related screens. The task id and a mode (CHECKING_TYPE or DONE_TYPE) come from the launch
 * intent, and initViews reads them once. Every onResume asks ClientPresenter for the task. Its
 * success callback fills the fields and stores the member id, request id, contract link
 * parameters, late reason and log list. The click handlers read these stored values, so before the
 * first load succeeds they still hold their start values. The add-log and done buttons open
 * OverdueAddLogActivity with request code TO_LOG_PAGE, and a TO_LIST_PAGE result from it closes
 * this screen as well.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class OverdueDetailActivity extends NetworkBaseActivity {
    /**
     * Request code passed to OverdueAddLogActivity; onActivityResult only acts on results that
     * carry this code.
     */
    public static final int TO_LOG_PAGE = 3002;
    /**
     * Result code that, together with TO_LOG_PAGE as the request code, makes this activity finish.
     */
    public static final int TO_LIST_PAGE = 3001;
    /**
     * Values of the "type" extra; they are also handed to OverdueAddLogActivity to pick its mode.
     */
    public static final int CHECKING_TYPE = 1;
    public static final int DONE_TYPE = 2;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_add_log)
    Button btnAddLog;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.edit_contract_sn)
    TextView editContractSn;
    @BindView(R.id.edit_product)
    EditText editProduct;
    @BindView(R.id.edit_period)
    EditText editPeriod;
    @BindView(R.id.edit_member_name)
    TextView editMemberName;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.edit_principal_value)
    EditText editPrincipalValue;
    @BindView(R.id.edit_interest_value)
    EditText editInterestValue;
    @BindView(R.id.edit_operation_fee)
    EditText editOperationFee;
    @BindView(R.id.edit_receivable_amount)
    EditText editReceivableAmount;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.edit_payable_amount)
    EditText editPayableAmount;
    @BindView(R.id.edit_penalty_value)
    EditText editPenaltyValue;
    @BindView(R.id.edit_total_value)
    EditText editTotalValue;
    @BindView(R.id.edit_receivable_date)
    EditText editReceivableDate;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.view_remark)
    View viewRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Starts as "" and is replaced on each successful load; the follow-up button passes it on.
     */
    String contractSn = "";
    @BindView(R.id.edit_loan_balance)
    EditText editLoanBalance;
    @BindView(R.id.edit_day_late)
    EditText editDayLate;
    @BindView(R.id.edit_classification)
    EditText editClassification;
    @BindView(R.id.tv_overdue_detail_additional_air)
    TextView tvAdditionalAir;
    private String task_id;
    private int type;
    /**
     * Log entries shared with the history screen; created in initViews so a click before loading
     * passes an empty list.
     */
    private List<OverdueLogBean> logList;
    /**
     * Null until the first successful load; the location, client, add-log and follow-up actions
     * all read it.
     */
    private String mMemberId;
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private String mRequestId;
    @BindView(R.id.view_support_by)
    View viewSupportBy;
    @BindView(R.id.ll_support_by)
    LinearLayout llSupportBy;
    @BindView(R.id.view_support_expired)
    View viewSupportExpired;
    @BindView(R.id.ll_support_expired)
    LinearLayout llSupportExpired;
    @BindView(R.id.edit_support_by)
    EditText editSupportBy;
    @BindView(R.id.edit_support_expired)
    EditText editSupportExpired;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;

    @BindView(R.id.ll_overdue_detail_full_paid_date)
    LinearLayout llFullPaidDate;
    @BindView(R.id.tv_overdue_detail_full_paid_date)
    TextView tvFullPaidDate;

    /**
     * Path and query of the contract page, appended to the base address when the contract row is
     * clicked; while it is empty the click does nothing.
     */
    private String urlParams;
    private String reason;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task rather than stacking
     * a second one; a missing "type" extra is read later as CHECKING_TYPE.
     */
    public static void launch(Context context, String task_id, int type) {
        Intent intent = new Intent(context, OverdueDetailActivity.class);
        intent.putExtra("task_id", task_id);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_overdue_detail;
    }

    @Override
    protected void initViews() {
        // Done mode hides both action buttons, and checking mode hides the remark row and its
        // divider. onSuccess later sets btnDone again from the server flag in either mode.
        tvTopbarTitle.setText(R.string.overdue);
        tvTopbarRight.setText(R.string.log_history);
        task_id = getIntent().getStringExtra("task_id");
        type = getIntent().getIntExtra("type", CHECKING_TYPE);
        if (type == DONE_TYPE) {
            btnAddLog.setVisibility(View.GONE);
            btnDone.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.GONE);
            viewRemark.setVisibility(View.GONE);
        }
        // All fields are disabled, so the screen only displays the data.
        editable(false);

        logList = new ArrayList<>();

        tvLocationDetail.setOnClickListener(v -> {
            // Location details open only after a load has supplied both the member id and the
            // credit request id.
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberId, mRequestId);
            }
        });
    }

    /**
     * Sets the enabled state of every EditText field. editContractSn, editMemberName and
     * tvAdditionalAir are TextViews and are not touched.
     */
    private void editable(boolean is) {
        editInterestValue.setEnabled(is);
        editOperationFee.setEnabled(is);
        editPaidAmount.setEnabled(is);
        editPayableAmount.setEnabled(is);
        editPenaltyValue.setEnabled(is);
        editPeriod.setEnabled(is);
        editPhoneCode.setEnabled(is);
        editPrincipalValue.setEnabled(is);
        editProduct.setEnabled(is);
        editReceivableAmount.setEnabled(is);
        editReceivableDate.setEnabled(is);
        editTotalValue.setEnabled(is);
        editRemark.setEnabled(is);

        editClassification.setEnabled(is);
        editDayLate.setEnabled(is);
        editLoanBalance.setEnabled(is);

        editSupportBy.setEnabled(is);
        editSupportExpired.setEnabled(is);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_log, R.id.btn_done, R.id.tv_topbar_right, R.id.btn_follow_up,
            R.id.ll_contract_sn, R.id.ll_overdue_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_overdue_detail_client_name:
                WebViewActivity.launch(this,
                        "https://demo.microfinance.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id="+ mMemberId+
                        "&officer_id="+GlobalModel.getInstance().getCurUser().getUid()+
                                "&token="+GlobalModel.getInstance().getCurUser().getToken(),
                        "", "", 0);
                break;
            case R.id.ll_contract_sn:
                // The contract page needs the link parameters from a successful load, and the
                // current user's uid and token are appended after them.
                if (!TextUtils.isEmpty(urlParams)) {
                    WebViewActivity.launch(this, "https://demo.microfinance.example/" + urlParams +
                        "&officer_id="+GlobalModel.getInstance().getCurUser().getUid()+
                        "&token="+GlobalModel.getInstance().getCurUser().getToken()
                         , "", "", 1);
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_log:
                // A null late reason is sent as "", so the add-log screen always gets a string.
                // The done button differs only in passing DONE_TYPE.
                OverdueAddLogActivity.launch(this, mMemberId, task_id, CHECKING_TYPE, TO_LOG_PAGE,  reason == null ? "" : reason);
                break;
            case R.id.btn_done:
                OverdueAddLogActivity.launch(this, mMemberId, task_id, DONE_TYPE, TO_LOG_PAGE,  reason == null ? "" : reason);
                break;
            case R.id.tv_topbar_right:

                // Passes the log list as it is at click time; it only changes when a load returns
                // a non-empty list.
                OverdueLogHistoryActivity.launch(OverdueDetailActivity.this, logList);
                break;
            case R.id.btn_follow_up:
                FollowUpDetailActivity.launchAdd(this, contractSn, mMemberId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the fields on first show and again after returning from the
        // add-log, follow-up or web pages.
        getOverdueDetailData();
        super.onResume();
    }

    private void getOverdueDetailData() {
        mClientPresenter.getOverdueDetailData(task_id, new IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueDetailBean data, List<OverdueLogBean> list) {
                // Stored for the location click; the request id and the other stored values are
                // replaced on every successful load.
                mRequestId = data.getCredit_request_id();

                urlParams = data.getContract_detail_url();
                reason = data.getReason_late();
                contractSn = data.getContract_sn();
                editContractSn.setText(data.getContract_sn());
                editProduct.setText(data.getCategory_name());
                editPeriod.setText(data.getScheme_name());
                editMemberName.setText(data.getDisplay_name());
                editPhoneCode.setText(data.getPhone_id());
                // Amounts are shown as the server string, a space and the currency, so "1500.00"
                // with "USD" becomes "1500.00 USD". Each amount field below follows the same
                // pattern.
                editPrincipalValue.setText(data.getReceivable_principal() + " " + data.getCurrency());
                editInterestValue.setText(data.getReceivable_interest() + " " + data.getCurrency());
                editOperationFee.setText(data.getReceivable_operation_fee() + " " + data.getCurrency());
                editReceivableAmount.setText(data.getRef_amount() + " " + data.getCurrency());
                String paid_amount = data.getActual_payment_amount();
                editPaidAmount.setText(paid_amount + " " + data.getCurrency());
                String payable_amount = data.getPayable_amount();
                editPayableAmount.setText(payable_amount + " " + data.getCurrency());
                String penalty = data.getPenalty();
                editPenaltyValue.setText(penalty + " " + data.getCurrency());
                editTotalValue.setText(data.getAmount() + " " + data.getCurrency());
                // The raw receivable date goes through DateUtil.parseAndFormat, while the fully
                // paid date below is shown as received.
                editReceivableDate.setText(DateUtil.parseAndFormat(data.getReceivable_date()));
                editClassification.setText(data.getClassification());
                editDayLate.setText(data.getDay_late());
                editLoanBalance.setText(data.getLoan_balance() + " " + data.getCurrency());

                editSupportBy.setText(data.getSupport_by());
                editSupportExpired.setText(data.getSupport_expired());

                // Each support row and its divider are hidden together whenever the matching value
                // is empty, so no blank row is left.
                viewSupportBy.setVisibility(TextUtils.isEmpty(data.getSupport_by()) ? View.GONE : View.VISIBLE);
                llSupportBy.setVisibility(TextUtils.isEmpty(data.getSupport_by()) ? View.GONE : View.VISIBLE);

                viewSupportExpired.setVisibility(TextUtils.isEmpty(data.getSupport_expired()) ? View.GONE : View.VISIBLE);
                llSupportExpired.setVisibility(TextUtils.isEmpty(data.getSupport_expired()) ? View.GONE : View.VISIBLE);
                // 完全结清日期
                if (TextUtils.isEmpty(data.getFullyPaidDate())) {
                    llFullPaidDate.setVisibility(View.GONE);
                } else {
                    llFullPaidDate.setVisibility(View.VISIBLE);
                    tvFullPaidDate.setText(data.getFullyPaidDate());
                }

                // Only a flag of 1 shows the done button; any other value hides it, overriding
                // what initViews chose.
                btnDone.setVisibility(data.getIsShowDoneBtn() == 1 ? View.VISIBLE : View.GONE);

                if (type == DONE_TYPE) {
                    // The remark is filled only in done mode, because the remark row is hidden in
                    // checking mode.
                    editRemark.setText(data.getTask_detail().getRemark());
                }
                mMemberId = data.getTask_detail().getMember_id();
                tvAdditionalAir.setText(data.getAdditional_air());

                // A null or empty list returns early and keeps the previously loaded entries in
                // logList.
                if (list == null || list.size() == 0) {
                    return;
                }
                logList.clear();
                logList.addAll(list);
            }

            @Override
            public void onShowing() {
                // Loading and failure events are passed to the base activity's handlers.
                OverdueDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                OverdueDetailActivity.this.onFailed(errorCode, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so only a TO_LIST_PAGE result from the add-log screen closes this
        // screen.
        if (resultCode == TO_LIST_PAGE && requestCode == TO_LOG_PAGE) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
