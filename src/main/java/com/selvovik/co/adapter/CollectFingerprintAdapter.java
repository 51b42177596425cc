/*
 * Shows one row per CollectFingerprintBean, with a sequence label, a fingerprint image and a
 * status icon. Whether the bean has an image path decides the row's state. With a path, Glide
 * loads the image and the complete icon is shown. Without one, a fixed placeholder and the
 * incomplete icon are shown. Both branches set both image views because recycled rows are rebound
 * with new data.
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
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * RecyclerView Adapter
 */

public class CollectFingerprintAdapter extends BaseRvAdapter<CollectFingerprintBean>{

    public CollectFingerprintAdapter(@NonNull Context context, List<CollectFingerprintBean> mList) {
        super(context, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_collect_fingerprint_item, parent, false);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CollectViewHolder vh = (CollectViewHolder) holder;
        // The bean is read once per bind and supplies both the sequence text and the image path.
        CollectFingerprintBean collectBean = getListData().get(position);
        vh.mIvSequence.setText(collectBean.getFingerprintSequence());
        String imageUrlPathValue = collectBean.getImageUrlPathValue();
        // TextUtils.isEmpty counts only null or a zero-length string as missing, so any other
        // text, whitespace included, goes to the loader.
        if (!TextUtils.isEmpty(imageUrlPathValue)) {
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(imageUrlPathValue, ""))
                    .into(vh.mIvFingerprint);
            // The status icon is set here, when the load is requested, not when the image actually
            // arrives.
            vh.mIvCollectSuccess.setImageResource(R.drawable.information_complete);
        }else{
            vh.mIvFingerprint.setImageResource(R.drawable.common_scanning0);
            vh.mIvCollectSuccess.setImageResource(R.drawable.information_un_complete);
        }
    }


    /**
     * Holds the three row views, which ButterKnife.bind fills from the layout inflated in
     * onCreateViewHolder.
     */
    class CollectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_collect_fingerprint_item)
        ImageView mIvFingerprint;
        @BindView(R.id.tv_collect_fingerprint_Sequence_item)
        TextView mIvSequence;
        @BindView(R.id.iv_collect_fingerprint_success_item)
        ImageView mIvCollectSuccess;

        public CollectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
