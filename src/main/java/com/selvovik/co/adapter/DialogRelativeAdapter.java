/*
 * Shows relatives as rows with a name and a checkbox, and writes each checkbox change straight
 * into the bean's is_owner_sub flag (1 checked, 0 unchecked). Rows reuse convert views, and a
 * ViewHolder kept in the view's tag lets the child views be looked up once per inflated view.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.VerAllAssetsFile;

import java.util.List;

public class DialogRelativeAdapter extends BaseAdapter<VerAllAssetsFile.AllRelativeListBean> {
    public DialogRelativeAdapter(Context mContext, List<VerAllAssetsFile.AllRelativeListBean> mListData) {
        super(mContext, mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A row is inflated only when there is no view to recycle; otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_relative_rv_list_item,
                    null);
            viewHolder.tvName = convertView.findViewById(R.id.tv_relative_name);
            viewHolder.mCbSele = convertView.findViewById(R.id.cb_relative);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final VerAllAssetsFile.AllRelativeListBean relative = getListData().get(position);
        viewHolder.tvName.setText(relative.getRelative_name());
        // The listener is set before setChecked so that a recycled checkbox writes into this row's
        // bean. If the order were reversed, setChecked would fire the old listener and change the
        // previous relative's flag.
        viewHolder.mCbSele.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    relative.setIs_owner_sub(1);
                else
                    relative.setIs_owner_sub(0);
            }
        });
        // Any flag other than 1 shows as unchecked. If that changes a recycled checkbox from
        // checked, the listener then writes 0, so a value of 2 would become 0.
        viewHolder.mCbSele.setChecked(relative.getIs_owner_sub() == 1);
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public CheckBox mCbSele;

    }
}
