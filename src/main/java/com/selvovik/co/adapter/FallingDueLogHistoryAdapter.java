/*
 * Shows a list of late-payment log entries: onCreateViewHolder inflates one item layout per row
 * and onBindViewHolder fills its text fields from the entry at that position in the base class's
 * list. Each row's outer layout forwards taps to the base class's item-click listener with the
 * row's current adapter position. The list and context are passed to the BaseRvAdapter
 * constructor, and the bind code reads rows only through getListData().
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

public class FallingDueLogHistoryAdapter extends BaseRvAdapter<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> {

    private Context context;
    private List<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> mDataList;

    public FallingDueLogHistoryAdapter(Context context, List<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> list) {
        super(context, list);
        this.context = context;
        this.mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and leaves adding the view to RecyclerView.
        View view = getLayoutInflater().inflate(R.layout.item_falling_due_log_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Every field is read from the same getListData().get(position) entry, so the position
        // must be in range of the base class's list.
        mHolder.tvReason.setText(getListData().get(position).getReason_late());
        mHolder.tvPromise.setText(getListData().get(position).getPromise());
        mHolder.tvAmount.setText(getListData().get(position).getPromise_paid_amount());
        String payDateStr = getListData().get(position).getPromise_paid_date();
        // TextUtils.isEmpty is true for null or "", so only a non-empty date string reaches
        // DateUtil.parseAndFormat; otherwise the field is set blank, which also clears text left
        // by a recycled row.
        mHolder.tvPayDate.setText(TextUtils.isEmpty(payDateStr) ? "" : DateUtil.parseAndFormat(payDateStr));
        // The percent sign is appended here, so a possibility of 80 shows as "80%".
        mHolder.tvPossibility.setText(getListData().get(position).getPossibility() + "%");
        mHolder.tvRemark.setText(getListData().get(position).getRemark());
        mHolder.tvCreateTime.setText(getListData().get(position).getCreate_time());
    }

    /**
     * Holds the row's views, found once when the holder is created, and acts as the click listener
     * for the whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout llItem;
        TextView tvReason;
        TextView tvPromise;
        TextView tvAmount;
        TextView tvPayDate;
        TextView tvPossibility;
        TextView tvCreateTime;
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tv_reason_late);
            tvPromise = itemView.findViewById(R.id.tv_promise);
            tvAmount = itemView.findViewById(R.id.tv_promise_amount);
            tvPayDate = itemView.findViewById(R.id.tv_pay_date);
            tvPossibility = itemView.findViewById(R.id.tv_possibility);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvRemark = itemView.findViewById(R.id.tv_log_remark);
            llItem = itemView.findViewById(R.id.ll_falling_due_log_history_item);
            // Only llItem gets the listener, so taps reach onClick only where that layout receives
            // them.
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No callback runs until a listener has been set on the base adapter;
            // getAdapterPosition() gives the holder's current position, or
            // RecyclerView.NO_POSITION (-1) while it is being removed or awaiting layout.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
