/*
 * Shows each IDocumentDetail as its name, creator and time. Tapping a row launches
 * ClientDocumentDetailActivity directly with the tapped document instead of going through a
 * listener, so no click listener needs to be set.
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
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.ClientDocumentDetailActivity;

import java.util.List;

/**
 * Client documents: name, creator and time; a tap opens the document.
 */
public class DocumentDetailRvAdapter extends BaseRvAdapter<IDocumentDetail> {

    public DocumentDetailRvAdapter(Context context, List<IDocumentDetail> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_document_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IDocumentDetail document = getListData().get(position);
        viewHolder.tvName.setText(document.getDocumentName());
        viewHolder.tvCreator.setText(document.getCreatorName());
        viewHolder.tvTime.setText(document.getDocumentTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_document_name)
        TextView tvName;
        @BindView(R.id.tv_document_creator)
        TextView tvCreator;
        @BindView(R.id.tv_document_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_document_item)
        public void onClick() {
            int position = getAdapterPosition();
            // NO_POSITION is -1, and get(-1) would throw, so a tap made while the row is being
            // removed is dropped.
            if (position == RecyclerView.NO_POSITION) return;
            // getContext and getListData come from the enclosing adapter, so the item is read from
            // the adapter's current data at tap time.
            ClientDocumentDetailActivity.launch(getContext(), getListData().get(position));
        }
    }
}
