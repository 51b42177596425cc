/*
 * Shows InterestFeeBean rows as a title, the amount followed by its currency, and a remark. One
 * click handler covers both the row and its delete icon. The tapped view's id decides whether
 * OnInterestFeeClickListener receives an edit or a delete for the row's adapter position.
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
import com.selvovik.co.bean.InterestFeeBean;

import java.util.List;

/**
 * Interest and fee charges of a credit request: fee type, amount with currency and remark. A tap
 * on the row edits it; the delete control reports a delete.
 */
public class InterestFeeRvAdapter extends BaseRvAdapter<InterestFeeBean> {
    /**
     * Null until setInterestFeeClickListener is called. Until then, clicks do nothing.
     */
    private OnInterestFeeClickListener mInterestFeeClickListener;

    public InterestFeeRvAdapter(Context context, List<InterestFeeBean> list) {
        super(context, list);
    }

    public void setInterestFeeClickListener(OnInterestFeeClickListener listener) {
        mInterestFeeClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_interest_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        InterestFeeBean bean = getListData().get(position);
        viewHolder.tvTitle.setText(bean.getIfcTitle());
        // Amount and currency are joined with one space, so an amount of 100 in USD shows as "100
        // USD".
        viewHolder.tvAmount.setText(bean.getAmount() + " " + bean.getCurrency());
        viewHolder.tvRemark.setText(bean.getRemark());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_interest_fee_title)
        TextView tvTitle;
        @BindView(R.id.tv_interest_fee_amount)
        TextView tvAmount;
        @BindView(R.id.tv_interest_fee_remark)
        TextView tvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_interest_fee_item, R.id.iv_interest_fee_delete})
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The position is read once before the checks, so both callbacks receive the same
            // valid position.
            if (mInterestFeeClickListener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.ll_interest_fee_item:
                    mInterestFeeClickListener.onInterestFeeEditClick(position);
                    break;
                case R.id.iv_interest_fee_delete:
                    // The adapter does not remove the row itself, so the listener has to update
                    // the list and notify the adapter.
                    mInterestFeeClickListener.onInterestFeeDeleteClick(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Positions refer to the adapter's current list, as passed to the constructor.
     */
    public interface OnInterestFeeClickListener {
        void onInterestFeeEditClick(int position);

        void onInterestFeeDeleteClick(int position);
    }
}
