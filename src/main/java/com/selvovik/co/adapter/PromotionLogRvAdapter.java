/*
 * Shows promotion log entries in a RecyclerView, each row giving an index, detail text, time, the
 * acting user's name and role, and an optional grid of photos. For rows with images,
 * onBindViewHolder builds a nested PhotosRvSubShowMultipleAdapter in a four-column grid whose taps
 * gather the row's image paths and open ImageShowActivity at the tapped picture. The ViewHolder
 * carries state that survives recycling: the reusable path list and a flag that keeps the grid
 * decoration from being added twice.
 */
package com.selvovik.co.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PromotionLogRvAdapter extends BaseRvAdapter<PromotionLogBean> {

    public PromotionLogRvAdapter(Context context, List<PromotionLogBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row proper layout params
        // while leaving RecyclerView to attach it.
        View view = getLayoutInflater().inflate(R.layout.item_promotion_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvLogCount.setText(getListData().get(position).getIdx());
        viewHolder.tvLogDetail.setText("  " + getListData().get(position).getPromote_detail());
        viewHolder.tvLogTime.setText(getListData().get(position).getCreate_time());

        // Name and role are written only when both user_position and user_name are non-null.
        // Otherwise both are left empty.
        viewHolder.tvLogName.setText("");
        // Clearing before the checks matters because holders are reused: without it, a row lacking
        // user data or with an unmatched role would show the previous row's values.
        viewHolder.tvLogType.setText("");
        if (getListData().get(position).getUser_position() != null && getListData().get(position).getUser_name() != null) {
            viewHolder.tvLogName.setText(getListData().get(position).getUser_name());

            // The role is matched against the text of the userPosition constants. A role that
            // matches none leaves tvLogType empty.
            if (getListData().get(position).getUser_position().equals(Constants.userPosition.credit_officer.toString())) {
                viewHolder.tvLogType.setText("Credit Officer");
            } else if (getListData().get(position).getUser_position().equals(Constants.userPosition.chief_credit_officer.toString())) {
                viewHolder.tvLogType.setText("Chief Credit Officer");
            } else if (getListData().get(position).getUser_position().equals(Constants.userPosition.branch_manager.toString())) {
                viewHolder.tvLogType.setText("Branch Manager");
            } else if (getListData().get(position).getUser_position().equals(Constants.userPosition.credit_controller.toString())) {
                viewHolder.tvLogType.setText("Credit Controller");
            } else if (getListData().get(position).getUser_position().equals(Constants.userPosition.risk_controller.toString())) {
                viewHolder.tvLogType.setText("Risk Controller");
            }
        }

        if (getListData().get(position).getImage_list() != null && getListData().get(position).getImage_list().size() > 0) {
            viewHolder.llShowImage.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind, so the grid always holds this row's
            // current images; adding is switched off so it only displays them.
            PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(getContext(), getListData().get(position).getImage_list(), viewHolder.rvImageShowPhoto);
            adapter.setIsShowAdd(false);

            adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
                @Override
                public void OnItemClickListener(int position2) {
                    // Cleared first so repeated taps don't append the same paths again.
                    viewHolder.pathList.clear();

                    // The row is found through getAdapterPosition at tap time, not the position
                    // captured at bind, so the paths match the row even if items moved since.
                    for (int i = 0; i < getListData().get(viewHolder.getAdapterPosition()).getImage_list().size(); ++i) {
                        ImageListBean bean = getListData().get(viewHolder.getAdapterPosition()).getImage_list().get(i);
                        String path = bean.getImage_url();
                        // A blank URL or "null" in any letter case falls back to the local path;
                        // for example, a URL "NULL" with local path "/a.jpg" adds "/a.jpg".
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        viewHolder.pathList.add(path);
                    }

                    // The context must be an Activity for this cast; position2, the tapped
                    // picture's index within pathList, is passed along with the list.
                    ImageShowActivity.launch((Activity) getContext(), Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position2, viewHolder.pathList);
                }

                @Override
                public void OnItemClickCancelListener(int position) {
                }
            });

            GridLayoutManager mGridViewLayoutManger = new GridLayoutManager(getContext(), 4);
            mGridViewLayoutManger.setOrientation(OrientationHelper.VERTICAL);
            viewHolder.rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
            // addItemDecoration adds another decoration on each call, so without this flag every
            // rebind of a recycled holder would stack more spacing.
            if (!viewHolder.gridDecorated) {
                viewHolder.rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 1, false));
                viewHolder.gridDecorated = true;
            }
            viewHolder.rvImageShowPhoto.setAdapter(adapter);
        } else {
            // GONE removes the image area from layout, including for recycled rows that showed
            // pictures before.
            viewHolder.llShowImage.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_log_count)
        TextView tvLogCount;

        @BindView(R.id.tv_log_detail)
        TextView tvLogDetail;

        @BindView(R.id.rv_image_show_photo)
        RecyclerView rvImageShowPhoto;

        @BindView(R.id.image_sv)
        ScrollView svImage;

        @BindView(R.id.tv_log_time)
        TextView tvLogTime;

        @BindView(R.id.tv_log_name)
        TextView tvLogName;

        @BindView(R.id.tv_log_type)
        TextView tvLogType;

        @BindView(R.id.ll_show_image)
        LinearLayout llShowImage;

        /**
         * Reused across taps and refilled on each click from the row's current image list.
         */
        List<String> pathList = new ArrayList<>();

        boolean gridDecorated;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Returns whether a screen point lies within svImage, edges included, so x and y must be
         * screen coordinates. With the view at (100, 200) and measured 300 by 150, point (400,
         * 350) is inside and (401, 350) is not.
         */
        public boolean isTouchNsv(float x, float y) {
            int[] pos = new int[2];
            svImage.getLocationOnScreen(pos);
            int width = svImage.getMeasuredWidth();
            int height = svImage.getMeasuredHeight();
            return (x >= pos[0] && x <= pos[0] + width) && (y >= pos[1] && y <= pos[1] + height);
        }
    }
}
