/*
 * Shows one row per IndustryInfo: a key label plus exactly one visible input, which is a
 * description, income or expense text field or a checkbox, chosen by the item's type. The value
 * shown comes from the JSON text in result, looked up by the item's key, or from the item's own
 * edit value when result is empty. Edits flow back into the item's edit value, and income and
 * expense edits are also passed to the listener. Each bind first detaches the holder's previous
 * listeners, then sets values, then attaches new listeners bound to the current item.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.utils.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * 行业研究适配器
 */

public class AssetsResearchShowRvAdapter extends BaseRvAdapter<IndustryInfo> {
    /**
     * Called from the income and expense watchers with no null check, so it must be non-null once
     * a user can type in those rows.
     */
    private OnRvItemAmountListeners mOnRvItemAmountListeners;
    /**
     * Log tag used by the Logger.d calls in onBindViewHolder.
     */
    private String TAG = "AssetsResearchShowRvAdapter";
    /**
     * JSON object text whose keys match IndustryInfo keys. Each row reads its own value from it
     * when bound. While it is null or empty, each row shows its own item's edit value instead.
     */
    private String result;

    public String getResult() {
        return result;
    }

    /**
     * Only rows bound after this call read the new text; rows already on screen keep what they
     * showed.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public AssetsResearchShowRvAdapter(Context mContext, List<IndustryInfo> mListData, OnRvItemAmountListeners onRvItemAmountListeners) {
        super(mContext, mListData);
        mOnRvItemAmountListeners = onRvItemAmountListeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its parent's layout params without attaching it,
        // since RecyclerView attaches rows itself.
        View view = getLayoutInflater().inflate(R.layout.layout_assets_research_show_rv_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ViewHolder viewHolder=(ViewHolder) holders;
        // Final because the listeners created below capture it; each listener writes only into the
        // item bound at this moment.
        final IndustryInfo industryInfo=getListData().get(position);

        viewHolder.mTvKey.setText(industryInfo.getValue());
        // Detaching before setText and setChecked is needed because a recycled holder still
        // carries listeners for its previous item: without this, filling in this row would
        // overwrite that item's edit value and fire income or expense callbacks.
        viewHolder.mCheckBox.setOnCheckedChangeListener(null);
        viewHolder.mEditDescription.removeTextChangedListener(viewHolder.mDescriptionWatcher);
        viewHolder.mEditIncome.removeTextChangedListener(viewHolder.mIncomeWatcher);
        viewHolder.mEditExpense.removeTextChangedListener(viewHolder.mExpenseWatcher);
        // Taken only when result holds text; otherwise the item's own edit value is shown.
        if(!TextUtils.isEmpty(result)&&!(result==null)){
            String expenseValueStr="";
            try {
                // Parses result again on every bind. If parsing fails or the key is absent, the
                // exception is swallowed and the fields are cleared. Example: with {"a":1} and key
                // "a", String.valueOf gives "1" and the checkbox is checked; with key "b" all
                // fields are set empty and the box is unchecked.
                JSONObject obj = new JSONObject(getResult());
                expenseValueStr= String.valueOf(obj.get(industryInfo.getKey()));
            } catch (Exception e) {

            }
            Logger.d(TAG,"---expenseValueStr---"+expenseValueStr);
            // All three fields and the checkbox get the same value; type() below decides which of
            // them is visible.
            viewHolder.mEditExpense.setText(expenseValueStr);
            viewHolder.mEditIncome.setText(expenseValueStr);
            viewHolder.mEditDescription.setText(expenseValueStr);
            viewHolder.mCheckBox.setChecked("1".equals(expenseValueStr));
        } else {
            // The same edit value feeds every input, so whatever the last listener wrote is what
            // the row shows after scrolling back.
            viewHolder.mEditExpense.setText(industryInfo.getEdit());
            viewHolder.mEditIncome.setText(industryInfo.getEdit());
            viewHolder.mEditDescription.setText(industryInfo.getEdit());
            viewHolder.mCheckBox.setChecked("1".equals(industryInfo.getEdit()));
        }

        Logger.d(TAG,"---position---"+position);
        Logger.d(TAG,"---getListData()---"+getListData().size());
        // Runs on every bind because a recycled holder keeps the visibility set for its previous
        // item.
        type(viewHolder,industryInfo.getType());
        // Stores "1" or "0" in the same edit value the text fields use, which is what the "1"
        // check above reads back.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    industryInfo.setEdit("1");
                }else{
                    industryInfo.setEdit("0");
                }
            }
        });


        // The watcher is kept in the holder so the next bind of this holder can remove exactly
        // this instance.
        viewHolder.mEditDescription.addTextChangedListener(viewHolder.mDescriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the view's text rather than s and stores it trimmed, so "  x " is
                    // saved as "x".
                    industryInfo.setEdit(viewHolder.mEditDescription.getText().toString().trim());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.mEditIncome.addTextChangedListener(viewHolder.mIncomeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    industryInfo.setEdit(viewHolder.mEditIncome.getText().toString().trim());
                    // Fires on every keystroke, but never during binding, since the watcher is
                    // attached after setText.
                    mOnRvItemAmountListeners.OnItemIncomeClickListener(viewHolder.mEditIncome.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewHolder.mEditExpense.addTextChangedListener(viewHolder.mExpenseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    industryInfo.setEdit(viewHolder.mEditExpense.getText().toString().trim());
                    // Same flow as income: the trimmed text goes into the item and then to the
                    // expense callback.
                    mOnRvItemAmountListeners.OnItemExpenseClickListener(viewHolder.mEditExpense.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 判断item顯示的類型,输入框與checkbox類型
     */
    private void type(ViewHolder viewHolder, String type) {

        // A type that matches none of the four cases changes no visibility, so the row keeps what
        // the holder showed before; a null type throws here.
        switch (type) {
            case "description":
                viewHolder.mEditDescription.setVisibility(View.VISIBLE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "income":
                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.VISIBLE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "expense":
                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.VISIBLE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "checkbox":
                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Fields are filled by ButterKnife from the ids in the annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         *  key对应字段
         */
        @BindView(R.id.tv_indutry_info_key_item)
        TextView mTvKey;
        /**
         * key描述内容
         */
        @BindView(R.id.edit_indutry_info_description_item)
        TextView mEditDescription;
        /**
         * 收入金额输入框
         */
        @BindView(R.id.edit_indutry_info_income_item)
        TextView mEditIncome;
        /**
         * 支出金额输入框
         */
        @BindView(R.id.edit_indutry_info_expense_item)
        TextView mEditExpense;
        /**
         * 选择框
         */
        @BindView(R.id.cb_indutry_info_checkbox_item)
        CheckBox mCheckBox;
        /**
         * The watchers currently attached to the three fields; null until the holder is first
         * bound.
         */
        TextWatcher mDescriptionWatcher;
        TextWatcher mIncomeWatcher;
        TextWatcher mExpenseWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Receives trimmed income and expense text as the user types.
     */
    public interface  OnRvItemAmountListeners{
        /**
         * 收入
         */
        void OnItemIncomeClickListener(String s);
        /**
         * 支出
         */
        void OnItemExpenseClickListener(String s);

    }
}
