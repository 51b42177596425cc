/*
 * Shows family members as a table whose first row is a column header and whose other rows each
 * show one member's serial number, name, formatted birthday and relationship. Row count, binding
 * and click handling share one offset: adapter position p shows list item p - 1. One holder type
 * serves both header and data rows, so every bind sets visibility and text colour again for the
 * kind of row it now shows. Taps on a row's detail area go to the base adapter's item click
 * listener with the adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

public class SurveyFamilyMembersAdapter extends BaseRvAdapter<FamilyMembersBean> {


    public SurveyFamilyMembersAdapter(Context mContext, List<FamilyMembersBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_survey_family_members_item, parent, false);
        return new MemberViewHolder(view);
    }

    /**
     * Adds one row for the header only when there is data. For example, 3 members give 4 rows,
     * while an empty list gives 0, so not even the header appears.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        // The header row hides the serial number and detail area and uses the header colour. It
        // returns early, so nothing is read from the list for position 0.
        if (position == 0) {
            viewHolder.tvSerialNumber.setVisibility(View.INVISIBLE);
            viewHolder.tvName.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvBirthday.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.llDetail.setVisibility(View.INVISIBLE);
            return;
        }
        // Undo the header styling, because a recycled holder may last have shown the header.
        viewHolder.tvSerialNumber.setVisibility(View.VISIBLE);
        viewHolder.tvName.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.tvBirthday.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.tvRelationship.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.llDetail.setVisibility(View.VISIBLE);
        // Position 1 reads item 0 and shows serial number 1, so numbering starts at 1 and equals
        // the adapter position.
        FamilyMembersBean familyMembersBean = getListData().get(position - 1);
        viewHolder.tvSerialNumber.setText(String.valueOf(position));
        viewHolder.tvName.setText(familyMembersBean.getName());
        viewHolder.tvBirthday.setText(DateUtil.parseAndFormat(familyMembersBean.getBirthday()));
        viewHolder.tvRelationship.setText(familyMembersBean.getRelation_name());

    }

    /**
     * Views are filled by ButterKnife.bind through the matching view binding class, using the ids
     * in the annotations below.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_family_members_serial_number_item)
        TextView tvSerialNumber;
        @BindView(R.id.tv_family_members_name_item)
        TextView tvName;
        @BindView(R.id.tv_family_members_birthday_item)
        TextView tvBirthday;
        @BindView(R.id.tv_family_members_relationship_item)
        TextView tvRelationship;
        @BindView(R.id.ll_family_members_detail_item)
        LinearLayout llDetail;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the detail area is clickable. It is invisible on the header row, so the header
            // offers nothing to tap.
            llDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; with none set, a tap does nothing. It receives the adapter
            // position, which counts the header, so a tap on the first member arrives as 1.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

}
