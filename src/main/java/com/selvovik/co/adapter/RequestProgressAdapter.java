/*
 * Shows a list of request progress steps in a RecyclerView, one row per RequestProgressBean. Each
 * row is inflated from one layout into a LoanProgressViewHolder, whose views ButterKnife binds.
 * onBindViewHolder then picks the step icon from the bean's process code, sets the text, and shows
 * the connecting line below every row except the last.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.RequestProgressBean;

import java.util.List;

public class RequestProgressAdapter extends BaseRvAdapter<RequestProgressBean> {

    public RequestProgressAdapter(Context mContext, List<RequestProgressBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public LoanProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_request_progress_item, parent, false);
        return new LoanProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RequestProgressBean bean = getListData().get(position);
        LoanProgressViewHolder holder = ((LoanProgressViewHolder) viewHolder);
        // Process codes -10, 10, 20 and 100 each select their own drawable. Any other code sets
        // nothing, so a recycled holder keeps whatever icon it showed before.
        switch (bean.getProcess()) {
            case -10:
                holder.ivProgressIcon.setImageResource(R.drawable.request_progress_not_start);
                break;
            case 10:
                holder.ivProgressIcon.setImageResource(R.drawable.request__progress_processing);
                break;
            case 20:
                holder.ivProgressIcon.setImageResource(R.drawable.request__progress_not_through);
                break;
            case 100:
                holder.ivProgressIcon.setImageResource(R.drawable.request__progress_through);
                break;
        }
        holder.tvProgressContent.setText(bean.getContent());
        // The last row hides its connector so the line does not run past the final step. With
        // three beans, positions 0 and 1 show it and position 2 hides it. Both branches set
        // visibility because holders are reused.
        if (getListData().size() > 0 && position == getListData().size() - 1) {
            holder.viewProgress.setVisibility(View.GONE);
        } else {
            holder.viewProgress.setVisibility(View.VISIBLE);
        }
    }

    class LoanProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loan_progress_icon)
        ImageView ivProgressIcon;
        @BindView(R.id.view_loan_progress_line)
        View viewProgress;
        @BindView(R.id.tv_loan_progress_content)
        TextView tvProgressContent;

        public LoanProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
