/*
 * Adapts a list of AllAssetsBeam groups, each holding a member asset list of VerAllAssetsFile
 * entries, to an ExpandableListView. Group rows show an icon loaded through Glide, a type name and
 * an add button. Child rows show the asset's name, serial number, prices, a state label and a set
 * of action buttons. Both row builders reuse convertView through a holder kept in the view's tag,
 * and return a bare View when the group index is out of range. Which fields and buttons appear is
 * decided by the group flags Is_no_need_value and Is_need_evaluate and by the child's asset type,
 * lock flag and state. Every tap is passed with its positions to the one OnAllAssetListener set
 * through setOnAllAssetListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.labelview.LabelView;
import com.selvovik.co.R;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class AllAssetsAdapter extends BaseExpandableListAdapter {

    private String TAG = "AllAssetsAdapter";
    /**
     * Held by reference from the constructor, so changes the caller makes to this list appear only
     * after the list view is told to refresh.
     */
    private List<AllAssetsBeam> mGroupList;
    private Context mContext;
    /**
     * Read at click time rather than at bind time, so it can be set or replaced after rows are
     * already on screen; while it is null, taps do nothing.
     */
    private OnAllAssetListener onAllAssetListener;

    public void setOnAllAssetListener(OnAllAssetListener onAllAssetListener) {
        this.onAllAssetListener = onAllAssetListener;
    }

    public AllAssetsAdapter(Context context, List<AllAssetsBeam> groupList) {
        this.mContext = context;
        this.mGroupList = groupList;
    }

    /**
     * Needs a non-null group list, because size() is called on it directly and a null list throws
     * NullPointerException here.
     */
    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any null or out-of-range step in the chain yields 0. For example, group 3 in a list of
        // three groups, or a group whose member list is null, has no children.
        if (mGroupList != null && groupPosition < mGroupList.size() && groupPosition >= 0 && mGroupList.get(groupPosition) != null && mGroupList.get(groupPosition).getMember_asset_list() != null){
            return mGroupList.get(groupPosition).getMember_asset_list().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mGroupList != null && groupPosition < mGroupList.size() && groupPosition >= 0){
            return mGroupList.get(groupPosition);
        }
        return null;
    }

    @Override
    public VerAllAssetsFile getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing for a bad index or a null entry. getChildView relies on
        // this to show its placeholder row.
        if (mGroupList != null && groupPosition < mGroupList.size() && groupPosition >= 0 && mGroupList.get(groupPosition) != null && mGroupList.get(groupPosition).getMember_asset_list() != null && childPosition < mGroupList.get(groupPosition).getMember_asset_list().size()  && childPosition >= 0 && mGroupList.get(groupPosition).getMember_asset_list().get(childPosition) != null){
            return mGroupList.get(groupPosition).getMember_asset_list().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder holder = null;
        View view = null;
        if (mGroupList != null && groupPosition < mGroupList.size() && groupPosition >= 0) {
            // A recycled view already carries its GroupHolder in its tag, so the inflate and
            // lookups below run only once per created row.
            if (convertView != null) {
                view = convertView;
                holder = (GroupHolder) view.getTag();
            } else {
                view = View.inflate(mContext, R.layout.layout_all_asset_group_item, null);
                holder = new GroupHolder();
                holder.mIvGroupIcon = view.findViewById(R.id.iv_assets_group_icon);
                holder.mTvGroupTypeName = view.findViewById(R.id.tv_assets_group_type_name);
                holder.mIvGroupAdd = view.findViewById(R.id.iv_assets_group_add);

                view.setTag(holder);
            }

            final AllAssetsBeam allAssetsBeam = mGroupList.get(groupPosition);
            // Glide loads the icon asynchronously into the reused ImageView, and a new load on the
            // same view replaces the one it held before.
            Glide.with(mContext).load(allAssetsBeam.getType_icon()).into(holder.mIvGroupIcon);//加载网络图片
            holder.mTvGroupTypeName.setText(allAssetsBeam.getType_name());
            // A new listener is set on every bind, so it captures the position this recycled row
            // shows now and not the one it was first built for.
            holder.mIvGroupAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAllAssetListener != null){
                        onAllAssetListener.onAddAssetListener(groupPosition);
                    }
                }
            });
        }else {
            // An out-of-range group gets an empty placeholder with no holder and no listener.
            view = new View(mContext);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder = null;
        View view = null;
        if (mGroupList != null && groupPosition < mGroupList.size() && groupPosition >= 0) {
            if (convertView != null) {
                view = convertView;
                holder = (ChildHolder) view.getTag();
            } else {
                view = View.inflate(mContext, R.layout.layout_all_asset_child_item, null);
                holder = new ChildHolder();
                holder.mTvName = view.findViewById(R.id.tv_child_all_assets_name);
                holder.mTvSn = view.findViewById(R.id.tv_child_all_assets_sn);
                holder.mTvEvaluation = view.findViewById(R.id.tv_child_all_assets_evaluation);
                holder.mTvForceSalePrice = view.findViewById(R.id.tv_child_all_assets_force_sale_price);
                holder.mTvMarketPrice = view.findViewById(R.id.tv_child_all_assets_market_price);
                holder.mTvRental = view.findViewById(R.id.tv_child_all_assets_rental);
                holder.mLabelView = view.findViewById(R.id.label_child_all_assets_state);
                holder.mBtnOtherSame = view.findViewById(R.id.btn_child_all_assets_other_same);
                holder.mIvLock = view.findViewById(R.id.iv_child_all_assets_lock);
                holder.mTvSwEvaluate = view.findViewById(R.id.tv_child_all_assets_sw_evaluate);
                holder.mTvSwRental = view.findViewById(R.id.tv_child_all_assets_sw_rental);
                holder.mTvSwDelete = view.findViewById(R.id.tv_child_all_assets_sw_delete);
                holder.mTvSwState = view.findViewById(R.id.tv_child_all_assets_sw_state);
                view.setTag(holder);
            }

            // This can be null even when the group is valid, if the child index is out of range or
            // its entry is null. That case is handled by the placeholder branch further down.
            final VerAllAssetsFile child = getChild(groupPosition,childPosition);

            //force sale price
            if (child != null){
                // Force-sale and market prices show only when the group does not have
                // Is_no_need_value equal to 1 and the asset is a car or a motorbike. In every
                // other case, including a null child, both fields are hidden so a reused row does
                // not keep old values.
                if (mGroupList.get(groupPosition).getIs_no_need_value() != 1){
                    int assetType = child.getAsset_type();
                    if(assetType == Constants.ASSET_TYPE_CAR || assetType == Constants.ASSET_TYPE_MOTORBIKE ){
                        holder.mTvForceSalePrice.setVisibility(View.VISIBLE);
                        holder.mTvMarketPrice.setVisibility(View.VISIBLE);
                        // An empty price string shows as "0.00". Any other value goes through
                        // Double.parseDouble, which throws NumberFormatException on text that is
                        // not a number. For example, "1500" is formatted by AppUtil.formatAmount.
                        holder.mTvForceSalePrice.setText(mContext.getString(R.string.force_sale_price) + " : " +
                                ((TextUtils.isEmpty(child.getForce_sale_price())) ? "0.00": AppUtil.formatAmount(Double.parseDouble(child.getForce_sale_price()))));
                        holder.mTvMarketPrice.setText(mContext.getString(R.string.market_price) + " : " +
                                ((TextUtils.isEmpty(child.getMarket_price())) ? "0.00": AppUtil.formatAmount(Double.parseDouble(child.getMarket_price()))));
                    }else {
                        holder.mTvForceSalePrice.setVisibility(View.GONE);
                        holder.mTvMarketPrice.setVisibility(View.GONE);
                    }
                }else{
                    holder.mTvForceSalePrice.setVisibility(View.GONE);
                    holder.mTvMarketPrice.setVisibility(View.GONE);
                }
            }else {
                holder.mTvForceSalePrice.setVisibility(View.GONE);
                holder.mTvMarketPrice.setVisibility(View.GONE);
            }

            if (child != null) {
                holder.mTvName.setText(child.getAsset_name());
                // The serial number is wrapped in spaced parentheses, for example "A12" shows as
                // "( A12 )".
                holder.mTvSn.setText("( " + child.getAsset_sn() + " )");
                // This follows the inverse of the price test above: a non-empty evaluation is
                // parsed and formatted, and an empty one shows "0.00".
                holder.mTvEvaluation.setText(mContext.getString(R.string.evaluate_price) + " : " + (
                        (!TextUtils.isEmpty(child.getOfficer_evaluation())) ? AppUtil.formatAmount(Double.parseDouble(child.getOfficer_evaluation())): "0.00"));
                holder.mTvRental.setText(mContext.getString(R.string.rentals) + " : " + AppUtil.formatAmount(child.getOfficer_rent()));
                // The label is set from the state code, and the state codes are mapped in
                // assetsState.
                assetsState(holder.mLabelView, child.getAsset_state());

                // A repeat count above 1 shows the other-same button. For example, 2 shows it and
                // 1 or 0 hides it.
                if (child.getRepeat_number() > 1) {
                    holder.mBtnOtherSame.setVisibility(View.VISIBLE);
                } else {
                    holder.mBtnOtherSame.setVisibility(View.GONE);
                }

                // A locked row shows only the lock icon, and all four action buttons are hidden.
                if (child.getIs_locked() == 1) {//锁住了
                    holder.mIvLock.setVisibility(View.VISIBLE);
                    holder.mTvSwEvaluate.setVisibility(View.GONE);
                    holder.mTvSwRental.setVisibility(View.GONE);
                    holder.mTvSwDelete.setVisibility(View.GONE);
                    holder.mTvSwState.setVisibility(View.GONE);
                } else {
                    holder.mIvLock.setVisibility(View.GONE);
                    holder.mTvSwState.setVisibility(View.VISIBLE);

                    if (child.getAsset_state() < 100) {
                        holder.mTvSwDelete.setVisibility(View.GONE);
                    } else {
                        holder.mTvSwDelete.setVisibility(View.GONE);
                    }

                    final AllAssetsBeam groupBean = mGroupList.get(groupPosition);

                    // States 110, -1 and 11 hide the rental action, and so does a group flagged
                    // Is_no_need_value equal to 1. For example, state 0 in a group whose flag is 0
                    // shows it.
                    if (child.getAsset_state() != 110 && child.getAsset_state() != -1 && child.getAsset_state() != 11 && groupBean.getIs_no_need_value() != 1) {
                        holder.mTvSwEvaluate.setVisibility(View.VISIBLE);
                        holder.mTvSwRental.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvSwEvaluate.setVisibility(View.GONE);
                        holder.mTvSwRental.setVisibility(View.GONE);
                    }

                    // In a no-need-value group, the evaluation and rental text lines are hidden.
                    // They are made visible again explicitly in the other case, because the row
                    // may be recycled from such a group.
                    if (groupBean.getIs_no_need_value() == 1) {
                        holder.mTvEvaluation.setVisibility(View.GONE);
                        holder.mTvRental.setVisibility(View.GONE);
                    } else {
                        holder.mTvRental.setVisibility(View.VISIBLE);
                        holder.mTvEvaluation.setVisibility(View.VISIBLE);
                        if (groupBean.getIs_need_evaluate() == 1) {//能修改评估
                            holder.mTvSwEvaluate.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvSwEvaluate.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                // The placeholder row resets the name, serial, prices and label, and gives the
                // label a white background so the state of a recycled row does not show through.
                holder.mTvName.setText(mContext.getString(R.string.no_data));
                holder.mTvSn.setText("");
                holder.mTvEvaluation.setText("");
                holder.mTvRental.setText("");
                holder.mLabelView.setText("");
                holder.mLabelView.setBgColor(mContext.getResources().getColor(R.color.colorWhite));

                holder.mTvSwEvaluate.setVisibility(View.GONE);
                holder.mTvSwRental.setVisibility(View.GONE);
                holder.mTvSwDelete.setVisibility(View.GONE);
                holder.mTvSwState.setVisibility(View.GONE);
            }

            holder.mTvSwEvaluate.setVisibility(View.GONE);

            // The click listeners are attached on every bind, for real children and for
            // placeholder rows alike.
            setListener(holder, groupPosition, childPosition);
        }else {
            view = new View(mContext);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Each button gets a fresh listener holding the current group and child positions. Callers
     * then resolve the asset through getChild with those positions.
     */
    private void setListener(ChildHolder holder, final int groupPosition, final int childPosition) {

        holder.mTvSwEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllAssetListener != null){
                    onAllAssetListener.onAssetEvaluateListener(groupPosition, childPosition);
                }
            }
        });

        holder.mTvSwRental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllAssetListener != null){
                    onAllAssetListener.onAssetRentalListener(groupPosition, childPosition);
                }
            }
        });

        holder.mTvSwDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllAssetListener != null){
                    onAllAssetListener.onAssetDeleteListener(groupPosition, childPosition);
                }
            }
        });

        holder.mTvSwState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllAssetListener != null){
                    onAllAssetListener.onAssetStateListener(groupPosition, childPosition);
                }
            }
        });

        holder.mBtnOtherSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllAssetListener != null){
                    onAllAssetListener.onAssetOtherSameListener(groupPosition, childPosition);
                }
            }
        });

    }

    /**
     * -1 and 11 show "invalid". 100 shows "identified" in smaller text, 200 shows "withdraw", other
     * values of 110 and above show "granted", and 0 shows "un_checked". Any other value leaves the label as the reused row had
     * it.
     */
    private void assetsState(LabelView labelView, int assetState){
        // The -1 and 11 check runs first. State 100 is tested before the open range from 110
        // upward, and that range leaves out 200 so that 200 reaches its own case. For example, 150
        // shows granted, 200 shows withdraw and 50 matches nothing.
        if (assetState != -1 && assetState != 11) {
            if (assetState == 100) {
                labelView.setText(mContext.getString(R.string.identified));
                labelView.setBgColor(mContext.getResources().getColor(R.color.colorGreen1));
                labelView.setTextSize(8);
            } else if (assetState >= 110 && assetState != 200) {
                labelView.setText(mContext.getString(R.string.granted));
                labelView.setBgColor(mContext.getResources().getColor(R.color.colorYellow1));
                labelView.setTextSize(12);
            } else if (assetState == 200) {
                labelView.setText(mContext.getString(R.string.withdraw));
                labelView.setBgColor(mContext.getResources().getColor(R.color.colorPurple2));
                labelView.setTextSize(12);
            } else if (assetState == 0) {
                labelView.setText(mContext.getString(R.string.un_checked));
                labelView.setBgColor(mContext.getResources().getColor(R.color.colorBlue));
                labelView.setTextSize(12);
            }
        } else {
            labelView.setText(mContext.getString(R.string.invalid));
            labelView.setBgColor(mContext.getResources().getColor(R.color.colorRed1));
            labelView.setTextSize(12);
        }
    }

    /**
     * These are cached subviews of one group row, stored in the row's tag so each view is looked
     * up only once per inflated row.
     */
    private class GroupHolder {
        ImageView mIvGroupIcon;
        TextView mTvGroupTypeName;
        ImageView mIvGroupAdd;
    }

    /**
     * These are cached subviews of one child row, stored in the row's tag. Each bind must reset
     * every visibility it depends on, because the holder comes from whichever row was recycled.
     */
    private class ChildHolder {
        TextView mTvName;
        TextView mTvSn;
        TextView mTvEvaluation;
        TextView mTvForceSalePrice;
        TextView mTvMarketPrice;
        TextView mTvRental;
        LabelView mLabelView;
        SimpleButton mBtnOtherSame;
        ImageView mIvLock;
        TextView mTvSwEvaluate;
        TextView mTvSwRental;
        TextView mTvSwDelete;
        TextView mTvSwState;
    }

    /**
     * Callbacks receive positions, not beans. onAddAssetListener concerns a whole group, and the
     * other five concern one child.
     */
    public interface OnAllAssetListener{

        void onAssetEvaluateListener(int groupPos, int childPos);
        void onAssetRentalListener(int groupPos, int childPos);
        void onAddAssetListener(int groupPos);
        void onAssetDeleteListener(int groupPos, int childPos);
        void onAssetStateListener(int groupPos, int childPos);
        void onAssetOtherSameListener(int groupPos, int childPos);
    }
}
