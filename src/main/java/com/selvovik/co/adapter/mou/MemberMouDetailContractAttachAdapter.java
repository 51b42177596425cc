/*
 * Shows a list of contract attachments in a RecyclerView, one row per item, with a title, an
 * optional remark, and detail, edit and delete buttons. onCreateViewHolder inflates each row into
 * a Holder whose fields ButterKnife fills, and onBindViewHolder fills that row from the list entry
 * at its position. Clicks go to the listener with the row's position and item. The editable flag
 * decides whether edit and delete are shown.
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
import com.selvovik.co.bean.mou.MouDetailWrapper;

import java.util.List;

public class MemberMouDetailContractAttachAdapter extends BaseRvAdapter<MouDetailWrapper.AttachmentBean> {

    private OnContractAttachItemListener mListener;
    /**
     * This flag is read only during binding, so a change affects only rows bound after it is set.
     */
    private boolean mEditable = true;

    public interface OnContractAttachItemListener {
        void onDetailClick(int position, MouDetailWrapper.AttachmentBean item);
        void onEditClick(int position, MouDetailWrapper.AttachmentBean item);
        void onDeleteClick(int position, MouDetailWrapper.AttachmentBean item);
    }

    public MemberMouDetailContractAttachAdapter(Context context, List<MouDetailWrapper.AttachmentBean> list) {
        super(context, list);
    }

    public void setOnContractAttachItemListener(OnContractAttachItemListener listener) {
        mListener = listener;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_detail_contract_attach, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        final MouDetailWrapper.AttachmentBean item = getListData().get(position);
        // The position is captured at bind time, so if items move without a rebind, the callbacks
        // still receive the old index.
        final int pos = position;
        // A null or empty title shows as "-".
        h.tvTitle.setText(emptyToDash(item.getTitle()));
        // TextUtils.isEmpty treats null like an empty string, so a missing remark hides the remark
        // view instead of showing blank text.
        if (TextUtils.isEmpty(item.getRemark())) {
            h.tvRemark.setVisibility(View.GONE);
        } else {
            h.tvRemark.setVisibility(View.VISIBLE);
            h.tvRemark.setText(item.getRemark());
        }

        // With no listener set, no click handlers are attached and the edit and delete visibility
        // stays as it was. Set the listener before rows are bound to get clickable rows.
        if (mListener != null) {
            h.tvDetail.setOnClickListener(v -> mListener.onDetailClick(pos, item));
            // When the adapter is not editable, the edit and delete buttons are hidden but detail
            // still forwards clicks.
            if (mEditable) {
                h.tvEdit.setVisibility(View.VISIBLE);
                h.tvDelete.setVisibility(View.VISIBLE);
                h.tvEdit.setOnClickListener(v -> mListener.onEditClick(pos, item));
                h.tvDelete.setOnClickListener(v -> mListener.onDeleteClick(pos, item));
            } else {
                h.tvEdit.setVisibility(View.GONE);
                h.tvDelete.setVisibility(View.GONE);
            }
        }
    }

    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * bind runs in the constructor, so all five fields are filled before the first
     * onBindViewHolder reads them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_mou_contract_attach_title)
        TextView tvTitle;
        @BindView(R.id.tv_member_mou_contract_attach_remark)
        TextView tvRemark;
        @BindView(R.id.tv_member_mou_contract_attach_detail)
        TextView tvDetail;
        @BindView(R.id.tv_member_mou_contract_attach_edit)
        TextView tvEdit;
        @BindView(R.id.tv_member_mou_contract_attach_delete)
        TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
