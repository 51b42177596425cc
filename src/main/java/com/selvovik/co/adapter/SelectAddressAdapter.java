/*
 * Fills a list adapter with AddressSelect entries, one text row each, using the view holder
 * pattern. A new row is inflated once and its TextView is cached in the view's tag; later calls
 * reuse convertView and reset only the text. The text comes from AddressSelect.getText with the
 * adapter's context.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.AddressSelect;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter<AddressSelect> {
    public SelectAddressAdapter(Context mContext, List<AddressSelect> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_down_dialog_list_item, null);
            holder.tvName = convertView.findViewById(R.id.tv_insurance_name);
            convertView.setTag(holder);
        }
        // Read back from the tag in both cases, so a freshly inflated row and a recycled one
        // follow the same path.
        holder = (ViewHolder) convertView.getTag();
        AddressSelect addressSelect = getListData().get(position);
        holder.tvName.setText(addressSelect.getText(getContext()));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
