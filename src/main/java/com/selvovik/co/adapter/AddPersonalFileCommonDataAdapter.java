/*
 * Shows PersonalFile input fields as label-and-value rows. Each change to a value is reported,
 * trimmed, through OnCommonDateListener.onInputDateListener with the row's adapter position. The
 * type given to the constructor fixes editing for the whole list: 0 enables the EditText, and any
 * other value disables it. Binding sets the input type from the field type before it fills in the
 * stored value.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;

import java.util.List;

/**
 * <p>
 *  个人档案 输入数据：one labelled text field per row. type 0 edits; any other type only shows.
 * </p>
 */
public class AddPersonalFileCommonDataAdapter extends BaseRvAdapter<PersonalFile.InputFieldListBean> {
    private OnCommonDateListener mOnCommonDateListener;
    /**
     * Set only in the constructor, so switching between edit and view mode needs a new adapter.
     */
    private int mType;

    public AddPersonalFileCommonDataAdapter(Context mContext, List<PersonalFile.InputFieldListBean> mListData, int type) {
        super(mContext, mListData);
        mType = type;
    }

    public void setOnCommonDateListener(OnCommonDateListener onCommonDateListener) {
        mOnCommonDateListener = onCommonDateListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_add_personal_file_common, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFile.InputFieldListBean bean = getListData().get(position);
        viewHolder.mTvName.setText(bean.getField_label());
        // read first: setInputType sets the view's old text again, which the text listener stores
        String value = bean.getUploadStr();
        // "value" fields take numbers only; anything else is free text.
        if ("value".equals(bean.getField_type())) {
            viewHolder.mEtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            viewHolder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // There is no binding guard, so this setText also reaches onTextChanged, and the listener
        // receives this position's stored value again.
        viewHolder.mEtValue.setText(value);
        // A disabled field still shows its value. For example, type 1 makes every row read-only.
        viewHolder.mEtValue.setEnabled(mType == 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personal_file_common_name)
        TextView mTvName;
        @BindView(R.id.et_personal_file_common_value)
        EditText mEtValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnTextChanged(value = R.id.et_personal_file_common_value, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mOnCommonDateListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reads the EditText rather than s and trims it, so "  12 " is reported as "12".
                mOnCommonDateListener.onInputDateListener(getAdapterPosition(), mEtValue.getText().toString().trim());
            }
        }
    }

    public interface OnCommonDateListener {
        void onSelectDateListener(int position, String selectStr);

        void onInputDateListener(int position, String uploadStr);
    }
}
