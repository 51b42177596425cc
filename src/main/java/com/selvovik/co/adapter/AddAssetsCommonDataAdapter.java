/*
 * Shows one row per asset input field and lets the user fill it in. onBindViewHolder reads each
 * field's type and shows one of four editors: a single choice, a multiple choice, a tappable date
 * text, or an edit text for numbers or free text. Each editor is seeded with the field's stored
 * upload string. Each change goes out through OnCommonDateListener with the row's adapter
 * position. The adapter stores none of the entered values, so the listener must be set before
 * edits happen or the changes are dropped.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * <p>
 * 添加资产 输入各种类型数据
 * </p>
 */
public class AddAssetsCommonDataAdapter extends BaseRvAdapter<AllAssInputFieldBean> {
    private static final String TAG = "AddAssetsCommonDataAdap";
    /**
     * Receiver of all row events. It may be null, and then each callback is skipped.
     */
    private OnCommonDateListener mOnCommonDateListener;

    public void setOnCommonDateListener(OnCommonDateListener onCommonDateListener) {
        mOnCommonDateListener = onCommonDateListener;
    }

    public AddAssetsCommonDataAdapter(Context mContext, List<AllAssInputFieldBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getLayoutInflater().inflate(R.layout.item_add_asset, parent, false);

        return new AddAssetViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list exactly, one row per field.
        return getListData().size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        AddAssetViewHolder holder = (AddAssetViewHolder) viewHolder;
        AllAssInputFieldBean inputFieldBean = getListData().get(position);
        String fieldType = inputFieldBean.getField_type();
        // Stored value used to prefill whichever editor the type selects.
        String defaultStr = inputFieldBean.getUploadStr();

        holder.mTvName.setText(inputFieldBean.getField_label());
        Log.e(TAG, "onBindViewHolder: ==========" + position + "==========" + fieldType + "===" + inputFieldBean.getField_label() + "====" + defaultStr);

        // Types match exactly and are case-sensitive, so "Select" matches no branch.
        if (!TextUtils.isEmpty(fieldType) && fieldType.equals("select")) {
            holder.mTvValue.setVisibility(View.GONE);
            holder.mEtValue.setVisibility(View.GONE);
            holder.downSelectType.setVisibility(View.VISIBLE);
            holder.downMultiSelectType.setVisibility(View.GONE);
            List<AllAssInputFieldBean.SelectListBean> selectListBean = inputFieldBean.getSelect_list();
            if (selectListBean != null) {
                // The editor reports a choice by index, so items keeps the select_list order. For
                // example, index 2 maps back to the third entry's value.
                final ISelectItem[] items = selectListBean.toArray(new ISelectItem[0]);
                holder.downSelectType.setItems(items);
                holder.downSelectType.setTitle(inputFieldBean.getField_label());
                // Any positive is_search turns search on; 0 or a negative value leaves it off.
                holder.downSelectType.setSearchable(inputFieldBean.getIs_search() > 0);
                holder.downSelectType.setDefaultValue(defaultStr, false);
                holder.downSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                        Log.e(TAG, "onChanged: " + oldSelectedIndex + "===========" + newSelectedIndex + "==" + inputFieldBean.getField_label());
                        if (mOnCommonDateListener != null) {
                            // The position is read when the change happens, not captured at bind
                            // time, so it follows the row if rows move after binding.
                            mOnCommonDateListener.onSelectDateListener(viewHolder.getAdapterPosition(), items[newSelectedIndex].getValue());
                        }
                    }
                });
            }

        } else if (!TextUtils.isEmpty(fieldType) && fieldType.equals("multiple_select")) {
            holder.mTvValue.setVisibility(View.GONE);
            holder.mEtValue.setVisibility(View.GONE);
            holder.downSelectType.setVisibility(View.GONE);
            holder.downMultiSelectType.setVisibility(View.VISIBLE);
            List<AllAssInputFieldBean.SelectListBean> selectListBean = inputFieldBean.getSelect_list();
            // Holds the latest comma-separated selection under the single key "data". Each change
            // replaces the previous selection instead of adding to it.
            final HashMap<String, String> keyMap = new HashMap<>();
            final List<String> selectListBeanClass = new ArrayList<>();
            if (selectListBean != null) {
                for (AllAssInputFieldBean.SelectListBean bean : selectListBean) {
                    selectListBeanClass.add(bean.getValue());
                }
            }
            if (selectListBean != null) {
                final ISelectItem[] items = selectListBean.toArray(new ISelectItem[0]);
                holder.downMultiSelectType.setItems(items);
                holder.downMultiSelectType.setTitle(inputFieldBean.getField_label());
                holder.downMultiSelectType.setIsShowSearch(inputFieldBean.getIs_search() > 0);
                holder.downMultiSelectType.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
                    @Override
                    public void onChanged(String key, String data) {
                        // Data "A,B" reaches the listener as ["A","B"] after getMultiSelectData.
                        keyMap.put("data", data);
                        if (mOnCommonDateListener != null) {
                            mOnCommonDateListener.onSelectDateListener(viewHolder.getAdapterPosition(), getMultiSelectData(keyMap));
                        }
                    }
                });

            }
        } else if (!TextUtils.isEmpty(fieldType) && fieldType.equals("date")) {
            holder.mTvValue.setVisibility(View.VISIBLE);
            holder.mEtValue.setVisibility(View.GONE);
            holder.downSelectType.setVisibility(View.GONE);
            holder.downMultiSelectType.setVisibility(View.GONE);
            // A tap hands this row's TextView to the listener, so the listener itself can write
            // the chosen date into it.
            holder.mTvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommonDateListener != null) {
                        mOnCommonDateListener.onDataListener(viewHolder.getAdapterPosition(), holder.mTvValue);
                    }
                }
            });
            holder.mTvValue.setText(defaultStr);
        } else if (!TextUtils.isEmpty(fieldType) && fieldType.equals("value")) {
            holder.mTvValue.setVisibility(View.GONE);
            holder.mEtValue.setVisibility(View.VISIBLE);
            holder.downSelectType.setVisibility(View.GONE);
            holder.downMultiSelectType.setVisibility(View.GONE);
            // setText fires the text watcher bound in the holder, so the prefilled value is also
            // reported through onInputDateListener.
            holder.mEtValue.setText(defaultStr);
            // Number keyboard that accepts a sign and a decimal point, as in -12.5.
            holder.mEtValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else if (!TextUtils.isEmpty(fieldType) && fieldType.equals("input")) {
            holder.mTvValue.setVisibility(View.GONE);
            holder.mEtValue.setVisibility(View.VISIBLE);
            holder.downSelectType.setVisibility(View.GONE);
            holder.downMultiSelectType.setVisibility(View.GONE);
            holder.mEtValue.setText(defaultStr);
            // The same edit text is reused across rows, so each bind resets its input type as well
            // as its text.
            holder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Flattens every map value into one JSON array string. A value containing a comma is split
     * into separate entries; any other value is added only if it is non-empty. For example, "A,B"
     * gives ["A","B"], "C" gives ["C"] and "" gives [].
     */
    public String getMultiSelectData(HashMap<String, String> keyMap) {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : keyMap.entrySet()) {
            if (entry.getValue().contains(",")) {
                String[] split = entry.getValue().split(",");
                for (int i = 0; i < split.length; i++) {
                    jsonArray.put(split[i]);

                }
            } else {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    jsonArray.put(entry.getValue());
                }
            }
        }

        return jsonArray.toString();
    }


    /**
     * Holder for one row. It binds all five views so that any type branch can show or hide them.
     */
    class AddAssetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_asset_select_type)
        TextView mTvName;
        @BindView(R.id.down_select_type)
        DownSelectEditor downSelectType;
        @BindView(R.id.down_multiselect_type)
        DownMultiSelectEditor downMultiSelectType;
        @BindView(R.id.et_add_asset_value)
        EditText mEtValue;
        @BindView(R.id.tv_add_asset_value)
        TextView mTvValue;

        public AddAssetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the whole trimmed text rather than the changed span, so "  12 " arrives as "12".
         */
        @OnTextChanged(value = R.id.et_add_asset_value, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mOnCommonDateListener != null) {
                mOnCommonDateListener.onInputDateListener(getAdapterPosition(), mEtValue.getText().toString().trim());
            }
        }
    }


    /**
     * Implemented by the owning screen to receive row values keyed by adapter position. Date rows
     * call onDataListener, select rows call onSelectDateListener, and number and text rows call
     * onInputDateListener.
     */
    public interface OnCommonDateListener {
        void onDataListener(int position, TextView view);

        void onSelectDateListener(int position, String data);

        void onInputDateListener(int position, String data);

    }

}
