/*
 * Binds each custom-code bean to a two-line row. The title is picked by the global language
 * setting. For select types that have an extend list, the value is rebuilt from the stored
 * comma-separated extend ids. Rows are inflated from one layout and ButterKnife finds the views in
 * the holder, so onBindViewHolder only casts and fills.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.CustomExtendBean;
import com.selvovik.co.common.GlobalModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Custom codes of a member MOU, read-only. Select types ("3" single, "5" multi) show the titles
 * of the chosen extends; the other types show the entered value.
 */
public class MouCustomCodeShowAdapter extends BaseRvAdapter<CustomDataBean> {

    public MouCustomCodeShowAdapter(Context context, List<CustomDataBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mou_custom_code_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CustomDataBean bean = getListData().get(position);
        // Any LANGMODEL other than exactly "en", null included, falls to getTitleKh.
        viewHolder.tvTitle.setText("en".equals(GlobalModel.LANGMODEL) ? bean.getTitle() : bean.getTitleKh());
        String value = bean.getInputValue();
        // When getExtend() is null, a select type keeps its raw input value instead of being
        // resolved to titles.
        if (("3".equals(bean.getDataType()) || "5".equals(bean.getDataType())) && bean.getExtend() != null) {
            // Ids are split on commas without trimming, so "2,7" yields ["2","7"]. A null or empty
            // id string gives an empty list, and the shown value becomes "".
            List<String> ids = TextUtils.isEmpty(bean.getCodeExtendId())
                    ? new ArrayList<String>() : Arrays.asList(bean.getCodeExtendId().split(","));
            List<String> names = new ArrayList<>();
            // Names follow the order of the extend list, not of the id string: ids "7,2" against
            // extends 2=B and 7=C still give "B,C". Ids with no matching extend are dropped.
            for (CustomExtendBean extend : bean.getExtend()) {
                if (ids.contains(extend.getExtendId())) {
                    names.add(extend.getText(getContext()));
                }
            }
            value = TextUtils.join(",", names);
        }
        viewHolder.tvValue.setText(value);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mou_custom_code_title)
        TextView tvTitle;
        @BindView(R.id.tv_mou_custom_code_value)
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
