/*
 * Shows the name and serial number of each IClientRequestAsset in a list. A tap on a row passes
 * its adapter position to the base adapter's item click listener. The constructor accepts a list
 * of any IClientRequestAsset subtype.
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
import com.selvovik.co.bean.IClientRequestAsset;

import java.util.List;

/**
 * The assets of one group of a credit request (name and serial number); a tap reports the row.
 */
public class ClientRequestAssetsRvAdapter extends BaseRvAdapter<IClientRequestAsset> {

    /**
     * The unchecked cast lets callers pass a list of a concrete asset type. Code in this class
     * only reads from that list, so its elements are always IClientRequestAsset.
     */
    @SuppressWarnings("unchecked")
    public ClientRequestAssetsRvAdapter(Context context, List<? extends IClientRequestAsset> list) {
        super(context, (List<IClientRequestAsset>) list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_client_request_assets, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IClientRequestAsset asset = getListData().get(position);
        // Both texts are read through the interface, so any implementing bean can be shown.
        viewHolder.tvAssetName.setText(asset.getAssetName());
        viewHolder.tvAssetSn.setText(asset.getAssetSn());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_client_request_asset_name)
        TextView tvAssetName;
        @BindView(R.id.tv_client_request_asset_sn)
        TextView tvAssetSn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_client_request_asset_item)
        public void onClick() {
            // Taps are ignored while no item click listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
