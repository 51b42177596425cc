/*
 * Draws the rows of DownMultiSelectDialog from its SelectItem list. Each row shows the item's name
 * and a tick that is visible only when isSelect is true. A tap calls
 * SelectListChangedListener.OnChanged with the row's position. The rows change only when the list
 * is bound again, so after toggling an item the caller has to notify the adapter for the tick to
 * update.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.widget.dialog.DownMultiSelectDialog;

import java.util.List;

/**
 * Rows of DownMultiSelectDialog: the item's name with a tick when selected. A tap only reports
 * the row; the dialog toggles the item.
 */
public class DownMultiSelectRvAdapter extends BaseRvAdapter<DownMultiSelectDialog.SelectItem> {
    private SelectListChangedListener mListener;

    public DownMultiSelectRvAdapter(Context context, List<DownMultiSelectDialog.SelectItem> list) {
        super(context, list);
    }

    public void setListener(SelectListChangedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_down_multi_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DownMultiSelectDialog.SelectItem item = getListData().get(position);
        viewHolder.tvName.setText(item.getName());
        // INVISIBLE, rather than GONE, keeps the tick's space, so names stay aligned whether or
        // not a row is selected.
        viewHolder.ivCheck.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_multi_select_item_name)
        TextView tvName;
        @BindView(R.id.iv_multi_select_item_check)
        ImageView ivCheck;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_multi_select_item)
        public void onClick() {
            // Taps with no listener, or taps on a row that is being removed, are ignored.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.OnChanged(getAdapterPosition());
            }
        }
    }

    /**
     * Receives only the adapter position, so the item to toggle is looked up in the caller's list.
     */
    public interface SelectListChangedListener {
        void OnChanged(int position);
    }
}
