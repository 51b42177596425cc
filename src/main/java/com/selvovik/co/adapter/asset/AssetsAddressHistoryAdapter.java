/*
 * Shows a list of address records. Each row has its location text, an edit button and a
 * three-column grid of that record's images. Rows are inflated and bound through the base
 * adapter's inflater and list. Tapping an image opens it in a viewer activity, and tapping edit
 * reports the row's adapter position to the click listener set on the base adapter.
 */
package com.selvovik.co.adapter.asset;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class AssetsAddressHistoryAdapter extends BaseRvAdapter<AssetAdditionAddressBean> {
    private List<String> showPathList = new ArrayList<>();

    public AssetsAddressHistoryAdapter(Context mContext, List<AssetAdditionAddressBean> mListData) {
        super(mContext, mListData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_address_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssetAdditionAddressBean bean = getListData().get(position);
        viewHolder.tvLocation.setText(bean.getExtend_location());


        // A new image adapter is built on every bind, so a recycled row shows only the current
        // record's photos.
        final PhotosRvCommonShowAdapter mShowPhotosRvAdapter = new PhotosRvCommonShowAdapter(getContext(), bean.getImage_list());
        viewHolder.rvImage.setAdapter(mShowPhotosRvAdapter);
        mShowPhotosRvAdapter.setOnItemClickListener(childPosition -> {
            // The tapped image is looked up in the bean captured by this bind, and an empty URL
            // opens nothing.
            String image = bean.getImage_list().get(childPosition).getImage_url();
            if (!TextUtils.isEmpty(image)) {
                // The cast requires the adapter to have been created with an Activity context.
                ImageShowActivity.launch((Activity) getContext(), 0, false, AppUtil.loadPictureUrlOrSize(image, ""), 0, false);
            }

        });


    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_asset_address_history_location)
        TextView tvLocation;
        @BindView(R.id.btn_item_asset_address_history_edit_location)
        SimpleButton btnEdit;
        @BindView(R.id.rv_item_asset_address_history_image)
        CustomRecyclerView rvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager and spacing decoration are set once per holder rather than per
            // bind, so decorations do not pile up when the row is rebound.
            rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
            btnEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows item moves, and it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
