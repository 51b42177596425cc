/*
 * Lists overdue contracts with contract number, client, phone, amount and days late, and forwards
 * taps to the base adapter's item listener by position. overdueType is given at construction and
 * may be swapped with setFallingDueType. Its only effect is the color of the days-late text: red
 * for "pending", and the normal text color for any other value, null included.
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
import com.selvovik.co.bean.OverdueListBean;

import java.util.List;

/**
 * Overdue contracts of the overdue check tabs (pending, promise, done). The days late are shown
 * in red while the contract is still pending.
 */
public class OverdueRvAdaper extends BaseRvAdapter<OverdueListBean> {
    /**
     * Compared with "pending" case-sensitively, so "Pending" would get the normal color.
     */
    private String overdueType;

    public OverdueRvAdaper(Context context, List<OverdueListBean> list, String overdueType) {
        super(context, list);
        this.overdueType = overdueType;
    }

    /**
     * Rows bound after this call use the new type.
     */
    public void setFallingDueType(String overdueType) {
        this.overdueType = overdueType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_overdue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OverdueListBean bean = getListData().get(position);
        viewHolder.tvContractSn.setText(bean.getContract_sn());
        viewHolder.tvClientName.setText(bean.getDisplay_name());
        viewHolder.tvPhone.setText(bean.getPhone_id());
        // Amount and currency are joined by a space as given, with no number formatting.
        viewHolder.tvAmount.setText(bean.getAmount() + " " + bean.getCurrency());
        viewHolder.tvDayLate.setText(bean.getDay_late());
        // The color is set on every bind, so a recycled row never keeps the red of an earlier
        // pending bind.
        viewHolder.tvDayLate.setTextColor(getContext().getResources().getColor(
                "pending".equals(overdueType) ? R.color.colorRed1 : R.color.colorTextColor1));
        // The click listener is replaced on each bind, and the lambda passes this bind's position
        // to the item listener.
        viewHolder.llItem.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_overdue_item)
        LinearLayout llItem;
        @BindView(R.id.tv_overdue_item_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_overdue_item_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_overdue_item_phone)
        TextView tvPhone;
        @BindView(R.id.tv_overdue_item_amount)
        TextView tvAmount;
        @BindView(R.id.tv_overdue_item_day_late)
        TextView tvDayLate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
