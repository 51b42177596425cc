/*
 * Shows plain strings in a dialog list, one TextView per row. Every row's text is aligned with the
 * gravity given to the constructor. Convert views are reused through a ViewHolder stored in the
 * tag.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;

import java.util.List;

public class DownDialogAdapter extends BaseAdapter<String> {
    public DownDialogAdapter(Context mContext, List<String> mListData, int gravity) {
        super(mContext, mListData);
        this.mItemShowLocation = gravity;
    }

    /**
     * Holds a Gravity value applied to every row, fixed once the adapter is constructed.
     */
    private int mItemShowLocation;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_down_dialog_list_item,
                    null);
            viewHolder.tvName = convertView.findViewById(R.id.tv_insurance_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = getListData().get(position);
        viewHolder.tvName.setText(name);
        // Gravity is reapplied on each bind so that a recycled row always carries this adapter's
        // alignment.
        viewHolder.tvName.setGravity(mItemShowLocation);
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;

    }
}
