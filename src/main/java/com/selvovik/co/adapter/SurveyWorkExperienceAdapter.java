/*
 * Shows a member's work history as a table whose first row is a header with column titles,
 * followed by one row per job with serial number, position and company. Adapter position p shows
 * list item p - 1, and clicks report the same adapter position. Because one holder type serves
 * both kinds of row, each bind sets visibility, colours and text for the row it now shows. Taps on
 * the edit icon reach the base adapter's listener.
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

public class SurveyWorkExperienceAdapter extends BaseRvAdapter<FamilyMembersBean.WorkListBean> {


    public SurveyWorkExperienceAdapter(Context mContext, List<FamilyMembersBean.WorkListBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_survey_add_member_item, parent, false);
        return new WorkViewHolder(view);
    }

    /**
     * One extra row is added for the header when there are jobs. For example, 3 jobs give 4 rows,
     * and no jobs give 0 rows, so no header appears.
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
        WorkViewHolder viewHolder = (WorkViewHolder) holder;
        // Unlike the data rows, the header sets its titles from the work_position and company
        // string resources, so a holder recycled from a data row does not keep job text. The
        // serial number and edit icon are hidden.
        if (position == 0) {
            viewHolder.tvSerialNumber.setVisibility(View.INVISIBLE);
            viewHolder.tvPosition.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.tvCompany.setTextColor(getContext().getResources().getColor(R.color.colorTextColor4));
            viewHolder.ivEdit.setVisibility(View.INVISIBLE);
            viewHolder.tvPosition.setText(getContext().getResources().getString(R.string.work_position));
            viewHolder.tvCompany.setText(getContext().getResources().getString(R.string.company));
            return;
        }
        // Restore data-row visibility and colour in case this holder last showed the header.
        viewHolder.tvSerialNumber.setVisibility(View.VISIBLE);
        viewHolder.tvPosition.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.tvCompany.setTextColor(getContext().getResources().getColor(R.color.colorTextColor1));
        viewHolder.ivEdit.setVisibility(View.VISIBLE);
        // Position 1 reads job 0 and shows serial number 1.
        FamilyMembersBean.WorkListBean workListBean = getListData().get(position - 1);
        viewHolder.tvSerialNumber.setText(String.valueOf(position));
        viewHolder.tvPosition.setText(workListBean.getPosition());
        viewHolder.tvCompany.setText(workListBean.getCompany_name());
    }

    /**
     * Views are bound by ButterKnife.bind through the matching view binding class.
     */
    class WorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_add_family_member_serial_number_item)
        TextView tvSerialNumber;
        @BindView(R.id.tv_add_family_member_name_item)
        TextView tvPosition;
        @BindView(R.id.tv_add_family_member_content_item)
        TextView tvCompany;
        @BindView(R.id.iv_add_family_member_edit_item)
        ImageView ivEdit;

        public WorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The edit icon is the only clickable view. It is invisible on the header, so the
            // header cannot be tapped.
            ivEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. The position passed includes the header, so
            // the first job arrives as 1.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }

}
