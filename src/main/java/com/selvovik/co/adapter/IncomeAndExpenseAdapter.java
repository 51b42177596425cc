/*
 * Shows income and expense rows (name, terms, income value and expense value) with a delete
 * control. A tap on that control reports the row position through the base adapter's item click
 * listener, which is the only click the row reports. canBeDeleted toggles the control for every
 * row and rebinds the list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IncomeExpenseInterf;

import java.util.List;

/**
 * Income and expense rows of a credit request. The delete control reports the row through the
 * item click listener; canBeDeleted(false) hides it.
 */
public class IncomeAndExpenseAdapter extends BaseRvAdapter<IncomeExpenseInterf> {
    /**
     * Starts true, so delete controls are shown until canBeDeleted(false) is called.
     */
    private boolean mCanBeDeleted = true;

    public IncomeAndExpenseAdapter(Context context, List<IncomeExpenseInterf> list) {
        super(context, list);
    }

    public void canBeDeleted(boolean canBeDeleted) {
        mCanBeDeleted = canBeDeleted;
        // Rebinds every row so the new visibility reaches rows already on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_income_and_expense, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IncomeExpenseInterf item = getListData().get(position);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvTerm.setText(item.getTerms());
        // String.valueOf gives the value's default text form, with no amount formatting.
        viewHolder.tvIncome.setText(String.valueOf(item.getIncomeValue()));
        viewHolder.tvExpense.setText(String.valueOf(item.getExpenseValue()));
        // GONE also takes away the control's space, so a hidden control cannot be tapped.
        viewHolder.ivDelete.setVisibility(mCanBeDeleted ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_income_expense_name)
        TextView tvName;
        @BindView(R.id.tv_income_expense_term)
        TextView tvTerm;
        @BindView(R.id.tv_income_expense_income)
        TextView tvIncome;
        @BindView(R.id.tv_income_expense_expense)
        TextView tvExpense;
        @BindView(R.id.iv_income_expense_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_income_expense_delete)
        public void onDeleteClick() {
            // Only the delete icon is bound, so tapping elsewhere on the row reports nothing.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
