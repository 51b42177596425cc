/*
 * Feeds a RecyclerView with advance tracking rows: up to two summary rows at the top, then one row
 * per list entry, then an optional placeholder row. setTotalData and setShowNoData set the flags
 * that getItemCount and getItemViewType read, and both call notifyDataSetChanged so positions are
 * recomputed. onBindViewHolder subtracts the header count from the position to find the entry,
 * fills texts with dashes for empty values, and wires taps to OnLinkClickListener and the base
 * adapter's item listener.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.AdvanceTrackingListItemBean;
import com.selvovik.co.bean.task.AdvanceTrackingRepayContractBean;
import com.selvovik.co.bean.task.AdvanceTrackingTotalBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;
import java.util.Map;

/**
 * Advance Tracking 列表适配器
 */
public class AdvanceTrackingListAdapter extends BaseRvAdapter<AdvanceTrackingListItemBean> {

    /**
     * View types; the two total types share one holder and layout and differ only in which title
     * and text are bound.
     */
    private static final int TYPE_TOTAL_ADVANCE_DISBURSED = 0;
    private static final int TYPE_TOTAL_PENDING_DOC = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_NO_DATA = 3;

    /**
     * Prebuilt multiline texts of the two summaries; an empty text leads to the matching header
     * row being hidden.
     */
    private String advanceDisbursedText = "";
    private String pendingDocText = "";
    /**
     * Derived in setTotalData from the texts above; together they give getHeaderCount, from 0 to
     * 2.
     */
    private boolean showAdvanceDisbursedTotal;
    private boolean showPendingDocTotal;
    /**
     * When true, getItemCount adds one placeholder row, which getItemViewType puts at the last
     * position.
     */
    private boolean showNoData;

    /**
     * Receiver of the contract, client and client request taps; each click checks it for null, so
     * taps before it is set are ignored.
     */
    private OnLinkClickListener mLinkClickListener;

