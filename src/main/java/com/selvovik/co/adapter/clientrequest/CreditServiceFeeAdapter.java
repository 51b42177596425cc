/*
 * Lists service fees by loan size in a RecyclerView. The first list item is treated as a header
 * row and the rest as fee bands.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;

import java.util.List;

public class CreditServiceFeeAdapter extends BaseRvAdapter<CreditDefaultFeeBean.InterestListBean> {
    /**
     * Lower-cased after a service fee whose type is above zero, so it must be non-null when such a
     * row is bound.
     */
    private String currencySign;

    public CreditServiceFeeAdapter(Context context, String currencySign, List<CreditDefaultFeeBean.InterestListBean> list) {
        super(context, list);
        this.currencySign = currencySign;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_service_fee, parent, false);
        return new ServiceFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceFeeViewHolder viewHolder = (ServiceFeeViewHolder) holder;
        final CreditDefaultFeeBean.InterestListBean feeBean = getListData().get(position);
        // Index 0 shows the bean's header titles instead of its numbers, so the caller must put a
        // header bean first or that row's values are never shown.
        if(position == 0) {
            viewHolder.tvTitle.setText(feeBean.getLoanSizeTitle());
            viewHolder.tvValue.setText(feeBean.getServiceFeeTitle());
        } else {
            // A band with min 100 and max 500 reads 100~500; a fee of 2 reads 2% with type 0 and
            // 2usd with type 1 and sign USD.
            viewHolder.tvTitle.setText(feeBean.getLoan_size_min() + "~"+ feeBean.getLoan_size_max());
            viewHolder.tvValue.setText(new StringBuilder().append(feeBean.getService_fee()).append(feeBean.getService_fee_type() > 0? currencySign.toLowerCase(): "%").toString());
        }
    }

    class ServiceFeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_credit_service_fee_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_credit_service_fee_item_value)
        TextView tvValue;

        ServiceFeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
