/*
 * Shows each member of a detail record as a list row. The holder binds its views, and
 * onBindViewHolder fills them from the item at that position, showing a dash for empty text and
 * hiding the relation and sort views when those values are empty. Taps on the avatar, the info
 * line and the edit and delete labels go to an optional listener along with the position and item.
 * The editable flag is read at bind time, so changing it affects only rows bound afterwards.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;
import java.util.Locale;

public class MemberMouDetailMemberAdapter extends BaseRvAdapter<MouDetailWrapper.MemberBean> {
    /**
     * Optional. Each click lambda checks it for null at tap time, so it may be set or replaced
     * after rows are bound.
     */
    private OnMemberItemListener mListener;
    /**
     * Defaults to true, so edit and delete show unless setEditable(false) is called before
     * binding.
     */
    private boolean mEditable = true;

    public void setOnMemberItemListener(OnMemberItemListener listener) {
        mListener = listener;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public MemberMouDetailMemberAdapter(Context context, List<MouDetailWrapper.MemberBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_member_mou_detail_member, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Holder vh = (Holder) holder;
        final MouDetailWrapper.MemberBean item = getListData().get(position);

        String cid = emptyToDash(item.getObj_guid());
        String name = emptyToDash(item.getClient_name());
        String phone = emptyToDash(item.getPhone_id());
        // Example: an empty guid, name "abc" and an empty phone give "- / abc / -".
        String cidNamePhone = String.format(Locale.US, "%s / %s / %s", cid, name, phone);
        vh.tvCidNamePhone.setText(cidNamePhone);

        vh.tvType.setText(emptyToDash(item.getType_msg()));
        vh.tvMemberState.setText(emptyToDash(item.getMember_state_msg()));

        if (TextUtils.isEmpty(item.getRelation_name())) {
            // Views are recycled, so both branches must set visibility; otherwise a row hidden for
            // one item would stay hidden for the next.
            vh.tvRelation.setVisibility(View.GONE);
        } else {
            vh.tvRelation.setVisibility(View.VISIBLE);
            vh.tvRelation.setText(item.getRelation_name());
        }

        String sort = item.getSort();
        if (TextUtils.isEmpty(sort)) {
            vh.tvSort.setVisibility(View.GONE);
        } else {
            vh.tvSort.setVisibility(View.VISIBLE);
            // A sort value of "3" shows as "Sort: 3".
            vh.tvSort.setText(String.format(Locale.US, "Sort: %s", sort));
        }

        final String avatarUrl = item.getMember_icon();
        // Copies captured by the click lambdas, so a tap reports the position and item from this
        // bind.
        final int pos = position;
        final MouDetailWrapper.MemberBean currentItem = item;
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Loads the URL returned by AppUtil.loadPictureUrlOrSize for Constants.PHOTO_SIZE_120,
            // showing the gap-line colour while loading and on error.
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(avatarUrl, Constants.PHOTO_SIZE_120))
                    .asBitmap()
                    .placeholder(R.color.colorGapLine)
                    .error(R.color.colorGapLine)
                    .into(vh.ivAvatar);
        } else {
            // Cancels any load still pending for the item this recycled view showed before, so it
            // cannot overwrite the placeholder set next.
            Glide.clear(vh.ivAvatar);
            vh.ivAvatar.setImageResource(R.color.colorGapLine);
        }

        vh.ivAvatar.setOnClickListener(v -> {
            // Taps on an avatar without a URL are ignored.
            if (mListener != null && !TextUtils.isEmpty(avatarUrl)) {
                mListener.onAvatarClick(pos, avatarUrl);
            }
        });

        // 点击成员信息区域
        vh.tvCidNamePhone.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMemberClick(pos, currentItem);
            }
        });

        // When not editable, the labels are hidden but keep any listeners from an earlier bind; a
        // hidden view receives no taps.
        if (mEditable) {
            vh.tvEdit.setVisibility(View.VISIBLE);
            vh.tvDelete.setVisibility(View.VISIBLE);
            vh.tvEdit.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEditClick(pos, currentItem);
                }
            });

            vh.tvDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDeleteClick(pos, currentItem);
                }
            });
        } else {
            vh.tvEdit.setVisibility(View.GONE);
            vh.tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Null and empty strings both become "-".
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Each callback gets the position and item captured at bind time; onAvatarClick is called only
     * with a non-empty URL.
     */
    public interface OnMemberItemListener {
        void onMemberClick(int position, MouDetailWrapper.MemberBean item);

        void onEditClick(int position, MouDetailWrapper.MemberBean item);

        void onDeleteClick(int position, MouDetailWrapper.MemberBean item);

        void onAvatarClick(int position, String avatarUrl);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_member_mou_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_member_mou_cid_name_phone)
        TextView tvCidNamePhone;
        @BindView(R.id.tv_member_mou_type)
        TextView tvType;
        @BindView(R.id.tv_member_mou_member_state)
        TextView tvMemberState;
        @BindView(R.id.tv_member_mou_relation)
        TextView tvRelation;
        @BindView(R.id.tv_member_mou_sort)
        TextView tvSort;
        @BindView(R.id.tv_member_mou_edit)
        TextView tvEdit;
        @BindView(R.id.tv_member_mou_delete)
        TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class,
            // which throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
