/*
 * Lists a family's transports as a table with a header row at position 0, followed by one row per
 * transport showing serial number, type name, brand and licence number. Item count, binding and
 * clicks share the offset that adapter position p shows list item p - 1. Header and data rows use
 * the same holder, so each bind restores visibility and colour for its row kind. Taps on the edit
 * icon report the adapter position to the base adapter's listener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilySurveyBean;

import java.util.List;

public class SurveyTransportAdapter extends BaseRvAdapter<FamilySurveyBean.FamilyTransportBean> {


    public SurveyTransportAdapter(Context mContext, List<FamilySurveyBean.FamilyTransportBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_survey_transport_item, parent, false);
        return new TransportViewHolder(view);
    }

    /**
     * Returns the transport count plus one for the header, for example 2 transports give 3 rows.
     * An empty list gives 0, so no header is shown.
     */
    @Override
    public int getItemCount() {
        int size = getListData().size();
        if (size > 0) {
            return size + 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransportViewHolder viewHolder = (TransportViewHolder) holder;
        // At position 0 the serial number and edit icon are hidden and the header colour is
        // applied. The early return keeps the list from being read for the header.
        if (position == 0) {
            viewHolder.tvSerialNumber.setVisibility(View.INVISIBLE);
            viewHolder.tvType.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvBrand.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvNumber.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.ivEdit.setVisibility(View.INVISIBLE);
            return;
        }
        // Restore data-row styling, because the holder may have been recycled from the header.
        viewHolder.tvSerialNumber.setVisibility(View.VISIBLE);
        viewHolder.tvType.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.tvBrand.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.tvNumber.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.ivEdit.setVisibility(View.VISIBLE);
        // Position 2 shows item 1 with serial number 2, so the shown number always equals the
        // position.
        FamilySurveyBean.FamilyTransportBean familyTransportBean = getListData().get(position - 1);
        viewHolder.tvSerialNumber.setText(String.valueOf(position));
        viewHolder.tvType.setText(familyTransportBean.getTransport_name());
        viewHolder.tvBrand.setText(familyTransportBean.getBrand());
        viewHolder.tvNumber.setText(familyTransportBean.getLicense_number());
    }

    /**
     * Views are bound by ButterKnife.bind through the matching view binding class.
     */
    class TransportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_transport_serial_number_item)
        TextView tvSerialNumber;
        @BindView(R.id.tv_transport_type_item)
        TextView tvType;
        @BindView(R.id.tv_transport_brand_item)
        TextView tvBrand;
        @BindView(R.id.tv_transport_number_item)
        TextView tvNumber;
        @BindView(R.id.iv_transport_edit_item)
        ImageView ivEdit;

        public TransportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the edit icon takes clicks, and it is invisible on the header, so the header
            // cannot be tapped.
            ivEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener a tap is ignored. The position passed counts the header, so the
            // first transport arrives as 1, not 0.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

}
