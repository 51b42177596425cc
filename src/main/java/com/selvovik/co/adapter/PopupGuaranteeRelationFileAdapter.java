/*
 * Builds the rows of a popup list of personal files, each showing a status icon chosen from the
 * file's relative certification result, plus the file's type name. Rows come from one item layout
 * and are recycled through a ViewHolder kept in the row's tag, so each call only rebinds the icon
 * and text for its position. The status is matched as text, so numeric codes and the word "finger"
 * share one switch.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.PersonalFile;

import java.util.List;

public class PopupGuaranteeRelationFileAdapter extends BaseAdapter<PersonalFile> {

    private Context mContext;

    public PopupGuaranteeRelationFileAdapter(Context context, List<PersonalFile> trxDataList) {
        super(context, trxDataList);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated, and its two views looked up, only when the list offers no recycled
        // view; later calls read the holder back from the tag instead of calling findViewById
        // again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.layout_popup_window_list_item, null);
            holder.ivPopImage = convertView.findViewById(R.id.iv_popup_window_image);
            holder.tvPopName = convertView.findViewById(R.id.tv_popup_window_name);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        PersonalFile filebean = getListData().get(position);

        if (filebean != null) {
            // Concatenating with an empty string turns the result into text, so a value of 10
            // becomes "10" and picks the sure icon; a null reference becomes "null" and falls to
            // the default icon.
            String resultStr = "" + filebean.getRelative_cert_result();

            switch (resultStr){
                case "-1":
                case "0":
                    holder.ivPopImage.setImageResource(R.drawable.credit_home_check_wait);
                    break;
                case "10":
                    holder.ivPopImage.setImageResource(R.drawable.credit_home_check_sure);
                    break;
                case "-10":
                    holder.ivPopImage.setImageResource(R.drawable.question_mark);
                    break;
                case "finger":
                    holder.ivPopImage.setImageResource(R.drawable.client_detail_collect_fingerprint);
                    break;
                default:
                    holder.ivPopImage.setImageResource(R.drawable.credit_home_check_unsure);
                    break;
            }
        }

        holder.tvPopName.setText(filebean.getType_name());

        return convertView;
    }

    class ViewHolder {
        public ImageView ivPopImage;
        public TextView tvPopName;
    }
}
