/*
 * Lists promotion clients in a RecyclerView, showing each client's name and phone number. Only the
 * detail text view is clickable: its taps go through the holder to the base adapter's
 * mOnItemClickListener with the row's adapter position, and the caller acts on that item.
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

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PromotionListBean;

import java.util.List;

public class PromotionRvAdapter extends BaseRvAdapter<PromotionListBean> {

    private static final String TAG = "PromotionRvAdapter";

    public PromotionRvAdapter(Context context, List<PromotionListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvClientName.setText(getListData().get(position).getClient_name());
        viewHolder.tvClientPhone.setText(getListData().get(position).getPhone_number());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_client_name)
        TextView tvClientName;

        @BindView(R.id.tv_client_phone)
        TextView tvClientPhone;

        @BindView(R.id.tv_promotion_detail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time so it follows later list changes;
                // RecyclerView returns NO_POSITION (-1) when the item is no longer in the adapter.
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
