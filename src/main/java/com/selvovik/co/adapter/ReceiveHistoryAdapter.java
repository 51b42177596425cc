/*
 * Builds rows of a contract history list: contract number and member name with localized labels,
 * the record time, phone, the amount joined with its currency, and the member icon through Glide.
 * Rows are recycled through a ViewHolder kept in the view's tag, so all six views are rebound on
 * every call. Holder field names follow what each view shows, not the layout ids they are found
 * by.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.ReceiveContractHistory;

import java.util.List;

public class ReceiveHistoryAdapter extends BaseAdapter<ReceiveContractHistory> {

    public ReceiveHistoryAdapter(Context context, List<ReceiveContractHistory> mAssetsInfoCardList) {
        super(context, mAssetsInfoCardList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_receive_history_item, null);
            holder.ivHead = convertView.findViewById(R.id.iv_receive_item_photo);
            holder.tvSn = convertView.findViewById(R.id.tv_income_salary_company_name_item);
            holder.tvName = convertView.findViewById(R.id.tv_income_salary_company_phone_item);
            holder.tvTime = convertView.findViewById(R.id.tv_income_salary_company_salary_item);
            holder.tvPhone = convertView.findViewById(R.id.tv_income_salary_company_position_item);
            holder.tvAmount = convertView.findViewById(R.id.tv_teller_item_amount);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        ReceiveContractHistory history = getListData().get(position);
        // Labels come from string resources, so if the contract_sn label reads "Contract SN", a
        // contract number "C001" shows as "Contract SN: C001".
        holder.tvSn.setText(getContext().getString(R.string.contract_sn) + ": " + history.getContract_sn());
        holder.tvName.setText(getContext().getString(R.string.name) + ": " + history.getMember_name());
        holder.tvTime.setText(history.getCreate_time());
        holder.tvPhone.setText(history.getPhone_id());
        // Amount and currency are joined with one space, so 250 and "USD" give "250 USD"; a null
        // currency would print as "null".
        holder.tvAmount.setText(history.getAmount() + " " + history.getCurrency());
        String image = history.getMember_icon();
        // Null or empty text clears the recycled row's image; any other value, including "null",
        // goes to Glide.
        if(!TextUtils.isEmpty(image)){
            Glide.with(getContext()).load(image).into(holder.ivHead);
        } else {
            Glide.with(getContext()).load((String) null).into(holder.ivHead);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivHead;
        TextView tvSn;
        TextView tvName;
        TextView tvTime;
        TextView tvPhone;
        TextView tvAmount;
    }
}
