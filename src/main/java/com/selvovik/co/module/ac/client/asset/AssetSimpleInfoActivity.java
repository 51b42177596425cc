/*
 * Shows a read-only summary of one asset. The asset id comes from the launching intent, and one
 * presenter request fetches the asset's details. The success callback stores the bean and fills
 * three sections in turn: basic text fields, an optional list of custom fields, and an optional
 * grid of certificate images. Loading and failure states go straight to the base activity's own
 * handlers. The image grid's adapter is built before the request starts, and tapping a thumbnail
 * opens a full-screen viewer over the images that have a URL.
 */
package com.selvovik.co.module.ac.client.asset;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.common.CommonExtendFiledShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 资产简单信息展示页面
 */
public class AssetSimpleInfoActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_asset_name)
    TextView mTvAssetName;
    @BindView(R.id.tv_asset_sn)
    TextView mTvAssetSn;
    @BindView(R.id.tv_asset_cert_type)
    TextView mTvAssetCertType;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.ll_custom_fields_container)
    LinearLayout mLlCustomFieldsContainer;
    @BindView(R.id.rv_custom_fields)
    CustomRecyclerView mRvCustomFields;
    @BindView(R.id.rv_image_list)
    RecyclerView mRvImageList;
    // 预览界面自定义字段Adapter
    private CommonExtendFiledShowAdapter mCustomFieldAdapter;
    // 预览Adapter
    private PhotosRvCommonShowAdapter mImageAdapter;

    /**
     * Created with the activity; here it serves only the single detail request made in
     * getPageData.
     */
    private ClientPresenter mPresenter = new ClientPresenter();
    /**
     * Read from the "asset_id" extra in initViews and passed unchanged to the request; it is null
     * when the extra is absent.
     */
    private String assetId;
    // 预览图片数据
    private List<ImageListBean> mImageList = new ArrayList<>();

    /**
     * Set by the request's success callback and read by every show method; handlePageData returns
     * early while it is null, so those methods can rely on it being set.
     */
    private AssetSimpleInfoBean mAssetBean;

    /**
     * Starts this screen with the asset id under "asset_id" and the request id under "request_id".
     * SINGLE_TOP makes Android reuse an instance already on top of the task instead of stacking a
     * second copy.
     */
    public static void launch(Context context, String assetId, String request_id) {
        Intent intent = new Intent(context, AssetSimpleInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("request_id", request_id);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_asset_simple_info;
    }

    @OnClick({R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.assets);
        assetId = getIntent().getStringExtra("asset_id");
        // The adapter must exist before the request is issued, because showImageList notifies it
        // when the data arrives.
        initImageAdapter();
        getPageData();
    }

    private void initImageAdapter() {
        // Three thumbnails per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        mRvImageList.setLayoutManager(linearLayoutManager);
        mImageAdapter = new PhotosRvCommonShowAdapter(this, mImageList, true);
        mRvImageList.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The viewer receives only non-empty URLs, so the tapped position is shifted down
                // by one for each empty-URL entry before it. Example: with four images where index
                // 1 has no URL, tapping index 3 gives three URLs and showPosition 2, which is the
                // tapped image's place in that shorter list.
                ArrayList<String> urls = new ArrayList<>();
                int showPosition = position;
                for (int i = 0; i < mImageList.size(); i++) {
                    ImageListBean imageBean = mImageList.get(i);
                    if (!TextUtils.isEmpty(imageBean.getImage_url())) {
                        urls.add(imageBean.getImage_url());
                    } else if (i < position) {
                        showPosition--;
                    }
                }
                ImageShowActivity.launch(AssetSimpleInfoActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                        false, 0, false,  false, showPosition, urls);
            }
        });
    }

    private void showImageList() {
        List<ImageListBean> certImageList = mAssetBean.getCert_image_list();
        // A null or empty list hides the grid and leaves mImageList as it was; otherwise the list
        // is replaced in place and the adapter is refreshed.
        if (certImageList != null && !certImageList.isEmpty()) {
            mImageList.clear();
            mImageList.addAll(certImageList);
            mImageAdapter.notifyDataSetChanged();
            mRvImageList.setVisibility(View.VISIBLE);
        } else {
            mRvImageList.setVisibility(View.GONE);
        }
    }

    private void getPageData() {
        // Loading indicators and errors are handed to the activity's own onShowing, onHideing and
        // onFailed; only a success is handled here.
        mPresenter.getAssetSimpleInfo(assetId, new IHttpBeanCallback<AssetSimpleInfoBean>() {

            @Override
            public void onShowing() {
                AssetSimpleInfoActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetSimpleInfoActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AssetSimpleInfoActivity.this.onFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(AssetSimpleInfoBean bean) {
                // Stored first, because handlePageData and every show method read this field
                // rather than take a parameter.
                mAssetBean = bean;
                handlePageData();
            }
        });
    }

    private void handlePageData() {
        // A success that carries no bean leaves the screen unchanged.
        if (mAssetBean == null) {
            return;
        }
        // 基本信息
        showBasicInfo();
        // 自定义字段信息
        showCustomFields();
        // 图片列表
        showImageList();
    }

    /**
     * Each text field falls back to "-" when its value is null or empty.
     */
    private void showBasicInfo() {
        // 资产名称
        if (!TextUtils.isEmpty(mAssetBean.getAsset_name())) {
            mTvAssetName.setText(mAssetBean.getAsset_name());
        } else {
            mTvAssetName.setText("-");
        }
        // 资产编号
        if (!TextUtils.isEmpty(mAssetBean.getAsset_sn())) {
            mTvAssetSn.setText(mAssetBean.getAsset_sn());
        } else {
            mTvAssetSn.setText("-");
        }
        // 权证类型
        if (!TextUtils.isEmpty(mAssetBean.getAsset_cert_type_msg())) {
            mTvAssetCertType.setText(mAssetBean.getAsset_cert_type_msg());
        } else {
            mTvAssetCertType.setText("-");
        }
        // 资产位置
        String addressDetail = mAssetBean.getAddress_detail();
        String coordY = mAssetBean.getCoord_y();
        String coordX = mAssetBean.getCoord_x();
        StringBuilder stringBuilder = new StringBuilder();
        // The location text is the address, or "N/A" when there is none, followed on a new line by
        // "(y, x)" only when both coordinates are non-empty. Example: address "Block 3" with y
        // "31.2" and x "121.5" gives "Block 3\n(31.2, 121.5)"; with x empty the text is just
        // "Block 3".
        if (!TextUtils.isEmpty(addressDetail)) {
            stringBuilder.append(addressDetail);
        } else {
            stringBuilder.append("N/A");
        }
        if (!TextUtils.isEmpty(coordY) && !TextUtils.isEmpty(coordX)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append("(");
            stringBuilder.append(coordY);
            stringBuilder.append(", ");
            stringBuilder.append(coordX);
            stringBuilder.append(")");
        }
        if (stringBuilder.length() > 0) {
            mTvAddressDetail.setText(stringBuilder.toString());
        } else {
            mTvAddressDetail.setText("-");
        }
    }

    private void showCustomFields() {
        List<CommonExtendFiledBean> customFieldList = mAssetBean.getCustom_field_list();
        // With no custom fields the whole container is hidden, so no empty section appears.
        if (customFieldList != null && !customFieldList.isEmpty()) {
            mLlCustomFieldsContainer.setVisibility(View.VISIBLE);
            // A new adapter is built from the fetched list on each call rather than updating an
            // existing one.
            mCustomFieldAdapter = new CommonExtendFiledShowAdapter(this, customFieldList);
            mRvCustomFields.setLayoutManager(new LinearLayoutManager(this));
            mRvCustomFields.addItemDecoration(new RvItemDecoration(this, 1));
            mRvCustomFields.setAdapter(mCustomFieldAdapter);
        } else {
            mLlCustomFieldsContainer.setVisibility(View.GONE);
        }
    }

}
