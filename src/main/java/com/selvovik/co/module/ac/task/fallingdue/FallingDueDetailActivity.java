/*
 * Shows the details of one falling-due installment scheme and links from it to the log, location,
 * contract and client screens. launch passes a scheme id and a type as extras; initViews reads
 * them, hides the add-log button when the type is "done", and asks TaskPresenter for the details.
 * The success callback fills the views and stores the member id, request id and contract URL that
 * the click handlers later read. Until that response arrives these fields are null; the location
 * link and add-log button check for this, while the other actions use the values as they are. An
 * add-log screen started with request code 100 that returns RESULT_OK closes this screen.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class FallingDueDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title) AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right) TextView tvTopbarRight;
    @BindView(R.id.tv_falling_due_detail_contract_sn) TextView tvContractSn;
    @BindView(R.id.tv_falling_due_detail_product) TextView tvProduct;
    @BindView(R.id.tv_falling_due_detail_due_date) TextView tvDueDate;
    @BindView(R.id.tv_falling_due_detail_client_name) TextView tvClientName;
    @BindView(R.id.tv_falling_due_detail_principle) TextView tvPrinciple;
    @BindView(R.id.tv_falling_due_detail_interest) TextView tvInterest;
    @BindView(R.id.tv_falling_due_detail_operation_fee) TextView tvOperationFee;
    @BindView(R.id.tv_falling_due_detail_penalty) TextView tvPenalty;
    @BindView(R.id.tv_falling_due_detail_total_installment_amount) TextView tvTotalInstallmentAmount;
    @BindView(R.id.tv_falling_due_detail_period) TextView tvPeriod;
    @BindView(R.id.tv_falling_due_detail_loan_balance) TextView tvLoanBalance;
    @BindView(R.id.tv_falling_due_detail_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.view_support_by) View viewSupportBy;
    @BindView(R.id.ll_support_by) LinearLayout llSupportBy;
    @BindView(R.id.tv_support_by) TextView tvSupportBy;
    @BindView(R.id.view_support_expired) View viewSupportExpired;
    @BindView(R.id.ll_support_expired) LinearLayout llSupportExpired;
    @BindView(R.id.tv_support_expired) TextView tvSupportExpired;
    @BindView(R.id.tv_location_detail) TextView tvLocationDetail;
    @BindView(R.id.tv_falling_due_detail_last_log_add_user_name) TextView tvLastLogAddUserName;
    @BindView(R.id.tv_falling_due_detail_last_log_add_date) TextView tvLastLogAddDate;

    @BindView(R.id.ll_falling_due_full_paid_date) LinearLayout llFullPaidDate;
    @BindView(R.id.tv_falling_due_full_paid_date) TextView tvFullPaidDate;
    @BindView(R.id.btn_falling_due_detail_add_log) Button btnAddLog;


    /**
     * Created with the activity and used only for the single details request.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Set only in the success callback; gates the add-log button and location link and is passed
     * to log history and the client page.
     */
    private String mMemberId;
    /**
     * Set only in the success callback; the location link needs it together with mMemberId.
     */
    private String mRequestId;
    /**
     * Relative path from the server that the contract link appends to a fixed base address; null
     * or empty disables that link.
     */
    private String contractUrl;
    private String schemeId;
    /**
     * Read from the launch extras; the value "done" hides the add-log button, and it is forwarded
     * unchanged to the log history screen.
     */
    private String type;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP means that if this screen is already at the top of the task, the
     * intent goes to the existing instance instead of creating a second one.
     */
    public static void launch(Context context, String scheme_id, String type) {
        Intent intent = new Intent(context, FallingDueDetailActivity.class);
        intent.putExtra("scheme_id", scheme_id);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_falling_due_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.falling_due_add_log);
        tvTopbarRight.setText(R.string.log_history);

        // Both extras are null if the caller did not supply them.
        schemeId = getIntent().getStringExtra("scheme_id");
        type = getIntent().getStringExtra("type");
        // Calling equals on the literal keeps a null type from throwing; null or any other value
        // leaves the button visible.
        if ("done".equals(type)) {
            btnAddLog.setVisibility(View.GONE);
        } else {
            btnAddLog.setVisibility(View.VISIBLE);
        }

        // Does nothing until a successful load has stored both ids, so an early tap is ignored.
        tvLocationDetail.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(FallingDueDetailActivity.this, mMemberId, mRequestId);
            }
        });
        // Runs last, after the listeners are set, so the response handler always finds the views
        // ready.
        getDetailData();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_falling_due_detail_add_log,
        R.id.ll_falling_due_detail_contract_sn, R.id.ll_falling_due_detail_client_name
    })
    public void onViewClicked(View view) {
        // Every id listed in @OnClick lands here and is told apart by view id.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // mMemberId may still be null here if the details have not loaded.
                FallingDueLogHistoryActivity.launch(this, mMemberId, schemeId, type);
                break;
            case R.id.btn_falling_due_detail_add_log:
                // Blocks the add-log screen until the details have supplied a member id, and tells
                // the user why.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }

                // Request code 100 is the value onActivityResult checks to close this screen after
                // a log is saved.
                FallingDueAddLogActivity.launch(this, mMemberId, schemeId, "", 100);
                break;
            case R.id.ll_falling_due_detail_contract_sn:
                // The contract page opens only when the server sent a path; the current user's uid
                // and token are appended as query parameters.
                if (!TextUtils.isEmpty(contractUrl))
                    WebViewActivity.launch(FallingDueDetailActivity.this,
                            "https://backoffice.example/" + contractUrl
                                    + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                                    + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "",
                            1);
                break;
            case R.id.ll_falling_due_detail_client_name:
                // Builds the client page address from the member id and the current user's uid and
                // token, with no check that the member id has loaded.
                WebViewActivity.launch(FallingDueDetailActivity.this,
                        "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id="
                                + mMemberId
                                + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                                + "&token=" + GlobalModel.getInstance().getCurUser().getToken(),
                        "", "", 0);
                break;
        }
    }

    /**
     * Requests the scheme's details and copies each field of the returned bean into its view.
     */
    private void getDetailData() {
        mPresenter.getFallingDueDetail(schemeId, new IHttpBeanCallback<FallingDueBean>() {
            @Override public void onSuccess(FallingDueBean bean) {
                // These values are kept in fields because the click handlers need them after this
                // callback returns.
                mRequestId = bean.getCredit_request_id();
                contractUrl = bean.getContract_detail_url();
                tvContractSn.setText(bean.getContract_sn());
                tvProduct.setText(bean.getProduct_name());
                tvDueDate.setText(DateUtil.parseAndFormat(bean.getDue_date()));
                tvClientName.setText(bean.getDisplay_name());
                tvPrinciple.setText(bean.getPrincipal());
                tvInterest.setText(bean.getInterest());
                tvOperationFee.setText(bean.getOperation_fee());
                tvPenalty.setText(bean.getPenalty());
                tvTotalInstallmentAmount.setText(bean.getTotal_installment_amount());
                tvPeriod.setText(bean.getScheme_idx());
                tvLoanBalance.setText(bean.getPrincipal_balance());
                tvPhoneNumber.setText(bean.getPhone_number());
                tvLastLogAddUserName.setText(bean.getLast_log_add_user_name());
                tvLastLogAddDate.setText(bean.getLast_log_add_time());
                // Hides the whole fully-paid row when the date is null or empty, so no empty label
                // is left showing.
                if (TextUtils.isEmpty(bean.getFullyPaidDate())) {
                    llFullPaidDate.setVisibility(View.GONE);
                } else {
                    llFullPaidDate.setVisibility(View.VISIBLE);
                    tvFullPaidDate.setText(bean.getFullyPaidDate());
                }

                // From this point on, the add-log button and location link will act.
                mMemberId = bean.getMember_id();
                tvSupportBy.setText(bean.getSupport_by());
                tvSupportExpired.setText(bean.getSupport_expired());
                // The text is set either way, but each divider and row is hidden when its value is
                // empty; a bean with only support_by shows that row and hides both support-expired
                // views.
                viewSupportBy.setVisibility(TextUtils.isEmpty(bean.getSupport_by()) ? View.GONE : View.VISIBLE);
                llSupportBy.setVisibility(TextUtils.isEmpty(bean.getSupport_by()) ? View.GONE : View.VISIBLE);
                viewSupportExpired.setVisibility(TextUtils.isEmpty(bean.getSupport_expired()) ? View.GONE : View.VISIBLE);
                llSupportExpired.setVisibility(TextUtils.isEmpty(bean.getSupport_expired()) ? View.GONE : View.VISIBLE);
            }

            // Loading callbacks go to the activity's inherited methods of the same name, so this
            // screen reacts to them like other network screens.
            @Override public void onShowing() {
                FallingDueDetailActivity.this.onShowing();
            }

            @Override public void onHideing() {
                FallingDueDetailActivity.this.onHideing();
            }

            // Failures are handled by the inherited onFailed; the views keep their layout
            // defaults.
            @Override public void onFailed(int errorCode, String errorMsg) {
                FallingDueDetailActivity.this.onFailed(errorCode, errorMsg);
            }

        });
    }

    /**
     * Closes only for request code 100 with RESULT_OK; any other result is passed on to super
     * without closing the screen.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
