/*
 * Displays guarantee relatives as read-only rows and reports a tap on a row, by position, to the
 * base adapter's item click listener. Unlike the selection adapters, it reads fields straight from
 * GuaranteeRelativeV2 and uses the relation row layout, with no checkbox or selection state.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.CircleImageView;

import java.util.List;

public class GuaranteeV2RvAdapter extends BaseRvAdapter<GuaranteeRelativeV2> {
    private String TAG = GuaranteeV2RvAdapter.class.getSimpleName();

    public GuaranteeV2RvAdapter(Context mContext, List<GuaranteeRelativeV2> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies the layout params.
        View view = getLayoutInflater().inflate(R.layout.layout_guarantee_relation_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GuaranteeRelativeV2 guaranteeRelative = getListData().get(position);
        viewHolder.mTvName.setText(guaranteeRelative.getName());
        // Shows the contact phone value as stored, without the plus-and-dash formatting used by
        // the selection adapters.
        viewHolder.mTvPhone.setText(guaranteeRelative.getContact_phone());
        viewHolder.mTvRelation.setText(guaranteeRelative.getRelation_name());
        viewHolder.mTvTime.setText(guaranteeRelative.getCreate_time());
        String imagePath = guaranteeRelative.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);
        // Empty paths and the text null load a null model, so Glide replaces whatever head a
        // recycled holder showed.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_120))
                    .into(viewHolder.mCivHead);
        } else {
            Glide.with(getContext())
                    .load((String) null)
                    .into(viewHolder.mCivHead);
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the row's click listener, set once at creation rather than on
            // every bind.
            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no listener is set. The position is read at click time, so it
            // reflects moves since binding and may be NO_POSITION for a row being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
