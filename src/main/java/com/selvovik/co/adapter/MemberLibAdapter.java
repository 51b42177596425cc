/*
 * Shows member records in a RecyclerView, one row per MemberLib with phone, name, member guid,
 * avatar and creation date. onCreateViewHolder inflates a row, and its ViewHolder binds the views
 * and wires a row click to the inherited item listener. onBindViewHolder then fills the row from
 * the base adapter's list. The delete and edit labels call the listener set through
 * setOnMemberLibClickListeners, passing the item's uid and the row's position at the moment of the
 * tap.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class MemberLibAdapter extends BaseRvAdapter<MemberLib> {

    private String TAG = "MemberLibAdapter";

    /**
     * Receives delete and edit taps. It has to be set before either label is tapped, since both
     * handlers call it directly.
     */
    private onMemberLibClickListeners memberLibClickListeners;

    public interface onMemberLibClickListeners {
        void onDeleteListerers(String id, int position);
        void onEditListener(String id,int position);
    }

    public void setOnMemberLibClickListeners(MemberLibAdapter.onMemberLibClickListeners memberLibClickListeners) {
        this.memberLibClickListeners = memberLibClickListeners;
    }

    public MemberLibAdapter(Context mContext, List<MemberLib> mListData) {
        super(mContext, mListData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_member_lib_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MemberLib memberLib = getListData().get(position);

        // Any plus sign in the stored country code is removed and exactly one is added back.
        // Country "+44" or "44" with number "7000" both end in ": +44-7000" after the phone label.
        viewHolder.mTvPhoneNum.setText(getContext().getString(R.string.phone)+": +"+memberLib.getPhone_country().replace("+","")+"-"+memberLib.getPhone_number());

        viewHolder.mTvName.setText(getContext().getString(R.string.name)+": "+memberLib.getClient_name());

        // A positive member_id marks a linked member, which shows the guid and a photo and hides
        // the text placeholder. Otherwise the row shows "-" and the placeholder. Each branch sets
        // visibility and image so recycled rows do not carry over the previous member's state.
        if (memberLib.getMember_id()>0){
            viewHolder.mTvCid.setText(getContext().getString(R.string.cid)+": "+memberLib.getMember_guid());
            viewHolder.mTvHead.setVisibility(View.GONE);
            String path = memberLib.getMember_image();

            // The literal text "null" is treated like an empty path, so such rows fall back to the
            // default avatar instead of asking Glide to load a URL built from it.
            if (!TextUtils.isEmpty(path)&&!"null".equals(path)) {
                Glide.with(getContext())
                        .load(AppUtil.loadPictureUrlOrSize(path, Constants.PHOTO_SIZE_120))
                        .into(viewHolder.mIvHead);
            } else {
                viewHolder.mIvHead.setImageResource(R.drawable.account_head);
            }
        }else{
            viewHolder.mTvCid.setText(getContext().getString(R.string.cid)+": -");
            viewHolder.mTvHead.setVisibility(View.VISIBLE);
            viewHolder.mIvHead.setImageResource(R.drawable.account_head);
        }

        // create_time is passed to AppUtil.formatDate together with a date-and-time pattern and a
        // date-only pattern.
        viewHolder.mTvTime.setText(AppUtil.formatDate(memberLib.getCreate_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));

        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition is read when the label is tapped, so the index follows later
                // insertions and removals. It is RecyclerView.NO_POSITION (-1) while the row is
                // being removed or has not yet been laid out.
                memberLibClickListeners.onDeleteListerers(memberLib.getUid(),viewHolder.getAdapterPosition());

            }
        });

        viewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit uses the same click-time position as delete, so both report the row's
                // current place rather than the bind-time index.
                memberLibClickListeners.onEditListener(memberLib.getUid(),viewHolder.getAdapterPosition());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_member_lib_item)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.tv_member_lib_phone_num_item)
        TextView mTvPhoneNum;
        @BindView(R.id.tv_member_lib_head_item)
        TextView mTvHead;
        @BindView(R.id.tv_member_lib_name_item)
        TextView mTvName;
        @BindView(R.id.tv_member_lib_cid_item)
        TextView mTvCid;
        @BindView(R.id.iv_member_lib_head_item)
        ImageView mIvHead;
        @BindView(R.id.tv_member_lib_time_item)
        TextView mTvTime;
        @BindView(R.id.tv_member_lib_delete_item)
        TextView mTvDelete;
        @BindView(R.id.tv_member_lib_edit_item)
        TextView mTvEdit;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row clicks go to the enclosing adapter's item listener, if one is set, with the
            // holder's current adapter position.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }

    }



}
