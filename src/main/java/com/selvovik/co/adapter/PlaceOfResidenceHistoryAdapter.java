/*
 * Shows a list of PlaceOfResidenceHistory entries: an address, two coordinate lines, each prefixed
 * with a label from string resources, and a creation time. The item count comes from the base
 * class. A tap on a row sends its adapter position to the base class's mOnItemClickListener, when
 * one is set.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PlaceOfResidenceHistory;

import java.util.List;

public class PlaceOfResidenceHistoryAdapter extends BaseRvAdapter<PlaceOfResidenceHistory> {
    private String TAG = "PlaceOfResidenceHistoryAdapter";

    public PlaceOfResidenceHistoryAdapter(Context mContext, List<PlaceOfResidenceHistory> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View in_layout = getLayoutInflater().inflate(R.layout.layout_place_of_residence_history_item, parent, false);
        return new ViewHolder(in_layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PlaceOfResidenceHistory placeOfResidenceHistory = getListData().get(position);
        viewHolder.mTvAddress.setText(placeOfResidenceHistory.getFull_text());
        // Each coordinate line is built as the resource label, then ": ", then the raw value.
        viewHolder.mTvLatitude.setText(getContext().getString(R.string.language) + ": " + placeOfResidenceHistory.getCoord_x());
        viewHolder.mTvLongitude.setText(getContext().getString(R.string.longitude) + ": " + placeOfResidenceHistory.getCoord_y());
        // Concatenating with an empty string turns the creation time into text whatever its type
        // is.
        viewHolder.mTvTime.setText(placeOfResidenceHistory.getCreate_time()+"");

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_place_of_residence_history_item)
        LinearLayout mLinearLayout;
        @BindView(R.id.tv_place_of_residence_history_item_address)
        TextView mTvAddress;
        @BindView(R.id.tv_place_of_residence_history_item_latitude)
        TextView mTvLatitude;
        @BindView(R.id.tv_place_of_residence_history_item_longitude)
        TextView mTvLongitude;
        @BindView(R.id.tv_place_of_residence_history_item_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the row container receives clicks, and the holder handles them itself.
            mLinearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, taps are ignored instead of failing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
