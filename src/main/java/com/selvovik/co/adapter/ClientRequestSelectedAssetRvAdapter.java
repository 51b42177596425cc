/*
 * Lists the chosen ClientRequestAssetSelectBean entries by name and serial number. It keeps no
 * selection state of its own. Taps on a row or on its remove control become adapter positions
 * handed to an OnSelectedAssetListener. The listener's owner decides how the list changes and when
 * to refresh it. Without a listener, taps do nothing.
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
import com.selvovik.co.bean.ClientRequestAssetSelectBean;

import java.util.List;

public class ClientRequestSelectedAssetRvAdapter extends BaseRvAdapter<ClientRequestAssetSelectBean> {


    /**
     * Stays null until setOnSelectedAssetListener is called.
     */
    private OnSelectedAssetListener onSelectedAssetListener;

    public ClientRequestSelectedAssetRvAdapter(Context context, List<ClientRequestAssetSelectBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_client_request_selected_asset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The bean is read once per bind, and only its name and serial are displayed.
        ClientRequestAssetSelectBean assetsBean = getListData().get(position);
        vh.tvAssetsName.setText(assetsBean.getAssetName());
        vh.tvAssetsSn.setText(assetsBean.getAssetSn());
    }

    public void setOnSelectedAssetListener(OnSelectedAssetListener onSelectedAssetListener) {
        this.onSelectedAssetListener = onSelectedAssetListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_selected_asset_name)
        TextView tvAssetsName;
        @BindView(R.id.tv_selected_asset_sn)
        TextView tvAssetsSn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_selected_asset_root, R.id.tv_selected_asset_remove})
        public void onViewClicked(View view) {
            // A tap that comes before any listener is set is ignored here rather than throwing.
            if (onSelectedAssetListener == null) return;
            // The clicked view's id picks the callback: the row root calls onItemClick, the remove
            // text calls onRemoveClick, and any other id is ignored.
            switch (view.getId()) {
                case R.id.ll_selected_asset_root:
                    // getAdapterPosition() reports the row's current index, which can differ from
                    // the position it was bound with after the list changes.
                    onSelectedAssetListener.onItemClick(getAdapterPosition());
                    break;
                case R.id.tv_selected_asset_remove:
                    onSelectedAssetListener.onRemoveClick(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnSelectedAssetListener {
        void onItemClick(int position);

        void onRemoveClick(int position);
    }
}
