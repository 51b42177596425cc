/*
 * Shows one loan contract's details for a vehicle spot check and links out to related screens.
 * initViews reads assetId and contractId from the launch intent, and getDetailData then asks
 * TaskPresenter for the detail bean. The success callback fills the bound text views and stores
 * the member id, credit request id and two URL paths, which the click handlers read later. Until
 * that response arrives those fields are null, so the contract, client and location taps do
 * nothing and the add-log button only shows a toast. Adding a log opens
 * AuditTrackingPostCheckAddListActivity with request code 100, and a RESULT_OK reply for that code
 * closes this screen.
 */
package com.selvovik.co.module.ac.task.audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;

public class AuditTrackingPostCheckDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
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
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_date)
    TextView tvLastLogAddDate;
    @BindView(R.id.btn_vehicle_tracking_detail_add_log)
    Button btnAddLog;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    /**
     * Each activity instance owns its presenter, which performs the single detail request in
     * getDetailData.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    private String assetId;
    private String contractId;
    /**
     * contractUrl and clientDetailUrl are relative paths taken from the detail response and
     * appended to a fixed base address; they stay null until onSuccess runs.
     */
    private String contractUrl;
    private String clientDetailUrl;
    /**
     * mRequestId and mMemberId are set only in onSuccess; the location tap needs both to be
     * non-empty, and add-log needs mMemberId.
     */
    private String mRequestId;
    private String mMemberId;

    /**
     * Starts this screen with the two ids the detail request needs; FLAG_ACTIVITY_SINGLE_TOP makes
     * the system reuse an instance already on top of the task instead of stacking a second copy.
     */
    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, AuditTrackingPostCheckDetailActivity.class);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_task_audit_post_check_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.vehicle_spot_check);
        tvTopbarRight.setText(R.string.log_history);
        // Both ids must be read before getDetailData is called, because the presenter call passes
        // them as they are.
        this.assetId = getIntent().getStringExtra("assetId");
        this.contractId = getIntent().getStringExtra("contractId");
        // This listener is set here rather than through @OnClick, and it ignores taps until
        // onSuccess has stored both ids.
        tvLocationDetail.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberId, mRequestId);
            }
        });
        getDetailData();
    }

    /**
     * A single handler serves all five views and dispatches on the view id; the bindings wrap each
     * view in a debouncing listener before calling it.
     */
    @OnClick({R.id.ll_vehicle_tracking_detail_contract_sn, R.id.btn_vehicle_tracking_detail_add_log, R.id.btn_topbar_left, R.id.ll_vehicle_tracking_detail_client_name,R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vehicle_tracking_detail_contract_sn:
                if (!TextUtils.isEmpty(contractUrl)) {
                    // The address is the base, then the stored path, then "&officer_id=" and
                    // "&token=" with the current user's values. Any query start before the first
                    // '&' must therefore come from the path itself.
                    WebViewActivity.launch(this, "https://demo.app.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.btn_vehicle_tracking_detail_add_log:
                // The member id is missing before the detail response arrives or when the response
                // lacks it; in that case a toast is shown and nothing is launched.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }
                // The add screen receives a one-element list holding the member, asset and
                // contract ids, and request code 100 ties its result to the check in
                // onActivityResult.
                AuditPostCheckBean auditTrackingLogBean = new AuditPostCheckBean();
                auditTrackingLogBean.setMember_id(mMemberId);
                auditTrackingLogBean.setAsset_id(this.assetId);
                auditTrackingLogBean.setContract_id(this.contractId);
                ArrayList<AuditPostCheckBean> list = new ArrayList<>();
                list.add(auditTrackingLogBean);
                AuditTrackingPostCheckAddListActivity.launch(this,list,100);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_vehicle_tracking_detail_client_name:
                if (!TextUtils.isEmpty(clientDetailUrl)) {
                    WebViewActivity.launch(this, "https://demo.app.example/" + clientDetailUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                }
                break;
            case R.id.tv_topbar_right:
                // History uses the intent ids rather than response values, so it works even before
                // the detail has loaded.
                AuditTrackingPostCheckHistoryActivity.launch(this,assetId,contractId);
                break;
        }
    }

    /**
     * get vehicle tracking detail
     */
    private void getDetailData() {
        // Runs once from initViews. The loading and failure callbacks are forwarded to the base
        // activity's methods of the same names, while onSuccess both stores the ids and URLs for
        // later taps and fills the views.
        mPresenter.getAuditSpotCheckLogDetail(assetId, contractId,
                new IHttpBeanCallback<AuditPostCheckDetailBean>() {
                    @Override
                    public void onSuccess(AuditPostCheckDetailBean bean) {
                        mRequestId = bean.getCredit_request_id();
                        mMemberId = bean.getMember_id();
                        contractUrl = bean.getContract_detail_url();
                        clientDetailUrl = bean.getClient_detail_url();
                        tvContractSn.setText(bean.getContract_sn());
                        tvProduct.setText(bean.getLoan_category_name());
                        tvDisburseDate.setText(DateUtil.parseAndFormat(bean.getLast_disbursed_time()));
                        tvMaturityDate.setText(DateUtil.parseAndFormat(bean.getEnd_date()));
                        tvDisburseAmount.setText(AppUtil.formatAmountString(bean.getDisbursed_principal()));
                        tvClientName.setText(bean.getDisplay_name());
                        tvCurrentBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()));
                        tvCurrency.setText(bean.getCurrency());
                        // The text is built by string concatenation, so a complete count of 3 and
                        // a total of 12 display as "3 / 12".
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
                        // The add-log button appears only when vehicle_log is positive; a value of
                        // 0 sets it to GONE, which also removes the space it takes in the layout.
                        btnAddLog.setVisibility(bean.getVehicle_log() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        AuditTrackingPostCheckDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AuditTrackingPostCheckDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AuditTrackingPostCheckDetailActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 100 closes the screen; any other result leaves it
        // open, and super is still called in both cases.
        if (resultCode== Activity.RESULT_OK&&requestCode==100){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
