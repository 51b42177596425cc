/*
 * Binds WriteOffBean rows with contract number, client name, phone and balance, and reports taps
 * on the row container by adapter position through the base adapter's item listener. Unlike
 * OldLoanContractAdapter, the balance is not passed through AppUtil.formatAmountString.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.WriteOffBean;

import java.util.List;

/**
 * Written-off contracts: contract number, client, phone and written-off balance; a tap reports
 * the row.
 */
public class WriteOffRvAdapter extends BaseRvAdapter<WriteOffBean> {

    public WriteOffRvAdapter(Context context, List<WriteOffBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_write_off, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffBean bean = getListData().get(position);
        viewHolder.tvContractSn.setText(bean.getContractSN());
        viewHolder.tvClientName.setText(bean.getDisplayName());
        viewHolder.tvPhone.setText(bean.getPhone());
        // Balance and currency are joined by a space with no formatting; a null in either shows as
        // the word null through string concatenation.
        viewHolder.tvBalance.setText(bean.getWoBalance() + " " + bean.getCurrency());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_write_off_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_write_off_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_write_off_phone)
        TextView tvPhone;
        @BindView(R.id.tv_write_off_balance)
        TextView tvBalance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_write_off_item)
        public void onClick() {
            // The position is taken at tap time, and a tap during removal, when it is NO_POSITION,
            // is ignored.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
