/*
 * Shows FallingDueBean rows with contract, client, amounts, due date and contact details. When the
 * adapter is in "promise" mode, the contract number of a row marked as promised for today is
 * colored blue. fallingDueType is set in the constructor and can be changed with
 * setFallingDueType. Because it is read only while binding, a change affects only rows bound
 * afterwards. Row clicks go to mOnItemClickListener, inherited from BaseRvAdapter, with the
 * position the row had when it was bound.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

public class FallingDueAdapter extends BaseRvAdapter<FallingDueBean> {
    public FallingDueAdapter(Context mContext, List<FallingDueBean> mListData,String fallingDueType) {
        super(mContext, mListData);
        this.fallingDueType =fallingDueType;
    }

    /**
     * Only the value "promise" changes what this adapter displays, and any other value gives the
     * default coloring.
     */
    private String fallingDueType;

    public void setFallingDueType(String fallingDueType) {
        this.fallingDueType = fallingDueType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = getLayoutInflater().inflate(R.layout.item_falling_due, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FallingDueAdapter.ViewHolder viewHolder = (ViewHolder) holder;
        FallingDueBean bean = getListData().get(position);

        viewHolder.tvContractSn.setText(bean.getContract_sn());
        // Putting the constants first keeps these checks from throwing when either string is null.
        // For example, type "promise" with today_promise "1" gives blue text, while "0" or another
        // type gives the default color. Both branches set a color so that a recycled holder drops
        // a previous row's blue.
        if ("promise".equals(fallingDueType) && "1".equals(bean.getToday_promise())){
            viewHolder.tvContractSn.setTextColor(getContext().getResources().getColor(R.color.text_blue1));
        }else {
            viewHolder.tvContractSn.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        }
        viewHolder.tvBranchCode.setText(bean.getBranchCode());
        viewHolder.tvCreditScore.setText(bean.getScore());
        viewHolder.tvSettlementBalance.setText(bean.getSettlement_balance());
        // The due date goes through DateUtil.parseAndFormat before display, while the other fields
        // are shown as stored.
        viewHolder.tvDueDate.setText(DateUtil.parseAndFormat(bean.getDue_date()));
        viewHolder.tvClientName.setText(bean.getDisplay_name());
        viewHolder.tvTotalInstallmentAmount.setText(bean.getTotal_installment_amount());
        viewHolder.tvCurrency.setText(bean.getCurrency());
        viewHolder.tvPeriod.setText(bean.getScheme_idx());
        viewHolder.tvPhoneNumber.setText(bean.getPhone_id());
        viewHolder.tvCoName.setText(bean.getCo_name());
        viewHolder.tvLastRepaymentBehavior.setText(bean.getRepayment_behavior_desc());

        // position is the bind-time index captured by the lambda, so a row shifted by later
        // inserts reports its old index until it is bound again.
        viewHolder.llLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null){
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter, and its
     * package-private fields are assigned by the generated
     * FallingDueAdapter$ViewHolder_ViewBinding.
     */
    class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_falling_due_item_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_falling_due_item_branch_code)
        TextView tvBranchCode;
        @BindView(R.id.v_falling_due_item_credit_score)
        TextView  tvCreditScore;
        @BindView(R.id.v_falling_due_item_settlement_balance)
        TextView  tvSettlementBalance;
        @BindView(R.id.v_falling_due_item_due_date)
        TextView tvDueDate;
        @BindView(R.id.v_falling_due_item_client_name)
        TextView tvClientName;
        @BindView(R.id.v_falling_due_item_total_installment_amount)
        TextView  tvTotalInstallmentAmount;
        @BindView(R.id.v_falling_due_item_currency)
        TextView tvCurrency;
        @BindView(R.id.v_falling_due_item_period)
        TextView tvPeriod;
        @BindView(R.id.v_falling_due_item_phone_number)
        TextView  tvPhoneNumber;
        @BindView(R.id.v_falling_due_item_co_name)
        TextView  tvCoName;
        @BindView(R.id.v_falling_due_item_last_repayment_behavior)
        TextView tvLastRepaymentBehavior;
        @BindView(R.id.ll_falling_duw_item_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates that generated binding, which throws if item_falling_due
            // lacks any of the ids above.
            ButterKnife.bind(this,itemView);
        }
    }
}
