/*
 * Binds CommonExtendFiledBean items into read-only label and value rows. Apart from the bean type,
 * it matches AssetExtendFiledShowAdapter and shares its item layout. This class sets no click
 * handling.
 */
package com.selvovik.co.adapter.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.common.CommonExtendFiledBean;

import java.util.List;

/**
 * Custom (extend) fields, read-only: label and value.
 */
public class CommonExtendFiledShowAdapter extends BaseRvAdapter<CommonExtendFiledBean> {

    public CommonExtendFiledShowAdapter(Context context, List<CommonExtendFiledBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_extend_filed_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommonExtendFiledBean bean = getListData().get(position);
        // Each bind overwrites both texts, so a recycled row never shows the previous field.
        viewHolder.tvLabel.setText(bean.getField_label());
        viewHolder.tvValue.setText(bean.getField_value());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_extend_filed_label)
        TextView tvLabel;
        @BindView(R.id.tv_extend_filed_value)
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
