/*
 * Shows asset evaluation history records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row layout and wraps it in ViewHolder, whose constructor binds the eight TextViews
 * through ButterKnife. onBindViewHolder then reads the record at the given position from the list
 * held by BaseRvAdapter and fills each view. The six price fields go through AppUtil.formatAmount,
 * and the timestamp is cut down to a date.
 */
package com.selvovik.co.adapter;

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
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class AssetsEvaluateHistoryAdapter extends BaseRvAdapter<AssetsEvaluateHistory> {

    public AssetsEvaluateHistoryAdapter(Context mContext, List<AssetsEvaluateHistory> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = getLayoutInflater().inflate(R.layout.layout_assets_evaluate_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes the adapter's list directly, so the list must still hold that entry
        // when the row is bound.
        AssetsEvaluateHistory assetsEvaluateHistory = getListData().get(position);

        // The time is read as yyyy-MM-dd HH:mm:ss and reformatted as yyyy-MM-dd. A null or empty
        // time shows an empty label and is never passed to formatDate.
        viewHolder.mTvTime.setText(!TextUtils.isEmpty(assetsEvaluateHistory.getEvaluate_time()) ?
                AppUtil.formatDate(assetsEvaluateHistory.getEvaluate_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"):"");
        viewHolder.mTvOwnerPrice.setText(AppUtil.formatAmount(assetsEvaluateHistory.getOwner_price()));
        viewHolder.mTvOnlineSalePrice.setText(AppUtil.formatAmount(assetsEvaluateHistory.getOnline_sale_price()));
        viewHolder.mTvMaxAllowPawn.setText(AppUtil.formatAmount(assetsEvaluateHistory.getMax_allow_pawn()));
        viewHolder.mTvEvalution.setText(AppUtil.formatAmount(assetsEvaluateHistory.getEvaluation()));
        viewHolder.mTvForceSalePrice.setText(AppUtil.formatAmount(assetsEvaluateHistory.getForce_sale_price()));
        viewHolder.mTvMarketPrice.setText(AppUtil.formatAmount(assetsEvaluateHistory.getMarket_price()));
        // The remark is shown as stored, with no formatting, unlike the amounts above.
        viewHolder.mTvRemark.setText(assetsEvaluateHistory.getRemark());
    }
    /**
     * Holds the row's views so that lookups happen once per row view rather than on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_assets_evalute_history_item_time)
        TextView mTvTime;
        @BindView(R.id.tv_assets_evalute_history_item_owner_price)
        TextView mTvOwnerPrice;
        @BindView(R.id.tv_assets_evalute_history_item_online_sale_price)
        TextView mTvOnlineSalePrice;
        @BindView(R.id.tv_assets_evalute_history_item_max_allow_pawn)
        TextView mTvMaxAllowPawn;
        @BindView(R.id.tv_assets_evalute_history_item_evluate)
        TextView mTvEvalution;
        @BindView(R.id.tv_assets_evalute_history_item_force_sale_price)
        TextView mTvForceSalePrice;
        @BindView(R.id.tv_assets_evalute_history_item_market_price)
        TextView mTvMarketPrice;
        @BindView(R.id.tv_assets_evalute_history_item_remark)
        TextView mTvRemark;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means a recycled holder reuses the same view references
            // for each new record.
            ButterKnife.bind(this,itemView);

        }
    }
}
