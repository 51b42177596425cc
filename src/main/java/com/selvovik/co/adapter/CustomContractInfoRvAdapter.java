/*
 * Renders a list of custom contract fields as form rows and gathers the entered values into
 * keyMap, keyed by contract code id. onBindViewHolder picks the widget by data type: "1" numeric
 * edit, "2" text edit, "3" single select, "5" multi select, and "4" date text that opens a date
 * dialog; show-only mode shows plain text instead. Each editable bind seeds keyMap with the bean's
 * current value and attaches a listener that writes later changes back. valueCheck tests required
 * fields against keyMap, and generateSubmit turns keyMap into URL-encoded JSON. setOnlyShow is
 * read only while binding, so it affects rows bound after the call.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.CustomExtendBean;
import com.selvovik.co.bean.custom.CustomSubmitInfo;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomContractInfoRvAdapter extends BaseRvAdapter<CustomDataBean> {

    private DateSelectDialog mDateSelectDialog;
    /**
     * Maps contract code id to the current value for every row bound so far; onBindViewHolder
     * seeds it and the listeners it attaches overwrite it. Rows never bound have no entry. Two
     * rows sharing an id share one entry, and the last write wins.
     */
    private HashMap<String,String> keyMap = new HashMap<>();
    /**
     * When true, rows are bound as read-only text and keyMap is left untouched.
     */
    private boolean isOnlyShow = false;

    public CustomContractInfoRvAdapter(Context mContext, List<CustomDataBean> mListData) {
        super(mContext,mListData);
    }

    public void setOnlyShow(boolean onlyShow) {
        isOnlyShow = onlyShow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = getLayoutInflater().inflate(R.layout.custom_contract_info_item, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CustomDataBean customDataBean = getListData().get(position);

        // Any language setting other than "en" uses getTitleKh.
        String displayTitle;
        //多语言
        if (GlobalModel.LANGMODEL.equals("en")) {
            displayTitle = customDataBean.getTitle();
        } else {
            displayTitle = customDataBean.getTitleKh();
        }

        //必填
        if (customDataBean.getIsRequiredValue() == 1) {
            // Required rows get a "* " prefix and a red span over index 0 to 1, which covers only
            // the asterisk; for example, "Name" becomes "* Name" with just the '*' in red.
            displayTitle = "* " + displayTitle ;

            SpannableString spannableString = new SpannableString(displayTitle);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorRed)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(spannableString);

        } else {
            holder.tvTitle.setText(displayTitle);
        }


        // Show-only mode hides every input and shows the stored value right-aligned with no hint
        // or background. It returns before any keyMap entry or listener is set up.
        if (isOnlyShow) {
            holder.fromText.setVisibility(View.VISIBLE);
            holder.formEdit.setVisibility(View.GONE);
            holder.formSelect.setVisibility(View.GONE);
            holder.formMultiSelect.setVisibility(View.GONE);
            holder.fromText.setBackgroundResource(R.color.colorTransparent);
            holder.fromText.setHint("");
            holder.fromText.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
            holder.fromText.setText(customDataBean.getInputValue());
            return;
        }

        //输入型
        if (customDataBean.getDataType().equals("1")) {
            // Each branch sets all four visibilities because a recycled holder may last have shown
            // a row of another type.
            holder.fromText.setVisibility(View.GONE);
            holder.formEdit.setVisibility(View.VISIBLE);
            holder.formSelect.setVisibility(View.GONE);
            holder.formMultiSelect.setVisibility(View.GONE);
            // A recycled holder still carries the previous row's watcher in its tag. Removing it
            // before setText stops this row's value, and edits here, from being written under that
            // row's key.
            if(holder.formEdit.getTag() != null){
                holder.formEdit.removeTextChangedListener((TextWatcher) holder.formEdit.getTag());
            }
            holder.formEdit.setText(customDataBean.getInputValue());
            // Sets a number keyboard with a decimal point but no sign flag, so values like "12.5"
            // can be typed.
            holder.formEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Seeding the map with the bound value lets an unedited field still pass valueCheck
            // and appear in generateSubmit.
            keyMap.put(customDataBean.getContractCodeId(),customDataBean.getInputValue());

            String contractCodeId = customDataBean.getContractCodeId();
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    keyMap.put(contractCodeId,s.toString());
                }
            };
            holder.formEdit.addTextChangedListener(textWatcher);
            // The tag keeps this watcher so that the next bind of this holder can find and remove
            // it.
            holder.formEdit.setTag(textWatcher);

        } else if (customDataBean.getDataType().equals("2")) {
            holder.fromText.setVisibility(View.GONE);
            holder.formEdit.setVisibility(View.VISIBLE);
            holder.formSelect.setVisibility(View.GONE);
            holder.formMultiSelect.setVisibility(View.GONE);
            if(holder.formEdit.getTag() != null){
                holder.formEdit.removeTextChangedListener((TextWatcher) holder.formEdit.getTag());
            }
            holder.formEdit.setText(customDataBean.getInputValue());
            // Follows the same flow as the numeric branch, but with plain text input.
            holder.formEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            keyMap.put(customDataBean.getContractCodeId(),customDataBean.getInputValue());

            String contractCodeId = customDataBean.getContractCodeId();
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    keyMap.put(contractCodeId,s.toString());
                }
            };
            holder.formEdit.addTextChangedListener(textWatcher);
            holder.formEdit.setTag(textWatcher);
        } else if(customDataBean.getDataType().equals("3")) {
            holder.fromText.setVisibility(View.GONE);
            holder.formEdit.setVisibility(View.GONE);
            holder.formSelect.setVisibility(View.VISIBLE);
            holder.formMultiSelect.setVisibility(View.GONE);
            holder.formSelect.setTitle(getContext().getString(R.string.select));
            // The array is kept for the listener, which maps the chosen index back to an id; for
            // example, picking index 2 stores extend[2].getExtendId().
            CustomExtendBean[] extend = new CustomExtendBean[customDataBean.getExtend().size()];
            holder.formSelect.setItems(customDataBean.getExtend().toArray(extend));
            holder.formSelect.setDefaultValue(customDataBean.getCodeExtendId());
            // The map is seeded with the preselected extend id, so an untouched selector still
            // submits it.
            keyMap.put(customDataBean.getContractCodeId(),customDataBean.getCodeExtendId());

            // Listeners are cleared before this row's listener is added, just as the edit branches
            // drop the previous watcher.
            holder.formSelect.clearChangedListener();
            String contractCodeId = customDataBean.getContractCodeId();
            holder.formSelect.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                    keyMap.put(contractCodeId,extend[newSelectedIndex].getExtendId());
                }
            });
        } else if(customDataBean.getDataType().equals("5")) {
            holder.fromText.setVisibility(View.GONE);
            holder.formEdit.setVisibility(View.GONE);
            holder.formSelect.setVisibility(View.GONE);
            holder.formMultiSelect.setVisibility(View.VISIBLE);
            holder.formMultiSelect.setTitle(getContext().getString(R.string.select));
            CustomExtendBean[] extend = new CustomExtendBean[customDataBean.getExtend().size()];
            holder.formMultiSelect.setItems(customDataBean.getExtend().toArray(extend));
            holder.formMultiSelect.setValue(customDataBean.getCodeExtendId());
            keyMap.put(customDataBean.getContractCodeId(),customDataBean.getCodeExtendId());

            holder.formMultiSelect.clearChangedListener();
            String contractCodeId = customDataBean.getContractCodeId();
            // The multi-select listener stores the value string it reports, unchanged, under this
            // row's id.
            holder.formMultiSelect.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                @Override
                public void onChanged(String name, String value) {
                    keyMap.put(contractCodeId,value);
                }
            });
        } else if(customDataBean.getDataType().equals("4")) {
            // Date rows show the value as plain text and take input only through the date dialog.
            holder.fromText.setVisibility(View.VISIBLE);
            holder.formEdit.setVisibility(View.GONE);
            holder.formSelect.setVisibility(View.GONE);
            holder.formMultiSelect.setVisibility(View.GONE);
            holder.fromText.setText(customDataBean.getInputValue());
            keyMap.put(customDataBean.getContractCodeId(),customDataBean.getInputValue());

            holder.fromText.setOnClickListener(v -> {
                // One dialog is created lazily and shared by all date rows. Its completion
                // callback is replaced on every click, so the result goes to the row that was
                // tapped.
                if (mDateSelectDialog == null) {
                    mDateSelectDialog = new DateSelectDialog(getContext(), false, 0);
                }

                mDateSelectDialog.setOnSelectDateComplete((startDate, endDate) -> {
                    if (mDateSelectDialog != null && mDateSelectDialog.isShowing()) {
                        mDateSelectDialog.dismiss();
                    }
                    // Only startDate is used; parsing it and formatting it again with DateUtil
                    // gives every stored date the same layout.
                    String date = DateUtil.format(DateUtil.parse(startDate));
                    holder.fromText.setText(date);
                    keyMap.put(customDataBean.getContractCodeId(),date);

                });
                mDateSelectDialog.show();
            });

        }

    }


    /**
     * Turns every keyMap entry into a CustomSubmitInfo of key and value and serializes the list
     * with Gson, where the TypeToken supplies the generic list type. The JSON is then URL-encoded,
     * so '[' and '{' become %5B and %7B. Entry order follows the HashMap rather than the row
     * order, and an empty map yields an encoded "[]".
     */
    public String generateSubmit() {
        List<CustomSubmitInfo> customSubmitInfoList = new ArrayList<>();
        for (Map.Entry<String,String> pair:keyMap.entrySet()) {
            CustomSubmitInfo customSubmitInfo = new CustomSubmitInfo(pair.getKey(),pair.getValue());
            customSubmitInfoList.add(customSubmitInfo);
        }
        String json = JsonUtils.getGson().toJson(customSubmitInfoList, new TypeToken<List<CustomSubmitInfo>>(){}.getType());
        return URLEncoder.encode(json);
    }

    /**
     * Walks every bean, not only the bound rows, and returns false at the first required one whose
     * id is missing from keyMap or maps to null or an empty string. With no required rows, or an
     * empty list, it returns true. If every bind ran in show-only mode, keyMap is empty and any
     * required row makes it return false.
     */
    public boolean valueCheck() {
        boolean isFilled = true;
        for (CustomDataBean customDataBean:getListData()) {
            if (customDataBean.getIsRequiredValue() == 1) {
                isFilled = keyMap.containsKey(customDataBean.getContractCodeId()) && !TextUtils.isEmpty(keyMap.get(customDataBean.getContractCodeId()));
                if(!isFilled) {
                    return false;
                }
            }
        }
        return isFilled;
    }


     /**
      * Holds one form row; ButterKnife.bind in the constructor fills the five annotated fields
      * once per holder.
      */
     class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.form_text)
        TextView fromText;
        @BindView(R.id.form_edit)
        EditText formEdit;
        @BindView(R.id.form_select)
        DownSelectEditor formSelect;
        @BindView(R.id.form_multi_select)
        DownMultiSelectEditor formMultiSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
