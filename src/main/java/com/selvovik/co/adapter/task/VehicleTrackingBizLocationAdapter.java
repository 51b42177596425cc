/*
 * Lists business locations, one row per BizLocationBean, each with a branch name line and a
 * coordinate text that can be opened or copied. onBindViewHolder decides both actions from the
 * bean's x coordinate. When it is zero, the copy button gets the gray background and both taps do
 * nothing. Otherwise, a tap on the coordinate sends the position to the item click listener, and a
 * tap on the copy button puts the coordinate code on the clipboard and shows a toast.
 */
package com.selvovik.co.adapter.task;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.selvovik.co.bean.BizLocationBean;
import com.selvovik.co.utils.ToastUtil;

import java.util.List;

public class VehicleTrackingBizLocationAdapter extends BaseRvAdapter<BizLocationBean> {

    public VehicleTrackingBizLocationAdapter(Context mContext, List<BizLocationBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_vehicle_tracking_biz_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        BizLocationBean bean = getListData().get(position);
        // The branch code is appended directly after the localized biz_name_ string, with no
        // separator added here.
        viewHolder.tvDetailBizName.setText(getContext().getString(R.string.biz_name_) + bean.getBranch_code());
        // Yellow background when coord_x is nonzero, round5_bg_gary when it is 0, matching whether
        // the two taps below act.
        viewHolder.tvBizLocationCopy.setBackground((bean.getCoord_x() != 0) ? getContext().getDrawable(R.drawable.round5_bg_yellow) : getContext().getDrawable(R.drawable.round5_bg_gary));
        // Shows the fixed (Y,X) prefix followed by the coordinate code as given.
        viewHolder.tvBizLocation.setText("(Y,X)" + bean.getCoord_code());

        viewHolder.tvBizLocation.setOnClickListener(v -> {
            if (bean.getCoord_x() != 0) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });

        viewHolder.tvBizLocationCopy.setOnClickListener(v -> {
            //複製
            if (bean.getCoord_x() != 0) {
                // Copies coord_code as plain text under the label "location", replacing whatever
                // the clipboard held, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("location", bean.getCoord_code());
                cmb.setPrimaryClip(mClipData);
                ToastUtil.messageToast(getContext(), getContext().getString(R.string.copy_success));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_tracking_detail_biz_name)
        TextView tvDetailBizName;
        @BindView(R.id.tv_vehicle_tracking_detail_biz_location)
        TextView tvBizLocation;
        @BindView(R.id.tv_vehicle_tracking_detail_biz_location_copy)
        TextView tvBizLocationCopy;
        @BindView(R.id.ll_vehicle_tracking_detail_biz_location)
        LinearLayout llBizLocation;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
