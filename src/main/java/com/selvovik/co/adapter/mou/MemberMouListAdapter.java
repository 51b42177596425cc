/*
 * Supplies a RecyclerView with member MOU rows, optionally framed by a summary row at the top and
 * a no-data row at the bottom. Two flags, set through the setters, decide whether those extra rows
 * exist. getItemCount and getItemViewType both read these flags, and onBindViewHolder shifts
 * positions by one while the summary row shows. Data rows show a dash for blank text and format
 * amounts to two decimals. They show a detail link only for a positive member id, and report taps
 * to two optional listeners.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouListItemBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for member MOU list.
 */
public class MemberMouListAdapter extends BaseRvAdapter<MouListItemBean> {

    /**
     * Receives the bean list index (not the adapter position) and the primary member id of the row
     * whose detail link was tapped.
     */
    public interface OnClientClickListener {
        void onClientClick(int position, String memberId);
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_TOTAL = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NO_DATA = 2;

    /**
     * Both flags start false, so a new adapter shows only data rows until a setter turns an extra
     * row on.
     */
    private boolean showTotal;
    private boolean showNoData;
    private OnClientClickListener mOnClientClickListener;

    /**
     * Fallback texts for the summary row, also used when setTotalInfo receives null or empty
     * values.
     */
    private String totalLocation = "0";
    private String totalPawn = "0 | 0.00";

    public MemberMouListAdapter(Context mContext, List<MouListItemBean> mListData) {
        super(mContext, mListData);
    }

    public void setOnClientClickListener(OnClientClickListener listener) {
        this.mOnClientClickListener = listener;
    }

    /**
     * Null or empty arguments fall back to the defaults. Calling this also turns the summary row
     * on and redraws the whole list.
     */
    public void setTotalInfo(String totalLocation, String totalPawn) {
        this.totalLocation = TextUtils.isEmpty(totalLocation) ? "0" : totalLocation;
        this.totalPawn = TextUtils.isEmpty(totalPawn) ? "0 | 0.00" : totalPawn;
        this.showTotal = true;
        notifyDataSetChanged();
    }

    public void hideTotalInfo() {
        this.showTotal = false;
        notifyDataSetChanged();
    }

