/*
 * Binds old loan contracts into a list whose checkboxes edit each bean's is_choose flag in place
 * and report the whole selection. The four setters change view-wide flags and rebind every row
 * through notifyDataSetChanged, and onBindViewHolder reads those flags to decide whether a box is
 * visible and enabled. A checkbox click writes the new state into the bean first and only then
 * calls getChooseIds, so the string handed to the listener already includes that click.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Old loan contracts that a credit request may pay off: contract number and principal balance
 * with a checkbox that sets is_choose. A currency's boxes work only while that currency is
 * enabled; display-only mode hides the boxes.
 */
public class OldLoanContractAdapter extends BaseRvAdapter<OldLoanContractBean> {
    /**
     * Optional; when null, clicks still update is_choose in the bean but no one is told.
     */
    private OnItemClickCheckboxListener mOnItemClickCheckboxListener;
    private boolean isDisplayOnly = false;
    /**
     * Applies to every row and is combined with the per-currency flag, so a box is enabled only
     * when both are true.
     */
    private boolean isEnabledCheckbox = true;
    /**
     * Used for every currency other than KHR, not only for USD.
     */
    private boolean isUSDEnabled = true;
    private boolean isKHREnabled = true;

    public OldLoanContractAdapter(Context context, List<OldLoanContractBean> list) {
        super(context, list);
    }

    public void setOnItemClickCheckboxListener(OnItemClickCheckboxListener listener) {
        mOnItemClickCheckboxListener = listener;
    }

    public void setDisplayOnly(boolean displayOnly) {
        isDisplayOnly = displayOnly;
        notifyDataSetChanged();
    }

    public void setEnabledCheckbox(boolean enabled) {
        isEnabledCheckbox = enabled;
        notifyDataSetChanged();
    }

    public void setUSDEnabledCheckbox(boolean enabled) {
        isUSDEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setKHREnabledCheckbox(boolean enabled) {
        isKHREnabled = enabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_old_loan_contract, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OldLoanContractBean bean = getListData().get(position);
        viewHolder.tvContractSn.setText(bean.getContract_sn());
        // The formatted principal balance is followed by a space and the bean's currency as given.
        viewHolder.tvBalance.setText(AppUtil.formatAmountString(bean.getPrincipal_balance()) + " " + bean.getCurrency());
        if (isDisplayOnly) {
            viewHolder.cbChoose.setVisibility(View.GONE);
            // Display-only rows stop here, so their checked and enabled states are left untouched.
            return;
        }
        viewHolder.cbChoose.setVisibility(View.VISIBLE);
        // Clears the listener a recycled holder carries, whose closure holds another row's bean,
        // before the checked state for this bean is restored.
        viewHolder.cbChoose.setOnClickListener(null);
        viewHolder.cbChoose.setChecked(bean.getIs_choose() == 1);
        // Any currency not equal to KHR ignoring case, null included, falls to the USD flag; for
        // example "khr" uses isKHREnabled and "EUR" uses isUSDEnabled.
        boolean currencyEnabled = "KHR".equalsIgnoreCase(bean.getCurrency()) ? isKHREnabled : isUSDEnabled;
        viewHolder.cbChoose.setEnabled(isEnabledCheckbox && currencyEnabled);
        viewHolder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the toggle when onClick runs, so a box that has just
                // been ticked stores 1.
                bean.setIs_choose(viewHolder.cbChoose.isChecked() ? 1 : 0);
                if (mOnItemClickCheckboxListener != null) {
                    mOnItemClickCheckboxListener.clickCheckbox(getChooseIds());
                }
            }
        });
    }

    /**
     * The uids of the chosen rows joined by commas, e.g. "12,15".
     */
    private String getChooseIds() {
        // Walks the whole list, not only the visible rows, so rows scrolled off screen still
        // count; with nothing chosen the result is an empty string.
        StringBuilder ids = new StringBuilder();
        for (OldLoanContractBean bean : getListData()) {
            if (bean.getIs_choose() == 1) {
                // The comma is added only between entries, so there is never a leading or trailing
                // comma.
                if (ids.length() > 0) ids.append(",");
                ids.append(bean.getUid());
            }
        }
        return ids.toString();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_old_loan_choose)
        CheckBox cbChoose;
        @BindView(R.id.tv_old_loan_contract_sn)
        TextView tvContractSn;
        @BindView(R.id.tv_old_loan_principal_balance)
        TextView tvBalance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickCheckboxListener {
        void clickCheckbox(String ids);
    }
}
