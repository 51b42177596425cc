/*
 * Binds write-off trace log entries into rows of three text fields and forwards taps on the row
 * container to the base adapter's item listener. Each value is shown as the bean returns it, and
 * the time is not formatted.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.WriteOffLogHistoryBean;

import java.util.List;

/**
 * Trace logs of a written-off contract: officer, time and remark; a tap reports the row.
 */
public class WriteOffLogHistoryRvAdapter extends BaseRvAdapter<WriteOffLogHistoryBean> {

    public WriteOffLogHistoryRvAdapter(Context context, List<WriteOffLogHistoryBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_write_off_log_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffLogHistoryBean bean = getListData().get(position);
        // A null value leaves the field empty, since TextView treats null text as empty.
        viewHolder.tvUserName.setText(bean.getUserName());
        viewHolder.tvCreateTime.setText(bean.getCreateTime());
        viewHolder.tvRemark.setText(bean.getRemark());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_write_off_log_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_write_off_log_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_write_off_log_remark)
        TextView tvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tap is bound to the row container id in the item layout rather than to the single
         * text views.
         */
        @OnClick(R.id.ll_write_off_log_item)
        public void onClick() {
            // The position is read at tap time; a tap during removal or a pending change gives
            // NO_POSITION and is dropped.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
