/*
 * Lists IClientRequestAsset rows, each with a name, a serial and a checkbox that is ticked when
 * the asset's id is in selectedAssets. The adapter only displays the selection. Taps on the
 * checkbox or on the row go out as adapter positions to an OnSelectItemListener. The id list
 * changes only through the constructor, setSelectedAssets or the list returned by
 * getSelectedAssets. The ticks are read only when a row is bound, so callers must refresh the list
 * after changing the ids.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IClientRequestAsset;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetSelectRvAdapter extends BaseRvAdapter<IClientRequestAsset> {
    private OnSelectItemListener mOnSelectItemListener;
    /**
     * The ids are compared with getAssetId() during binding. The list object is never replaced,
     * only cleared and refilled.
     */
    private List<String> selectedAssets = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller's edits show up the next time a row is bound.
     */
    public List<String> getSelectedAssets() {
        return selectedAssets;
    }

    public ClientRequestAssetSelectRvAdapter(Context context, List<IClientRequestAsset> list, List<String> selectedId) {
        // A null list is swapped for an empty one before it reaches the base adapter.
        super(context, list==null? new ArrayList<IClientRequestAsset>():list);
        // The given ids are copied in, so later edits to selectedId do not reach the adapter. A
        // null or empty list leaves nothing selected.
        this.selectedAssets.clear();
        if (selectedId!= null && selectedId.size()>0){
            this.selectedAssets.addAll(selectedId);
        }
    }

    /**
     * Does the same copy as the constructor but does not notify the RecyclerView, so visible rows
     * keep their old tick until they are rebound.
     */
    public void setSelectedAssets(List<String> selectedId) {
        this.selectedAssets.clear();
        if (selectedId!= null && selectedId.size()>0){
            this.selectedAssets.addAll(selectedId);
        }
    }

    public List<IClientRequestAsset> getAssetList(){
        return getListData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_client_request_select_asset, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tvAssetsName.setText(getListData().get(position).getAssetName());
        vh.tvAssetsSn.setText(getListData().get(position).getAssetSn());
        // The box is reset first because a recycled holder keeps the previous row's tick. For
        // example, with selected ids ["7","12"], a row with id "12" ends checked and a row with id
        // "9" stays unchecked.
        vh.checkSelect.setChecked(false);
        for (String assetId:selectedAssets){
            if (getListData().get(position).getAssetId().equals(assetId)) {
                vh.checkSelect.setChecked(true);
                break;
            }
        }

    }

    public void setmOnSelectItemListener(ClientRequestAssetSelectRvAdapter.OnSelectItemListener mOnSelectItemListener) {
        this.mOnSelectItemListener = mOnSelectItemListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_assets_name)
        TextView tvAssetsName;
        @BindView(R.id.tv_assets_sn)
        TextView tvAssetsSn;
        @BindView(R.id.check_select)
        CheckBox checkSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.check_select, R.id.ll_select_request_asset})
        public void onViewClicked(View view) {
            switch (view.getId()){
                case R.id.check_select:
                    // getAdapterPosition() gives the row's current index, which can differ from
                    // the position used at bind time after inserts or removals.
                    mOnSelectItemListener.onItemCheckboxClickListener(getAdapterPosition());
                    break;
                case R.id.ll_select_request_asset:
                    mOnSelectItemListener.onItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    public interface OnSelectItemListener{
        void onItemCheckboxClickListener(int position);
        void onItemClickListener(int position);
    }

}
