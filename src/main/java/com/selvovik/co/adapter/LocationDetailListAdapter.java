/*
 * Lists location entries as rows that show a title, a coordinate code prefixed with "(Y,X)" and a
 * copy button. setData replaces the list and redraws every row. Tapping the code opens
 * LocationMapActivity for the entry's member, and tapping copy puts the bare code on the clipboard
 * and shows a toast. The title, code and copy views are hidden when their text is empty, and the
 * top divider is hidden on the first row.
 */
package com.selvovik.co.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailListAdapter extends RecyclerView.Adapter {

    /**
     * Must be a BaseActivity for the cast in the code click handler to succeed.
     */
    Context context;

    List<LocationDetailBean.ListData> list = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    LocationDetailListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show after the next
     * notify. A null list makes getItemCount throw.
     */
    public void setData(List<LocationDetailBean.ListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The divider sits between rows, so row 0 has none above it.
        viewHolder.viewLineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvShowTitle.setVisibility(TextUtils.isEmpty(list.get(position).getShow_title()) ? View.GONE : View.VISIBLE);
        viewHolder.tvShowCoordCode.setVisibility(TextUtils.isEmpty(list.get(position).getCoord_code()) ? View.GONE : View.VISIBLE);
        viewHolder.tvCopy.setVisibility(TextUtils.isEmpty(list.get(position).getCoord_code()) ? View.GONE : View.VISIBLE);
        viewHolder.tvShowTitle.setText(TextUtils.isEmpty(list.get(position).getShow_title()) ? "" : list.get(position).getShow_title());
        // An empty code still leaves the text "(Y,X)", but the view is hidden in that case by the
        // line above.
        viewHolder.tvShowCoordCode.setText("(Y,X)" + (TextUtils.isEmpty(list.get(position).getCoord_code()) ? "" : list.get(position).getCoord_code()));
        // The lambda captures the position at bind time. The map opens only when member_id is
        // non-empty; x is passed before y, and both go through Double.valueOf, which throws on
        // null or non-numeric text.
        viewHolder.tvShowCoordCode.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(list.get(position).getMember_id())) {
                LocationMapActivity.launch((BaseActivity) context, list.get(position).getMember_id(), Double.valueOf(list.get(position).getCoord_x()), Double.valueOf(list.get(position).getCoord_y()), "", 0, false);
            }
        });
        // Copies only the raw coordinate code, without the "(Y,X)" prefix, under the clip label
        // "location".
        viewHolder.tvCopy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("location", list.get(position).getCoord_code());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.messageToast(this.context, this.context.getString(R.string.copy_success));
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry of the current list.
        return list.size();
    }

    /**
     * Row holder whose four fields are filled by ButterKnife.bind from the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.tv_show_title)
        TextView tvShowTitle;
        @BindView(R.id.tv_show_coord_code)
        TextView tvShowCoordCode;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
