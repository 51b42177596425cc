/*
 * Binds CashOnHandBalance entries to rows that show a currency and an amount, with the amount text
 * formatted by AppUtil.formatAmount. A tap on the row passes its adapter position to the base
 * adapter's item click listener, and the caller acts on that position.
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
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Cash on hand per currency on the account tab; a tap opens that currency's flows.
 */
public class CashOnHandRvAdapter extends BaseRvAdapter<CashOnHandBalance> {

    public CashOnHandRvAdapter(Context context, List<CashOnHandBalance> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_cash_on_hand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CashOnHandBalance balance = getListData().get(position);
        viewHolder.mTvCurrency.setText(balance.getCurrency());
        // Formatting is left to AppUtil.formatAmount, so every row shares one number format.
        viewHolder.mTvAmount.setText(AppUtil.formatAmount(balance.getAmount()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cash_on_hand_currency)
        TextView mTvCurrency;
        @BindView(R.id.tv_cash_on_hand_amount)
        TextView mTvAmount;

        /**
         * ButterKnife links both TextViews and the row click handler to the inflated item.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_cash_on_hand_item)
        public void onClick() {
            // Nothing happens on a tap until the base adapter's mOnItemClickListener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
