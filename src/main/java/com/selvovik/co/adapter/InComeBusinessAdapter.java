/*
 * Backs an expandable list in which each group is an IncomeBusinessBean showing its industry name
 * and total profit, and each child is one entry of that group's research list showing its branch
 * code and profit. Group and child rows are recycled through holder objects kept in each view's
 * tag. Taps on a group's add icon or a child's delete icon are passed as positions to an optional
 * listener. The caller then changes the list and refreshes the adapter, since the adapter holds
 * the caller's list reference directly rather than a copy.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class InComeBusinessAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * The constructor replaces this empty list with the caller's list, so later changes the caller
     * makes to that list show up here once the adapter is refreshed.
     */
    private List<IncomeBusinessBean> mGroupList = new ArrayList<>();
    /**
     * May stay unset; both click handlers check for null and then do nothing.
     */
    private OnIncomeBusinessListener onIncomeBusinessListener;

    public InComeBusinessAdapter(Context context, List<IncomeBusinessBean> groupBeanList) {
        mContext = context;
        mGroupList = groupBeanList;
    }

    public void setOnIncomeBusinessListener(OnIncomeBusinessListener onIncomeBusinessListener) {
        this.onIncomeBusinessListener = onIncomeBusinessListener;
    }

    @Override
    public IncomeBusinessBean.ResearchListBean getChild(int groupPosition, int childPosition) {
        // Returns null when the list, the group, its research list or the entry itself is null,
        // and getChildView then draws a blank row for it.
        if (mGroupList == null || mGroupList.get(groupPosition) == null || mGroupList.get(groupPosition).getResearch_list() == null || mGroupList.get(groupPosition).getResearch_list().get(childPosition) == null)
            return null;
        return mGroupList.get(groupPosition).getResearch_list().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gives zero children for a null or empty list, a null group or a null research list, so
        // such a group expands to no rows.
        if (mGroupList == null || mGroupList.size() == 0 || mGroupList.get(groupPosition) == null || mGroupList.get(groupPosition).getResearch_list() == null)
            return 0;
        return mGroupList.get(groupPosition).getResearch_list().size();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childholder;
        // A recycled view already holds the ChildHolder stored below, so findViewById runs only
        // once per inflated view.
        if (convertView != null) {
            childholder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.layout_income_business_child_item, null);
            childholder = new ChildHolder();
            childholder.mIvChildDelete = convertView.findViewById(R.id.iv_assets_group_delete);
            childholder.mTvChildName = convertView.findViewById(R.id.tv_income_business_child_name);
            childholder.mTvChildNumber = convertView.findViewById(R.id.tv_income_business_child_number);
            convertView.setTag(childholder);
        }

        IncomeBusinessBean.ResearchListBean childBean = getChild(groupPosition, childPosition);
        // Both branches set every field, so a recycled row never keeps the previous entry's icon
        // state or text.
        if (childBean != null) {
            childholder.mIvChildDelete.setVisibility(View.VISIBLE);
            childholder.mTvChildName.setText(childBean.getBranch_code());
            childholder.mTvChildNumber.setText(AppUtil.formatAmountString(childBean.getProfit()));
        } else {
            childholder.mIvChildDelete.setVisibility(View.GONE);
            childholder.mTvChildName.setText("");
            childholder.mTvChildNumber.setText("");
        }

        // The listener is set again on every bind because a recycled view may now stand for a
        // different position; the captured final positions are the ones current at this bind.
        childholder.mIvChildDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIncomeBusinessListener != null)
                    onIncomeBusinessListener.onDeleteIncomeBusinessListener(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    @Override
    public IncomeBusinessBean getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // As with children, the holder is built once per inflated view and then read back from the
        // tag.
        if (convertView != null) {
            groupHolder = (GroupHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.layout_income_business_group_item, null);
            groupHolder = new GroupHolder();
            groupHolder.mIvGroupAdd = convertView.findViewById(R.id.iv_income_business_group_add);
            groupHolder.mTvGroupName = convertView.findViewById(R.id.tv_income_business_group_name);
            groupHolder.mTvGroupNumber = convertView.findViewById(R.id.tv_income_business_group_number);
            convertView.setTag(groupHolder);
        }

        IncomeBusinessBean groupBean = mGroupList.get(groupPosition);
        groupHolder.mTvGroupName.setText(groupBean.getIndustry_name());
        groupHolder.mTvGroupNumber.setText(AppUtil.formatAmount(groupBean.getTotal_profit()));

        // Rebound each time so the add icon reports the position this view currently shows.
        groupHolder.mIvGroupAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIncomeBusinessListener != null)
                    onIncomeBusinessListener.onAddIncomeBusinessListener(groupPosition);
            }
        });

        return convertView;
    }

    private class GroupHolder {
        ImageView mIvGroupAdd;
        TextView mTvGroupName;
        TextView mTvGroupNumber;
    }

    private class ChildHolder {
        ImageView mIvChildDelete;
        TextView mTvChildName;
        TextView mTvChildNumber;
    }

    /**
     * Only positions are reported; the receiver can look up the beans through getGroup or
     * getChild.
     */
    public interface OnIncomeBusinessListener {
        void onDeleteIncomeBusinessListener(int groupPosition, int childPosition);

        void onAddIncomeBusinessListener(int groupPosition);
    }

    /**
     * Child ids are their positions within the group, so they shift when entries are added or
     * removed.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * False because ids are plain positions and do not follow an item when the list changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
