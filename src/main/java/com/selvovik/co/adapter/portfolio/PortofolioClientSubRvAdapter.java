/*
 * Shows sub-items as title/time rows and forwards taps on a row's container to an optional
 * listener as the row's current adapter position. The listener is set apart from construction and
 * read only at tap time, so it can be set or replaced after the adapter is attached.
 */
package com.selvovik.co.adapter.portfolio;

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
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;

import java.util.List;

/**
 * Sub-items (alterations) of a portfolio client row: title and time; a tap reports the index.
 */
public class PortofolioClientSubRvAdapter extends BaseRvAdapter<PortfolioClientListSubItem> {
    private OnSubItemClickListener mListener;

    /**
     * The unchecked cast does not inspect elements, so a list holding another type fails with
     * ClassCastException only when a row is bound.
     */
    @SuppressWarnings("unchecked")
    public PortofolioClientSubRvAdapter(Context context, List<?> list) {
        super(context, (List<PortfolioClientListSubItem>) list);
    }

    public void setListener(OnSubItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_portfolio_client_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PortfolioClientListSubItem item = getListData().get(position);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTime.setText(item.getTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_portfolio_sub_title)
        TextView tvTitle;
        @BindView(R.id.tv_portfolio_sub_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_portfolio_sub_item)
        public void onClick() {
            // Taps are ignored when there is no listener or when the holder has no position, such
            // as after its item was removed. The position is read at tap time rather than kept
            // from binding.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onSubItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnSubItemClickListener {
        void onSubItemClick(int position);
    }
}
