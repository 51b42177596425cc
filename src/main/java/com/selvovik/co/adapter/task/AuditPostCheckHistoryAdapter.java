/*
 * Shows a list of AuditPostCheckBean records as rows of the item_vehicle_tracking_log_history
 * layout. BaseRvAdapter supplies the layout inflater, the list read through getListData and the
 * mOnItemClickListener field. onCreateViewHolder inflates a row, the ViewHolder binds its views
 * through ButterKnife, and onBindViewHolder copies one bean's text fields into them. Two take-out
 * rows are shown only for beans whose vehicle_result is "3". Tapping a row passes its adapter
 * position to the inherited listener, if one is set.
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
import com.selvovik.co.bean.task.AuditPostCheckBean;

import java.util.List;

public class AuditPostCheckHistoryAdapter extends BaseRvAdapter<AuditPostCheckBean> {

    private Context context;
    private List<AuditPostCheckBean> mDataList;

    /**
     * The same list reference goes both to BaseRvAdapter and into mDataList.
     */
    public AuditPostCheckHistoryAdapter(Context context, List<AuditPostCheckBean> vehicleTrackingLogHistoryBeanList) {
        super(context, vehicleTrackingLogHistoryBeanList);
        this.context = context;
        this.mDataList = vehicleTrackingLogHistoryBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent is used only for layout params; RecyclerView
        // attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.item_vehicle_tracking_log_history, parent, false);
        return new AuditPostCheckHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows come from the inherited getListData, so position indexes the list held by
        // BaseRvAdapter.
        AuditPostCheckBean vehicleTrackingLogHistoryBean = getListData().get(position);
        viewHolder.tvAssetSn.setText(vehicleTrackingLogHistoryBean.getAsset_sn());
        viewHolder.tvAssetName.setText(vehicleTrackingLogHistoryBean.getAsset_name());
        viewHolder.tvYear.setText(vehicleTrackingLogHistoryBean.getYear());
        viewHolder.tvCertificationType.setText(vehicleTrackingLogHistoryBean.getAsset_cert_type_msg());
        viewHolder.tvVehicleLocation.setText(vehicleTrackingLogHistoryBean.getLocation_address_detail());
        viewHolder.tvVehicleResult.setText(vehicleTrackingLogHistoryBean.getVehicle_result_msg());
        viewHolder.tvVisitRemark.setText(vehicleTrackingLogHistoryBean.getRemark());
        viewHolder.tvCreateTime.setText(vehicleTrackingLogHistoryBean.getCreate_time());
        // The constant comes first so a null vehicle_result compares false instead of throwing.
        // Both branches set both containers because holders are recycled: a holder last bound to a
        // "3" bean would otherwise keep its take-out rows visible for another bean.
        if ("3".equals(vehicleTrackingLogHistoryBean.getVehicle_result())) {
            viewHolder.llTakeOutByContract.setVisibility(View.VISIBLE);
            viewHolder.llTakeOutByVehicle.setVisibility(View.VISIBLE);
            viewHolder.tvTakeOutByContract.setText(vehicleTrackingLogHistoryBean.getTake_out_contract());
            viewHolder.tvTakeOutByVehicle.setText(vehicleTrackingLogHistoryBean.getTake_out_vehicle());
        } else {
            // The take-out texts keep whatever was last set, but they stay hidden along with their
            // containers.
            viewHolder.llTakeOutByContract.setVisibility(View.GONE);
            viewHolder.llTakeOutByVehicle.setVisibility(View.GONE);
        }
    }

    /**
     * This is a non-static inner class, so onClick can read the outer adapter's inherited listener
     * field.
     */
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

        /**
         * Binding happens once per holder rather than on every bind. The row root is its own click
         * listener, so a tap anywhere on the row counts.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the index reflects the row's current
            // place in the adapter, not the position it was bound at.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
