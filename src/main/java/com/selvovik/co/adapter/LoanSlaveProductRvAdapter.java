/*
 * Edits LoanSlaveProductBean rows in place. Each row has a DownSelectEditor filled from the bean's
 * own product list and two credit fields, one in USD and one in KHR. A product choice writes the
 * chosen value and text into the bean, and each edit to the credit fields writes the trimmed text
 * back. setIsEdit switches every row between editable and read-only and rebinds the list.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * Slave product rows of a credit request: the product picked from the row's choice list and the
 * USD and KHR credit. What the officer enters is written straight into the row's bean.
 */
public class LoanSlaveProductRvAdapter extends BaseRvAdapter<LoanSlaveProductBean> {
    /**
     * Starts true, so rows can be edited until setIsEdit(false) is called.
     */
    private boolean isEdit = true;

    public LoanSlaveProductRvAdapter(Context context, List<LoanSlaveProductBean> list) {
        super(context, list);
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
        // Rebinds all rows so the new editable state reaches views already on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_loan_slave_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LoanSlaveProductBean bean = getListData().get(position);
        // Raised for the whole bind, so the setText calls below do not trigger onUsdChanged or
        // onKhrChanged writing into the bean.
        viewHolder.isBinding = true;
        // A recycled holder still carries the previous row's listener, which refers to that row's
        // bean. It is cleared first so that setting items and the default value here cannot write
        // into another row.
        viewHolder.downProduct.clearChangedListener();
        List<LoanProductBean> products = bean.getLoanProductBeanList();
        // A null product list becomes an empty array, so setItems always gets an array.
        final ISelectItem[] items = products == null ? new ISelectItem[0] : products.toArray(new ISelectItem[0]);
        viewHolder.downProduct.setItems(items);
        viewHolder.downProduct.setDefaultValue(bean.getMember_category_id(), false);
        viewHolder.downProduct.setIsClickable(isEdit);
        // The listener captures this bind's bean and items, so a choice is written to the row that
        // was bound. For example, newIndex 2 copies the value and text of items[2].
        viewHolder.downProduct.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldIndex, int newIndex) {
                bean.setMember_category_id(items[newIndex].getValue());
                bean.setCategory_name(items[newIndex].getText(getContext()));
            }
        });
        // Done while isBinding is true, so showing the stored credit does not store it again.
        viewHolder.etCreditUsd.setText(bean.getCredit_usd());
        viewHolder.etCreditKhr.setText(bean.getCredit_khr());
        viewHolder.etCreditUsd.setEnabled(isEdit);
        viewHolder.etCreditKhr.setEnabled(isEdit);
        // Cleared only after all views are set. From here on, text changes count as user edits.
        viewHolder.isBinding = false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_slave_product)
        DownSelectEditor downProduct;
        @BindView(R.id.et_slave_product_credit_usd)
        EditText etCreditUsd;
        @BindView(R.id.et_slave_product_credit_khr)
        EditText etCreditKhr;
        boolean isBinding;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnTextChanged(value = R.id.et_slave_product_credit_usd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onUsdChanged() {
            // Looks up the bean by the current adapter position, not the bind-time position, so
            // the edit lands on the row that is shown now.
            if (!isBinding && getAdapterPosition() != RecyclerView.NO_POSITION) {
                getListData().get(getAdapterPosition()).setCredit_usd(etCreditUsd.getText().toString().trim());
            }
        }

        @OnTextChanged(value = R.id.et_slave_product_credit_khr, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onKhrChanged() {
            if (!isBinding && getAdapterPosition() != RecyclerView.NO_POSITION) {
                getListData().get(getAdapterPosition()).setCredit_khr(etCreditKhr.getText().toString().trim());
            }
        }
    }
}
