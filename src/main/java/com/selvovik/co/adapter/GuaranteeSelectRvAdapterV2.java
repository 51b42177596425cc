/*
 * Lists guarantee relatives with checkboxes but leaves the choice logic to the screen: taps on the
 * row or the checkbox are passed, with the row position, to an OnSelectItemListener. The adapter
 * only renders state. It checks a row when its relative id is in selected_item and disables the
 * checkbox when the id is in defaultSelectList. Callers therefore change the selection by editing
 * the list returned from getSelectedGuarantee and rebinding.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class GuaranteeSelectRvAdapterV2 extends BaseRvAdapter<GuaranteeRelativeV2> {
    private String TAG = GuaranteeSelectRvAdapterV2.class.getSimpleName();
    /**
     * Holds the relative ids currently checked; it starts as a copy of the constructor's list, so
     * later edits to the caller's list do not reach it.
     */
    private List<String> selected_item = new ArrayList<>();
    /**
     * Holds the ids whose checkbox is disabled; it is kept by reference and must be non-null
     * before any row binds, since every bind calls contains on it.
     */
    private List<String> defaultSelectList;
    private OnSelectItemListener mOnSelectItemListener;

    public GuaranteeSelectRvAdapterV2(Context mContext, List<GuaranteeRelativeV2> mListData,
                                      List<String> selected_item, List<String> defaultGuaranteelist) {
        super(mContext, mListData);
        // A null list leaves the selection empty.
        if (selected_item != null)
            this.selected_item.addAll(selected_item);
        this.defaultSelectList = defaultGuaranteelist;
    }

    /**
     * used to get the selected items
     */
    public List<String> getSelectedGuarantee() {
        // Returns the live list, not a copy, so changes made by the caller show on the next bind.
        return selected_item;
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
        viewHolder.mTvPhone.setText("+" + guaranteeRelation.getCountry_code() + "-" + guaranteeRelation.getPhone_number());
        viewHolder.mTvRelation.setText(guaranteeRelation.getRelation_name());
        // Both checked and enabled are set in both branches because holders are reused and would
        // otherwise keep a previous row's state. For example, an id in both lists shows checked
        // and greyed, and an id only in defaultSelectList shows unchecked and greyed.
        if (selected_item.contains(getListData().get(position).getRelative_id())) {
            viewHolder.mIsSelected.setChecked(true);
        } else {
            viewHolder.mIsSelected.setChecked(false);
        }
        if (defaultSelectList.contains(getListData().get(position).getRelative_id())) {
            viewHolder.mIsSelected.setEnabled(false);
        } else {
            viewHolder.mIsSelected.setEnabled(true);
        }
        viewHolder.mTvTime.setText(guaranteeRelation.getCreate_time());

        String imagePath = guaranteeRelation.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);
        // Blank paths and the literal text null go to the second branch, which loads a null model
        // so a reused image view does not keep an earlier head.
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

    /**
     * Must be set before any tap reaches a holder, since onViewClicked calls it directly.
     */
    public void setmOnSelectItemListener(OnSelectItemListener mOnSelectItemListener) {
        this.mOnSelectItemListener = mOnSelectItemListener;
    }

    public interface OnSelectItemListener {
        void onItemCheckboxClickListener(int pos);

        void onItemClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
        }

        /**
         * Clicks on the checkbox and on the row are told apart by view id. The checkbox toggles
         * its own look when tapped, but selected_item changes only if the listener edits it.
         */
        @OnClick({R.id.tv_guarantee_select_cb, R.id.rl_guarantee_item})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_guarantee_select_cb:
                    mOnSelectItemListener.onItemCheckboxClickListener(getAdapterPosition());
                    break;
                case R.id.rl_guarantee_item:
                    mOnSelectItemListener.onItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }
}
