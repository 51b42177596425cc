/*
 * Shows cash-on-hand flow entries in a ListView, each with trade type, remark, date and signed
 * amount. Rows are reused: a new row gets its views looked up once and stored in a tag holder, and
 * a recycled row takes that holder back from its tag.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 *
 * 现金流动适配器
 */

public class CashOnHandFlowAdapter extends BaseAdapter<CashOnHandBalanceFlow> {
    public CashOnHandFlowAdapter(Context mContext, List<CashOnHandBalanceFlow> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflated without a parent, so layout params from the item's root are not applied.
            convertView = getLayoutInflater().inflate(R.layout.layout_cash_on_hand_flow_item,null);
            holder.tvAmount = convertView.findViewById(R.id.tv_cash_on_hand_amount_item);
            holder.tvBillType = convertView.findViewById(R.id.tv_cash_on_hand_details_type_item);
            holder.tvClientRemark = convertView.findViewById(R.id.tv_cash_on_hand_remark_item);
            holder.tvTime = convertView.findViewById(R.id.tv_cash_on_hand_time_item);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CashOnHandBalanceFlow cashOnHandBalanceFlow = getListData().get(position);
        holder.tvBillType.setText(cashOnHandBalanceFlow.getTrading_type_lang());
        holder.tvClientRemark.setText(cashOnHandBalanceFlow.getT_remark());
        // Converts the stored date-time into date-only text, dropping the time of day.
        holder.tvTime.setText(AppUtil.formatDate(cashOnHandBalanceFlow.getCreate_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        // Credit and debit are summed and the sign comes from credit alone. Example: credit 50,
        // debit 0 gives "-50.0" and the currency; credit 0, debit 30 gives "+30.0".
        double amount = cashOnHandBalanceFlow.getCredit()+cashOnHandBalanceFlow.getDebit();
        if(cashOnHandBalanceFlow.getCredit()>0){
            holder.tvAmount.setText("-"+amount+" "+cashOnHandBalanceFlow.getCurrency());
        }else{
            holder.tvAmount.setText("+"+amount+" "+cashOnHandBalanceFlow.getCurrency());
        }
        return convertView;
    }

    /**
     * Caches the four row views so a reused row skips findViewById.
     */
    class ViewHolder {
        TextView tvAmount;
        TextView tvBillType;
        TextView tvClientRemark;
        TextView tvTime;
    }
}
