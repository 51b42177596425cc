/*
 * Lists asset valuations in an adapter that builds each row view in getView. Each row shows a
 * 1-based index, the asset type name, the asset name, and the valuation formatted by
 * AppUtil.formatAmount. Rows are reused through convertView, with the looked-up text views cached
 * in a ViewHolder stored as the view's tag.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseAdapter;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class AssetsEvaluateAdapter extends BaseAdapter<AssetsEvaluate> {

    private String TAG = "AssetsEvaluateAdapter";

    public AssetsEvaluateAdapter(Context context, List<AssetsEvaluate> photoPathList) {
        super(context, photoPathList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout_ attributes are not applied
            // against a parent.
            convertView = getLayoutInflater().inflate(R.layout.layout_assets_evaluate_list_item, null);
            holder.mTvIndex = convertView.findViewById(R.id.tv_assets_evalute_item_index);
            holder.mTvType = convertView.findViewById(R.id.tv_assets_evalute_item_type);
            holder.mTvName = convertView.findViewById(R.id.tv_assets_evalute_item_name);
            holder.mTvEvalution = convertView.findViewById(R.id.tv_assets_evalute_item_evalution);
            // Storing the holder as the tag lets later reuse of this view skip the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            // A reused row already carries its holder, so only the text is rewritten below.
            holder = (ViewHolder) convertView.getTag();
        }
        AssetsEvaluate assetsEvaluate = getListData().get(position);
        // The index is position plus one, so position 0 shows "1".
        holder.mTvIndex.setText("" + (position + 1));
        holder.mTvType.setText(assetsEvaluate.getAsset_type_name());
        holder.mTvName.setText(assetsEvaluate.getAsset_name());
        // The raw valuation is passed through formatAmount rather than shown as stored.
        holder.mTvEvalution.setText(AppUtil.formatAmount(assetsEvaluate.getEvaluation()));
        return convertView;
    }

    class ViewHolder {
        TextView mTvIndex;
        TextView mTvType;
        TextView mTvName;
        TextView mTvEvalution;
    }
}
