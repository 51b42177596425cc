/*
 * Fills each row of a teller-history list from a TellerHistory entry. getView inflates the row
 * layout once and caches its six views in a ViewHolder stored as the row's tag. On every call it
 * writes the name, time, remark, amount and currency, then passes the numeric state to state() to
 * set the status label, its colour and the icon's visibility. Recycled rows reuse the cached
 * holder, so every field must be rewritten on each call, or an old row's values would show
 * through.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.TellerHistory;

import java.util.List;

public class TellerHistoryAdapter extends BaseAdapter<TellerHistory> {
    public TellerHistoryAdapter(Context context, List<TellerHistory> mAssetsInfoCardList) {
        super(context, mAssetsInfoCardList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle. Otherwise the tag is the holder set
        // in the first branch for that row, and the cast relies on every row being created there.
        final TellerHistoryAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new TellerHistoryAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_teller_history_item, null);
            holder.ivQr = convertView.findViewById(R.id.iv_teller_item_state);
            holder.tvName = convertView.findViewById(R.id.tv_income_salary_company_name_item);
            holder.tvTime = convertView.findViewById(R.id.tv_income_salary_company_phone_item);
            holder.tvRemark = convertView.findViewById(R.id.tv_income_salary_company_salary_item);
            holder.tvState = convertView.findViewById(R.id.tv_income_salary_company_position_item);
            holder.tvAmount = convertView.findViewById(R.id.tv_teller_item_amount);
            convertView.setTag(holder);
        } else {
            holder = (TellerHistoryAdapter.ViewHolder) convertView.getTag();
        }
        TellerHistory bean = getListData().get(position);
        holder.tvName.setText(bean.getReceiver_handler_name());
        holder.tvTime.setText(bean.getCreate_time());
        // Prefixes the localized remark label, so a remark of "rent" shows as "<label>: rent"; by
        // string concatenation, a null remark appears as the text "null".
        holder.tvRemark.setText(getContext().getString(R.string.remark) + ": " + bean.getRemark());
        // Joins the amount and currency with one space, so 12.5 and "USD" show as "12.5 USD".
        holder.tvAmount.setText(bean.getAmount() + " " + bean.getCurrency());
        state(holder, bean.getState());

        return convertView;
    }

    /**
     * Maps the state code to the label text, the colour and the icon's visibility. The icon shows
     * for 0 and 101 and is hidden for 10 and 100. Any other code sets nothing, so the views keep
     * whatever the recycled row last showed.
     */
    private void state(ViewHolder holder, int state) {
       switch (state) {
           case 0:
               // 待确认
               holder.tvState.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
               holder.tvState.setText(getContext().getString(R.string.to_be_confirmed));
               holder.ivQr.setVisibility(View.VISIBLE);
               break;

           case 10:
               // 拒绝
               holder.tvState.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
               holder.tvState.setText(getContext().getString(R.string.turn_down));
               holder.ivQr.setVisibility(View.GONE);
               break;

           case 100:
               // 成功
               holder.tvState.setTextColor(getContext().getResources().getColor(R.color.colorGreen1));
               holder.tvState.setText(getContext().getString(R.string.success));
               holder.ivQr.setVisibility(View.GONE);
               break;

           case 101:
               // 失败
               holder.tvState.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
               holder.tvState.setText(getContext().getString(R.string.collect_money_failure));
               holder.ivQr.setVisibility(View.VISIBLE);
               break;
       }
    }

    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        ImageView ivQr;
        TextView tvName;
        TextView tvTime;
        TextView tvRemark;
        TextView tvState;
        TextView tvAmount;
    }
}
