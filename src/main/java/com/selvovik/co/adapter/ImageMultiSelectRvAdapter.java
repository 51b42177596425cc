/*
 * Shows local images, each paired with a checked flag, and flips the checkbox when the image is
 * tapped. The pair's second value sets the initial state on bind, and each change is reported with
 * its position to an optional OnCheckChangedListener. The pair itself is not updated here, so the
 * listener must keep the data in step.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MyPair;

import java.util.List;

public class ImageMultiSelectRvAdapter extends BaseRvAdapter<MyPair<ImageListBean, Boolean>> {
    public void setListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    private OnCheckChangedListener listener;

    public ImageMultiSelectRvAdapter(Context mContext, List<MyPair<ImageListBean, Boolean>> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.image_multi_select_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.checkBox.setChecked(getListData().get(position).second);
        Glide.with(getContext()).load(getListData().get(position).first.getImageLocalPath()).into(viewHolder.imageView);
        // A new click lambda replaces the old one on each bind, so a reused holder reports the
        // position it was most recently bound to.
        viewHolder.imageView.setOnClickListener(view -> {
            viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
            if (listener != null) {
                listener.onCheckChanged(viewHolder.checkBox.isChecked(), position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.check_box);
            // The checkbox ignores direct taps, so the image click is the only way to change it.
            checkBox.setClickable(false);
        }
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(boolean isChecked, int pos);
    }
}
