/*
 * Shows fingerprint images in order. Each row gets a sequence label, the image from the item's
 * image_url (or a scanning placeholder when there is none), and one collection time and collector
 * taken from the lists given to the constructor. The time and creator lists are separate from the
 * image list and are not indexed by row.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Collected fingerprints: each image with its sequence, and the collector and time of the
 * collection (the first entry of timeList and creatorList).
 */
public class FingerprintAdapter extends BaseRvAdapter<FingerprintBean.ImageListBean> {
    /**
     * The caller's lists are kept by reference and are read again on every bind.
     */
    private List<String> mTimeList;
    private List<String> mCreatorList;

    public FingerprintAdapter(Context context, List<FingerprintBean.ImageListBean> list,
                              List<String> timeList, List<String> creatorList) {
        super(context, list);
        mTimeList = timeList;
        mCreatorList = creatorList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_fingerprint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FingerprintBean.ImageListBean bean = getListData().get(position);
        // Positions 0 to 2 get the first, second and third strings. From position 3 on, the row
        // shows its 1-based number, so position 3 shows "4".
        int[] sequence = {R.string.first_time, R.string.second_time, R.string.third_time};
        viewHolder.tvSequence.setText(position < sequence.length
                ? getContext().getString(sequence[position]) : String.valueOf(position + 1));
        String imageUrl = bean.getImage_url();
        // The text "null" counts as a missing URL and shows common_scanning0.
        if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
            // The URL passes through AppUtil.loadPictureUrlOrSize with an empty second argument
            // before Glide loads it.
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(imageUrl, "")).into(viewHolder.ivFingerprint);
        } else {
            viewHolder.ivFingerprint.setImageResource(R.drawable.common_scanning0);
        }
        // Every row shows the same first entry. An empty list leaves the text blank instead of
        // failing on get(0).
        viewHolder.tvTime.setText(mTimeList.isEmpty() ? "" : mTimeList.get(0));
        viewHolder.tvCreator.setText(mCreatorList.isEmpty() ? "" : mCreatorList.get(0));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fingerprint_item)
        ImageView ivFingerprint;
        @BindView(R.id.tv_fingerprint_item_sequence)
        TextView tvSequence;
        @BindView(R.id.tv_fingerprint_item_time)
        TextView tvTime;
        @BindView(R.id.tv_fingerprint_item_creator)
        TextView tvCreator;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
