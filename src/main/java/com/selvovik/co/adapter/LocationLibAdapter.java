/*
 * Shows saved locations in a RecyclerView, one row per LocationLib with longitude, latitude, place
 * text, remark, creation time and a selection mark. onCreateViewHolder inflates a row, its
 * ViewHolder binds the views, and onBindViewHolder fills them from the list held by the base
 * adapter. One highlighted row is tracked by index in position. Taps leave through two channels:
 * the whole row reports its current adapter position to the inherited item listener, and the
 * delete label calls the listener set with setOnLocationLibClickListeners.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LocationLib;

import java.util.List;

public class LocationLibAdapter extends BaseRvAdapter<LocationLib> {

    private String TAG = "LocationLibAdapter";

    /**
     * Receives delete taps. It has to be set before any delete label is tapped, since the click
     * handler calls it directly.
     */
    private onLocationLibClickListeners onLocationLibClickListeners;

    public interface onLocationLibClickListeners {
        void onDeleteListerers(String id, int position);
    }

    public void setOnLocationLibClickListeners(LocationLibAdapter.onLocationLibClickListeners onLocationLibClickListeners) {
        this.onLocationLibClickListeners = onLocationLibClickListeners;
    }

    /**
     * Index of the highlighted row. The default -1 matches no row, so nothing is highlighted until
     * setPosition is called. setPosition only stores the value, so rows already on screen keep
     * their look until they are bound again.
     */
    private int position = -1;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public LocationLibAdapter(Context mContext, List<LocationLib> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_location_lib_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LocationLib locationLib = getListData().get(position);
        viewHolder.mTvCoordX.setText(getContext().getString(R.string.longitude)+": "+locationLib.getCoord_x());
        viewHolder.mTvCoordY.setText(getContext().getString(R.string.latitude)+": "+locationLib.getCoord_y());
        viewHolder.mTvCurrentLocation.setText(locationLib.getLocation());
        viewHolder.mTvRemark.setText(getContext().getString(R.string.remark)+": "+locationLib.getRemark());
        viewHolder.mTvTime.setText(""+locationLib.getCreate_time());

        // Both branches set the background and the image so a recycled holder never keeps the
        // previous row's mark. Context.getDrawable exists only from API 21, so on older devices
        // only the background color changes.
        if (position == getPosition()) {
            viewHolder.mIvSelect.setBackgroundColor(getContext().getResources().getColor(R.color.colorYellow3));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.mIvSelect.setImageDrawable(getContext().getDrawable(R.drawable.done_select));
            }
        } else {
            viewHolder.mIvSelect.setBackgroundColor(GalleryFinal.getGalleryTheme().getCheckNornalColor());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.mIvSelect.setImageDrawable(getContext().getDrawable(R.drawable.not_select));
            }
        }

        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the item's uid with the index captured when the row was bound, not a
                // position read at click time.
                onLocationLibClickListeners.onDeleteListerers(locationLib.getUid(),position);

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_location_lib_item)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.tv_location_lib_coord_x_item)
        TextView mTvCoordX;
        @BindView(R.id.tv_location_lib_coord_y_item)
        TextView mTvCoordY;
        @BindView(R.id.tv_location_lib_current_location_item)
        TextView mTvCurrentLocation;
        @BindView(R.id.tv_location_lib_remark_item)
        TextView mTvRemark;
        @BindView(R.id.tv_location_lib_time_item)
        TextView mTvTime;
        @BindView(R.id.iv_location_lib_select_item)
        ImageView mIvSelect;
        @BindView(R.id.tv_location_lib_delete_item)
        TextView mTvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row click reads the enclosing adapter's item listener and reports the holder's
            // current adapter position.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }

    }
}
