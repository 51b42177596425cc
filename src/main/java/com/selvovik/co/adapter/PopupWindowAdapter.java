/*
 * Fills the rows of a popup list from PopupWindowBean items, loading each item's drawable with
 * Glide when icons are enabled and hiding the image view otherwise. The icon choice is fixed for
 * the adapter's lifetime by the constructor flag, and rows are recycled through a ViewHolder
 * stored in the view's tag.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.PopupWindowBean;

import java.util.List;

public class PopupWindowAdapter extends BaseAdapter<PopupWindowBean> {

    private Context mContext;
    /**
     * Set once in the constructor; when false, every row's image view is hidden with GONE rather
     * than left empty.
     */
    private boolean isShowIcon = false;

    public PopupWindowAdapter(Context context, List<PopupWindowBean> trxDataList, boolean isShow) {
        super(context, trxDataList);
        mContext = context;
        isShowIcon = isShow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_popup_window_list_item, null);
            holder.ivPopImage = convertView.findViewById(R.id.iv_popup_window_image);
            holder.tvPopName = convertView.findViewById(R.id.tv_popup_window_name);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        PopupWindowBean popupWindow = getListData().get(position);

        if (isShowIcon) {
            // Boxing the drawable id as an Integer makes Glide treat it as a resource id.
            Glide.with(mContext).load(Integer.valueOf(popupWindow.getDrawableImageId()))
                    .into(holder.ivPopImage);
        } else {
            holder.ivPopImage.setVisibility(View.GONE);
        }

        holder.tvPopName.setText(popupWindow.getDrawableNameId());

        return convertView;
    }

    class ViewHolder {
        ImageView ivPopImage;
        TextView tvPopName;
    }
}
