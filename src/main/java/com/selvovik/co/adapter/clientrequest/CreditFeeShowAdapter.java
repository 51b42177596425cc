/*
 * Shows read-only fee summaries of suggested credit products in a RecyclerView, one row per
 * product with five labelled fees. The currency sign chooses which fields of each bean are shown.
 * Exactly USD uses the plain fields, and any other sign uses the _khr ones. The same sign labels
 * every title. A tap on a row goes to the item click listener held by the base adapter, together
 * with the row's adapter position.
 */
package com.selvovik.co.adapter.clientrequest;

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
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;

import java.util.List;

public class CreditFeeShowAdapter extends BaseRvAdapter<ClientSuggestProductBean> {
   /**
    * Must be non-null, since it is lower-cased whenever a fee type is above zero.
    */
   private String currencySign;
    public CreditFeeShowAdapter(Context context, String currencySign, List<ClientSuggestProductBean> list) {
        super(context, list);
        this.currencySign = currencySign;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_fee_show, parent, false);
        return new FeeShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeeShowViewHolder viewHolder = (FeeShowViewHolder) holder;
        final ClientSuggestProductBean feeBean = getListData().get(position);
        // Titles depend only on the sign, so every row shows the same labels, for example
        // Loan-Fee(USD).
        viewHolder.tvLoanFeeTitle.setText("Loan-Fee(" + currencySign +")");
        viewHolder.tvAdminFeeTitle.setText("Admin-Fee(" + currencySign +")");
        viewHolder.tvInterestFeeTitle.setText("Interest(" + currencySign +")");
        viewHolder.tvOperationFeeTitle.setText("OP-Fee(" + currencySign +")");
        viewHolder.tvAnnualFeeTitle.setText("Annual-Fee(" + currencySign +")");
        // This is a case-sensitive exact match, so usd or any other string falls through to the
        // _khr fields.
        if("USD".equals(currencySign)) {
            // Loan, admin and annual fees end in the lower-cased sign when their type is above
            // zero and in % otherwise; a loan fee of 5 reads 5usd with type 1 and 5% with type 0.
            viewHolder.tvLoanFeeValue.setText(new StringBuilder().append(feeBean.getLoan_fee()).append(feeBean.getLoan_fee_type()> 0? currencySign.toLowerCase():  "%").toString());
            viewHolder.tvAdminFeeValue.setText(new StringBuilder().append(feeBean.getAdmin_fee()).append(feeBean.getAdmin_fee_type()> 0? currencySign.toLowerCase():  "%").toString());
            // Interest and operation fee always end in %, followed by their unit in brackets when
            // it is non-empty; an interest rate of 2.5 with unit month reads 2.5%(month).
            viewHolder.tvInterestFeeValue.setText(new StringBuilder().append(feeBean.getInterest_rate()).append("%").append(TextUtils.isEmpty(feeBean.getInterest_rate_unit()) ? "" : "(" + feeBean.getInterest_rate_unit() + ")").toString());
            viewHolder.tvOperationFeeValue.setText(new StringBuilder().append(feeBean.getOperation_fee()).append("%").append(TextUtils.isEmpty(feeBean.getOperation_fee_unit()) ? "" : "(" + feeBean.getOperation_fee_unit() + ")").toString());
            viewHolder.tvAnnualFeeValue.setText(new StringBuilder().append(feeBean.getAnnual_fee()).append(feeBean.getAnnual_fee_type()> 0? currencySign.toLowerCase():  "%").toString());
        } else {
            //KHR
            viewHolder.tvLoanFeeValue.setText(new StringBuilder().append(feeBean.getLoan_fee_khr()).append(feeBean.getLoan_fee_type_khr()> 0? currencySign.toLowerCase():  "%").toString());
            // These repeat the USD formats with the _khr getters, so types and units also come
            // from the _khr fields.
            viewHolder.tvAdminFeeValue.setText(new StringBuilder().append(feeBean.getAdmin_fee_khr()).append(feeBean.getAdmin_fee_type_khr()> 0? currencySign.toLowerCase():  "%").toString());
            viewHolder.tvInterestFeeValue.setText(new StringBuilder().append(feeBean.getInterest_rate_khr()).append("%").append(TextUtils.isEmpty(feeBean.getInterest_rate_unit_khr()) ? "" : "(" + feeBean.getInterest_rate_unit_khr() + ")").toString());
            viewHolder.tvOperationFeeValue.setText(new StringBuilder().append(feeBean.getOperation_fee_khr()).append("%").append(TextUtils.isEmpty(feeBean.getOperation_fee_unit_khr()) ? "" : "(" + feeBean.getOperation_fee_unit_khr() + ")").toString());
            viewHolder.tvAnnualFeeValue.setText(new StringBuilder().append(feeBean.getAnnual_fee_khr()).append(feeBean.getAnnual_fee_type_khr()> 0? currencySign.toLowerCase():  "%").toString());
        }

    }


   class FeeShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_credit_fee_show_item_loan_fee_title)
        TextView tvLoanFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_loan_fee_value)
        TextView tvLoanFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_admin_fee_title)
        TextView tvAdminFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_admin_fee_value)
        TextView tvAdminFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_interest_fee_title)
        TextView tvInterestFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_interest_fee_value)
        TextView tvInterestFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_operation_fee_title)
        TextView tvOperationFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_operation_fee_value)
        TextView tvOperationFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_annual_fee_title)
        TextView tvAnnualFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_annual_fee_value)
        TextView tvAnnualFeeValue;

        FeeShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registering on the root view makes a tap anywhere in the row count as a click.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, and with none set a tap does nothing.
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a layout pass, so the listener may receive -1.
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
