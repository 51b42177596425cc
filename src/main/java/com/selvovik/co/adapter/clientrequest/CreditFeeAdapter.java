/*
 * Shows an editable list of credit fees in a RecyclerView and writes what the user types back into
 * the fee beans. Each row shows a title, the default value with its suffix and an edit field.
 * Binding a row swaps the edit field's watcher, so typed text goes only to the bean that row
 * currently shows.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;

import java.util.List;

public class CreditFeeAdapter extends BaseRvAdapter<CreditFeeBean> {
    /**
     * Appended in lower case after a default value whose fee type is above zero, so it must be
     * non-null whenever such a bean is bound.
     */
    private String currencySign;

    public CreditFeeAdapter(Context context, String currencySign, List<CreditFeeBean> list) {
        super(context, list);
        this.currencySign = currencySign;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_fee, parent, false);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeeViewHolder viewHolder = (FeeViewHolder) holder;
        final CreditFeeBean feeBean = getListData().get(position);
        Log.i("onBindViewHolderRRR: ", feeBean.getKey());
        viewHolder.tvTitle.setText(feeBean.getTitle());
        // The default value gets % when the fee type is zero or below, and the lower-cased sign
        // otherwise, then the unit in brackets if there is one; for example 10 with type 1, sign
        // USD and unit month reads 10usd(month).
        viewHolder.tvDefaultValue.setText(new StringBuilder().append(feeBean.getDefaultValue()).append(feeBean.getFeeType() > 0? currencySign.toLowerCase():  "%").append(TextUtils.isEmpty(feeBean.getUnit()) ? "" : "(" + feeBean.getUnit() + ")").toString());
        // a recycled holder still carries the watcher of the bean it showed before
        if (viewHolder.newValueWatcher != null) {
            viewHolder.tvNewValue.removeTextChangedListener(viewHolder.newValueWatcher);
        }
        // Filled before the new watcher is attached, so loading the bean's own value does not fire
        // a write back into it.
        viewHolder.tvNewValue.setText(feeBean.getNewValue());
        if(feeBean.isEditable()) {
            viewHolder.tvNewValue.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the field's layout space, so editable and read-only
            // rows line up.
            viewHolder.tvNewValue.setVisibility(View.INVISIBLE);
        }
        viewHolder.newValueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes straight into the bean taken from the list at this position, so the list
                // itself holds the user's entries.
                feeBean.setNewValue(editable.toString());
            }
        };
        viewHolder.tvNewValue.addTextChangedListener(viewHolder.newValueWatcher);
    }


    class FeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_credit_fee_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_credit_fee_item_default_value)
        TextView tvDefaultValue;
        @BindView(R.id.tv_credit_fee_item_new_value)
        EditText tvNewValue;
        /**
         * The watcher last attached to tvNewValue, kept so the next bind can detach it.
         */
        TextWatcher newValueWatcher;

       FeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
