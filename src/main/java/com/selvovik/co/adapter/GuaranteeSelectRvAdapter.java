/*
 * Shows guarantee relatives as selectable rows and records which ones the user picks. Each row's
 * data is converted to a GuaranteeRelation for display. A row whose relation already carries a
 * request id is shown checked, unless that id differs from this adapter's request_id; then it is
 * shown unchecked and made unclickable. For other rows the checkbox reflects selected_item, and
 * the holder, as the checkbox listener, adds or removes the row's uid as the state changes, so
 * callers read the result through getSelected_item.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectRvAdapter extends BaseRvAdapter<GuaranteeRelativeV2> {
    private String TAG = GuaranteeSelectRvAdapter.class.getSimpleName();
    /**
     * Holds the uids of checked rows in a plain list, so contains and remove compare by equals,
     * and remove drops only the first match.
     */
    private List<String> selected_item = new ArrayList<>();
    /**
     * Rows tied to this request id stay clickable; rows tied to any other id are shown unchecked
     * and cannot be clicked.
     */
    private final String request_id;

    public GuaranteeSelectRvAdapter(Context mContext, List<GuaranteeRelativeV2> mListData, String request_id) {
        super(mContext, mListData);
        this.request_id = request_id;
    }

    public List<String> getSelected_item() {
        return selected_item;
    }

    /**
     * Replaces the list outright, so later checks add to and remove from the caller's own list
     * object.
     */
    public void setSelected_item(List<String> selected_item) {
        this.selected_item = selected_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_guarantee_select_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        GuaranteeRelation guaranteeRelation = getListData().get(position).changeToGuaranteeRelation();
        viewHolder.mTvName.setText(guaranteeRelation.getName());
        // The phone shows as plus, country code, dash, number; for example, code 86 and number
        // 13800000000 give +86-13800000000.
        viewHolder.mTvPhone.setText("+" + guaranteeRelation.getCountry_code() + "-" + guaranteeRelation.getPhone_number());
        viewHolder.mTvRelation.setText(guaranteeRelation.getRelation_name());
        viewHolder.mTvTime.setText(guaranteeRelation.getCreate_time());
        // Clickable is reset on every bind because holders are reused; without it, a row made
        // unclickable for another request would stay so when showing a different relative.
        viewHolder.mRelativeLayout.setClickable(true);
        if (guaranteeRelation.getRequest_id() != null) {
            viewHolder.mIsSelected.setChecked(true);
            if (!guaranteeRelation.getRequest_id().equals(request_id)) {
                viewHolder.mRelativeLayout.setClickable(false);
                viewHolder.mIsSelected.setChecked(false);
            }
        } else {
            // The listener is detached before setChecked, so restoring a recycled row's state does
            // not fire onCheckedChanged and alter selected_item; it is attached again for user
            // taps.
            viewHolder.mIsSelected.setOnCheckedChangeListener(null);
            viewHolder.mIsSelected.setChecked(selected_item.contains(getListData().get(position).getUid()));
            viewHolder.mIsSelected.setOnCheckedChangeListener(viewHolder);
        }

        String imagePath = guaranteeRelation.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);
        // A blank path and the literal text null are treated alike; both load a null model, so
        // Glide replaces any head image left from a reused row.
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

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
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
        @BindView(R.id.tv_guarantee_select_cb)
        CheckBox mIsSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRelativeLayout.setOnClickListener(this);
            mIsSelected.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            // The toggle happens only while an item click listener is set; the check change
            // updates selected_item through onCheckedChanged before the listener receives the
            // position.
            if (mOnItemClickListener != null) {
                if (mIsSelected.isChecked()) {
                    mIsSelected.setChecked(false);
                } else {
                    mIsSelected.setChecked(true);
                }
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // NO_POSITION means the holder is no longer tied to a row, for example during removal,
            // so there is no uid to record.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isChecked) {
                selected_item.add(getListData().get(getAdapterPosition()).getUid());
            } else {
                selected_item.remove(getListData().get(getAdapterPosition()).getUid());
            }
        }
    }
}
