/*
 * Shows the detail of one vehicle tracking record, identified by the asset and contract ids passed
 * through the intent. initViews reads those ids and starts a single detail request. Its success
 * callback fills the text views, toggles three action buttons and stores the member, request, task
 * and scheme ids and the contract link. The click handlers check those stored values before
 * opening any follow-up screen, so taps made before the request succeeds only show a toast or do
 * nothing. When the add-log screen, launched with code 100, returns RESULT_OK, this screen closes.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class VehicleTrackingDetailActivity extends NetworkBaseActivity {


    /**
     * View fields are filled by the binding class, which assigns them directly from the same
     * package, so they cannot be private; they hold views only between binding and unbind.
     */
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_vehicle_tracking_detail_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_vehicle_tracking_detail_product)
    TextView tvProduct;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_detail_maturity_date)
    TextView tvMaturityDate;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_amount)
    TextView tvDisburseAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_vehicle_tracking_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_detail_paid_period_total_period)
    TextView tvPaidPeriodTotalPeriod;
    @BindView(R.id.tv_vehicle_tracking_detail_loan_age)
    TextView tvLoanAge;
    @BindView(R.id.tv_vehicle_tracking_detail_total_overdue_amount)
    TextView tvTotalOverdueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_vehicle_tracking_detail_due_amount)
    TextView tvDueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_support_by)
    TextView tvSupportBy;
    @BindView(R.id.tv_support_expired)
    TextView tvSupportExpired;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_date)
    TextView tvLastLogAddDate;
    @BindView(R.id.btn_vehicle_tracking_detail_add_log)
    Button btnAddLog;
    @BindView(R.id.btn_vehicle_tracking_detail_add_overdue_log)
    Button btnAddOverDueLog;
    @BindView(R.id.btn_vehicle_tracking_detail_add_falling_due_log)
    Button btnAddFallingDueLog;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;


    /**
     * One presenter per activity instance; it is used only for the detail request in
     * getDetailData.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Supplied through the intent extras and passed to the detail request, the add-log screen and
     * the log history screen.
     */
    private String assetId;
    /**
     * Also read from the intent; together with assetId it identifies the record being requested.
     */
    private String contractId;
    /**
     * The five fields below stay null until the detail request succeeds; every click handler that
     * uses one first checks that it is non-empty.
     */
    private String contractUrl;
    private String mMemberId;
    private String taskId;
    private String schemeId;
    private String mRequestId;

    /**
     * Puts both ids into the extras that initViews reads. FLAG_ACTIVITY_SINGLE_TOP stops a second
     * copy of this screen from being created while one is already at the top of the task.
     */
    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, VehicleTrackingDetailActivity.class);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vehicle_tracking_detail;
    }

    @Override
    protected void initViews() {
        // The top bar title names the screen, and its right-hand text acts as the button that
        // opens the log history.
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.log_history);

        // The ids must be read before getDetailData runs, because the request is built from them.
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");


        getDetailData();
        // Opening the location detail needs both the member id and the credit request id. Both
        // come from the detail response, so a tap before the response arrives is ignored.
        tvLocationDetail.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(VehicleTrackingDetailActivity.this, mMemberId, mRequestId);
            }
        });
    }

    public void initVehicleTrackingBizLocationAdapter() {

    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_vehicle_tracking_detail_add_log, R.id.ll_vehicle_tracking_detail_client_name, R.id.ll_vehicle_tracking_detail_contract_sn,
            R.id.btn_vehicle_tracking_detail_add_overdue_log, R.id.btn_vehicle_tracking_detail_add_falling_due_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_vehicle_tracking_detail_add_falling_due_log:
                // schemeId comes from the response. If it is missing, a toast explains why nothing
                // opens.
                if (TextUtils.isEmpty(schemeId)) {
                    ToastUtil.messageToast(this, "Invalid SchemeId Id");
                } else {
                    // Opens the falling-due screen for this scheme, passing the literal status
                    // "pending".
                    FallingDueDetailActivity.launch(this, schemeId, "pending");
                }
                break;
            case R.id.btn_vehicle_tracking_detail_add_log:
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                } else {
                    // The value 100 passed here is the request code that onActivityResult checks
                    // before closing this screen after a log is added.
                    VehicleTrackingAddLogActivity.launch(this, mMemberId, assetId, contractId, 100);
                }
                break;
            case R.id.btn_vehicle_tracking_detail_add_overdue_log:
                if (TextUtils.isEmpty(taskId)) {
                    ToastUtil.messageToast(this, "Invalid Task Id");
                } else {
                    // Opens the overdue task screen in its checking mode, identified by the task
                    // id from the response.
                    OverdueDetailActivity.launch(this, taskId, OverdueDetailActivity.CHECKING_TYPE);
                }
                break;
            case R.id.ll_vehicle_tracking_detail_client_name:
                if (!TextUtils.isEmpty(mMemberId)) {
                    // The link carries the member id plus the current user's uid and token from
                    // GlobalModel. The last argument is 0 here and 1 in the contract branch.
                    WebViewActivity.launch(this, "https://demo.lender.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage" +
                            "&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                }
                break;
            case R.id.ll_vehicle_tracking_detail_contract_sn:
                if (!TextUtils.isEmpty(contractUrl)) {
                    // contractUrl is joined to the base with officer_id and token added after "&",
                    // so it is expected to carry its own query part already.
                    WebViewActivity.launch(this, "https://demo.lender.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.tv_topbar_right:
                // The log history does not depend on the response, so it opens without any check.
                VehicleTrackingLogHistoryActivity.launch(this, assetId, contractId);
                break;
            default:
                break;
        }
    }

    private void getDetailData() {
        // The presenter reports progress and errors through this callback. Every callback except
        // onSuccess hands the work straight back to the activity's own handler of the same name.
        mPresenter.getVehicleTrackingDetail(assetId, contractId, new IHttpBeanCallback<VehicleTrackingBean>() {
            @Override
            public void onSuccess(VehicleTrackingBean bean) {
                mRequestId = bean.getCredit_request_id();
                tvContractSn.setText(bean.getContract_sn());
                tvProduct.setText(bean.getLoan_category_name());
                tvDisburseDate.setText(DateUtil.parseAndFormat(bean.getLast_disbursed_time()));
                tvMaturityDate.setText(DateUtil.parseAndFormat(bean.getEnd_date()));
                tvDisburseAmount.setText(AppUtil.formatAmountString(bean.getDisbursed_principal()));
                tvClientName.setText(bean.getDisplay_name());
                tvCurrentBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()));
                tvCurrency.setText(bean.getCurrency());
                // The two period counts are joined as text, for example 3 completed of 12 total
                // shows "3 / 12".
                tvPaidPeriodTotalPeriod.setText(bean.getComplete_period_num() + " / " + bean.getTotal_period_num());
                tvLoanAge.setText(bean.getLoan_age());
                tvTotalOverdueAmount.setText(AppUtil.formatAmountString(bean.getTotal_overdue()));
                tvDueDate.setText(DateUtil.parseAndFormat(bean.getScheme_due_date()));
                tvDueAmount.setText(AppUtil.formatAmountString(bean.getScheme_due_amount()));
                tvPhoneNumber.setText(bean.getPhone_number());
                tvSupportBy.setText(bean.getSupport_by());
                tvSupportExpired.setText(bean.getSupport_expired());
                tvLastLogAddUserName.setText(bean.getLast_add_log_by());
                tvLastLogAddDate.setText(bean.getLast_add_log_date());
                taskId = bean.getTask_id();
                schemeId = bean.getScheme_id();
                // Each button is shown only when its count in the response is positive. A count of
                // 0 or below sets GONE, which hides the button and frees its layout space.
                if (bean.getVehicle_log() > 0) {
                    btnAddLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddLog.setVisibility(View.GONE);
                }
                if (bean.getOverdue_log() > 0) {
                    btnAddOverDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddOverDueLog.setVisibility(View.GONE);
                }
                if (bean.getFalling_log() > 0) {
                    btnAddFallingDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddFallingDueLog.setVisibility(View.GONE);
                }
                // The contract link and member id are stored only after the views are filled.
                // Until this point, the contract row, client row, add-log button and location link
                // still find them empty.
                contractUrl = bean.getContract_detail_url();
                mMemberId = bean.getMember_id();
            }

            @Override
            public void onShowing() {
                // The loading and error callbacks forward to the methods of the same name that
                // this activity inherits.
                VehicleTrackingDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VehicleTrackingDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. Request code 100, used for the add-log screen, closes this
        // detail screen; any other code is ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    this.finish();
                    break;
                default:
            }
        }
        // The superclass is always called, whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
