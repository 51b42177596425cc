/*
 * Shows a history of changes as list rows. Each row has the operation as an upper-case coloured
 * pill, the changed record area, the time and user, and a styled multi-line summary of the changed
 * fields. buildFieldDataText turns the field map into one spannable text, using formatFieldName as
 * the fallback title and marking old values red with strikethrough and new values green. Row taps
 * pass the position to the item click listener held by the base adapter.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouHistoryListItemBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MemberMouHistoryAdapter extends BaseRvAdapter<MouHistoryListItemBean> {

    public MemberMouHistoryAdapter(Context context, List<MouHistoryListItemBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_history, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder vh = (Holder) holder;
        MouHistoryListItemBean item = getListData().get(position);

        String operateType = emptyToDash(item.getOperateType());
        // The text is upper-cased but the checks below ignore case, so "Edit" and "EDIT" both get
        // the primary pill. A missing type shows "-" with the neutral pill.
        vh.tvOperateType.setText(operateType.toUpperCase(Locale.US));
        if ("add".equalsIgnoreCase(operateType)) {
            vh.tvOperateType.setBackgroundResource(R.drawable.shape_pill_success);
        } else if ("edit".equalsIgnoreCase(operateType)) {
            vh.tvOperateType.setBackgroundResource(R.drawable.shape_pill_primary);
        } else if ("delete".equalsIgnoreCase(operateType)) {
            vh.tvOperateType.setBackgroundResource(R.drawable.shape_pill_warn);
        } else {
            vh.tvOperateType.setBackgroundResource(R.drawable.shape_pill_neutral);
        }

        String refTable = emptyToDash(item.getRefTable());
        // Only two table names get localized labels; any other value, including "-", is shown as
        // is.
        if ("member_mou_contract".equals(refTable)) {
            vh.tvRefTable.setText(R.string.mou_base_info);
        } else if ("member_mou_member".equals(refTable)) {
            vh.tvRefTable.setText(R.string.member_info);
        } else {
            vh.tvRefTable.setText(refTable);
        }

        vh.tvCreateTime.setText(emptyToDash(item.getCreateTime()));
        // Shows the create_by_ string, a space, then the user name or "-".
        vh.tvCreateUser.setText(vh.itemView.getContext().getString(R.string.create_by_) + " " + emptyToDash(item.getCreateUserName()));
        vh.tvOldData.setText(buildFieldDataText(item.getFieldData()));
        
        vh.itemView.setOnClickListener(v -> {
            // Captures the position passed to this bind.
            if (mOnItemClickListener != null) mOnItemClickListener.OnItemClickListener(position);
        });
    }

    /**
     * Builds one line per map entry, in the map's iteration order, with newlines between entries
     * and none trailing. A null or empty map yields empty text.
     */
    private CharSequence buildFieldDataText(Map<String, MouHistoryListItemBean.FieldDataBean> data) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (data == null || data.isEmpty()) {
            return builder;
        }

        // Colours are resolved once per call, not once per field.
        int colorRed = getContext().getResources().getColor(R.color.colorRed1);
        int colorGreen = getContext().getResources().getColor(R.color.colorGreen1);
        int index = 0;
        for (Map.Entry<String, MouHistoryListItemBean.FieldDataBean> entry : data.entrySet()) {
            String fieldKey = entry.getKey();
            MouHistoryListItemBean.FieldDataBean field = entry.getValue();
            // The index only decides whether a newline comes before the entry.
            if (index > 0) {
                builder.append("\n");
            }

            // A missing type takes the default branch, which shows only the new value, unstyled.
            String type = field.getType() != null ? field.getType() : "original";
            // Example: the key "client_name" with no title shows as "Client Name".
            String title = !TextUtils.isEmpty(field.getTitle()) ? field.getTitle() : formatFieldName(fieldKey);
            // Display titles are preferred over raw values; if both are null the label becomes
            // empty, so nothing null is appended.
            String originLabel = field.getOldValueTitle();
            if (TextUtils.isEmpty(originLabel)) {
                originLabel = field.getOldValue();
            }
            if (originLabel == null) {
                originLabel = "";
            }
            String afterLabel = field.getNewValueTitle();
            if (TextUtils.isEmpty(afterLabel)) {
                afterLabel = field.getNewValue();
            }
            if (afterLabel == null) {
                afterLabel = "";
            }

            switch (type) {
                case "edit":
                    // title: origin → after
                    builder.append(title);
                    builder.append(": ");
                    // The start is taken before appending, so each span covers exactly the value.
                    // EXCLUSIVE_EXCLUSIVE keeps later appended text from inheriting the style.
                    int start = builder.length();
                    builder.append(originLabel);
                    builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(colorRed), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Example: title "Phone", old "123" and new "456" give "Phone: 123 → 456",
                    // with 123 red and struck through and 456 green.
                    builder.append(" → ");
                    start = builder.length();
                    builder.append(afterLabel);
                    builder.setSpan(new ForegroundColorSpan(colorGreen), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "add":
                    // title: after
                    builder.append(title);
                    builder.append(": ");
                    start = builder.length();
                    builder.append(afterLabel);
                    builder.setSpan(new ForegroundColorSpan(colorGreen), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "delete":
                    // title: origin in red strikethrough
                    builder.append(title);
                    builder.append(": ");
                    start = builder.length();
                    builder.append(originLabel);
                    builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(colorRed), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    builder.append(title);
                    builder.append(": ");
                    builder.append(afterLabel);
                    break;
            }
            index++;
        }
        return builder;
    }

    /**
     * Splits on underscores, skips empty parts, upper-cases only each part's first character and
     * joins the parts with single spaces, so "__obj_GUID" becomes "Obj GUID".
     */
    private String formatFieldName(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : key.split("_")) {
            if (part.length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) {
                builder.append(part.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     * Null and empty strings both become "-", which the operation and table checks then treat as
     * unknown.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operate_type)
        TextView tvOperateType;
        @BindView(R.id.tv_ref_table)
        TextView tvRefTable;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_create_user)
        TextView tvCreateUser;
        @BindView(R.id.tv_old_data)
        TextView tvOldData;

        Holder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewBinding class, which throws if a
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
