/*
 * Shows IndustryInfo items as rows, each with a label, a type tag and two parallel sets of inputs,
 * a client set and a plain set, of which type() leaves only the one matching the item type
 * visible. On each bind the holder first drops the listeners left from its previous item. It then
 * fills the labels and prefills the inputs from the shared JSON strings result and
 * researchTextSrc, or from the item's own edit and editClient, and attaches fresh listeners that
 * write input back into the item. A change typed into a client text input is copied into the
 * matching plain input, whose own watcher updates edit and, for income and expense, reports the
 * text to OnRvItemAmountListeners. The setters for the two JSON strings take effect only on rows
 * bound afterwards.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.utils.Logger;

import java.util.List;

import org.json.JSONObject;

public class IndustryInfoRvAdapter extends BaseRvAdapter<IndustryInfo>{
    /**
     * Log tag passed to every Logger.d call in this adapter.
     */
    private String  TAG = "IndustryInfoRvAdapter";
    /**
     * JSON object text keyed by IndustryInfo.getKey(). It prefills the client inputs on bind. Null
     * or empty prefills them from the item's own editClient instead.
     */
    private String researchTextSrc;
    /**
     * Same shape as researchTextSrc, but it prefills the plain inputs and mCheckBox (from the
     * item's own edit when null or empty).
     */
    private String result;

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_indutry_info_item)
        LinearLayout mLinearLayout;
        @BindView(R.id.tv_indutry_info_key_item)
        TextView mTvKey;
        @BindView(R.id.tv_indutry_info_type_item)
        TextView mTvType;
        @BindView(R.id.edit_indutry_info_description_client_item)
        EditText mEditDescriptionClient;
        @BindView(R.id.edit_indutry_info_income_client_item)
        EditText mEditIncomeClient;
        @BindView(R.id.edit_indutry_info_expense_client_item)
        EditText mEditExpenseClient;
        @BindView(R.id.cb_indutry_info_checkbox_client_item)
        CheckBox mCheckBoxClient;

        @BindView(R.id.edit_indutry_info_description_item)
        EditText mEditDescription;
        @BindView(R.id.edit_indutry_info_income_item)
        EditText mEditIncome;
        @BindView(R.id.edit_indutry_info_expense_item)
        EditText mEditExpense;
        @BindView(R.id.cb_indutry_info_checkbox_item)
        CheckBox mCheckBox;

        /**
         * Kept so the next bind can detach these exact watcher instances; otherwise a recycled
         * holder would still write into the item it showed before.
         */
        TextWatcher mDescriptionClientWatcher;
        TextWatcher mIncomeClientWatcher;
        TextWatcher mExpenseClientWatcher;
        TextWatcher mDescriptionWatcher;
        TextWatcher mIncomeWatcher;
        TextWatcher mExpenseWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the layout must contain every listed id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the trimmed plain income or expense text on each change. It is called without a
     * null check, so it must be non-null once those inputs can change.
     */
    private OnRvItemAmountListeners mOnRvItemAmountListeners;

    public IndustryInfoRvAdapter(Context mContext, List<IndustryInfo> mListData,OnRvItemAmountListeners mOnRvItemAmountListeners) {
        super(mContext, mListData);
        this.mOnRvItemAmountListeners = mOnRvItemAmountListeners;
    }

    public String getResearchTextSrc() {
        return researchTextSrc;
    }

    public void setResearchTextSrc(String researchTextSrc) {
        this.researchTextSrc = researchTextSrc;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.layout_industry_info_rv_item,parent,false);
        return new IndustryInfoRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        final IndustryInfoRvAdapter.ViewHolder viewHolder = (IndustryInfoRvAdapter.ViewHolder) holders;
        final IndustryInfo industryInfo = getListData().get(position);

        // All listeners are detached before the prefill below. Otherwise setText and setChecked
        // would fire the previous item's watchers and overwrite that item's edit, editClient and
        // totals with this item's values.
        viewHolder.mCheckBox.setOnCheckedChangeListener(null);
        viewHolder.mCheckBoxClient.setOnCheckedChangeListener(null);
        viewHolder.mEditDescriptionClient.removeTextChangedListener(viewHolder.mDescriptionClientWatcher);
        viewHolder.mEditIncomeClient.removeTextChangedListener(viewHolder.mIncomeClientWatcher);
        viewHolder.mEditExpenseClient.removeTextChangedListener(viewHolder.mExpenseClientWatcher);
        viewHolder.mEditDescription.removeTextChangedListener(viewHolder.mDescriptionWatcher);
        viewHolder.mEditIncome.removeTextChangedListener(viewHolder.mIncomeWatcher);
        viewHolder.mEditExpense.removeTextChangedListener(viewHolder.mExpenseWatcher);

        // The label shows the item's value, while its key is used only to look up the prefills in
        // the JSON strings.
        viewHolder.mTvKey.setText(industryInfo.getValue());
        // A "checkbox" type, or any other value, clears mTvType's text. A null type
        // throws NullPointerException in this String switch.
        switch (industryInfo.getType()){
            case "description":
                viewHolder.mTvType.setText("( "+getContext().getString(R.string.description)+" )");
                break;
            case "income":
                viewHolder.mTvType.setText("( "+getContext().getString(R.string.income)+" )");
                break;
            case "expense":
                viewHolder.mTvType.setText("( "+getContext().getString(R.string.expense)+" )");
                break;
            default:
                viewHolder.mTvType.setText("");
                break;
        }
        // These locals shadow the fields and read the current values through the getters.
        String result = getResult();
        String research = getResearchTextSrc();
        // With result {"k1":"1"} and key "k1", expenseValueStr becomes "1", all three plain inputs
        // show "1" and mCheckBox is checked. For a missing key, JSONObject.get throws, the catch
        // leaves "" and the inputs are cleared and unchecked. A numeric 5 becomes "5".
        if (!TextUtils.isEmpty(result) && null != result) {
            String expenseValueStr = "";
            try {
                JSONObject jsonObject = new JSONObject(result);
                Logger.d(TAG, "------------result---"+result);
                Logger.d(TAG, "------------industryInfo.getKey()---"+industryInfo.getKey());
                // A JSON null stringifies to "null", which the lines below turn into an empty
                // input.
                expenseValueStr = String.valueOf(jsonObject.get(industryInfo.getKey()));
            } catch (Exception e) {
                Logger.d(TAG, "---Exception---");
            }
            Logger.d(TAG, "---expenseValueStr---"+expenseValueStr);
            // The same text goes into all three plain inputs whatever the type; type() decides
            // which of them is visible. The watchers are detached at this point, so edit does not
            // change here.
            viewHolder.mEditExpense.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mEditIncome.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mEditDescription.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mCheckBox.setChecked("1".equals(expenseValueStr));
        } else {
            viewHolder.mEditExpense.setText(industryInfo.getEdit());
            viewHolder.mEditIncome.setText(industryInfo.getEdit());
            viewHolder.mEditDescription.setText(industryInfo.getEdit());
            viewHolder.mCheckBox.setChecked("1".equals(industryInfo.getEdit()));
        }
        // The same lookup against researchTextSrc, filling the client inputs and mCheckBoxClient
        // in place of the plain ones. Failures are caught silently and give the empty string.
        if (!TextUtils.isEmpty(research) && null != research) {
            String expenseValueStr = "";
            try {
                JSONObject jsonObject = new JSONObject(research);
                expenseValueStr = String.valueOf(jsonObject.get(industryInfo.getKey()));
            } catch (Exception e) {

            }
            viewHolder.mEditExpenseClient.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mEditIncomeClient.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mEditDescriptionClient.setText(expenseValueStr.equals("null") ? "" : expenseValueStr);
            viewHolder.mCheckBoxClient.setChecked("1".equals(expenseValueStr));
        } else {
            // Without research data the client inputs show editClient, and the client checkbox is
            // checked only when it equals "1".
            viewHolder.mEditExpenseClient.setText(industryInfo.getEditClient());
            viewHolder.mEditIncomeClient.setText(industryInfo.getEditClient());
            viewHolder.mEditDescriptionClient.setText(industryInfo.getEditClient());
            viewHolder.mCheckBoxClient.setChecked("1".equals(industryInfo.getEditClient()));
        }

        // Logs the bound position and the list size for each bind.
        Logger.d(TAG, "---position---"+position );
        Logger.d(TAG, "---getListData()---"+getListData().size());

        /*根据Type类型显示对应的控件*/
        type(viewHolder,industryInfo.getType());

        // Listeners are attached only after the prefill, so they react to user changes alone. This
        // one stores "1" or "0" in editClient; the setChecked inside re-applies the state the box
        // already has. Unlike the text inputs, it does not update the plain checkbox.
        viewHolder.mCheckBoxClient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    industryInfo.setEditClient("1");
                    viewHolder.mCheckBoxClient.setChecked(true);
                }else{
                    industryInfo.setEditClient("0");
                    viewHolder.mCheckBoxClient.setChecked(false);
                }
            }
        });

        // Typing "abc " here stores "abc" as editClient and sets mEditDescription to "abc". Its
        // own watcher, attached further down in this method and live by the time the user types,
        // then stores "abc" as edit.
        viewHolder.mEditDescriptionClient.addTextChangedListener(viewHolder.mDescriptionClientWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the input's current text rather than s; on a change both hold
                // the same content.
                industryInfo.setEditClient(viewHolder.mEditDescriptionClient.getText().toString().trim());
                viewHolder.mEditDescription.setText(viewHolder.mEditDescriptionClient.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        // Mirrors into mEditIncome. That input's watcher then sets edit and calls
        // OnItemIncomeClickListener, so a client income change also reaches the listener.
        viewHolder.mEditIncomeClient.addTextChangedListener(viewHolder.mIncomeClientWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryInfo.setEditClient(viewHolder.mEditIncomeClient.getText().toString().trim());
                viewHolder.mEditIncome.setText(viewHolder.mEditIncomeClient.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        // Like the income case, but the copy lands in mEditExpense and so reaches
        // OnItemExpenseClickListener.
        viewHolder.mEditExpenseClient.addTextChangedListener(viewHolder.mExpenseClientWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryInfo.setEditClient(viewHolder.mEditExpenseClient.getText().toString().trim());
                viewHolder.mEditExpense.setText(viewHolder.mEditExpenseClient.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        // The plain checkbox only records "1" or "0" in edit; there is no callback and no copy to
        // the client checkbox.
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

        // Called both for typing and for text copied in from mEditDescriptionClient; it keeps edit
        // equal to the trimmed text.
        viewHolder.mEditDescription.addTextChangedListener(viewHolder.mDescriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryInfo.setEdit(viewHolder.mEditDescription.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires once per text change, including the changes mirrored from the client income input,
        // but never during the prefill because it is attached after it. Empty or non-numeric text
        // is passed on as it is.
        viewHolder.mEditIncome.addTextChangedListener(viewHolder.mIncomeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryInfo.setEdit(viewHolder.mEditIncome.getText().toString().trim());
                mOnRvItemAmountListeners.OnItemIncomeClickListener(viewHolder.mEditIncome.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same as income, reporting through OnItemExpenseClickListener.
        viewHolder.mEditExpense.addTextChangedListener(viewHolder.mExpenseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                industryInfo.setEdit(viewHolder.mEditExpense.getText().toString().trim());
                mOnRvItemAmountListeners.OnItemExpenseClickListener(viewHolder.mEditExpense.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both callbacks receive raw trimmed input text, which may be empty or non-numeric; the
     * adapter neither parses nor checks it.
     */
    public interface OnRvItemAmountListeners {
        void OnItemIncomeClickListener(String amount);
        void OnItemExpenseClickListener(String amount);
    }

    /**
     * For the four known types, exactly one client input and one plain input of that kind are
     * shown and the other six are hidden. Any other type matches no case, so the views keep the
     * visibility they had from an earlier bind or from the layout.
     */
    private void type(ViewHolder viewHolder,String type){
        switch (type){
            case "description":
                viewHolder.mEditDescriptionClient.setVisibility(View.VISIBLE);
                viewHolder.mEditIncomeClient.setVisibility(View.GONE);
                viewHolder.mEditExpenseClient.setVisibility(View.GONE);
                viewHolder.mCheckBoxClient.setVisibility(View.GONE);

                viewHolder.mEditDescription.setVisibility(View.VISIBLE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "income":
                viewHolder.mEditDescriptionClient.setVisibility(View.GONE);
                viewHolder.mEditIncomeClient.setVisibility(View.VISIBLE);
                viewHolder.mEditExpenseClient.setVisibility(View.GONE);
                viewHolder.mCheckBoxClient.setVisibility(View.GONE);

                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.VISIBLE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "expense":
                viewHolder.mEditDescriptionClient.setVisibility(View.GONE);
                viewHolder.mEditIncomeClient.setVisibility(View.GONE);
                viewHolder.mEditExpenseClient.setVisibility(View.VISIBLE);
                viewHolder.mCheckBoxClient.setVisibility(View.GONE);

                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.VISIBLE);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                break;
            case "checkbox":
                viewHolder.mEditDescriptionClient.setVisibility(View.GONE);
                viewHolder.mEditIncomeClient.setVisibility(View.GONE);
                viewHolder.mEditExpenseClient.setVisibility(View.GONE);
                viewHolder.mCheckBoxClient.setVisibility(View.VISIBLE);

                viewHolder.mEditDescription.setVisibility(View.GONE);
                viewHolder.mEditIncome.setVisibility(View.GONE);
                viewHolder.mEditExpense.setVisibility(View.GONE);
                viewHolder.mCheckBox.setVisibility(View.VISIBLE);
                break;
        }
    }
}
