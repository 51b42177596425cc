// Plain stand-in for the Tencent UGC demo's TCVideoEditerListAdapter (not served): a grid of thumbnails; a tap selects one (or toggles, when picking several).
package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter.Holder> {
    private final Context mContext;
    private final List<TCVideoFileInfo> mItems = new ArrayList<>();
    private final List<TCVideoFileInfo> mSelected = new ArrayList<>();
    private boolean mMultiplePick;

    public TCVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    public void addAll(ArrayList<TCVideoFileInfo> items) {
        mItems.clear();
        mSelected.clear();
        if (items != null) mItems.addAll(items);
        notifyDataSetChanged();
    }

    public TCVideoFileInfo getSingleSelected() {
        return mSelected.isEmpty() ? null : mSelected.get(0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : (int) (90 * mContext.getResources().getDisplayMetrics().density);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(4, 4, 4, 4);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final TCVideoFileInfo info = mItems.get(position);
        ImageView iv = (ImageView) holder.itemView;
        iv.setBackgroundColor(mSelected.contains(info) ? Color.parseColor("#ff3f51b5") : Color.TRANSPARENT);
        Glide.with(mContext).load(new File(info.getThumbPath())).into(iv);
        iv.setOnClickListener(v -> {
            if (mSelected.contains(info)) {
                mSelected.remove(info);
            } else {
                if (!mMultiplePick) mSelected.clear();
                mSelected.add(info);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
