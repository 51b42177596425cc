/*
 * Shows guarantor contacts, one row per GuaranteeRelation, with name, formatted phone number,
 * relation, creation time and a round headshot. The ViewHolder binds its views with ButterKnife
 * and sends taps on the row's layout to the base class's item-click listener. onBindViewHolder
 * fills the text fields and loads the headshot with Glide. When there is no usable image path, it
 * loads null so the row shows no stale picture.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.CircleImageView;

import java.util.List;

public class GuaranteeRvAdapter extends BaseRvAdapter<GuaranteeRelation> {

    /**
     * Log tag for the image-path debug output in onBindViewHolder.
     */
    private String TAG = "GuaranteeRvAdapter";

    public GuaranteeRvAdapter(Context mContext, List<GuaranteeRelation> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_guarantee_relation_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        GuaranteeRelation guarantee = getListData().get(position);
        mViewHolder.mTvName.setText(guarantee.getName());
        // Joins country code and number as "+code-number", e.g. code 91 and number 9876543210 give
        // "+91-9876543210".
        mViewHolder.mTvPhone.setText("+" + guarantee.getCountry_code() + "-" + guarantee.getPhone_number());
        mViewHolder.mTvRelation.setText(guarantee.getRelation_name());
        mViewHolder.mTvTime.setText(guarantee.getCreate_time());

        String imagePath = guarantee.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);

        // The headshot counts as absent when it is null, empty, or the literal text "null";
        // otherwise it is turned into a URL at Constants.PHOTO_SIZE_120 by
        // AppUtil.loadPictureUrlOrSize.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_120)).into(mViewHolder.mCivHead);
        } else {
            // Loading null into the view cancels any earlier request on it and clears the image,
            // so a recycled holder does not keep another guarantor's headshot.
            Glide.with(getContext()).load((String) null).into(mViewHolder.mCivHead);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_guarantee_item)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.civ_guarantee_head_item)
        CircleImageView mCivHead;
        @BindView(R.id.tv_guarantee_name_item)
        TextView mTvName;
        @BindView(R.id.tv_guarantee_phone_item)
        TextView mTvPhone;
        @BindView(R.id.tv_guarantee_relation_item)
        TextView mTvRelation;
        @BindView(R.id.tv_guarantee_time_item)
        TextView mTvTime;

        /**
         * The listener is attached after ButterKnife.bind, because mRelativeLayout is null before
         * binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until the base adapter has a listener; the reported position is the
            // holder's current adapter position, and it may be RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());

            }
        }
    }
}
