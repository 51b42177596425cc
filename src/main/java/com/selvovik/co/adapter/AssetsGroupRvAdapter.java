/*
 * Shows assets grouped by type. Each row has a group title and its own vertical RecyclerView,
 * which lists that group's assets through ClientRequestAssetsRvAdapter. The request id and member
 * id given at construction are kept. When an asset in any group is tapped, they are passed with
 * that asset's id to ClientRequestAssetsDetailActivity.launch.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsDetailActivity;

import java.util.List;

public class AssetsGroupRvAdapter extends BaseRvAdapter<IAssetsGroup> {

    /**
     * Both ids are forwarded unchanged to every detail screen opened from this list.
     */
    private String mRequestId, mMemberId;

    public AssetsGroupRvAdapter(Context context, List<IAssetsGroup> list,
                                String requestId, String memberId) {
        super(context, list);
        mRequestId = requestId;
        mMemberId = memberId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvAssetGroupType.setText(getListData().get(position).getTypeName());

        // A new nested adapter is built on every bind, so the inner list always shows the group at
        // this position.
        ClientRequestAssetsRvAdapter assetsRvAdapter = new ClientRequestAssetsRvAdapter(
                getContext(), getListData().get(position).getAssetList());
        viewHolder.rvAssetsList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // The divider is drawn with the project's white divider drawable instead of the platform
        // default.
        itemDecoration.setDrawable(getContext().getResources().
                getDrawable(R.drawable.divider_white));
        // The holder remembers the decoration it added, so a recycled row keeps one divider
        // instead of gaining another on each bind. A decoration built on a later bind is simply
        // discarded.
        if (viewHolder.itemDecoration == null) {
            viewHolder.rvAssetsList.addItemDecoration(itemDecoration);
            viewHolder.itemDecoration = itemDecoration;
        }
        // The lambda captures the bind-time position to find the group. p is the tapped index
        // within that group's asset list.
        assetsRvAdapter.setOnItemClickListener(p -> ClientRequestAssetsDetailActivity.launch(getContext(), mRequestId,
                getListData().get(position).getAssetList().get(p).getAssetId(), mMemberId));
        viewHolder.rvAssetsList.setAdapter(assetsRvAdapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_asset_group_type)
        TextView tvAssetGroupType;
        @BindView(R.id.rv_assets_list)
        RecyclerView rvAssetsList;
        /**
         * Null until the first bind adds a divider. A reused holder keeps it, which prevents
         * duplicate decorations.
         */
        DividerItemDecoration itemDecoration;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The title click reaches this method through the binding, and it performs no action.
         */
        @OnClick(R.id.ll_group_title)
        public void onViewClicked() {
        }
    }
}
