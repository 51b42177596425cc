/*
 * Shows each bean as an expandable row with its own checkbox and tracks which rows are selected.
 * Selection is stored as string keys built from each bean's contract and asset ids, not as
 * positions; isSelected, isAllSelected and getSelectedItems all compare the current list against
 * that key set. Row checkboxes call toggleSelection, and an optional header checkbox calls
 * selectAll or unselectAll. Every selection change except clearSelection reports the new count to
 * OnItemSelectListener. Row taps, add-icon taps and selection changes each go out through their
 * own listener.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AuditPostCheckAdapter extends BaseRvAdapter<AuditPostCheckBean> {
    
    /**
     * Receives the row position when that row's add icon is tapped. While this is null, taps are
     * ignored.
     */
    private OnAddClickListener mOnAddClickListener;
    /**
     * Receives the selected count after every select-all, unselect-all and single toggle.
     */
    private OnItemSelectListener mOnItemSelectListener;
    /**
     * Holds keys from getItemId. A key stays until a selection call removes it, even if its bean
     * leaves the list.
     */
    private Set<String> mSelectedIds = new HashSet<>();
    /**
     * Optional header box, kept in step with the rows by updateSelectAllCheckBox.
     */
    private CheckBox mSelectAllCheckBox;
    
    public AuditPostCheckAdapter(Context mContext, List<AuditPostCheckBean> mListData) {
        super(mContext, mListData);
    }
    
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }
    
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }
    
    /**
     * 绑定表头的全选CheckBox
     */
    public void bindSelectAllCheckBox(CheckBox checkBox) {
        // By the time the listener runs, the click has already flipped the box, so checked means
        // select everything and unchecked means clear everything. A click listener is used rather
        // than a checked-change listener, so the setChecked calls in updateSelectAllCheckBox do
        // not trigger selectAll or unselectAll.
        mSelectAllCheckBox = checkBox;
        if (mSelectAllCheckBox != null) {
            mSelectAllCheckBox.setOnClickListener(v -> {
                if (mSelectAllCheckBox.isChecked()) {
                    selectAll();
                } else {
                    unselectAll();
                }
            });
        }
    }
    
    /**
     * 更新全选CheckBox状态
     */
    private void updateSelectAllCheckBox() {
        if (mSelectAllCheckBox != null) {
            // isAllSelected returns false for an empty list, so the header box is unchecked when
            // there are no rows.
            mSelectAllCheckBox.setChecked(isAllSelected());
        }
    }
    
    /**
     * 获取记录的唯一标识
     */
    private String getItemId(AuditPostCheckBean bean) {
        // For example, contract_id 12 and asset_id 7 give "12_7". Two beans with the same pair
        // share one key, so selecting either one selects both.
        return bean.getContract_id() + "_" + bean.getAsset_id();
    }
    
    /**
     * 全选
     */
    public void selectAll() {
        // Clearing first also drops keys of beans no longer in the list. notifyDataSetChanged
        // rebinds every row so each checkbox shows the new state.
        mSelectedIds.clear();
        for (AuditPostCheckBean bean : getListData()) {
            mSelectedIds.add(getItemId(bean));
        }
        notifyDataSetChanged();
        notifySelectChanged();
    }
    
    /**
     * 取消全选
     */
    public void unselectAll() {
        mSelectedIds.clear();
        notifyDataSetChanged();
        notifySelectChanged();
    }
    
    /**
     * 切换单个选中状态
     */
    public void toggleSelection(int position) {
        // Called from a row checkbox listener with the position captured at bind time.
        // notifyItemChanged rebinds only this row. updateSelectAllCheckBox then updates the header
        // box, for example checking it when the last unselected row is ticked.
        AuditPostCheckBean bean = getListData().get(position);
        String id = getItemId(bean);
        if (mSelectedIds.contains(id)) {
            mSelectedIds.remove(id);
        } else {
            mSelectedIds.add(id);
        }
        notifyItemChanged(position);
        updateSelectAllCheckBox();
        notifySelectChanged();
    }
    
    /**
     * 判断某个位置是否被选中
     */
    public boolean isSelected(int position) {
        AuditPostCheckBean bean = getListData().get(position);
        return mSelectedIds.contains(getItemId(bean));
    }
    
    /**
     * 获取选中数量
     */
    public int getSelectedCount() {
        // Counts stored keys, which can include keys of beans no longer in the list, rather than
        // counting rows.
        return mSelectedIds.size();
    }
    
    /**
     * 获取是否全选
     */
    public boolean isAllSelected() {
        // An empty list gives false. Otherwise the result is true only when every bean's key is in
        // the set.
        if (getItemCount() == 0) return false;
        for (AuditPostCheckBean bean : getListData()) {
            if (!mSelectedIds.contains(getItemId(bean))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 获取所有选中项的数据
     */
    public List<AuditPostCheckBean> getSelectedItems() {
        // Results follow list order, not the order in which rows were selected.
        List<AuditPostCheckBean> selectedItems = new ArrayList<>();
        for (AuditPostCheckBean bean : getListData()) {
            if (mSelectedIds.contains(getItemId(bean))) {
                selectedItems.add(bean);
            }
        }
        return selectedItems;
    }
    
    /**
     * 清空选择
     */
    public void clearSelection() {
        // The listener is not notified. Rows are rebound so their checkboxes show the cleared
        // state.
        mSelectedIds.clear();
        notifyDataSetChanged();
        updateSelectAllCheckBox();
    }
    
    private void notifySelectChanged() {
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelectChanged(getSelectedCount());
        }
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.activity_task_audit_post_check_index_item, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        AuditPostCheckBean bean = getListData().get(position);
        
        viewHolder.tvContractSn.setText(bean.getContract_sn());
        viewHolder.tvClientName.setText(bean.getDisplay_name());
        viewHolder.tvAssetSn.setText(bean.getAsset_sn());
        // Shows whatever AppUtil.formatAmountString returns, followed by the currency in brackets.
        // For example, a formatted "1,000" with currency "USD" displays "1,000 (USD)".
        viewHolder.tvBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()) + " (" + bean.getCurrency() + ")");
        viewHolder.tvVehicleResult.setText(bean.getVehicle_result_msg());
        // 格式化下次预约拜访时间
        String nextVisitDate = bean.getNext_visit_date();
        // A null or empty date skips DateUtil.parseAndFormat and leaves the field blank.
        viewHolder.tvNextVisitDate.setText(TextUtils.isEmpty(nextVisitDate) ? "" : DateUtil.parseAndFormat(nextVisitDate));
        viewHolder.tvCertificationType.setText(bean.getAsset_cert_type_msg());
        viewHolder.tvBranchCo.setText(bean.getBranch_co());
        viewHolder.tvPhoneNumber.setText(bean.getPhone_number());
        viewHolder.tvDisburseDate.setText(bean.getLast_disbursed_time());
        viewHolder.tvDisburseAmt.setText(AppUtil.formatAmountString(bean.getDisbursed_principal()) + " (" + bean.getCurrency() + ")");
        viewHolder.tvAssetLocation.setText(bean.getAddress_detail());
        viewHolder.tvFrameNo.setText(bean.getAsset_frame_no());
        viewHolder.tvAssetName.setText(bean.getAsset_name());
        viewHolder.tvYear.setText(bean.getAsset_year());
        viewHolder.tvColor.setText(bean.getAsset_colour());
        viewHolder.tvSupportBy.setText(bean.getSupport_by());
        viewHolder.tvSupportExpired.setText(bean.getSupport_expired());
        
        // 项目点击
        viewHolder.llLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
        
        // add button click
        viewHolder.ivAdd.setOnClickListener(v -> {
            if (mOnAddClickListener != null) {
                mOnAddClickListener.onAddClick(position);
            }
        });
        
        // CheckBox 选择 - 先移除旧监听器避免循环回调，再设置状态，最后添加监听器
        viewHolder.cbSelect.setOnCheckedChangeListener(null);
        viewHolder.cbSelect.setChecked(isSelected(position));
        // toggleSelection ignores isChecked and flips the stored state. Because the box was just
        // set from that state, a user tap moves both the same way.
        viewHolder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleSelection(position);
        });
        
        // more
        viewHolder.llMore.setTag(0);
        viewHolder.llMore.setVisibility(View.GONE);
        viewHolder.ivShowOrHide.setImageResource(R.drawable.common_fold);
        viewHolder.ivShowOrHide.setOnClickListener(v -> {
            // The tag is set to an Integer on every bind above, so this cast always succeeds.
            if ((int) viewHolder.llMore.getTag() > 0) {
                viewHolder.ivShowOrHide.setImageResource(R.drawable.common_fold);
                viewHolder.llMore.setVisibility(View.GONE);
                viewHolder.llMore.setTag(0);
            } else {
                viewHolder.ivShowOrHide.setImageResource(R.drawable.common_unfold);
                viewHolder.llMore.setVisibility(View.VISIBLE);
                viewHolder.llMore.setTag(1);
            }
        });
    }
    
    /**
     * This inner class gets its fields from AuditPostCheckAdapter$ViewHolder_ViewBinding, which
     * ButterKnife.bind creates in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_audit_post_check_item_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_audit_post_check_item_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_audit_post_check_item_asset_sn)
        TextView tvAssetSn;
        @BindView(R.id.tv_audit_post_check_item_balance)
        TextView tvBalance;
        @BindView(R.id.tv_audit_post_check_item_vehicle_result)
        TextView tvVehicleResult;
        @BindView(R.id.tv_audit_post_check_item_next_visit_date)
        TextView tvNextVisitDate;
        @BindView(R.id.tv_audit_post_check_item_certification_type)
        TextView tvCertificationType;
        @BindView(R.id.tv_audit_post_check_item_branch_co)
        TextView tvBranchCo;
        @BindView(R.id.tv_audit_post_check_item_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_audit_post_check_item_disburse_date)
        TextView tvDisburseDate;
        @BindView(R.id.tv_audit_post_check_item_disburse_amt)
        TextView tvDisburseAmt;
        @BindView(R.id.tv_audit_post_check_item_asset_location)
        TextView tvAssetLocation;
        @BindView(R.id.tv_audit_post_check_item_frame_no)
        TextView tvFrameNo;
        @BindView(R.id.tv_audit_post_check_item_asset_name)
        TextView tvAssetName;
        @BindView(R.id.tv_audit_post_check_item_year)
        TextView tvYear;
        @BindView(R.id.tv_audit_post_check_item_color)
        TextView tvColor;
        @BindView(R.id.iv_audit_post_check_item_show_or_hide)
        ImageView ivShowOrHide;
        @BindView(R.id.ll_audit_post_check_item_more)
        LinearLayout llMore;
        @BindView(R.id.ll_audit_post_check_item_layout)
        LinearLayout llLayout;

        @BindView(R.id.tv_audit_post_check_item_support_by)
        TextView tvSupportBy;
        @BindView(R.id.tv_audit_post_check_item_support_expired)
        TextView tvSupportExpired;
        @BindView(R.id.iv_audit_post_check_item_add)
        ImageView ivAdd;
        @BindView(R.id.tv_audit_post_check_item_select)
        CheckBox cbSelect;
        
        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up all annotated views at once. A missing or mistyped view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Implemented by the screen to react to the add icon of a given row.
     */
    public interface OnAddClickListener {
        void onAddClick(int position);
    }
    
    /**
     * Receives the total number of stored selection keys after each reported change.
     */
    public interface OnItemSelectListener {
        void onItemSelectChanged(int selectedCount);
    }
}
