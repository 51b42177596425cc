/*
 * Lists AddressSelectBean entries by their address text. A tap on the row layout passes the row's
 * adapter position to the base adapter's mOnItemClickListener, and the caller decides what that
 * tap selects.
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
import com.selvovik.co.bean.AddressSelectBean;

import java.util.List;

/**
 * One address level (province, district, commune, village) per list; a tap reports the row.
 */
public class AddressSelectAdapter extends BaseRvAdapter<AddressSelectBean> {

    /**
     * The name follows GlobalModel.LANGMODEL, which the screen passes as language.
     */
    public AddressSelectAdapter(Context context, List<AddressSelectBean> list, String language) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.item_address_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).mTvName.setText(getListData().get(position).getAddress());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_select_name)
        TextView mTvName;

        /**
         * ButterKnife binds the annotated field and the OnClick method to this row's views.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_address_select_item)
        public void onClick() {
            // Taps are ignored until an item click listener has been set on the base adapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
