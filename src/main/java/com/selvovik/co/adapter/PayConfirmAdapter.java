/*
 * Fills the trading-password keypad grid from a list of key labels, reusing each cell through a
 * ViewHolder kept in the view's tag. Labels are shown exactly as given; the adapter does not
 * interpret them.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;

import java.util.List;

/**
 * Keys of the trading-password keypad (PayPasswordDialog). Key 9 is the blank key and has no key
 * background.
 */
public class PayConfirmAdapter extends BaseAdapter<String> {

    public PayConfirmAdapter(Context mContext, List<String> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no view to reuse; the holder is stored in the tag
        // so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_pay_password_key, parent, false);
            holder.tvKey = convertView.findViewById(R.id.tv_pay_password_key);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvKey.setText(getListData().get(position));
        // Only the cell at index 9 is changed here; every other cell keeps the background from the
        // inflated layout.
        if (position == 9) {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvKey;
    }
}
