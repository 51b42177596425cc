/*
 * Shows a RecyclerView list of contract-history records, each inflated from one item layout whose
 * text views are reached through the ButterKnife-bound Holder. onBindViewHolder reads the bean at
 * the row's position from the base adapter's list and writes thirteen text fields, most of them as
 * a label plus value with "-" standing in for empty strings. Client lists are joined into one
 * comma-separated line. Row taps are forwarded by position to the base adapter's
 * mOnItemClickListener.
 */
package com.selvovik.co.adapter.mou;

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
import com.selvovik.co.bean.mou.MouClientInfoBean;
import com.selvovik.co.bean.mou.MouContractListItemBean;

import java.util.List;

public class MemberMouContractHistoryAdapter extends BaseRvAdapter<MouContractListItemBean> {

    public MemberMouContractHistoryAdapter(Context mContext, List<MouContractListItemBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false means the RecyclerView attaches the row itself, while the parent's layout
        // params still apply.
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_contract_history, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Labels are read through the row's own context, which keeps them in the same resources as
        // the inflated view.
        Context ctx = h.itemView.getContext();
        MouContractListItemBean item = getListData().get(position);

        h.tvType.setText(emptyToDash(item.getType_msg()));
        h.tvState.setText(emptyToDash(item.getState_msg()));
        h.tvDateState.setText(emptyToDash(item.getDate_state_msg()));

        // Primary clients are joined with ", ", and each blank name becomes "-", e.g. names ["A",
        // "", "B"] give "A, -, B"; a null or empty list leaves "" and shows as "-" after the
        // label.
        List<MouClientInfoBean> primaryClients = item.getPrimary_client_list();
        String primaryStr = "";
        if (primaryClients != null && !primaryClients.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < primaryClients.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(emptyToDash(primaryClients.get(i).getClient_name()));
            }
            primaryStr = sb.toString();
        }
        h.tvPrimaryClient.setText(ctx.getString(R.string.mou_primary_) + " " + emptyToDash(primaryStr));

        // Partner clients are joined the same way as primary clients.
        List<MouClientInfoBean> partnerClients = item.getPartner_client_list();
        String partnerStr = "";
        if (partnerClients != null && !partnerClients.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < partnerClients.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(emptyToDash(partnerClients.get(i).getClient_name()));
            }
            partnerStr = sb.toString();
        }
        h.tvPartnerClient.setText(ctx.getString(R.string.mou_partner_) + " " + emptyToDash(partnerStr));

        h.tvLimit.setText(ctx.getString(R.string.mou_limit_) + " " + emptyToDash(item.getLimit_amount()));
        // The percent sign is appended to the value as given, e.g. "5.5" shows "5.5%".
        h.tvInterest.setText(ctx.getString(R.string.mou_interest_) + " " + emptyToDash(item.getInterest_rate()) + "%");

        // Each end of the range is dashed on its own, so a missing end date shows as "start - -".
        String dateRange = emptyToDash(item.getStart_date()) + " - " + emptyToDash(item.getEnd_date());
        h.tvRegisterDate.setText(dateRange);

        // Term, location count, staff count and cycle are not passed through emptyToDash and
        // appear exactly as their getters return them.
        h.tvTerm.setText(ctx.getString(R.string.mou_term_) + " " + item.getTerm() + " " + ctx.getString(R.string.months));
        h.tvWarehouse.setText(ctx.getString(R.string.location) + ": " + item.getTotal_location());
        h.tvStaff.setText(ctx.getString(R.string.staff_) + " " + item.getTotal_staff());
        h.tvRenew.setText(ctx.getString(R.string.mou_contract_label) + " " + item.getMou_cycle());

        h.tvBranchCo.setText(
                emptyToDash(item.getBranch_code()) + " | " +
                        emptyToDash(item.getUser_name())
        );

        // The click reports the position captured at bind time; it changes only when the row is
        // bound again.
        h.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
    }

    /**
     * Replaces null or "" with "-".
     */
    private String emptyToDash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        return value;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must have the package-visible
     * access ButterKnife needs to assign them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_date_state)
        TextView tvDateState;
        @BindView(R.id.tv_primary_client)
        TextView tvPrimaryClient;
        @BindView(R.id.tv_partner_client)
        TextView tvPartnerClient;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_interest)
        TextView tvInterest;
        @BindView(R.id.tv_register_date)
        TextView tvRegisterDate;
        @BindView(R.id.tv_term)
        TextView tvTerm;
        @BindView(R.id.tv_warehouse)
        TextView tvWarehouse;
        @BindView(R.id.tv_staff)
        TextView tvStaff;
        @BindView(R.id.tv_renew)
        TextView tvRenew;
        @BindView(R.id.tv_branch_co)
        TextView tvBranchCo;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