    public AdvanceTrackingListAdapter(Context context, List<AdvanceTrackingListItemBean> listData) {
        super(context, listData);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    /**
     * Either map may be null or empty, which yields an empty text and hides that header. Example:
     * a non-empty advance map and a null pending map give one header at position 0, so list
     * entries start at position 1.
     */
    public void setTotalData(Map<String, AdvanceTrackingTotalBean> advanceDisbursedData,
                             Map<String, AdvanceTrackingTotalBean> pendingDocData) {
        advanceDisbursedText = buildTotalText(advanceDisbursedData);
        pendingDocText = buildTotalText(pendingDocData);
        showAdvanceDisbursedTotal = !TextUtils.isEmpty(advanceDisbursedText);
        showPendingDocTotal = !TextUtils.isEmpty(pendingDocText);
        notifyDataSetChanged();
    }

    /**
     * Joins one line per non-null map value, in the map's iteration order, with newlines only
     * between lines. Each line fills advance_tracking_total_item with the currency (dash if
     * empty), the count and the AppUtil-formatted amount. A map holding only null values returns
     * an empty string, like an empty map.
     */
    private String buildTotalText(Map<String, AdvanceTrackingTotalBean> totalData) {
        if (totalData == null || totalData.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AdvanceTrackingTotalBean item : totalData.values()) {
            if (item == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(getContext().getString(R.string.advance_tracking_total_item,
                    emptyToDash(item.getCurrency()),
                    item.getNum(),
                    AppUtil.formatAmount(item.getCredit())));
        }
        return sb.toString();
    }

    public void setShowNoData(boolean showNoData) {
        this.showNoData = showNoData;
        notifyDataSetChanged();
    }

    /**
     * Number of summary rows shown, 0, 1 or 2; also the offset between adapter positions and list
     * indexes.
     */
    private int getHeaderCount() {
        return (showAdvanceDisbursedTotal ? 1 : 0) + (showPendingDocTotal ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Example: 5 entries, both totals shown and the placeholder on give 5 + 2 + 1 = 8 rows.
        return getListData().size() + getHeaderCount() + (showNoData ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the optional headers in order: the advance total takes position 0 when shown, and
        // the pending total takes the next slot. Example: with only the pending total shown,
        // totalIndex stays 0 and position 0 is TYPE_TOTAL_PENDING_DOC.
        int totalIndex = 0;
        if (showAdvanceDisbursedTotal && position == totalIndex) {
            return TYPE_TOTAL_ADVANCE_DISBURSED;
        }
        totalIndex += showAdvanceDisbursedTotal ? 1 : 0;
        if (showPendingDocTotal && position == totalIndex) {
            return TYPE_TOTAL_PENDING_DOC;
        }
        // The placeholder is checked after the headers and sits at the last position; any other
        // position is a list entry.
        if (showNoData && position == getItemCount() - 1) {
            return TYPE_NO_DATA;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOTAL_ADVANCE_DISBURSED || viewType == TYPE_TOTAL_PENDING_DOC) {
            View view = getLayoutInflater().inflate(R.layout.item_advance_tracking_total, parent, false);
            return new TotalViewHolder(view);
        } else if (viewType == TYPE_NO_DATA) {
            View view = getLayoutInflater().inflate(R.layout.item_member_mou_no_data, parent, false);
            return new NoDataViewHolder(view);
        } else {
            View view = getLayoutInflater().inflate(R.layout.item_advance_tracking_list, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class decides the branch; for totals, the view type at this position decides
        // which summary is shown.
        if (holder instanceof TotalViewHolder) {
            TotalViewHolder totalHolder = (TotalViewHolder) holder;
            if (getItemViewType(position) == TYPE_TOTAL_ADVANCE_DISBURSED) {
                totalHolder.tvTotalTitle.setText(R.string.advance_disbursed_total);
                totalHolder.tvTotalText.setText(advanceDisbursedText);
            } else {
                totalHolder.tvTotalTitle.setText(R.string.pending_complete_info_total);
                totalHolder.tvTotalText.setText(pendingDocText);
            }
            return;
        } else if (holder instanceof NoDataViewHolder) {
            // The placeholder row has nothing to bind.
            return;
        }

        // Turns the adapter position into a list index by skipping the header rows. Example: with
        // both totals shown, position 2 reads entry 0.
        final int dataPosition = position - getHeaderCount();
        AdvanceTrackingListItemBean bean = getListData().get(dataPosition);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.tvContractSn.setText(emptyToDash(bean.getContract_sn()));
        viewHolder.tvBranch.setText(emptyToDash(bean.getBranch_code()));
        viewHolder.tvClientName.setText(emptyToDash(bean.getClient_name()));
        viewHolder.tvLoanType.setText(emptyToDash(bean.getLoan_cycle_type_desc()));
        String repayContractText = buildRepayContractText(bean.getRepay_contract_json());
        // Visibility is set in both branches because recycled holders keep the state of the row
        // they showed before.
        if (TextUtils.isEmpty(repayContractText)) {
            viewHolder.tvRepayContracts.setVisibility(View.GONE);
            viewHolder.tvRepayContracts.setText("");
        } else {
            viewHolder.tvRepayContracts.setVisibility(View.VISIBLE);
            viewHolder.tvRepayContracts.setText(repayContractText);
        }

        final String contractId = bean.getLoan_contract_id();
        final boolean hasContractId = !TextUtils.isEmpty(contractId);
        // Listeners are replaced on every bind so a recycled holder never reports the id or
        // position of an earlier row; a tap is passed on only when a listener is set and the id
        // was non-empty at bind time.
        viewHolder.tvContractSn.setOnClickListener(v -> {
            if (mLinkClickListener != null && hasContractId) {
                mLinkClickListener.onContractClick(dataPosition, contractId);
            }
        });

        final String memberId = bean.getMember_id();
        // The member id counts only if it parses as a number above zero.
        final boolean hasMemberId = isValidMemberId(memberId);
        viewHolder.tvClientName.setOnClickListener(v -> {
            if (mLinkClickListener != null && hasMemberId) {
                mLinkClickListener.onClientClick(dataPosition, memberId);
            }
        });

        final String creditRequestId = bean.getCredit_request_id();
        final boolean hasCreditRequestId = isValidIdGreaterThanZero(creditRequestId);
        // The client request link shows only for a positive credit request id and a process state
        // below 70; the click handler checks the same flag.
        final boolean showClientRequest = hasCreditRequestId && bean.getProcess_state() < 70;
        viewHolder.tvClientRequest.setVisibility(showClientRequest ? View.VISIBLE : View.GONE);
        viewHolder.tvClientRequest.setOnClickListener(v -> {
            if (mLinkClickListener != null && showClientRequest) {
                mLinkClickListener.onClientRequestClick(dataPosition, memberId, bean.getObj_guid(), bean.getLogin_code(), creditRequestId);
            }
        });

        // Each detail line is a label string resource, a space and the value, with a dash for
        // empty values.
        viewHolder.tvAmount.setText(getContext().getString(R.string.credit_) + " "
                + emptyToDash(bean.getCurrency()) + " "
                + AppUtil.formatAmount(bean.getCredit()));
        viewHolder.tvDisbDate.setText(getContext().getString(R.string.disburse_date_) + " "
                + emptyToDash(bean.getLast_disbursed_time()));
        viewHolder.tvLastTrxDate.setText(getContext().getString(R.string.last_trx_date_) + " "
                + emptyToDash(bean.getLast_trx_date()));
        viewHolder.tvRemark.setText(getContext().getString(R.string.asset_and_remark_) + " "
                + emptyToDash(bean.getRemark()));
        viewHolder.tvQuickState.setText(getContext().getString(R.string.advance_disburse_state_) + " "
                + emptyToDash(bean.getState_msg()));
        viewHolder.tvPendingStep.setText(getContext().getString(R.string.current_pending_step_) + " "
                + emptyToDash(bean.getCredit_request_process_state_msg()));
        // Pending days is appended as the bean returns it, without the dash fallback.
        viewHolder.tvPendingDays.setText(getContext().getString(R.string.pending_days_) + " "
                + bean.getPending_days());
        // With a code the text is "code / name"; without one, only the name. Example: code A1 with
        // an empty name gives "A1 / -", and no code and no name gives "-".
        String coText = TextUtils.isEmpty(bean.getCo_code())
                ? bean.getCo_name()
                : bean.getCo_code() + " / " + emptyToDash(bean.getCo_name());
        viewHolder.tvCo.setText(getContext().getString(R.string.co_) + " " + emptyToDash(coText));

        // Whole-row taps go to the base adapter's item listener with the list index, not the
        // adapter position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(dataPosition);
                }
            }
        });
    }

    /**
     * Builds one block per repay contract whose getContract_sn is non-empty, each followed by its
     * asset lines, with newlines between blocks. An empty result hides the repay contracts view in
     * onBindViewHolder.
     */
    private String buildRepayContractText(List<AdvanceTrackingRepayContractBean> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AdvanceTrackingRepayContractBean item : list) {
            if (item == null || TextUtils.isEmpty(item.getContract_sn())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(item.getContract_sn());
            appendRepayContractAssetText(sb, item.getAsset_list());
        }
        return sb.toString();
    }

    /**
     * Appends two lines per non-null asset, the asset_id_ and frame_no_ labels with their values
     * or a dash, each preceded by a newline so they follow the contract line.
     */
    private void appendRepayContractAssetText(StringBuilder sb,
                                              List<AdvanceTrackingRepayContractBean.RepayContractAssetBean> assetList) {
        if (assetList == null || assetList.isEmpty()) {
            return;
        }
        for (AdvanceTrackingRepayContractBean.RepayContractAssetBean asset : assetList) {
            if (asset == null) {
                continue;
            }
            sb.append("\n");
            sb.append(getContext().getString(R.string.asset_id_));
            sb.append(" ");
            sb.append(emptyToDash(asset.getAsset_sn()));
            sb.append("\n");
            sb.append(getContext().getString(R.string.frame_no_));
            sb.append(" ");
            sb.append(emptyToDash(asset.getAsset_frame_no()));
        }
    }

    /**
     * Null and "" both become "-".
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Accepts text that parses as a double above zero after trimming, such as "12" or " 3.0 ";
     * "0", "-5", empty and non-numeric text are rejected.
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
     * Shared by both summary rows; its fields are filled by the generated binder when
     * ButterKnife.bind runs.
     */
    static class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advance_tracking_total_title)
        TextView tvTotalTitle;
        @BindView(R.id.tv_advance_tracking_total_text)
        TextView tvTotalText;

        TotalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advance_tracking_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_advance_tracking_branch)
        TextView tvBranch;
        @BindView(R.id.tv_advance_tracking_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_advance_tracking_client_request)
        TextView tvClientRequest;
        @BindView(R.id.tv_advance_tracking_loan_type)
        TextView tvLoanType;
        @BindView(R.id.tv_advance_tracking_repay_contracts)
        TextView tvRepayContracts;
        @BindView(R.id.tv_advance_tracking_amount)
        TextView tvAmount;
        @BindView(R.id.tv_advance_tracking_disb_date)
        TextView tvDisbDate;
        @BindView(R.id.tv_advance_tracking_last_trx_date)
        TextView tvLastTrxDate;
        @BindView(R.id.tv_advance_tracking_remark)
        TextView tvRemark;
        @BindView(R.id.tv_advance_tracking_quick_state)
        TextView tvQuickState;
        @BindView(R.id.tv_advance_tracking_pending_step)
        TextView tvPendingStep;
        @BindView(R.id.tv_advance_tracking_pending_days)
        TextView tvPendingDays;
        @BindView(R.id.tv_advance_tracking_co)
        TextView tvCo;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    void onItemClicked(boolean checked, int position, String name, AdvanceTrackingListItemBean bean, String code, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClickListener(position);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Positions passed to these callbacks are list indexes, already shifted past the header rows.
     */
    public interface OnLinkClickListener {
        void onContractClick(int position, String contractId);

        void onClientClick(int position, String memberId);

        void onClientRequestClick(int position, String memberId, String objGuid, String loginCode, String creditRequestId);
    }
}
