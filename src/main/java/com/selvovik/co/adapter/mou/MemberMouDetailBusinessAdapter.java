/*
 * Binds business entries to list rows, building a title, an optional terms line and three amounts
 * formatted with thousands separators and two decimals. Edit and delete controls are shown and
 * wired to the OnBusinessItemListener only while mEditable is true. setEditable changes only rows
 * bound after the call, so existing rows keep their controls until they are bound again.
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
import com.selvovik.co.bean.mou.MouBusinessBean;

import java.util.List;
import java.util.Locale;

/**
 * Business list with optional edit and delete actions.
 */
public class MemberMouDetailBusinessAdapter extends BaseRvAdapter<MouBusinessBean> {

    /**
     * Each callback gets both the adapter position captured at bind time and the bean, so a
     * handler can act without looking the item up again.
     */
    public interface OnBusinessItemListener {
        void onEditClick(int position, MouBusinessBean item);

        void onDeleteClick(int position, MouBusinessBean item);
    }

    /**
     * Read when a control is tapped, so a null listener makes taps do nothing rather than fail.
     */
    private OnBusinessItemListener mListener;

    public void setOnBusinessItemListener(OnBusinessItemListener listener) {
        this.mListener = listener;
    }

    public MemberMouDetailBusinessAdapter(Context mContext, List<MouBusinessBean> mListData) {
        super(mContext, mListData);
    }

    /**
     * Defaults to true, so edit and delete show unless setEditable(false) is called before
     * binding.
     */
    private boolean mEditable = true;

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_detail_business, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        MouBusinessBean item = getListData().get(position);
        Context ctx = h.itemView.getContext();

        String title;
        // Without a business name, the title falls back to the term label plus the terms, e.g.
        // terms "12" gives the label then " 12"; if both are empty, the label is followed by "-".
        if (!TextUtils.isEmpty(item.getBusiness_name())) {
            title = item.getBusiness_name();
        } else {
            title = ctx.getString(R.string.mou_term_) + " " + emptyToDash(item.getTerms());
        }
        h.tvTitle.setText(title);

        // The sub line is hidden rather than shown blank when there are no terms; when the name is
        // empty, the terms appear in both the title and this line.
        if (TextUtils.isEmpty(item.getTerms())) {
            h.tvSub.setVisibility(View.GONE);
        } else {
            h.tvSub.setVisibility(View.VISIBLE);
            h.tvSub.setText(ctx.getString(R.string.terms_) + " " + item.getTerms());
        }

        h.tvIncome.setText(formatAmount(item.getIncome()));
        h.tvExpense.setText(formatAmount(item.getExpense()));
        h.tvProfit.setText(formatAmount(item.getProfit()));

        if (mEditable) {
            h.tvEdit.setVisibility(View.VISIBLE);
            h.tvDelete.setVisibility(View.VISIBLE);
            // The click handlers capture position and item from this bind, so a tap reports the
            // values from the last time the row was bound.
            h.tvEdit.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEditClick(position, item);
                }
            });

            h.tvDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteClick(position, item);
                }
            });
        } else {
            // Hiding the controls with GONE also removes them from layout, and a hidden view
            // cannot be tapped, so handlers left from an earlier bind of a reused row cannot fire.
            h.tvEdit.setVisibility(View.GONE);
            h.tvDelete.setVisibility(View.GONE);
        }
    }

    private String emptyToDash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        return value;
    }

    /**
     * Accepts a String or a Number; null, an empty string and any other type become "-". Locale.US
     * keeps the comma grouping and dot decimal fixed, e.g. "1234.5" or 1234.5 gives "1,234.50".
     */
    private String formatAmount(Object amount) {
        if (amount == null) {
            return "-";
        }
        if (amount instanceof String) {
            String s = (String) amount;
            if (TextUtils.isEmpty(s)) {
                return "-";
            }
            // A string that does not parse as a double, such as "N/A", is shown unchanged instead
            // of being replaced.
            try {
                return String.format(Locale.US, "%,.2f", Double.parseDouble(s));
            } catch (Exception e) {
                return s;
            }
        }
        if (amount instanceof Number) {
            return String.format(Locale.US, "%,.2f", ((Number) amount).doubleValue());
        }
        return "-";
    }

    /**
     * ButterKnife fills these fields from the generated binding class when the holder is
     * constructed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_mou_biz_title)
        TextView tvTitle;
        @BindView(R.id.tv_member_mou_biz_sub)
        TextView tvSub;
        @BindView(R.id.tv_member_mou_biz_income)
        TextView tvIncome;
        @BindView(R.id.tv_member_mou_biz_expense)
        TextView tvExpense;
        @BindView(R.id.tv_member_mou_biz_profit)
        TextView tvProfit;
        @BindView(R.id.tv_member_mou_biz_edit)
        TextView tvEdit;
        @BindView(R.id.tv_member_mou_biz_delete)
        TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
