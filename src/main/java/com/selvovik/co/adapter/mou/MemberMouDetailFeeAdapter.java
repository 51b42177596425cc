/*
 * Shows a list of fees in a RecyclerView. Each row has a title, a formatted amount, an optional
 * remark, and edit and delete buttons when the adapter is editable. onCreateViewHolder inflates
 * the row into a Holder, and onBindViewHolder fills it from the list item, building the amount
 * text through formatAmountWithType. Edit and delete clicks go to the listener with the bind-time
 * position and the item.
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
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class MemberMouDetailFeeAdapter extends BaseRvAdapter<MouFeeBean> {

    private OnFeeItemListener mListener;
    /**
     * This flag is checked only during binding, so rows already on screen keep their buttons until
     * they are rebound.
     */
    private boolean mEditable = true;

    public interface OnFeeItemListener {
        void onEditClick(int position, MouFeeBean item);
        void onDeleteClick(int position, MouFeeBean item);
    }

    public MemberMouDetailFeeAdapter(Context context, List<MouFeeBean> list) {
        super(context, list);
    }

    public void setOnFeeItemListener(OnFeeItemListener listener) {
        mListener = listener;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_detail_fee, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        final MouFeeBean item = getListData().get(position);
        // The position is fixed when the lambdas are created, so callbacks report the index from
        // the last bind.
        final int pos = position;
        h.tvTitle.setText(emptyToDash(item.getIfc_title()));
        // The currency, amount and amount type are combined into one label, or "-" when the
        // formatted amount is empty or zero.
        h.tvAmount.setText(formatAmountWithType(item.getCurrency(), item.getAmount(), item.getAmount_type()));
        if (TextUtils.isEmpty(item.getRemark())) {
            h.tvRemark.setVisibility(View.GONE);
        } else {
            h.tvRemark.setVisibility(View.VISIBLE);
            h.tvRemark.setText(item.getRemark());
        }
        // The meta view is hidden on every row.
        h.tvMeta.setVisibility(View.GONE);

        // Here the listener is checked inside each click, so button visibility depends only on the
        // editable flag, and a listener set after binding still receives clicks.
        if (mEditable) {
            h.tvEdit.setVisibility(View.VISIBLE);
            h.tvDelete.setVisibility(View.VISIBLE);
            h.tvEdit.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEditClick(pos, item);
                }
            });
            h.tvDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteClick(pos, item);
                }
            });
        } else {
            h.tvEdit.setVisibility(View.GONE);
            h.tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the amount label from an optional currency prefix with a space, the formatted number,
     * and a trailing " %" for percentages. For example, if the formatter returns "12.50", currency
     * "USD" with type "0" gives "USD 12.50 %", and type "1" gives "USD 12.50".
     */
    private String formatAmountWithType(String currency, String amount, String amountType) {
        // amount type "0" marks a percentage value
        boolean isPercent = "0".equals(amountType);
        // A null or empty currency adds no prefix, so the number starts the label.
        String prefix = TextUtils.isEmpty(currency) ? "" : currency + " ";
        String formattedAmount = AppUtil.formatAmountString(amount);
        // Whatever the formatter turns into an empty string or "0.00" shows as "-" with no
        // currency, so a zero amount is never shown as a number or as a percentage.
        if (TextUtils.isEmpty(formattedAmount) || "0.00".equals(formattedAmount)) {
            return "-";
        }
        if (isPercent) {
            return prefix + formattedAmount + " %";
        }
        return prefix + formattedAmount;
    }

    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * ButterKnife.bind in the constructor fills these six fields by their ids before any
     * onBindViewHolder reads them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_mou_fee_title)
        TextView tvTitle;
        @BindView(R.id.tv_member_mou_fee_amount)
        TextView tvAmount;
        @BindView(R.id.tv_member_mou_fee_remark)
        TextView tvRemark;
        @BindView(R.id.tv_member_mou_fee_meta)
        TextView tvMeta;
        @BindView(R.id.tv_member_mou_fee_edit)
        TextView tvEdit;
        @BindView(R.id.tv_member_mou_fee_delete)
        TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