    public void setShowNoData(boolean showNoData) {
        this.showNoData = showNoData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three beans with both extra rows shown give 5 positions, where 0 is the
        // summary, 1 to 3 are data rows and 4 is the no-data row.
        return getListData().size() + (showTotal ? 1 : 0) + (showNoData ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // This check comes first, so position 0 is always the summary while it shows. With an
        // empty list and both rows on, the count is 2 and position 1 is the no-data row.
        if (showTotal && position == 0) {
            return TYPE_TOTAL;
        }
        if (showNoData && position == getItemCount() - 1) {
            return TYPE_NO_DATA;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout, and any code other than the two extra types gets a
        // data row.
        if (viewType == TYPE_TOTAL) {
            View view = getLayoutInflater().inflate(R.layout.item_member_mou_total, parent, false);
            return new TotalViewHolder(view);
        }
        if (viewType == TYPE_NO_DATA) {
            View view = getLayoutInflater().inflate(R.layout.item_member_mou_no_data, parent, false);
            return new NoDataViewHolder(view);
        }

        View view = getLayoutInflater().inflate(R.layout.item_member_mou_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TotalViewHolder) {
            TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
            totalViewHolder.tvTotalLocation.setText(totalLocation);
            totalViewHolder.tvTotalPawn.setText(totalPawn);
            return;
        }

        // The no-data row has no bound fields, so nothing is set on it.
        if (holder instanceof NoDataViewHolder) {
            return;
        }

        final ViewHolder viewHolder = (ViewHolder) holder;
        // The total row, when shown, occupies position 0
        final int i = showTotal ? position - 1 : position;
        // i indexes the bean list, and both click listeners report this index.
        MouListItemBean bean = getListData().get(i);

        // The placeholder and the error image are the same color, so a missing or failed logo
        // looks like one that is still loading.
        Glide.with(getContext())
                .load(AppUtil.loadPictureUrlOrSize(bean.getMou_logo(), Constants.PHOTO_SIZE_240))
                .placeholder(R.color.colorGapLine)
                .error(R.color.colorGapLine)
                .into(viewHolder.ivMouLogo);

        viewHolder.tvMouTitle.setText(emptyToDash(bean.getMou_title()));
        // The id line stays blank (not a dash) when the bean has no guid. Otherwise it is prefixed
        // with the localized label.
        viewHolder.tvMouGuid.setText(TextUtils.isEmpty(bean.getObj_guid())
                ? ""
                : getContext().getString(R.string.mou_mid_) + " " + bean.getObj_guid());

        viewHolder.tvPrimaryName.setText(emptyToDash(bean.getPrimary_client_name()));
        viewHolder.tvPrimaryPhone.setText(emptyToDash(bean.getPrimary_phone_id()));
        final String primaryMemberId = bean.getPrimary_member_id();
        final boolean hasPrimaryMemberId = isValidMemberId(primaryMemberId);
        // Visibility and the click listener are reset on every bind because holders are recycled.
        // Skipping either would leave the previous row's state on the view.
        viewHolder.tvPrimaryClientDetail.setVisibility(hasPrimaryMemberId ? View.VISIBLE : View.GONE);
        viewHolder.tvPrimaryClientDetail.setOnClickListener(v -> {
            if (mOnClientClickListener != null && hasPrimaryMemberId) {
                mOnClientClickListener.onClientClick(i, primaryMemberId);
            }
        });

        viewHolder.tvUserName.setText(emptyToDash(bean.getUser_name()));
        viewHolder.tvBranchCode.setText(emptyToDash(bean.getBranch_code()));
        viewHolder.tvStartDate.setText(emptyToDash(bean.getStart_date()));
        viewHolder.tvEndDate.setText(emptyToDash(bean.getEnd_date()));
        viewHolder.tvStateMsg.setText(emptyToDash(bean.getState_msg()));

        viewHolder.tvActiveLoanNum.setText(String.valueOf(bean.getActive_loan_num()));
        viewHolder.tvLimitOutstanding.setText(formatAmount(bean.getLimit_outstanding()));
        viewHolder.tvLimitAmount.setText(formatAmount(bean.getLimit_amount()));
        viewHolder.tvLimitBalance.setText(formatAmount(bean.getLimit_amount_balance()));

        // Row taps go to the item click listener inherited from the base adapter, with the list
        // index rather than the adapter position.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(i);
            }
        });
    }

    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Accepts only text that parses to a number above zero after trimming. For example, " 42 "
     * passes, while "0", "-3" and "abc" return false.
     */
    private boolean isValidMemberId(String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return false;
        }
        try {
            return Double.parseDouble(memberId.trim()) > 0;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * "1234.5" and the number 1234.5 both become "1,234.50" with US grouping. A string that does
     * not parse, such as "n/a", is shown unchanged. Null, or any type other than String or Number,
     * shows a dash.
     */
    private String formatAmount(Object amount) {
        if (amount == null) {
            return "-";
        }

        if (amount instanceof String) {
            try {
                double value = Double.parseDouble((String) amount);
                return String.format(Locale.US, "%,.2f", value);
            } catch (NumberFormatException e) {
                return (String) amount;
            }
        }

        if (amount instanceof Number) {
            return String.format(Locale.US, "%,.2f", ((Number) amount).doubleValue());
        }

        return "-";
    }

    /**
     * Summary-row holder, whose two text views are filled from the adapter's total fields.
     */
    static class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_mou_total_location)
        TextView tvTotalLocation;
        @BindView(R.id.tv_member_mou_total_pawn)
        TextView tvTotalPawn;

        TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Data-row holder. ButterKnife binds every annotated view in the constructor, so all fields
     * are set before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mou_logo)
        ImageView ivMouLogo;
        @BindView(R.id.tv_mou_title)
        TextView tvMouTitle;
        @BindView(R.id.tv_mou_guid)
        TextView tvMouGuid;
        @BindView(R.id.tv_primary_name)
        TextView tvPrimaryName;
        @BindView(R.id.tv_primary_phone)
        TextView tvPrimaryPhone;
        @BindView(R.id.tv_primary_client_detail)
        TextView tvPrimaryClientDetail;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_branch_code)
        TextView tvBranchCode;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_state_msg)
        TextView tvStateMsg;

        @BindView(R.id.tv_active_loan_num)
        TextView tvActiveLoanNum;
        @BindView(R.id.tv_limit_outstanding)
        TextView tvLimitOutstanding;
        @BindView(R.id.tv_limit_amount)
        TextView tvLimitAmount;
        @BindView(R.id.tv_limit_balance)
        TextView tvLimitBalance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
