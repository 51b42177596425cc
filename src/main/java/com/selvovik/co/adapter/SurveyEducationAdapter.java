/*
 * Shows a table of education entries in a RecyclerView with a header row on top. getItemCount adds
 * one row for that header only when there is data. onBindViewHolder renders position 0 as the
 * header with localized degree and school titles, and every later position maps to list index
 * position - 1. Taps on a row's edit icon report the adapter position to the base adapter's item
 * click listener.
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
import com.selvovik.co.bean.FamilyMembersBean;

import java.util.List;

public class SurveyEducationAdapter extends BaseRvAdapter<FamilyMembersBean.EducationListBean> {

    public SurveyEducationAdapter(Context mContext, List<FamilyMembersBean.EducationListBean> mListData) {
        super(mContext, mListData);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the family member row layout, whose name and content slots display degree and
        // school.
        View view = getLayoutInflater().inflate(R.layout.layout_survey_add_member_item, parent, false);
        return new EducationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int size = getListData().size();
        // An empty list yields 0 rows, so the header is never drawn alone. Two entries give 3
        // rows.
        if (size > 0) {
            size += 1;
            return size;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EducationViewHolder viewHolder = ((EducationViewHolder) holder);
        // The header hides the serial number and edit icon with INVISIBLE rather than GONE, so
        // those views still take up their space in the layout. Colours and visibility are set in
        // both branches because holders are reused.
        if (position == 0) {
            viewHolder.tvSerialNumber.setVisibility(View.INVISIBLE);
            viewHolder.tvDegree.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvSchool.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.ivEdit.setVisibility(View.INVISIBLE);

            viewHolder.tvDegree.setText(getContext().getResources().getString(R.string.degree));
            viewHolder.tvSchool.setText(getContext().getResources().getString(R.string.school));
        } else {
            viewHolder.tvSerialNumber.setVisibility(View.VISIBLE);
            viewHolder.tvDegree.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
            viewHolder.tvSchool.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
            viewHolder.ivEdit.setVisibility(View.VISIBLE);

            // Position 1 reads index 0, so the serial number shown equals the position and is the
            // entry's 1-based number.
            FamilyMembersBean.EducationListBean educationListBean = getListData().get(position - 1);
            viewHolder.tvSerialNumber.setText(String.valueOf(position));
            viewHolder.tvDegree.setText(educationListBean.getDegree_name());
            viewHolder.tvSchool.setText(educationListBean.getSchool_name());
        }
    }

    class EducationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_add_family_member_serial_number_item)
        TextView tvSerialNumber;
        @BindView(R.id.tv_add_family_member_name_item)
        TextView tvDegree;
        @BindView(R.id.tv_add_family_member_content_item)
        TextView tvSchool;
        @BindView(R.id.iv_add_family_member_edit_item)
        ImageView ivEdit;

        public EducationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the edit icon listens for clicks, so a tap elsewhere on the row is not
            // reported.
            ivEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The reported position counts the header, so a listener that needs the list index
            // must subtract one. Tapping the first entry's edit icon reports 1.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
