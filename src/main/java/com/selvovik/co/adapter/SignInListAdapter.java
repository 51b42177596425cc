/*
 * Shows sign-in records in a list, each row with a time and a month label, using the view holder
 * pattern with the holder kept in the row's tag. The month label acts as a group header. getView
 * shows it only where the month differs from the previous item, so entries of one month form a
 * single group only when they sit next to each other in the list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.SignInListItem;

import java.util.List;

public class SignInListAdapter extends BaseAdapter<SignInListItem> {

    public SignInListAdapter(Context mContext, List<SignInListItem> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_sign_in_item, null);
            holder.tvTime = convertView.findViewById(R.id.tv_sign_in_item_time);
            holder.tvMonth = convertView.findViewById(R.id.tv_sign_in_item_month);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        SignInListItem item = getListData().get(position);
        holder.tvTime.setText(item.getSignInTime());
        holder.tvMonth.setText(item.getSignInMonth());
        // The first row has no previous item, so it always shows its month.
        if (position == 0) {
            holder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            String lastMonth = getListData().get(position - 1).getSignInMonth();
            String currentMonth = getListData().get(position).getSignInMonth();
            // Months are compared as strings: for months A, A, B the rows show, hide, show. Both
            // branches set visibility because a recycled row may carry the other state.
            if (lastMonth.equals(currentMonth)) {
                holder.tvMonth.setVisibility(View.GONE);
            } else {
                holder.tvMonth.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvMonth;
        TextView tvTime;
    }
}
