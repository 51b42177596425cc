/*
 * Shows a vehicle tracking follow-up history as a RecyclerView list, one row per
 * VehicleTrackingLogDetailBean. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder, whose constructor binds the row's views and makes the whole row its own click
 * target. onBindViewHolder then copies one bean's text into those views. A tap is reported to the
 * base class's item click listener with the row's adapter position.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;

import java.util.List;

/**
 * 车辆跟踪-跟进历史Adapter
 */
public class VehicleTrackingLogHistoryAdapter extends BaseRvAdapter<VehicleTrackingLogDetailBean> {

    /**
     * context and mDataList keep the constructor arguments, but onBindViewHolder reads rows
     * through getListData() rather than mDataList.
     */
    private Context context;
    private List<VehicleTrackingLogDetailBean> mDataList;

    public VehicleTrackingLogHistoryAdapter(Context context, List<VehicleTrackingLogDetailBean> dataList) {
        super(context, dataList);
        this.context = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's root layout params are applied.
        View view = getLayoutInflater().inflate(R.layout.item_vehicle_tracking_log_history, parent, false);
        return new VehicleTrackingLogHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VehicleTrackingLogHistoryAdapter.ViewHolder viewHolder = (VehicleTrackingLogHistoryAdapter.ViewHolder) holder;
        VehicleTrackingLogDetailBean data = this.getListData().get(position);
        viewHolder.tvAssetSn.setText(data.getAsset_sn());
        viewHolder.tvAssetName.setText(data.getAsset_name());
        viewHolder.tvYear.setText(data.getYear());
        viewHolder.tvCertificationType.setText(data.getAsset_cert_type_msg());
        viewHolder.tvVehicleLocation.setText(data.getLocation_address_detail());
        viewHolder.tvVehicleResult.setText(data.getVehicle_result_msg());
        viewHolder.tvVisitRemark.setText(data.getRemark());
        viewHolder.tvCreateTime.setText(data.getCreate_time());

        // Both take-out rows are set in each branch because ViewHolders are reused. Without the
        // GONE branch, a recycled row that last showed a bean with vehicle_result "3" would keep
        // its take-out rows visible for a bean with another result. The take-out texts are
        // refreshed only when the rows are shown.
        if ("3".equals(data.getVehicle_result())) {
            viewHolder.llTakeOutByContract.setVisibility(View.VISIBLE);
            viewHolder.llTakeOutByVehicle.setVisibility(View.VISIBLE);

            viewHolder.tvTakeOutByContract.setText(data.getTake_out_contract());
            viewHolder.tvTakeOutByVehicle.setText(data.getTake_out_vehicle());
        } else {
            viewHolder.llTakeOutByContract.setVisibility(View.GONE);
            viewHolder.llTakeOutByVehicle.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_vehicle_log_history_asset_sn)
        TextView tvAssetSn;
        @BindView(R.id.tv_item_vehicle_log_history_asset_name)
        TextView tvAssetName;
        @BindView(R.id.tv_item_vehicle_log_history_year)
        TextView tvYear;
        @BindView(R.id.tv_item_vehicle_log_history_certification_type)
        TextView tvCertificationType;
        @BindView(R.id.tv_item_vehicle_log_history_vehicle_location)
        TextView tvVehicleLocation;
        @BindView(R.id.tv_item_vehicle_log_history_vehicle_result)
        TextView tvVehicleResult;
        @BindView(R.id.tv_item_vehicle_log_history_visit_remark)
        TextView tvVisitRemark;
        @BindView(R.id.tv_item_vehicle_log_history_create_time)
        TextView tvCreateTime;
        @BindView(R.id.ll_item_vehicle_log_history_take_out_by_contract)
        LinearLayout llTakeOutByContract;
        @BindView(R.id.tv_item_vehicle_log_history_take_out_by_contract)
        TextView tvTakeOutByContract;
        @BindView(R.id.ll_item_vehicle_log_history_take_out_by_vehicle)
        LinearLayout llTakeOutByVehicle;
        @BindView(R.id.tv_item_vehicle_log_history_take_out_by_vehicle)
        TextView tvTakeOutByVehicle;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields from itemView, and it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or the data is changing, and that value is passed on as is.
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

}
