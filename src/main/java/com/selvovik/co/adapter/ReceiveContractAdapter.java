/*
 * Fills rows of a contract list, each with the contract number, the member's display name and
 * phone, and a round member photo loaded by Glide. Rows are recycled through a ViewHolder in the
 * view's tag, so every field is set again on each call, including the photo, which is cleared when
 * there is no usable path. Each item must carry member info, since it is read without a null
 * check.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.widget.CircleImageView;

import java.util.List;

public class ReceiveContractAdapter extends BaseAdapter<ReceiveContractItem> {

    public ReceiveContractAdapter(Context mContext, List<ReceiveContractItem> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only when no recycled row is offered is a row inflated and its four views looked up
        // once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_receive_contract_item, null);
            holder.ivHead = convertView.findViewById(R.id.civ_overdue_contract_head);
            holder.tvSn = convertView.findViewById(R.id.tv_overdue_contract_sn);
            holder.tvName = convertView.findViewById(R.id.tv_overdue_contract_name);
            holder.tvPhone = convertView.findViewById(R.id.tv_overdue_contract_phone);

            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        ReceiveContractItem receiveContractItem = getListData().get(position);
        holder.tvSn.setText(receiveContractItem.getContract_sn());
        // getMember_info is read three times for one row; a null return throws here before the
        // phone and image are reached.
        holder.tvName.setText(receiveContractItem.getMember_info().getDisplay_name());
        holder.tvPhone.setText(receiveContractItem.getMember_info().getPhone_id());
        String imagePath = receiveContractItem.getMember_info().getMember_image();
        // The image is cleared for null, empty, or the exact lowercase text "null". Other
        // letter cases still go to Glide.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath))
            Glide.with(getContext()).load(imagePath).into(holder.ivHead);
        else
            Glide.with(getContext()).load((String) null).into(holder.ivHead);
        return convertView;
    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvSn;
        TextView tvName;
        TextView tvPhone;
    }

}
