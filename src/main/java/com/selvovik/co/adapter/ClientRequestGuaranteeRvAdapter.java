/*
 * Shows GuaranteeRelation entries, each row with a name, a relation name and a round head photo. A
 * usable photo path is passed together with a size constant through AppUtil.loadPictureUrlOrSize
 * and then loaded into the row by Glide. Rows without a usable path get a null load instead.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CircleImageView;

import java.util.List;

/**
 * Recyclerview Adapter
 */

public class ClientRequestGuaranteeRvAdapter extends BaseRvAdapter<GuaranteeRelation>{

    /**
     * The list is passed to the base adapter as given, with no null substitution like the one in
     * ClientRequestAssetSelectRvAdapter.
     */
    public ClientRequestGuaranteeRvAdapter(Context mContext, List<GuaranteeRelation> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.layout_client_request_guarantee_relation_rv_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The entry is read once and reused for the name, the relation and the photo path.
        GuaranteeRelation guaranteeRelation = getListData().get(position);
        vh.mTvName.setText(guaranteeRelation.getName());
        vh.mTvRelative.setText(guaranteeRelation.getRelation_name());
        String imagePath = guaranteeRelation.getHeadshot();
        // Both an empty path and the literal string "null" skip loading. In that case a null
        // model is loaded, which cancels any earlier request and clears mCivHead.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
                // AppUtil.loadPictureUrlOrSize combines the path with Constants.PHOTO_SIZE_120
                // into the model that Glide loads into mCivHead.
                Glide.with(getContext())
                        .load(AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_120))
                        .into(vh.mCivHead);
        } else {
            Glide.with(getContext()).load((String) null).into(vh.mCivHead);
        }
    }

    /**
     * Holds the three row views, which ButterKnife.bind fills in the constructor and which are
     * cleared if the binding's unbind is called.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_guarantee_head_item)
        CircleImageView mCivHead;
        @BindView(R.id.tv_guarantee_name_item)
        TextView mTvName;
        @BindView(R.id.tv_guarantee_relative_item)
        TextView mTvRelative;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
