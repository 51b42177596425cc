/*
 * Shows the detail of one advance-tracking request whose id arrives in the launching intent.
 * initViews validates that id, wires the header, tab and refresh listeners, then calls loadDetail,
 * which fetches the record through TaskPresenter and hands a non-null result to renderDetail.
 * renderDetail fills the labelled detail rows, the two collapsible fee sections and the four
 * flow-user lists, and stores the member and contract ids that the row tap handlers read later.
 * Pull-to-refresh reruns the same load, and each binder clears its container first, so a reload
 * replaces content instead of appending to it. The two expansion flags outlive reloads because
 * renderDetail reads them rather than resetting them.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingFeeBean;
import com.selvovik.co.bean.task.AdvanceTrackingFlowUserBean;
import com.selvovik.co.bean.task.AdvanceTrackingRepayContractBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.BizJumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Advance tracking detail screen.
 */
public class AdvanceTrackingDetailActivity extends NetworkBaseActivity {

    /**
     * Intent extra key shared by launch, which writes the request id, and initViews, which reads
     * it back.
     */
    private static final String EXTRA_REQUEST_ID = "extra_request_id";

    @BindView(R.id.btn_topbar_left) ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title) TextView tvTopbarTitle;
    @BindView(R.id.refresh_layout_advance_tracking_detail) SmartRefreshLayout refreshLayout;

    @BindView(R.id.row_uid) View rowUid;
    @BindView(R.id.row_contract_sn) View rowContractSn;
    @BindView(R.id.row_client) View rowClient;
    @BindView(R.id.row_loan_category) View rowLoanCategory;
    @BindView(R.id.row_repayment_type) View rowRepaymentType;
    @BindView(R.id.row_loan_type) View rowLoanType;
    @BindView(R.id.row_currency) View rowCurrency;
    @BindView(R.id.row_credit) View rowCredit;
    @BindView(R.id.row_term) View rowTerm;
    @BindView(R.id.row_interest_rate) View rowInterestRate;
    @BindView(R.id.row_op_rate) View rowOpRate;
    @BindView(R.id.row_first_repayment_date) View rowFirstRepaymentDate;
    @BindView(R.id.row_remark) View rowRemark;
    @BindView(R.id.row_quick_state) View rowQuickState;
    @BindView(R.id.row_pending_step) View rowPendingStep;
    @BindView(R.id.row_create_by) View rowCreateBy;
    @BindView(R.id.row_branch) View rowBranch;
    @BindView(R.id.row_co) View rowCo;
    @BindView(R.id.ll_ifc_header) LinearLayout llIfcHeader;
    @BindView(R.id.tv_ifc_total_amount) TextView tvIfcTotalAmount;
    @BindView(R.id.iv_ifc_toggle) ImageView ivIfcToggle;
    @BindView(R.id.tv_ifc_detail_toggle) TextView tvIfcDetailToggle;
    @BindView(R.id.ll_ifc_list) LinearLayout llIfcList;
    @BindView(R.id.ll_upfront_header) LinearLayout llUpfrontHeader;
    @BindView(R.id.tv_upfront_total_amount) TextView tvUpfrontTotalAmount;
    @BindView(R.id.iv_upfront_toggle) ImageView ivUpfrontToggle;
    @BindView(R.id.tv_upfront_detail_toggle) TextView tvUpfrontDetailToggle;
    @BindView(R.id.ll_upfront_list) LinearLayout llUpfrontList;
    @BindView(R.id.tv_tab_base_info) TextView tvTabBaseInfo;
    @BindView(R.id.tv_tab_responsible) TextView tvTabResponsible;
    @BindView(R.id.sv_tab_base_info) View svTabBaseInfo;
    @BindView(R.id.sv_tab_responsible) View svTabResponsible;
    @BindView(R.id.ll_quick_responsible) LinearLayout llQuickResponsible;
    @BindView(R.id.ll_quick_voter) LinearLayout llQuickVoter;
    @BindView(R.id.ll_responsible_user) LinearLayout llResponsibleUser;
    @BindView(R.id.ll_last_voter) LinearLayout llLastVoter;

    /**
     * One presenter per activity instance; both the first load and every pull-to-refresh call go
     * through it.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Set once in initViews and reused by every reload and by the attachment screen.
     */
    private String mRequestId;
    /**
     * Replaced on every successful render; the client-row lambda reads the field when tapped, so
     * it always uses the latest loaded value.
     */
    private String mMemberId;
    private String mContractId;
    /**
     * Both flags start false, so fee lists begin collapsed; they change only in the toggle methods
     * and are read back by renderDetail on each reload.
     */
    private boolean ifcExpanded;
    private boolean upfrontExpanded;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second copy of this screen.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, AdvanceTrackingDetailActivity.class);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_advance_tracking_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.advance_tracking_detail);
        mRequestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        // A null or empty id reports an error and closes the screen; the return keeps the
        // listeners from being wired and stops the network load from being sent with no id.
        if (TextUtils.isEmpty(mRequestId)) {
            onFailed(-1, "Invalid request id");
            finish();
            return;
        }

        llIfcHeader.setOnClickListener(v -> toggleIfcDetail());
        llUpfrontHeader.setOnClickListener(v -> toggleUpfrontDetail());
        tvTabBaseInfo.setOnClickListener(v -> switchTab(true));
        tvTabResponsible.setOnClickListener(v -> switchTab(false));
        // The refresh layout is configured before the first load, because the load callbacks call
        // finishRefresh on it.
        initRefreshLayout();
        loadDetail();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDetail();
            }
        });
    }

    /**
     * Exactly one of the two panes is visible at a time; the selected tab is drawn purple and bold
     * and the other grey and normal, and tapping the already selected tab just reapplies the same
     * state.
     */
    private void switchTab(boolean baseInfo) {
        svTabBaseInfo.setVisibility(baseInfo ? View.VISIBLE : View.GONE);
        svTabResponsible.setVisibility(baseInfo ? View.GONE : View.VISIBLE);
        tvTabBaseInfo.setTextColor(getResources().getColor(baseInfo ? R.color.colorPurple1 : R.color.colorTextColor4));
        tvTabBaseInfo.setTypeface(null, baseInfo ? Typeface.BOLD : Typeface.NORMAL);
        tvTabResponsible.setTextColor(getResources().getColor(baseInfo ? R.color.colorTextColor4 : R.color.colorPurple1));
        tvTabResponsible.setTypeface(null, baseInfo ? Typeface.NORMAL : Typeface.BOLD);
    }

    /**
     * Serves both the first load and pull-to-refresh. A null bean is ignored, so the screen keeps
     * whatever it showed before.
     */
    private void loadDetail() {
        mPresenter.getAdvanceTrackingDetail(mRequestId, new IHttpBeanCallback<AdvanceTrackingDetailBean>() {
            @Override
            public void onSuccess(AdvanceTrackingDetailBean bean) {
                if (bean != null) {
                    renderDetail(bean);
                }
            }

            @Override
            public void onShowing() {
                AdvanceTrackingDetailActivity.this.onShowing();
            }

            // The refresh spinner is stopped here and in onFailed but not in onSuccess, so a
            // successful load relies on this hide callback to end the pull-to-refresh animation.
            @Override
            public void onHideing() {
                AdvanceTrackingDetailActivity.this.onHideing();
                finishRefreshState();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures are forwarded to the activity's own onFailed, the same handler
                // initViews uses for a missing id.
                AdvanceTrackingDetailActivity.this.onFailed(errorCode, errorMsg);
                finishRefreshState();
            }
        });
    }

    private void finishRefreshState() {
        refreshLayout.finishRefresh();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.ll_operate_tv)
    public void onAttachmentClick() {
        // Opens the attachment list for the same request id this screen was launched with.
        AdvanceTrackingAttachmentActivity.launch(this, mRequestId);
    }

    private void renderDetail(AdvanceTrackingDetailBean bean) {
        mMemberId = bean.getMember_id();
        // The contract id falls back to the loan contract id when the first is empty. Example:
        // contract_id "" and loan_contract_id "57" give mContractId "57", so the contract SN row
        // becomes a tappable link.
        mContractId = !TextUtils.isEmpty(bean.getContract_id()) ? bean.getContract_id() : bean.getLoan_contract_id();
        // replace(":", "") removes every colon in the resource text, not just a trailing one, so
        // the label is shown without a colon.
        setupDetailRow(rowUid, getString(R.string.uid_).replace(":", ""), emptyToDash(bean.getUid()));
        // The link is enabled only when the id parses to a number above zero. Values such as "0",
        // "-1" or "abc" leave the row as plain text with no listener.
        boolean hasContractId = isValidIdGreaterThanZero(mContractId);
        setupDetailRow(rowContractSn, getString(R.string.contract_sn), emptyToDash(bean.getContract_sn()),
                hasContractId, hasContractId ? v -> BizJumpUtil.openContractDetail(this, mContractId) : null);
        boolean hasMemberId = isValidMemberId(mMemberId);
        setupDetailRow(rowClient, getString(R.string.client), buildClientText(bean), hasMemberId,
                hasMemberId ? v -> BizJumpUtil.openClientDetail(this, mMemberId) : null);
        setupDetailRow(rowLoanCategory, getString(R.string.loan_category), emptyToDash(bean.getCategory_name()));
        setupDetailRow(rowRepaymentType, getString(R.string.repayment_type_), emptyToDash(bean.getSub_product_name()));
        setupDetailRow(rowLoanType, getString(R.string.loan_type), buildLoanTypeText(bean));
        setupDetailRow(rowCurrency, getString(R.string.currency__).replace(":", ""), emptyToDash(bean.getCurrency()));
        setupDetailRow(rowCredit, getString(R.string.credit_).replace(":", ""), AppUtil.formatAmount(bean.getCredit()));
        setupDetailRow(rowTerm, getString(R.string.term_months), emptyToDash(bean.getCredit_terms()));
        // Both rates go through formatRate, so a whole number shows without a decimal part.
        setupDetailRow(rowInterestRate, getString(R.string.interest_rate), formatRate(bean.getInterest_rate()));
        setupDetailRow(rowOpRate, getString(R.string.op_rate_).replace(":", ""), formatRate(bean.getOperation_fee_rate()));
        setupDetailRow(rowFirstRepaymentDate, getString(R.string.first_repayment_date_).replace(":", ""), emptyToDash(bean.getFirst_repayment_date()));
        setupDetailRow(rowRemark, getString(R.string.asset_and_remark_).replace(":", ""), emptyToDash(bean.getRemark()));
        setupDetailRow(rowQuickState, getString(R.string.advance_disburse_state_).replace(":", ""), emptyToDash(bean.getState_msg()));
        setupDetailRow(rowPendingStep, getString(R.string.current_pending_step_).replace(":", ""), emptyToDash(bean.getCredit_request_process_state_msg()));
        setupDetailRow(rowCreateBy, getString(R.string.create_by_), buildCreateByText(bean));
        setupDetailRow(rowBranch, getString(R.string.branch_).replace(":", ""), emptyToDash(bean.getBranch_code()));
        setupDetailRow(rowCo, getString(R.string.co_).replace(":", ""), buildCoText(bean));

        // A null or empty fee list hides both the header and the list. Otherwise the list's
        // visibility follows ifcExpanded, so a refresh keeps whatever the user last toggled.
        List<AdvanceTrackingFeeBean> ifcList = bean.getIfc_list();
        if (ifcList == null || ifcList.isEmpty()) {
            llIfcHeader.setVisibility(View.GONE);
            llIfcList.setVisibility(View.GONE);
        } else {
            llIfcHeader.setVisibility(View.VISIBLE);
            llIfcList.setVisibility(ifcExpanded ? View.VISIBLE : View.GONE);
            tvIfcTotalAmount.setText(AppUtil.formatAmount(bean.getIfc_total_amount()));
            // Passing true shows the payment-way line only in this section; the upfront section
            // passes false.
            bindFeeList(llIfcList, ifcList, true);
        }

        List<AdvanceTrackingFeeBean> upfrontList = bean.getUpfront_fee_list();
        if (upfrontList == null || upfrontList.isEmpty()) {
            llUpfrontHeader.setVisibility(View.GONE);
            llUpfrontList.setVisibility(View.GONE);
        } else {
            llUpfrontHeader.setVisibility(View.VISIBLE);
            llUpfrontList.setVisibility(upfrontExpanded ? View.VISIBLE : View.GONE);
            tvUpfrontTotalAmount.setText(AppUtil.formatAmount(bean.getUpfront_fee_list_total_amount()));
            bindFeeList(llUpfrontList, upfrontList, false);
        }

        // Each list binder clears its container first, so repeated renders from refresh do not
        // pile up duplicate rows.
        bindResponsibleList(llQuickResponsible, bean.getQuick_responsible_user_list());
        bindVoterList(llQuickVoter, bean.getQuick_voter_list());
        bindResponsibleList(llResponsibleUser, bean.getResponsible_user_list());
        bindVoterList(llLastVoter, bean.getLast_voter());
    }

    /**
     * Callers pass only non-empty lists. Null entries are skipped, and every other fee inflates
     * one item row with type, currency, amount, an optional payment way, remark and custom fields.
     */
    private void bindFeeList(LinearLayout container, List<AdvanceTrackingFeeBean> list, boolean showPaymentWay) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdvanceTrackingFeeBean fee : list) {
            if (fee == null) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_advance_tracking_fee, container, false);
            TextView tvFeeType = itemView.findViewById(R.id.tv_fee_type);
            TextView tvFeeCurrency = itemView.findViewById(R.id.tv_fee_currency);
            TextView tvFeeAmount = itemView.findViewById(R.id.tv_fee_amount);
            TextView tvFeePaymentWay = itemView.findViewById(R.id.tv_fee_payment_way);
            TextView tvFeeRemark = itemView.findViewById(R.id.tv_fee_remark);
            tvFeeType.setText(fee.getDisplayFeeType());
            tvFeeCurrency.setText(getString(R.string.currency__) + " " + emptyToDash(fee.getCurrency()));
            // A missing amount is formatted by AppUtil.formatAmount rather than replaced by a
            // dash, unlike the text fields around it.
            tvFeeAmount.setText(getString(R.string.amount) + " " + AppUtil.formatAmount(fee.getAmount()));
            if (showPaymentWay) {
                tvFeePaymentWay.setVisibility(View.VISIBLE);
                tvFeePaymentWay.setText(getString(R.string.payment_way_) + " " + emptyToDash(fee.getPayment_way_msg()));
            } else {
                tvFeePaymentWay.setVisibility(View.GONE);
            }
            tvFeeRemark.setText(getString(R.string.remark_colon) + " " + emptyToDash(fee.getRemark()));
            LinearLayout llFeeCustomFields = itemView.findViewById(R.id.ll_fee_custom_fields);
            bindFeeCustomFields(llFeeCustomFields, fee.getDisplayCustomFieldList());
            container.addView(itemView);
        }
    }

    /**
     * Entries that are null or have an empty title are skipped. Example: [null, A, untitled, B]
     * yields two rows, with A flush at the top and B offset by the 4dp margin.
     */
    private void bindFeeCustomFields(LinearLayout container, List<AdvanceTrackingFeeBean.FeeCustomBean> customList) {
        container.removeAllViews();
        if (customList == null || customList.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Converts 4dp to pixels with the screen density; at density 2.0 this gives 8 px after the
        // int cast.
        int rowMarginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int textColor = getResources().getColor(R.color.colorTextColor3);
        int addedCount = 0;
        for (AdvanceTrackingFeeBean.FeeCustomBean custom : customList) {
            if (custom == null || TextUtils.isEmpty(custom.getCode_title())) {
                continue;
            }
            TextView tvCustom = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only rows after the first added one get the top margin, so the first visible row
            // sits flush even when earlier entries were skipped.
            if (addedCount > 0) {
                lp.topMargin = rowMarginTop;
            }
            tvCustom.setLayoutParams(lp);
            tvCustom.setTextColor(textColor);
            tvCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvCustom.setText(custom.getCode_title() + ": " + emptyToDash(custom.getInput_value()));
            container.addView(tvCustom);
            addedCount++;
        }
        // Hides the container when the list was non-empty but every entry was skipped, so no empty
        // block remains.
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list leaves the container with no children. Each non-null user fills the
     * shared flow item layout, with its title built by buildStaffName.
     */
    private void bindResponsibleList(LinearLayout container, List<AdvanceTrackingFlowUserBean> list) {
        container.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdvanceTrackingFlowUserBean user : list) {
            if (user == null) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_advance_tracking_flow, container, false);
            TextView title = itemView.findViewById(R.id.tv_flow_title);
            TextView subtitle = itemView.findViewById(R.id.tv_flow_subtitle);
            TextView result = itemView.findViewById(R.id.tv_flow_result);
            TextView time = itemView.findViewById(R.id.tv_flow_time);
            title.setText(buildStaffName(user));
            subtitle.setText(emptyToDash(user.getCheck_msg()));
            result.setText(getString(R.string.check_result) + ": " + emptyToDash(user.getCheck_result_msg()));
            time.setText(emptyToDash(user.getCheck_time()));
            container.addView(itemView);
        }
    }

    /**
     * Uses the same item layout as the responsible list but puts fixed committee, remark, result
     * and time labels in front of each value.
     */
    private void bindVoterList(LinearLayout container, List<AdvanceTrackingFlowUserBean> list) {
        container.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AdvanceTrackingFlowUserBean user : list) {
            if (user == null) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_advance_tracking_flow, container, false);
            TextView title = itemView.findViewById(R.id.tv_flow_title);
            TextView subtitle = itemView.findViewById(R.id.tv_flow_subtitle);
            TextView result = itemView.findViewById(R.id.tv_flow_result);
            TextView time = itemView.findViewById(R.id.tv_flow_time);
            title.setText(getString(R.string.committee) + ": " + emptyToDash(user.getUser_name()));
            subtitle.setText(getString(R.string.remark_colon) + " " + emptyToDash(user.getRemark()));
            result.setText(getString(R.string.voting_result) + ": " + emptyToDash(user.getCheck_result_msg()));
            time.setText(getString(R.string.vote_time) + ": " + emptyToDash(user.getCheck_time()));
            container.addView(itemView);
        }
    }

    /**
     * Puts the position on the first line and "code / name" on the next, with a dash for a missing
     * half. Example: position "", code "E12", name "" gives "E12 / -"; all three empty gives "-".
     */
    private String buildStaffName(AdvanceTrackingFlowUserBean user) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(user.getUser_position())) {
            sb.append(user.getUser_position());
        }
        if (!TextUtils.isEmpty(user.getUser_code()) || !TextUtils.isEmpty(user.getUser_name())) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(emptyToDash(user.getUser_code())).append(" / ").append(emptyToDash(user.getUser_name()));
        }
        return sb.length() == 0 ? "-" : sb.toString();
    }

    private String buildClientText(AdvanceTrackingDetailBean bean) {
        String cid = emptyToDash(bean.getMember_cid());
        String name = emptyToDash(bean.getClient_name());
        String phone = emptyToDash(bean.getPhone_number());
        // Example: cid "C1", empty name and phone "012" produce "C1 / - (012)".
        return cid + " / " + name + " (" + phone + ")";
    }

    /**
     * Starts with the cycle description and then, for each repay contract with a non-empty SN,
     * adds a new line with that SN followed by its asset lines. A null repay list returns the
     * description alone.
     */
    private String buildLoanTypeText(AdvanceTrackingDetailBean bean) {
        StringBuilder sb = new StringBuilder(emptyToDash(bean.getLoan_cycle_type_desc()));
        List<AdvanceTrackingRepayContractBean> repayList = bean.getRepay_contract_json();
        if (repayList == null) {
            return sb.toString();
        }
        for (AdvanceTrackingRepayContractBean item : repayList) {
            if (item == null || TextUtils.isEmpty(item.getContract_sn())) {
                continue;
            }
            sb.append("\n").append(item.getContract_sn());
            appendRepayContractAssetText(sb, item.getAsset_list());
        }
        return sb.toString();
    }

    private void appendRepayContractAssetText(StringBuilder sb, List<AdvanceTrackingRepayContractBean.RepayContractAssetBean> assetList) {
        if (assetList == null || assetList.isEmpty()) {
            return;
        }
        // Each non-null asset adds two lines, its asset id and its frame number, with a dash for
        // missing values.
        for (AdvanceTrackingRepayContractBean.RepayContractAssetBean asset : assetList) {
            if (asset == null) {
                continue;
            }
            sb.append("\n").append(getString(R.string.asset_id_)).append(" ").append(emptyToDash(asset.getAsset_sn()));
            sb.append("\n").append(getString(R.string.frame_no_)).append(" ").append(emptyToDash(asset.getAsset_frame_no()));
        }
    }

    private String buildCreateByText(AdvanceTrackingDetailBean bean) {
        return emptyToDash(bean.getCreator_name()) + " / " + emptyToDash(bean.getCreate_time());
    }

    private String buildCoText(AdvanceTrackingDetailBean bean) {
        // "N/A" is used only when both code and name are empty; if just one is present, the other
        // shows as a dash.
        if (TextUtils.isEmpty(bean.getCo_code()) && TextUtils.isEmpty(bean.getCo_name())) {
            return "N/A";
        }
        return emptyToDash(bean.getCo_code()) + " / " + emptyToDash(bean.getCo_name());
    }

    /**
     * Whole values drop the decimal part: 12.0 gives "12%" and 1.5 gives "1.5%". NaN casts to 0,
     * fails the equality and prints as "NaN%".
     */
    private String formatRate(double rate) {
        if (rate == (long) rate) {
            return ((long) rate) + "%";
        }
        return rate + "%";
    }

    /**
     * Shorthand for a plain, non-clickable row.
     */
    private void setupDetailRow(View row, String label, String value) {
        setupDetailRow(row, label, value, false, null);
    }

    private void setupDetailRow(View row, String label, String value, boolean clickable, View.OnClickListener clickListener) {
        // A missing row, or a row without the label and value views, is skipped silently instead
        // of throwing.
        if (row == null) {
            return;
        }
        TextView tvLabel = row.findViewById(R.id.tv_detail_label);
        TextView tvValue = row.findViewById(R.id.tv_detail_value);
        if (tvLabel == null || tvValue == null) {
            return;
        }
        tvLabel.setText(label);
        tvValue.setText(value);
        // The value is styled as a blue link only when both the flag and a listener are given.
        if (clickable && clickListener != null) {
            tvValue.setTextColor(getResources().getColor(R.color.colorBlue));
            tvValue.setOnClickListener(clickListener);
        } else {
            tvValue.setTextColor(getResources().getColor(R.color.colorTextColor1));
            // Clearing the listener still marks the view clickable, so setClickable(false) must
            // follow; together they stop a row that was a link in an earlier render from reacting
            // after a refresh.
            tvValue.setOnClickListener(null);
            tvValue.setClickable(false);
        }
    }

    /**
     * Trims the text and parses it as a double, so "12", " 12 " and "12.0" are accepted, while
     * "0", "-5", "NaN" and non-numeric text return false.
     */
    private boolean isValidMemberId(String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return false;
        }
        try {
            return Double.parseDouble(memberId.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Same parsing rule as isValidMemberId; used for the contract id.
     */
    private boolean isValidIdGreaterThanZero(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            return Double.parseDouble(id.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Flips the flag and updates the list, arrow icon and label together. renderDetail later reads
     * the flag but never changes the icon or label.
     */
    private void toggleIfcDetail() {
        ifcExpanded = !ifcExpanded;
        llIfcList.setVisibility(ifcExpanded ? View.VISIBLE : View.GONE);
        ivIfcToggle.setImageResource(ifcExpanded ? R.drawable.common_unfold : R.drawable.iocn_pull_down);
        tvIfcDetailToggle.setText(ifcExpanded ? R.string.close : R.string.detail);
    }

    private void toggleUpfrontDetail() {
        upfrontExpanded = !upfrontExpanded;
        llUpfrontList.setVisibility(upfrontExpanded ? View.VISIBLE : View.GONE);
        ivUpfrontToggle.setImageResource(upfrontExpanded ? R.drawable.common_unfold : R.drawable.iocn_pull_down);
        tvUpfrontDetailToggle.setText(upfrontExpanded ? R.string.close : R.string.detail);
    }

    /**
     * Only null or "" become "-"; a string of spaces is returned unchanged.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

}
