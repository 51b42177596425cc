/*
 * Shows one row per IncomeSalary record, with company name, phone, position, salary and operator
 * names. Most fields get a label from string resources. The list, context and inflater come from
 * the base adapter. Row views are recycled through a ViewHolder kept in the view tag.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class IncomeSalaryAdapter extends BaseAdapter<IncomeSalary> {

    public IncomeSalaryAdapter(Context context, List<IncomeSalary> mAssetsInfoCardList) {
        super(context, mAssetsInfoCardList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the six text views only when no recycled view is given, storing
        // the holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_income_salary_item, null);

            holder.tvCompanyName = convertView.findViewById(R.id.tv_income_salary_company_name_item);
            holder.tvCompanyPhone = convertView.findViewById(R.id.tv_income_salary_company_phone_item);
            holder.tvPosition = convertView.findViewById(R.id.tv_income_salary_company_position_item);
            holder.tvSalary = convertView.findViewById(R.id.tv_income_salary_company_salary_item);
            holder.tvOperatorName = convertView.findViewById(R.id.tv_income_salary_operator_name_item);
            holder.tvUpdateOperatorName = convertView.findViewById(R.id.tv_income_salary_update_operator_name_item);

            convertView.setTag(holder);

        }
        // Read back from the tag on both paths, so a new view and a recycled one are bound the
        // same way.
        holder = (ViewHolder) convertView.getTag();
        IncomeSalary dataRow = getListData().get(position);

        // Each labelled field is the resource text, a space, then the raw value; a null value
        // shows as the text "null" through string concatenation.
        holder.tvCompanyName.setText(getContext().getString(R.string.company_colon) + " " + dataRow.getCompany_name());
        holder.tvCompanyPhone.setText(getContext().getString(R.string.phone_colon) + " " + dataRow.getCompany_phone());
        holder.tvPosition.setText(getContext().getString(R.string.position_colon) + " " + dataRow.getPosition());
        // Salary has no label and is passed through AppUtil.formatAmount.
        holder.tvSalary.setText(AppUtil.formatAmount(dataRow.getSalary()));
        // The ": " separator is added here in code, while the other labels take only a space after
        // their resource text.
        holder.tvOperatorName.setText(getContext().getString(R.string.operator_name) + ": " + dataRow.getOperator_name());
        // Shown as the bare value, with no label.
        holder.tvUpdateOperatorName.setText(dataRow.getUpdate_operator_name());

        return convertView;
    }

    class ViewHolder {
        public TextView tvCompanyName;
        public TextView tvCompanyPhone;
        public TextView tvPosition;
        public TextView tvSalary;
        public TextView tvOperatorName;
        public TextView tvUpdateOperatorName;
    }
}
