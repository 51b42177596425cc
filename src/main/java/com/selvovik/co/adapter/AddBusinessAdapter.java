/*
 * Shows a list of AddBusiness entries as rows with a name and a formatted income. The list can end
 * with one extra row that only shows an add button. getItemCount adds one for that row when
 * isShowAdd is set, and onBindViewHolder treats the position equal to the list size as the add
 * row. Every row uses the same layout, and the binding switches between the business content and
 * the add button by visibility. Delete clicks go to mOnItemClickListener, and add clicks go to the
 * OnAddOccupationListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class AddBusinessAdapter extends BaseRvAdapter<AddBusiness> {
    /**
     * When true, one extra row for the add button follows the entries. Changing it changes the
     * item count.
     */
    private boolean isShowAdd = false;
    /**
     * Only compared with BUSINESS_DETAIL. That value hides the delete button on every business
     * row, and any other value, including null, shows it.
     */
    private  String mType;
    public static final String BUSINESS_DETAIL="detail";
    public static final String BUSINESS_ADD="add";

    public void setIsShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public AddBusinessAdapter(Context mContext, List<AddBusiness> mListData,String mType) {
        super(mContext, mListData);
        this.mType=mType;
    }

    @Override
    public int getItemCount() {
        // For example, with 3 entries and isShowAdd true this returns 4: positions 0 to 2 are
        // entries and position 3 is the add row.
        if (isShowAdd)
            return getListData().size() + 1;
        else
            return getListData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_add_income_delete)
        ImageView mIvDetele;
        @BindView(R.id.tv_add_income_name)
        TextView mTvName;
        @BindView(R.id.tv_add_business_income)
        TextView mTvAmount;
        @BindView(R.id.ll_add_business)
        LinearLayout llAddBusiness;
        @BindView(R.id.iv_add_business)
        ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.iv_add_income_delete,R.id.iv_add_business})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add_income_delete://删除
                    // The add row is always last, so for business rows getAdapterPosition equals
                    // the entry's list index.
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
                case R.id.iv_add_business://添加
                    // The add listener is optional, so a missing one makes the tap do nothing. It
                    // receives the add row's position, which equals the list size.
                    if (null != onAddOccupationListener)
                        onAddOccupationListener.onAddOccupationListener(getAdapterPosition());
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_business_item, parent, false);
        return new AddBusinessAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This is checked before get(position), because the add row's position equals the list
        // size and has no entry to read.
        if (isShowAdd && position == getListData().size()) {//添加按钮显示，最后一个item为添加按钮
            viewHolder.ivAdd.setVisibility(View.VISIBLE);
            // Holders are reused between rows, so each branch sets both visibilities. Otherwise a
            // recycled row could show both the add button and business content.
            viewHolder.llAddBusiness.setVisibility(View.GONE);
        } else {//业务item显示
            viewHolder.ivAdd.setVisibility(View.GONE);
            viewHolder.llAddBusiness.setVisibility(View.VISIBLE);
            AddBusiness addBusiness = getListData().get(position);
            if (BUSINESS_DETAIL.equals(mType)){
                viewHolder.mIvDetele.setVisibility(View.GONE);
            }else {
                viewHolder.mIvDetele.setVisibility(View.VISIBLE);
            }
            viewHolder.mTvName.setText(addBusiness.getBusiness_name());
            viewHolder.mTvAmount.setText(AppUtil.formatAmountString(addBusiness.getBusiness_income()));

        }
    }
    private OnAddOccupationListener onAddOccupationListener;

    public void setOnAddOccupationListener(OnAddOccupationListener onAddOccupationListener) {
        this.onAddOccupationListener = onAddOccupationListener;
    }

    public interface OnAddOccupationListener {
        void onAddOccupationListener(int position);
    }
}
