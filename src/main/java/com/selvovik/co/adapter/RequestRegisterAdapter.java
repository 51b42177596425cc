/*
 * Lists registered loan requests in a RecyclerView. When isShowAdd is set, it appends one extra
 * row that shows only an add label. onBindViewHolder tells the add row from data rows by position
 * == list size, and it sets every view's visibility in both branches because holders are recycled
 * between the two kinds. Clicks leave the ViewHolder by adapter position: row taps go to the base
 * item listener, and delete or submit taps go to the OnRequestRegisterLisener set through the
 * setter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class RequestRegisterAdapter extends BaseRvAdapter<RequestRegisterBean> {

    private OnRequestRegisterLisener onRequestRegisterLisener;
    /**
     * Fixed at construction. It decides both whether getItemCount adds the add row and whether
     * delete and submit are shown and forwarded.
     */
    private boolean isShowAdd;

    public void setOnRequestRegisterLisener(OnRequestRegisterLisener onRequestRegisterLisener) {
        this.onRequestRegisterLisener = onRequestRegisterLisener;
    }

    public RequestRegisterAdapter(Context mContext, List<RequestRegisterBean> mListData, boolean isShowAdd) {
        super(mContext, mListData);
        this.isShowAdd = isShowAdd;
    }

    /**
     * With isShowAdd and three beans this returns 4, making position 3 the add row. Without it the
     * count equals the list size, so no position ever reaches the size.
     */
    @Override
    public int getItemCount() {
        if (isShowAdd) {
            return getListData().size() + 1;
        } else {
            return getListData().size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_request_register_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the trailing add row has a position equal to the list size, so this branch never
        // reads the list at that index.
        if (position == getListData().size()) {
            viewHolder.mTvAdd.setVisibility(View.VISIBLE);
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvAmount.setVisibility(View.GONE);
            viewHolder.mTvPurpose.setVisibility(View.GONE);
        } else {
            viewHolder.mTvAdd.setVisibility(View.GONE);
            viewHolder.mTvName.setVisibility(View.VISIBLE);
            viewHolder.mTvAmount.setVisibility(View.VISIBLE);
            viewHolder.mTvPurpose.setVisibility(View.VISIBLE);
            RequestRegisterBean bean = getListData().get(position);
            viewHolder.mTvName.setText(getContext().getString(R.string.name) + ":" + bean.getClient_name());
            // The amount shows the formatted loan amount, a space and the currency. Name and
            // purpose get a localized label and a colon as prefix.
            viewHolder.mTvAmount.setText(AppUtil.formatAmountString(bean.getLoan_amount()) + " " + bean.getCurrency());
            viewHolder.mTvPurpose.setText(getContext().getString(R.string.purpose) + ":" + bean.getPurpose());
        }

        // Delete and submit appear only on data rows of an adapter built with isShowAdd. The add
        // row and every row of a read-only adapter hide them.
        if (!isShowAdd || position == getListData().size()) {
            viewHolder.mTvDelete.setVisibility(View.GONE);
            viewHolder.mBtnSubmit.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDelete.setVisibility(View.VISIBLE);
            viewHolder.mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Callbacks for the per-row actions. Each receives the adapter position, which equals the list
     * index because the add row sits after all data.
     */
    public interface OnRequestRegisterLisener {
        void onDeleteClickListener(int position);

        void onSubmitListener(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_request_register_name_item)
        TextView mTvName;
        @BindView(R.id.tv_request_register_amount_item)
        TextView mTvAmount;
        @BindView(R.id.tv_request_register_purpose_item)
        TextView mTvPurpose;
        @BindView(R.id.tv_request_register_add_item)
        TextView mTvAdd;
        @BindView(R.id.tv_request_register_delete)
        TextView mTvDelete;
        @BindView(R.id.btn_request_register_submit)
        SimpleButton mBtnSubmit;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Clicks on the submit button, the delete text and the row container all arrive here
         * through the binding class, and the view id picks the action.
         */
        @OnClick({R.id.btn_request_register_submit, R.id.tv_request_register_delete, R.id.rl_request_register_item})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_request_register_item:
                    // A tap on the row goes to the base adapter's item click listener. This
                    // includes a tap on the add row, whose position equals the list size.
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
                case R.id.tv_request_register_delete:
                    // Delete and submit are forwarded only when a listener is set and the adapter
                    // was built with isShowAdd.
                    if (onRequestRegisterLisener != null && isShowAdd) {
                        onRequestRegisterLisener.onDeleteClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.btn_request_register_submit:
                    if (onRequestRegisterLisener != null && isShowAdd) {
                        onRequestRegisterLisener.onSubmitListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
