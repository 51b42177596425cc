/*
 * Shows each repayment behavior entry as a row holding its period and its score. Rows are inflated
 * from one layout, and their text views are bound by ButterKnife when the holder is built.
 * onBindViewHolder reads the entry at the same index in the adapter's list, so list size and row
 * count must match.
 */
package com.selvovik.co.adapter.portfolio;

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
import com.selvovik.co.bean.portfolio.IRepaymentBehavior;

import java.util.List;

/**
 * 逾期行为统计列表适配器
 */
public class RepaymentBehaviorRvAdapter extends BaseRvAdapter<IRepaymentBehavior> {

    public RepaymentBehaviorRvAdapter(Context mContext, List<IRepaymentBehavior> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.repayment_behavior_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder vHolder, final int position) {
        ViewHolder holder = (ViewHolder) vHolder;
        holder.tvPeriodTitle.setText(getListData().get(position).getPeriod());
        // String.valueOf turns the score into text first, so a numeric score is shown as text
        // rather than passed to the setText overload that takes a string resource ID.
        holder.tvPeriodValue.setText(String.valueOf(getListData().get(position).getScore()));
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_period_title)
        TextView tvPeriodTitle;
        @BindView(R.id.tv_period_value)
        TextView tvPeriodValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
