/*
 * Builds an editable form from a list of IndustryInfo entries, one row per entry, and writes the
 * user's input back into each entry's edit value. For each row, type() picks which input widget is
 * visible from the entry's type and fills it from the current edit value. setListeners() then
 * attaches listeners that store changes back into that same entry. Rows keyed length, width,
 * square or price_per_square also report every text change, with their adapter position, to the
 * OnRvItemAmountListeners set through setmOnRvItemAmountListeners. That listener must be set
 * before such a row is edited.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class AssetsResearchEditRvAdapter extends BaseRvAdapter<IndustryInfo> {
    /**
     * Called from the text watcher of the dimension and price rows without a null check.
     */
    private OnRvItemAmountListeners mOnRvItemAmountListeners;
    /**
     * A single date dialog shared by all date rows, created on the first tap.
     */
    private DateSelectDialog dialog;

    public void setmOnRvItemAmountListeners(OnRvItemAmountListeners mOnRvItemAmountListeners) {
        this.mOnRvItemAmountListeners = mOnRvItemAmountListeners;
    }

    public AssetsResearchEditRvAdapter(Context mContext, List<IndustryInfo> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = getLayoutInflater().inflate(R.layout.layout_assets_research_edit_rv_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;
        // Holders are not recycled, so each position gets its own views. addTextChangedListener
        // appends watchers, so a reused holder would keep earlier entries' watchers writing into
        // it.
        holder.setIsRecyclable(false);
        IndustryInfo industryInfo = getListData().get(position);
        holder.mTvName.setText(industryInfo.getValue());
        // type() runs before setListeners() so that setting the initial text and checked state
        // here does not reach this bind's listeners.
        type(holder, industryInfo);
        setListeners(holder, industryInfo);
    }

    /**
     * Shows the widget that matches the entry type and loads the stored edit value into it. The
     * evaluation key is then handled separately.
     */
    private void type(final ViewHolder holder, final IndustryInfo industryInfo) {
        String edit = industryInfo.getEdit();
        // A type not listed below changes nothing, so the widgets keep their visibility as
        // inflated.
        switch (industryInfo.getType()) {
            case "description":
            case "text":
                holder.mEditDescription.setVisibility(View.VISIBLE);
                holder.mTvText.setVisibility(View.GONE);
                holder.mSelect.setVisibility(View.GONE);
                holder.mMultiSelect.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.GONE);
                // description and text share a plain text keyboard and show the edit value
                // unchanged.
                holder.mEditDescription.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.mEditDescription.setText(edit);
                break;
            case "value":
                holder.mEditDescription.setVisibility(View.VISIBLE);
                holder.mTvText.setVisibility(View.GONE);
                holder.mSelect.setVisibility(View.GONE);
                holder.mMultiSelect.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.GONE);
                 //value设置小数数字键盘
                holder.mEditDescription.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The stored value goes through AppUtil.formatDecimal before display, while the
                // keyboard allows digits and a decimal point.
                holder.mEditDescription.setText(AppUtil.formatDecimal(edit));
                break;
            case "date":
                holder.mEditDescription.setVisibility(View.GONE);
                holder.mTvText.setVisibility(View.VISIBLE);
                holder.mSelect.setVisibility(View.GONE);
                holder.mMultiSelect.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mTvText.setBackgroundResource(R.drawable.shape_bg04_border_gay_radius2);
                holder.mTvText.setHint(getContext().getString(R.string.please_choose));
                holder.mTvText.setText(edit);
                // Each tap re-registers the completion callback on the shared dialog, so the
                // chosen date goes to the row that was tapped.
                holder.mTvText.setOnClickListener(v -> {
                    if (null == dialog) {
                        dialog = new DateSelectDialog(getContext(), false, 0);
                    }
                    dialog.setOnSelectDateComplete((startDate, endDate) -> {
                        if (null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Only the start date is used. It is parsed and reformatted through
                        // DateUtil, then shown and stored.
                        String dateStr = DateUtil.format(DateUtil.parse(startDate));
                        holder.mTvText.setText(dateStr);
                        industryInfo.setEdit(dateStr);
                    });
                    dialog.show();
                });
                break;
            case "checkbox":
                holder.mEditDescription.setVisibility(View.GONE);
                holder.mTvText.setVisibility(View.GONE);
                holder.mSelect.setVisibility(View.GONE);
                holder.mMultiSelect.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.VISIBLE);
                // The box is checked only when edit is exactly "1". A null, "0" or any other value
                // shows it unchecked.
                holder.mCheckBox.setChecked("1".equals(edit));
                break;
            case "dropdown":
                holder.mEditDescription.setVisibility(View.GONE);
                holder.mTvText.setVisibility(View.GONE);
                holder.mSelect.setVisibility(View.VISIBLE);
                holder.mMultiSelect.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mSelect.setTitle(getContext().getString(R.string.select));
                // The select list is turned into an ISelectItem array, so dropdown and multiple
                // entries need a non-null select list.
                holder.mSelect.setItems(industryInfo.getSelectList().toArray(new ISelectItem[]{}));
                holder.mSelect.setDefaultValue(industryInfo.getEdit());
                break;
            case "multiple":
                holder.mEditDescription.setVisibility(View.GONE);
                holder.mTvText.setVisibility(View.GONE);
                holder.mSelect.setVisibility(View.GONE);
                holder.mMultiSelect.setVisibility(View.VISIBLE);
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mMultiSelect.setTitle(getContext().getString(R.string.select));
                holder.mMultiSelect.setItems(industryInfo.getSelectList().toArray(new ISelectItem[]{}));
                holder.mMultiSelect.setValue(industryInfo.getEdit());
                break;
        }
        // The evaluation key overrides the type layout. It hides the editor and shows the stored
        // value in mTvText as a formatted amount, with a transparent background.
        switch (industryInfo.getKey()) {
            case "evaluation":
                //如果是估值的字段默认隐藏输入框
                holder.mEditDescription.setVisibility(View.GONE);
                holder.mTvText.setVisibility(View.VISIBLE);
                holder.mTvText.setHint(getContext().getString(R.string.amount));
                holder.mTvText.setText(AppUtil.formatAmountString(industryInfo.getEdit()));
                holder.mTvText.setBackgroundResource(R.color.colorTransparent);
                // Removes any date-picker click that a date-type evaluation entry would have
                // received above.
                holder.mTvText.setOnClickListener(null);
                break;
        }
    }

    /**
     * Every listener captures this row's IndustryInfo, so edits are written straight into the list
     * entry.
     */
    private void setListeners(final ViewHolder holder, final IndustryInfo industryInfo) {

        // The checked state is stored as "1" or "0", the same values type() reads back.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                //選中
                if (isChecked) {
                    industryInfo.setEdit("1");
                } else {
                    industryInfo.setEdit("0");
                }
            }
        });

        // Each bind adds a new watcher rather than replacing one; this is why onBindViewHolder
        // marks holders as not recyclable.
        holder.mEditDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Every text change is stored first, whatever the key.
                industryInfo.setEdit(str);
                String key = industryInfo.getKey();
                switch (key) {
                    case "length":
                    case "width":
                    case "square":
                    case "price_per_square":
                        // An emptied dimension or price field is stored and reported as "0". For
                        // example, clearing the width stores "0", so the listener never receives
                        // an empty string.
                        str = TextUtils.isEmpty(str) ? "0" : str;
                        industryInfo.setEdit(str);
                        // getAdapterPosition gives the row's position at the moment of the change,
                        // not the position captured at bind time.
                        mOnRvItemAmountListeners.OnItemDescriptionClickListener(str, holder.getAdapterPosition());
                        break;
                }
            }
        });

        holder.mSelect.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int lastIndex, int selectedIndex) {
                // selectedIndex indexes the entry's own select list, and the chosen option's value
                // becomes the stored edit.
                industryInfo.setEdit(industryInfo.getSelectList().get(selectedIndex).getValue());
            }
        });

        holder.mMultiSelect.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String oldValue, String newValue) {
                // The multi-select editor supplies the whole new value string, which replaces the
                // edit value as it is.
                industryInfo.setEdit(newValue);

            }
        });

    }

    /**
     * Receives the new text and the adapter position of a dimension or price row after each
     * change.
     */
    public interface OnRvItemAmountListeners {
        void OnItemDescriptionClickListener(String str, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_indutry_info_name_item)
        TextView mTvName;
        @BindView(R.id.tv_indutry_info_text_item)
        TextView mTvText;
        @BindView(R.id.edit_indutry_info_description_item)
        EditText mEditDescription;
        @BindView(R.id.cb_indutry_info_checkbox_item)
        CheckBox mCheckBox;
        @BindView(R.id.down_indutry_info_select_item)
        DownSelectEditor mSelect;
        @BindView(R.id.down_indutry_info_multi_select_item)
        DownMultiSelectEditor mMultiSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
