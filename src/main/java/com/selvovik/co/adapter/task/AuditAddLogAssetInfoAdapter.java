/*
 * Shows each asset bean in the list as one row of the asset-info layout. onCreateViewHolder
 * inflates a row and wraps it in a ViewHolder that caches its views. onBindViewHolder then copies
 * the bean at the given position into those views, blanking missing optional values. The two
 * take-out rows appear only when they carry a value other than "0". Row taps go to the click
 * listener inherited from BaseRvAdapter, which receives the row position.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.AuditAddAssetListBean;

import java.util.List;

public class AuditAddLogAssetInfoAdapter extends BaseRvAdapter<AuditAddAssetListBean> {

    public AuditAddLogAssetInfoAdapter(Context context, List<AuditAddAssetListBean> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.activity_task_audit_post_check_add_list_asset_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        AuditAddAssetListBean bean = getListData().get(position);

        viewHolder.tvAssetSn.setText(bean.getAsset_sn());
        viewHolder.tvAssetName.setText(bean.getAsset_name());
        viewHolder.tvBranch.setText(bean.getBranch_code());
        viewHolder.tvCertificationType.setText(bean.getAsset_cert_type_msg());
        viewHolder.tvAssetsLocation.setText(bean.getAddress_detail());
        // Each optional field is written on every bind, with an empty string when the getter
        // returns null. A recycled row therefore shows nothing rather than the previous asset's
        // value.
        viewHolder.tvFrameNo.setText(bean.getAsset_frame_no() != null ? bean.getAsset_frame_no() : "");
        viewHolder.tvAssetYear.setText(bean.getAsset_year() != null ? bean.getAsset_year(): "");
        viewHolder.tvAssetColour.setText(bean.getAsset_colour() != null ? bean.getAsset_colour() : "");
        viewHolder.tvAssetMile.setText(bean.getAsset_mile() != null ? bean.getAsset_mile() : "");
        // Both coordinates must be present, and coord_y is printed first: y 11.5 and x 104.9 give
        // "(11.5,104.9)". If either value is missing, the whole field is blanked.
        if(bean.getCoord_x() != null && bean.getCoord_y() != null){
            viewHolder.tvLongitudeAndLatitude.setText("(" + bean.getCoord_y() + "," + bean.getCoord_x() + ")");
        } else {
            viewHolder.tvLongitudeAndLatitude.setText("");
        }

        //take out by contract
        if (bean.getTake_out_by_contract() != null && !bean.getTake_out_by_contract().equals("0")) {
            viewHolder.tvTakeOutByContract.setText(bean.getTake_out_by_contract());
            viewHolder.llTakeOutByContract.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTakeOutByContract.setVisibility(View.GONE);
        }

        //take out by vehicle
        if (bean.getTake_out_by_vehicle() != null && !bean.getTake_out_by_vehicle().equals("0")) {
            viewHolder.tvTakeOutByVehicle.setText(bean.getTake_out_by_vehicle());
            viewHolder.llTakeOutByVehicle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llTakeOutByVehicle.setVisibility(View.GONE);
        }

        // 设置点击事件
        if (mOnItemClickListener != null) holder.itemView.setOnClickListener(v -> mOnItemClickListener.OnItemClickListener(position));
    }

    /**
     * Every row view is looked up once, when the holder is created, so binding only assigns text
     * and visibility. The two LinearLayouts wrap the take-out rows whose visibility
     * onBindViewHolder toggles.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAssetSn,
                tvAssetName,
                tvBranch,
                tvCertificationType,
                tvAssetsLocation,
                tvFrameNo,
                tvAssetYear,
                tvAssetColour,
                tvAssetMile,
                tvLongitudeAndLatitude,
                tvTakeOutByContract,
                tvTakeOutByVehicle;

        LinearLayout llTakeOutByContract, llTakeOutByVehicle;

        ViewHolder(View itemView) {
            super(itemView);
            tvAssetSn = itemView.findViewById(R.id.tv_asset_sn);
            tvAssetName = itemView.findViewById(R.id.tv_asset_name);
            tvBranch = itemView.findViewById(R.id.tv_branch);
            tvCertificationType = itemView.findViewById(R.id.tv_certification_type);
            tvAssetsLocation = itemView.findViewById(R.id.tv_assets_location);
            tvFrameNo = itemView.findViewById(R.id.tv_frame_no);
            tvAssetYear = itemView.findViewById(R.id.tv_asset_year);
            tvAssetColour = itemView.findViewById(R.id.tv_asset_colour);
            tvAssetMile = itemView.findViewById(R.id.tv_asset_mile);
            tvLongitudeAndLatitude = itemView.findViewById(R.id.tv_longitude_and_latitude);

            tvTakeOutByContract = itemView.findViewById(R.id.tv_take_out_by_contract);
            tvTakeOutByVehicle = itemView.findViewById(R.id.tv_take_out_by_vehicle);

            llTakeOutByContract = itemView.findViewById(R.id.ll_take_out_by_contract);
            llTakeOutByVehicle = itemView.findViewById(R.id.ll_take_out_by_vehicle);
        }
    }
}
