/*
 * Shows vehicle tracking records in a RecyclerView, one card per VehicleTrackingBean.
 * BaseRvAdapter supplies the layout inflater, the list data and the item click listener used here.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the views. onBindViewHolder then
 * copies the bean's fields into those views, formats amounts and dates, and wires two clicks. A
 * tap on the row body reports its position to the listener, and a tap on the arrow icon toggles an
 * extra details section whose open or closed state is kept in that section's view tag.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

public class VehicleTrackingAdapter extends BaseRvAdapter<VehicleTrackingBean> {


    public VehicleTrackingAdapter(Context mContext, List<VehicleTrackingBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and the RecyclerView attaches
        // the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.item_vehicle_tracking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes the base class's list directly, so it must be in range of that list at
        // bind time.
        VehicleTrackingBean bean = getListData().get(position);
        viewHolder.tvContractSn.setText(bean.getContract_sn());
        viewHolder.tvClientName.setText(bean.getDisplay_name());
        viewHolder.tvAssetSn.setText(bean.getAsset_sn());
        // AppUtil formats the amount, then the currency is appended in parentheses; with currency
        // USD the text ends in " (USD)". The disbursed amount below follows the same pattern.
        viewHolder.tvBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()) + " (" + bean.getCurrency() + ")");
        viewHolder.tvVehicleResult.setText(bean.getVehicle_result_msg());
        String nextVisitDate = bean.getNext_visit_date();
        // A null or empty next visit date shows a blank field and skips parsing; any other value
        // goes through DateUtil.parseAndFormat.
        viewHolder.tvNextVisitDate.setText(TextUtils.isEmpty(nextVisitDate)? "" : DateUtil.parseAndFormat(nextVisitDate));
        viewHolder.tvCertificationType.setText(bean.getAsset_cert_type_msg());
        viewHolder.tvBranchCo.setText(bean.getBranch_co());
        viewHolder.tvPhoneNumber.setText(bean.getPhone_number());
        viewHolder.tvDisburseDate.setText(DateUtil.parseAndFormat(bean.getLast_disbursed_time()));
        viewHolder.tvDisburseAmt.setText(AppUtil.formatAmountString(bean.getDisbursed_principal()) + " (" + bean.getCurrency() + ")");
        viewHolder.tvAssetLocation.setText(bean.getAddress_detail());
        viewHolder.tvFrameNo.setText(bean.getAsset_frame_no());
        viewHolder.tvAssetName.setText(bean.getAsset_name());
        viewHolder.tvYear.setText(bean.getAsset_year());
        viewHolder.tvColor.setText(bean.getAsset_colour());
        viewHolder.tvSupportBy.setText(bean.getSupport_by());
        viewHolder.tvSupportExpired.setText(bean.getSupport_expired());

        // position is captured when the row is bound, so the listener gets the index this holder
        // had at that moment; while no listener is set, the tap does nothing.
        viewHolder.llLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });

        // Tag of llMore: 0 = collapsed, 1 = expanded
        viewHolder.llMore.setTag(0);
        // Each bind resets the section to collapsed with the fold icon, because a recycled holder
        // would otherwise keep the open state of the row it showed before.
        viewHolder.llMore.setVisibility(View.GONE);
        viewHolder.ivShowOrHide.setImageResource(R.drawable.common_fold);
        viewHolder.ivShowOrHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the boxed Integer set at bind, so the cast unboxes it. Starting
                // from 0, the first tap shows the section with the unfold icon and sets the tag to
                // 1; the next tap hides it and sets the tag back to 0.
                int showMoreFlag = (int) viewHolder.llMore.getTag();
                if (showMoreFlag > 0) {
                    viewHolder.ivShowOrHide.setImageResource(R.drawable.common_fold);
                    viewHolder.llMore.setVisibility(View.GONE);
                    viewHolder.llMore.setTag(0);
                } else {
                    viewHolder.ivShowOrHide.setImageResource(R.drawable.common_unfold);
                    viewHolder.llMore.setVisibility(View.VISIBLE);
                    viewHolder.llMore.setTag(1);
                }
            }
        });
    }

    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_tracking_item_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_vehicle_tracking_item_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_vehicle_tracking_item_asset_sn)
        TextView tvAssetSn;
        @BindView(R.id.tv_vehicle_tracking_item_balance)
        TextView tvBalance;
        @BindView(R.id.tv_vehicle_tracking_item_vehicle_result)
        TextView tvVehicleResult;
        @BindView(R.id.tv_vehicle_tracking_item_next_visit_date)
        TextView tvNextVisitDate;
        @BindView(R.id.tv_vehicle_tracking_item_certification_type)
        TextView tvCertificationType;
        @BindView(R.id.tv_vehicle_tracking_item_branch_co)
        TextView tvBranchCo;
        @BindView(R.id.tv_vehicle_tracking_item_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_vehicle_tracking_item_disburse_date)
        TextView tvDisburseDate;
        @BindView(R.id.tv_vehicle_tracking_item_disburse_amt)
        TextView tvDisburseAmt;
        @BindView(R.id.tv_vehicle_tracking_item_asset_location)
        TextView tvAssetLocation;
        @BindView(R.id.tv_vehicle_tracking_item_frame_no)
        TextView tvFrameNo;
        @BindView(R.id.tv_vehicle_tracking_item_asset_name)
        TextView tvAssetName;
        @BindView(R.id.tv_vehicle_tracking_item_year)
        TextView tvYear;
        @BindView(R.id.tv_vehicle_tracking_item_color)
        TextView tvColor;
        @BindView(R.id.iv_vehicle_tracking_item_show_or_hide)
        ImageView ivShowOrHide;
        @BindView(R.id.ll_vehicle_tracking_item_more)
        LinearLayout llMore;
        @BindView(R.id.ll_vehicle_tracking_item_layout)
        LinearLayout llLayout;
        @BindView(R.id.ll_support_by)
        LinearLayout llSupportBy;
        @BindView(R.id.tv_support_by)
        TextView tvSupportBy;
        @BindView(R.id.ll_support_expired)
        LinearLayout llSupportExpired;
        @BindView(R.id.tv_support_expired)
        TextView tvSupportExpired;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, so the views are ready as soon as the
            // constructor returns and onBindViewHolder can set them.
            ButterKnife.bind(this, itemView);
        }
    }
}
