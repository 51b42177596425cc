/*
 * Renders ExtendAttachment records as rows showing title, labelled time, remark and operator, a
 * type label and a formatted amount. extType turns the numeric ext_type into a localized label.
 * getView fills a recycled or newly inflated row from the record at that position. The amount is
 * hidden for type 0 and shown for all other types.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ExtendAttachmentAdapter extends BaseAdapter<ExtendAttachment> {
    public ExtendAttachmentAdapter(Context context, List<ExtendAttachment> mAssetsInfoCardList) {
        super(context, mAssetsInfoCardList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The view is inflated without a parent, so the row's root layout params from the XML
            // are not applied.
            convertView = getLayoutInflater().inflate(R.layout.layout_extend_attachment_item, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_extend_attachment_title_item);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_extend_attachment_time_item);
            viewHolder.tvUpdateOperatorName = convertView.findViewById(R.id.tv_extend_attachment_update_operator_name_item);
            viewHolder.tvRemark = convertView.findViewById(R.id.tv_extend_attachment_remark_item);
            viewHolder.tvAmount = convertView.findViewById(R.id.tv_extend_attachment_amount_item);
            viewHolder.tvType = convertView.findViewById(R.id.tv_extend_attachment_type_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExtendAttachment extendAttachment = getListData().get(position);
        viewHolder.tvTitle.setText(extendAttachment.getTitle());
        // The resource label and the value are joined with a space. String concatenation turns a
        // null create_time into the text "null".
        viewHolder.tvTime.setText(getContext().getString(R.string.time) + " " + extendAttachment.getCreate_time());
        viewHolder.tvRemark.setText(getContext().getString(R.string.remark) + " " + extendAttachment.getRemark());
        // The raw ext_amount is passed through AppUtil.formatAmountString before display.
        viewHolder.tvAmount.setText(AppUtil.formatAmountString(extendAttachment.getExt_amount()));
        viewHolder.tvType.setText(extType(extendAttachment.getExt_type()));

        // Both branches set visibility because views are recycled. A type-2 row reusing a view
        // hidden by a type-0 row gets its amount shown again.
        if (extendAttachment.getExt_type() == 0) {
            viewHolder.tvAmount.setVisibility(View.GONE);
        } else {
            viewHolder.tvAmount.setVisibility(View.VISIBLE);
        }
        // This label is followed by a colon and a space, unlike the time and remark labels.
        viewHolder.tvUpdateOperatorName.setText(getContext().getString(R.string.update_operator_name) + ": " + extendAttachment.getUpdate_operator_name());
        return convertView;
    }

    /**
     * Maps 0 to file_photo, 1 to income and 2 to payment. Any other key returns an empty string,
     * which leaves the type label blank.
     */
    private String extType(int key) {
        String value = "";
        switch (key) {
            case 0:
                value = getContext().getString(R.string.file_photo);
                break;
            case 1:
                value = getContext().getString(R.string.income);
                break;
            case 2:
                value = getContext().getString(R.string.payment);
                break;
        }
        return value;
    }

    class ViewHolder {
        public TextView tvTitle, tvUpdateOperatorName;
        public TextView tvTime, tvRemark, tvAmount, tvType;

    }
}
