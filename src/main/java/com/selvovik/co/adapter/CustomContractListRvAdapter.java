/*
 * Shows ICustomContractListItem entries in a RecyclerView as rows with seven text fields.
 * onCreateViewHolder inflates a row and its ViewHolder binds the views through ButterKnife.
 * onBindViewHolder then fills them from the list held by BaseRvAdapter. A tap on a row goes to the
 * listener given to setListener. That listener is read when the tap happens, so it can be set
 * before or after rows are bound.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.custom.ICustomContractListItem;

import java.util.List;

public class CustomContractListRvAdapter extends BaseRvAdapter<ICustomContractListItem> {
    public CustomContractListRvAdapter(Context mContext, List<ICustomContractListItem> mListData) {
        super(mContext, mListData);
    }

    /**
     * Receives the row's adapter position as it is at the moment of the click.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false makes the parent supply layout params only, because
        // RecyclerView attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.layout_contract_list_item, parent, false);

        return new ViewHolder(view);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each field falls back to the literal text "NULL" when its value is null or empty; for
        // example, a contract sn of "" shows "NULL". Every branch sets text because holders are
        // reused, and a skipped field would keep an earlier row's value.
        if(getListData().get(position).getContractSn()!=null && !getListData().get(position).getContractSn().isEmpty()){
            viewHolder.tvContractSn.setText(getListData().get(position).getContractSn());
        }else{
            viewHolder.tvContractSn.setText("NULL");
        }
        if(getListData().get(position).getDisplayName()!=null && !getListData().get(position).getDisplayName().isEmpty()){
            viewHolder.tvDisplayName.setText(getListData().get(position).getDisplayName());
        }else {
            viewHolder.tvDisplayName.setText("NULL");
        }
        if(getListData().get(position).getDisbursedBalance()!=null && ! getListData().get(position).getDisbursedBalance().isEmpty()){
            viewHolder.tvDisburseAmount.setText(getListData().get(position).getDisbursedBalance());
        }else{
            viewHolder.tvDisburseAmount.setText("NULL");
        }
        if(getListData().get(position).getPrincipalBalance()!=null && !getListData().get(position).getPrincipalBalance().isEmpty()){
            viewHolder.tvBalance.setText(getListData().get(position).getPrincipalBalance());
        }else{
            viewHolder.tvBalance.setText("NULL");
        }
        if(getListData().get(position).getClassification()!=null && !getListData().get(position).getClassification().isEmpty()){
            viewHolder.tvCreditClassification.setText(getListData().get(position).getClassification());
        }else{
            viewHolder.tvCreditClassification.setText("NULL");
        }
        if(getListData().get(position).getRequestStatus()!=null && !getListData().get(position).getRequestStatus().isEmpty() ){
            viewHolder.tvCreditStatus.setText(getListData().get(position).getRequestStatus());
        }else{
            viewHolder.tvCreditStatus.setText("NULL");
        }
        if(getListData().get(position).getDisbursableDate()!=null && !getListData().get(position).getDisbursableDate().isEmpty()){
            viewHolder.tvDisburseDate.setText(getListData().get(position).getDisbursableDate());
        }else{
            viewHolder.tvDisburseDate.setText("NULL");
        }

        // The click handler is replaced on every bind, so a recycled holder never keeps a handler
        // meant for a former row.
        viewHolder.rlItem.setOnClickListener(v -> {
            if(listener != null){
                // getAdapterPosition gives the current index even after inserts or removals since
                // binding. It is -1 (NO_POSITION) when the row has left the adapter, and that
                // value is passed on as it is.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * The fields are package-private so that the generated
     * CustomContractListRvAdapter$ViewHolder_ViewBinding in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_display_name)
        TextView tvDisplayName;
        @BindView(R.id.tv_disburse_amount)
        TextView tvDisburseAmount;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_credit_classification)
        TextView tvCreditClassification;
        @BindView(R.id.tv_credit_status)
        TextView tvCreditStatus;
        @BindView(R.id.tv_disburse_date)
        TextView tvDisburseDate;
        @BindView(R.id.deliver)
        View deliver;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind builds the generated binding for this holder, and it throws if
            // layout_contract_list_item lacks any bound id.
            ButterKnife.bind(this, itemView);
        }
    }
}
