/*
 * Builds a vertical list of member rows directly in code instead of through a RecyclerView.
 * getView and getContainerView build the same tree: a root LinearLayout, then one row per item
 * from createItemView, or a single "No results found" text when the list is empty. Rows read
 * mSelectedUid and mDisabledUids only when they are built, so call setSelectedUid and
 * setDisabledUids before building, and build again to reflect later changes. The click listener is
 * looked up at click time instead, so it can be set after the views exist.
 */
package com.selvovik.co.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchAdapter{

    /**
     * Receives the whole member item behind the row that was tapped; rows built as disabled never
     * call it.
     */
    public interface OnItemClickListener {
        void onItemClick(SearchMemberWrapper.MemberItem item);
    }

    private Context mContext;
    /**
     * The list passed to the constructor is kept as the row source and must not be null, because
     * both build methods call size() on it.
     */
    private List<SearchMemberWrapper.MemberItem> mListData;
    private OnItemClickListener mListener;
    /**
     * When empty or null, no row is highlighted.
     */
    private String mSelectedUid;
    /**
     * Holds trimmed uids parsed by setDisabledUids; rows whose uid is in this list are faded and
     * not clickable.
     */
    private List<String> mDisabledUids;

    public MemberSearchAdapter(Context mContext, List<SearchMemberWrapper.MemberItem> listData) {
        this.mListData = new ArrayList<>();
        this.mDisabledUids = new ArrayList<>();
        this.mContext = mContext;
        this.mListData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setSelectedUid(String selectedUid) {
        this.mSelectedUid = selectedUid;
    }

    /**
     * Takes one comma-separated string, e.g. "u1, u2,u3", which becomes ["u1","u2","u3"]; a null
     * or empty argument just clears the list, so every row is enabled again.
     */
    public void setDisabledUids(String disabledUids) {
        mDisabledUids.clear();
        if(!TextUtils.isEmpty(disabledUids)) {
            String[] uids = disabledUids.split(",");
            for(String uid : uids) {
                // Trimming is needed because the match in createItemView is an exact string
                // compare, so " u2" would never equal "u2".
                mDisabledUids.add(uid.trim());
            }
        }
    }

    // Method to create the view programmatically without RecyclerView
    public View getView() {
        android.widget.LinearLayout rootLayout = new android.widget.LinearLayout(mContext);
        rootLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        // The padding and margin numbers in these builders are raw pixels, so their on-screen size
        // varies with screen density.
        rootLayout.setPadding(0, 8, 0, 8);

        for (int i = 0; i < mListData.size(); i++) {
            SearchMemberWrapper.MemberItem item = mListData.get(i);
            View itemView = createItemView(item, i);
            rootLayout.addView(itemView);
        }

        // This check runs after the loop, so the empty-state text is added only when no rows were
        // added.
        if (mListData.isEmpty()) {
            TextView emptyTv = new TextView(mContext);
            emptyTv.setText("No results found");
            emptyTv.setPadding(32, 32, 32, 32);
            emptyTv.setTextColor(mContext.getResources().getColor(R.color.colorTextColor4));
            rootLayout.addView(emptyTv);
        }

        return rootLayout;
    }

    private View createItemView(SearchMemberWrapper.MemberItem item, int position) {
        android.widget.LinearLayout itemLayout = new android.widget.LinearLayout(mContext);
        itemLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        itemLayout.setPadding(20, 16, 20, 16);
        
        // The uid must match exactly; uids differing only in case or spacing are treated as
        // enabled.
        boolean isDisabled = mDisabledUids.contains(item.getUid());
        
        // The selected border is used for every row whose uid equals mSelectedUid; a null item uid
        // never matches.
        if (!TextUtils.isEmpty(mSelectedUid) && mSelectedUid.equals(item.getUid())) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg05_purple_border);
        } else {
            itemLayout.setBackgroundResource(R.drawable.shape_bg05_bg_white_border_gay);
        }
        
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 12, 0, 0);
        itemLayout.setLayoutParams(layoutParams);
        
        // Alpha is set in both branches so the enabled state is explicit rather than left at a
        // default.
        if (isDisabled) {
            itemLayout.setAlpha(0.5f);
        } else {
            itemLayout.setAlpha(1.0f);
        }

        // Avatar
        CircleImageView ivAvatar = new CircleImageView(mContext);
        // The avatar is 44 by 44 raw pixels.
        android.widget.LinearLayout.LayoutParams ivParams = new android.widget.LinearLayout.LayoutParams(44, 44);
        ivAvatar.setLayoutParams(ivParams);
        
        // With an icon, Glide loads the URL that AppUtil derives for the size constant and shows
        // the gap-line color while loading or on error; without one, that color is set directly
        // and no load is started.
        if (!TextUtils.isEmpty(item.getMember_icon())) {
            Glide.with(mContext)
                    .load(AppUtil.loadPictureUrlOrSize(item.getMember_icon(), Constants.PHOTO_SIZE_120))
                    .asBitmap()
                    .placeholder(R.color.colorGapLine)
                    .error(R.color.colorGapLine)
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.color.colorGapLine);
        }
        itemLayout.addView(ivAvatar);

        // Text Area
        android.widget.LinearLayout textLayout = new android.widget.LinearLayout(mContext);
        textLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // A width of 0 with weight 1 makes the text column take all width left beside the avatar.
        textLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
            0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        textLayout.setPadding(12, 0, 0, 0);

        TextView tvName = new TextView(mContext);
        tvName.setText(emptyToDash(item.getDisplay_name()));
        tvName.setTextColor(mContext.getResources().getColor(R.color.colorTextColor1));
        tvName.setTextSize(14);
        textLayout.addView(tvName);

        TextView tvPhone = new TextView(mContext);
        // The second line shows the item's obj_guid, or "-" when it is empty.
        tvPhone.setText(emptyToDash(item.getObj_guid()));
        tvPhone.setTextColor(mContext.getResources().getColor(R.color.colorTextColor4));
        tvPhone.setTextSize(12);
        tvPhone.setPadding(0, 4, 0, 0);
        textLayout.addView(tvPhone);
        
        itemLayout.addView(textLayout);

        // Click handling; disabled items are not clickable
        if (isDisabled) {
            itemLayout.setOnClickListener(null);
            itemLayout.setClickable(false);
        } else {
            itemLayout.setOnClickListener(v -> {
                // mListener is read when the tap happens, so a listener set after the views were
                // built still receives clicks.
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            });
        }

        return itemLayout;
    }

    public void notifyDataSetChanged() {
    }

    public View getContainerView() {
        android.widget.LinearLayout rootLayout = new android.widget.LinearLayout(mContext);
        rootLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        rootLayout.setPadding(0, 8, 0, 8);

        for (int i = 0; i < mListData.size(); i++) {
            SearchMemberWrapper.MemberItem item = mListData.get(i);
            View itemView = createItemView(item, i);
            rootLayout.addView(itemView);
        }

        if (mListData.isEmpty()) {
            TextView emptyTv = new TextView(mContext);
            emptyTv.setText("No results found");
            emptyTv.setPadding(32, 32, 32, 32);
            emptyTv.setTextColor(mContext.getResources().getColor(R.color.colorTextColor4));
            rootLayout.addView(emptyTv);
        }

        return rootLayout;
    }

    /**
     * Turns null or "" into "-" so a blank field still shows a visible placeholder.
     */
    private String emptyToDash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }
        return value;
    }
}
