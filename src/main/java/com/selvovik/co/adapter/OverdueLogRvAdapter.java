/*
 * Shows overdue dunning log entries, one row per OverdueLogBean, and opens
 * OverdueLogDetailActivity with the row's uid when the row is tapped. The isPromise flag is fixed
 * at construction and only decides whether the promise block is visible; the promised amount and
 * paid date are bound on every row either way. The two-argument constructor delegates with false,
 * so ordinary lists hide the promise block.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.ac.task.OverdueLogDetailActivity;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

/**
 * Overdue dunning logs; a tap opens the log. In the promise list the promised amount and date are
 * shown as well.
 */
public class OverdueLogRvAdapter extends BaseRvAdapter<OverdueLogBean> {
    /**
     * Set once by the constructor; nothing changes it later.
     */
    private boolean isPromise;

    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list) {
        this(context, list, false);
    }

    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list, boolean isPromise) {
        super(context, list);
        this.isPromise = isPromise;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_overdue_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OverdueLogBean bean = getListData().get(position);
        viewHolder.tvReason.setText(bean.getReason_late());
        viewHolder.tvPromise.setText(bean.getClient_promise());
        viewHolder.tvStatus.setText(bean.getStatus_title());
        viewHolder.tvResult.setText(bean.getResult_title());
        viewHolder.tvCreator.setText(bean.getUser_name());
        viewHolder.tvCreateTime.setText(bean.getCreate_time());
        // Visibility is set on every bind, so a recycled row never keeps a state from an earlier
        // bind.
        viewHolder.llPromise.setVisibility(isPromise ? View.VISIBLE : View.GONE);
        // Amount and date are filled even when the block is GONE, which keeps each row's text
        // current whatever the flag says.
        viewHolder.tvAmount.setText(bean.getPromise_paid_amount());
        String paidDate = bean.getPaid_date();
        // A null or empty paid date gives an empty text without calling DateUtil.parseAndFormat;
        // any other value is shown as that helper formats it.
        viewHolder.tvPaidDate.setText(TextUtils.isEmpty(paidDate) ? "" : DateUtil.parseAndFormat(paidDate));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_overdue_log_reason)
        TextView tvReason;
        @BindView(R.id.tv_overdue_log_promise)
        TextView tvPromise;
        @BindView(R.id.tv_overdue_log_status)
        TextView tvStatus;
        @BindView(R.id.tv_overdue_log_result)
        TextView tvResult;
        @BindView(R.id.tv_overdue_log_creator)
        TextView tvCreator;
        @BindView(R.id.tv_overdue_log_create_time)
        TextView tvCreateTime;
        @BindView(R.id.ll_overdue_log_promise)
        LinearLayout llPromise;
        @BindView(R.id.tv_overdue_log_promise_amount)
        TextView tvAmount;
        @BindView(R.id.tv_overdue_log_paid_date)
        TextView tvPaidDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_overdue_log_item)
        public void onClick() {
            // The position is read at click time rather than at bind time, so inserts or removals
            // since the bind do not send another row's uid.
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or the data is mid-change, so the click
            // is dropped.
            if (position == RecyclerView.NO_POSITION) return;
            OverdueLogDetailActivity.launch(getContext(), getListData().get(position).getUid());
        }
    }
}
