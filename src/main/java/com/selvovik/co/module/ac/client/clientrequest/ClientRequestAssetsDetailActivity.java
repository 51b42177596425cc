/*
 * Shows the survey details of one asset within a client request. The request, asset and member ids
 * come from the launch extras. Every onResume fetches the detail through ClientPresenter, then
 * sets which sections are visible, fills the price rows and refills two photo grids. The
 * survey-image grid and the request-image grid are each built once over a list field, and that
 * list is cleared and refilled in place on every fetch. Clicks open other screens using the last
 * fetched bean. A request-image deletion confirmed in the full-screen viewer comes back through
 * onActivityResult and is removed by uid once the server call succeeds.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.AssetInformationBean;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RentalBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsResearchActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsOtherImageAddActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Each network callback below forwards onShowing, onHideing and onFailed to the inherited handlers
 * of the same names, so loading and error display are handled above this class.
 */
public class ClientRequestAssetsDetailActivity extends NetworkBaseActivity {

    private static String TAG = ClientRequestAssetsDetailActivity.class.getSimpleName();
    @BindView(R.id.ll_assets_survey_market_price)
    LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.view_assets_survey_market_price)
    View mViewAssetsMarketPrice;
    @BindView(R.id.rv_assets_survey_research_image)
    RecyclerView rvAssetsFileDetailImage;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_assets_survey_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_assets_survey_online_sale_price)
    TextView tvOnlineSalePrice;
    @BindView(R.id.tv_assets_survey_max_allow_pawn)
    TextView tvMaxAllowPawn;
    @BindView(R.id.ll_assets_survey)
    LinearLayout llAssetSurvey;
    @BindView(R.id.tv_assets_survey_valuation)
    TextView tvValuation;
    @BindView(R.id.tv_assets_survey_force_sale_price)
    TextView tvForceSalePrice;
    @BindView(R.id.view_assets_survey_force_sale_price)
    View mViewAssetsForceSalePrice;
    @BindView(R.id.ll_assets_survey_force_sale_price)
    LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.tv_assets_survey_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.ll_request_assets_file_detail_rentals)
    LinearLayout llAssetsRentals;
    @BindView(R.id.tv_rentals)
    TextView tvRentals;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.ll_assets_file_detail_survey)
    LinearLayout llSurvey;
    @BindView(R.id.ll_assets_survey_research_image)
    LinearLayout mLlResearchImage;
    @BindView(R.id.rv_assets_survey_request_image)
    RecyclerView mRvRequestImage;
    /**
     * Read from the launch extras and used only when the top-bar right text opens the asset-file
     * screen.
     */
    private String mMemberId;
    @BindView(R.id.ll_asset_survey_request_image)
    LinearLayout mLlRequestImage;

    /**
     * 当前页面对应的资产ID
     */
    private String mAssetId;
    /**
     * 当前页面对应的请求ID
     */
    private String mRequestId;
    /**
     * Rental info from the last successful fetch. When it is null, the rentals row opens the add
     * screen instead of the edit screen.
     */
    private RentalBean rentalBean;
    /**
     * Converted asset file from the last fetch, passed to the add-rental screen. It is null when
     * the conversion threw.
     */
    private VerAllAssetsFile allAssetsFile;
    /**
     * Last successful detail response. It stays null until the first fetch succeeds, and most
     * click handlers read from it.
     */
    private AssetsDetailBean assetsDetailBean;
    /**
     * Grid adapter for survey images, built over imageListBeanList in bindPhotoAdapter.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Rebuilt on every survey-image tap from the image URLs in list order, so the tapped position
     * points at the same image in the viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * The list object given to mPhotosShowRvAdapter at construction. getAssetDetail clears and
     * refills this same object instead of assigning a new list.
     */
    private List<ImageListBean> imageListBeanList = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * The list object given to mRequestAdapter. Its indexes are also the positions the viewer
     * returns as deletePosition in onActivityResult.
     */
    private List<ImageListBean> imageRequestList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mRequestAdapter;
    /**
     * Rebuilt on every request-image tap from the image URLs, in the same order as
     * imageRequestList.
     */
    private List<String> pathRequestList = new ArrayList<>();

    /**
     * @param context    上下文
     * @param mRequestId 请求的ID
     * @param mAssetId   资产的Id
     * @param mMemberId  会员的Id
     */
    public static void launch(Context context, String mRequestId, String mAssetId, String mMemberId) {
        Intent intent = new Intent(context, ClientRequestAssetsDetailActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top of the task reuses that
        // instance instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These extra keys must match the ones read back in initViews, or the ids arrive as null.
        intent.putExtra("request_id", mRequestId);
        intent.putExtra("asset_id", mAssetId);
        intent.putExtra("member_id", mMemberId);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_client_request_assets_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.asset_survey);
        tvTopbarRight.setText(R.string.detail);
        // A missing extra gives null here, and that null is then sent with every presenter call
        // and launched screen.
        mAssetId = getIntent().getStringExtra("asset_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mMemberId = getIntent().getStringExtra("member_id");
        // Both adapters must exist before a fetch succeeds, because the success callback calls
        // notifyDataSetChanged on each of them.
        bindPhotoAdapter();
        showRequestPhoto();
    }

    @Override
    protected void onResume() {
        // Fetching here instead of only once reloads the detail every time the user returns from
        // the evaluate, rental or image-add screens.
        getAssetDetail();
        super.onResume();
    }

    /**
     * Requests the detail for mRequestId and mAssetId, stores the bean, and derives every
     * section's visibility and content from it.
     */
    private void getAssetDetail() {
        mClientPresenter.getAssetSurveyDetail(mRequestId, mAssetId, new IHttpBeanCallback<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean bean) {
                assetsDetailBean = bean;
                // The survey section appears only when there is at least one survey tag. A null or
                // empty tag list hides it.
                if (assetsDetailBean.getSurveyTag() != null && assetsDetailBean.getSurveyTag().size() > 0) {
                    llSurvey.setVisibility(View.VISIBLE);
                } else {
                    llSurvey.setVisibility(View.GONE);
                }
                // If the conversion throws a NullPointerException, the rental entry is hidden.
                // allAssetsFile is then cleared to null, and a later successful conversion shows
                // the entry again with the new value that the add-rental screen receives.
                try {
                    allAssetsFile = assetsDetailBean.changeToVerAllAssetsFile();
                    llAssetsRentals.setVisibility(View.VISIBLE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    allAssetsFile = null;
                    llAssetsRentals.setVisibility(View.GONE);
                }
                AssetInformationBean assetInfo = assetsDetailBean.getAsset_info();
                if (assetInfo != null) {
                    // The research-image section shows only when the flag is exactly 1. Any other
                    // value hides it.
                    mLlResearchImage.setVisibility(assetInfo.getIs_app_show_research_image() == 1 ? View.VISIBLE : View.GONE);

                    // asset_type arrives as a String and must be numeric, because parseInt throws
                    // NumberFormatException otherwise.
                    int mType = Integer.parseInt(assetInfo.getAsset_type());
                    // 资产类型为 1 时隐藏评估和请求图片区域
                    if (mType == 1) {
                        llAssetSurvey.setVisibility(View.GONE);
                        mLlRequestImage.setVisibility(View.GONE);
                    }
                    // The force-sale and market-price rows, together with their divider views,
                    // show only for types 5 and 11. For example, type 3 hides all four views.
                    if (mType == 5 || mType == 11) {
                        mLlAssetsForceSalePrice.setVisibility(View.VISIBLE);
                        mViewAssetsForceSalePrice.setVisibility(View.VISIBLE);
                        mLlAssetsMarketPrice.setVisibility(View.VISIBLE);
                        mViewAssetsMarketPrice.setVisibility(View.VISIBLE);
                    } else {
                        mLlAssetsForceSalePrice.setVisibility(View.GONE);
                        mViewAssetsForceSalePrice.setVisibility(View.GONE);
                        mLlAssetsMarketPrice.setVisibility(View.GONE);
                        mViewAssetsMarketPrice.setVisibility(View.GONE);
                    }
                    //重要 - 清空
                    imageListBeanList.clear();
                    //重要 - 赋值
                    if (assetInfo.getResearch_image_list() != null && assetInfo.getResearch_image_list().size() > 0) {
                        // Clearing the list first stops each resume from appending the same images
                        // again. A null or empty server list leaves the grid empty.
                        imageListBeanList.addAll(assetInfo.getResearch_image_list());
                    }
                    //重要 - 更新
                    mPhotosShowRvAdapter.notifyDataSetChanged();

                    //重要 - 清空
                    imageRequestList.clear();
                    //重要 - 赋值
                    if (assetInfo.getImage_list() != null && assetInfo.getImage_list().size() > 0) {
                        // Same clear-and-refill pattern as the survey images, here for the request
                        // images.
                        imageRequestList.addAll(assetInfo.getImage_list());
                    }
                    //重要 - 更新
                    mRequestAdapter.notifyDataSetChanged();


                    // Every amount goes through AppUtil.formatAmountString before it is displayed.
                    // The same raw values are passed unformatted to the evaluate screen on click.
                    tvOwnerPrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_owner_price()));
                    tvOnlineSalePrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_online_sale_price()));
                    tvMaxAllowPawn.setText(AppUtil.formatAmountString(assetInfo.getOfficer_max_allow_pawn()));
                    tvValuation.setText(AppUtil.formatAmountString(assetInfo.getOfficer_evaluation()));
                    tvForceSalePrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_force_sale_price()));
                    tvMarketPrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_market_price()));
                    tvRentals.setText(AppUtil.formatAmountString(assetInfo.getOfficer_rent()));
                    // Kept for the rentals click. A null value sends that click to the add-rental
                    // path.
                    rentalBean = assetInfo.getAsset_rental_info();

                }
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ClientRequestAssetsDetailActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * A single Butter Knife handler serves all the listed ids. The switch on the clicked id picks
     * the target screen.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_asset_survey_add_image, R.id.tv_assets_survey_add_request_image, R.id.ll_assets_file_detail_survey, R.id.ll_assets_survey_valuation, R.id.ll_request_assets_file_detail_rentals, R.id.ll_assets_survey_owner_price, R.id.ll_assets_survey_online_sale_price, R.id.ll_assets_survey_max_allow_pawn, R.id.ll_assets_survey_market_price, R.id.ll_assets_survey_force_sale_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_assets_file_detail_survey: {
                //查看尽调项目
                AssetsFileDetailsResearchActivity.launch(this, mRequestId, assetsDetailBean.changeToVerAllAssetsFile());
                break;
            }
            case R.id.ll_assets_survey_valuation:
            case R.id.ll_assets_survey_owner_price:
            case R.id.ll_assets_survey_online_sale_price:
            case R.id.ll_assets_survey_max_allow_pawn:
            case R.id.ll_assets_survey_market_price:
            case R.id.ll_assets_survey_force_sale_price: {
                // All six price rows open the same evaluate screen. When no detail with asset info
                // has loaded yet, a loading-failure toast is shown instead.
                if (assetsDetailBean != null && assetsDetailBean.getAsset_info() != null) {
                    //资产评估
                    AssetInformationBean assetInfo = assetsDetailBean.getAsset_info();
                    // The uid is concatenated with an empty string to turn it into a String.
                    // asset_type is parsed to int the same way as in getAssetDetail.
                    AssetsEvaluateActivity.launch(this, mRequestId, "" + assetInfo.getUid(),
                            Integer.parseInt(assetInfo.getAsset_type()),
                            assetInfo.getAsset_type_name(),
                            assetInfo.getAsset_name(),
                            assetInfo.getOfficer_evaluation(),
                            assetInfo.getOfficer_force_sale_price(),
                            assetInfo.getOfficer_market_price(),
                            assetInfo.getRemark(),
                            assetInfo.getOfficer_owner_price(),
                            assetInfo.getOfficer_online_sale_price(),
                            assetInfo.getOfficer_max_allow_pawn(),
                            assetInfo.getIs_app_can_edit_evaluation_price(),
                            assetInfo.getEvaluation_price_msg());
                } else {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                }
                break;
            }
            case R.id.ll_request_assets_file_detail_rentals:
                AssetsRental assetsRental = new AssetsRental();
                if (rentalBean != null) {
                    // When rental info exists, it is converted and opened for editing. Otherwise
                    // the add screen receives allAssetsFile, which may be null after a failed
                    // conversion.
                    assetsRental = rentalBean.changeToAssetsRental();
                    AssetsRentalEditActivity.launch(this, assetsRental, mRequestId, assetsDetailBean.getAsset_info().getCert_id());
                } else {
                    //添加
                    AssetsRentalSubActivity.launch(this, allAssetsFile, mRequestId, assetsDetailBean.getAsset_info().getCert_id());
                }
                break;
            case R.id.tv_topbar_right:
                // Same guard as the price rows, so the asset-file screen opens only once asset
                // info has loaded.
                if (assetsDetailBean == null || assetsDetailBean.getAsset_info() == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    break;
                }
                // Passes the member id from the launch extras and the asset info converted to a
                // file object, plus fixed numeric arguments.
                AssetsFileDetailsActivity.launch(this, mMemberId, 0, assetsDetailBean.getAsset_info().changeToVerAllAssetsFile(), 1, 1, 1);
                break;
            case R.id.tv_asset_survey_add_image:
                //添加尽调照片
                AssetsOtherImageAddActivity.launch(this, mRequestId, mAssetId, assetsDetailBean.getAsset_info().getMember_id(), assetsDetailBean.getAsset_info().getCert_id(), assetsDetailBean, AssetsOtherImageAddActivity.SURVEY_IMAGE);
                break;
            case R.id.tv_assets_survey_add_request_image:
                //添加请求的图片
                AssetsOtherImageAddActivity.launch(this, mRequestId, mAssetId, assetsDetailBean.getAsset_info().getMember_id(), assetsDetailBean.getAsset_info().getCert_id(), assetsDetailBean, AssetsOtherImageAddActivity.OTHER_IMAGE);
                break;
        }
    }

    /**
     * Builds a 3-column survey-image grid with spacing 2 and with the add and cancel buttons
     * turned off. Tapping an image opens the full-screen viewer at that position.
     */
    private void bindPhotoAdapter() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, rvAssetsFileDetailImage);
        //是不是显示添加按钮
        mPhotosShowRvAdapter.setIsShowAdd(false);
        //是不是显示取消按钮
        mPhotosShowRvAdapter.setIsShowCancal(false);
        rvAssetsFileDetailImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvAssetsFileDetailImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvAssetsFileDetailImage.setAdapter(mPhotosShowRvAdapter);
        //设置监听的方法
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pathList.clear();
                for (int i = 0; i < imageListBeanList.size(); i++) {
                    String path = imageListBeanList.get(i).getImage_url();
                    pathList.add(path);
                }
                // This is the same viewer call the request grid makes, except that the sixth
                // argument is always false here instead of the computed isDelete value.
                ImageShowActivity.launch(ClientRequestAssetsDetailActivity.this, 1200, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Deletes on the server using the uid of the image at the tapped position. On
                // success it removes that same index locally and refreshes the grid.
                mClientPresenter.deleteAssetSurveyImage(mAssetId, imageListBeanList.get(position).getUid(), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(ClientRequestAssetsDetailActivity.this, getResources().getString(R.string.success));
                        imageListBeanList.remove(position);
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onShowing() {
                        ClientRequestAssetsDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestAssetsDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ClientRequestAssetsDetailActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Mirrors bindPhotoAdapter for the request images. The difference is that the viewer's sixth
     * argument depends on the asset state.
     */
    private void showRequestPhoto() {
        mRequestAdapter = new PhotosRvSubShowMultipleAdapter(this, imageRequestList, mRvRequestImage);
        //是不是显示添加按钮
        mRequestAdapter.setIsShowAdd(false);
        //是不是显示取消按钮
        mRequestAdapter.setIsShowCancal(false);
        mRvRequestImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRequestImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvRequestImage.setAdapter(mRequestAdapter);
        //设置监听的方法
        mRequestAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pathRequestList.clear();
                for (int i = 0; i < imageRequestList.size(); i++) {
                    String path = imageRequestList.get(i).getImage_url();
                    pathRequestList.add(path);
                }
                boolean isDelete;
                // asset_state is parsed as an int. For example, state 110 gives isDelete true and
                // state 111 gives false.
                if (Integer.parseInt(assetsDetailBean.getAsset_info().getAsset_state()) <= 110) {
                    isDelete = true;
                } else {
                    isDelete = false;
                }
                ImageShowActivity.launch(ClientRequestAssetsDetailActivity.this, 1200, false, 0, false, isDelete, position, pathRequestList);
            }

            // Left empty, so this grid has no direct delete. Request images are removed only
            // through the viewer result handled in onActivityResult.
            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to DELETE_IMAGE_RESULT_CODE, whatever the requestCode was. Every other
        // result is ignored after the super call.
        if (resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            // When the extra is missing, the position defaults to 0, which is the first request
            // image.
            final int deletePosition = data.getIntExtra("deletePosition", 0);
            // The uid is captured before the request is sent. Success then removes by uid rather
            // than by index, so a refetch that reorders the list in the meantime still removes the
            // right image, or nothing if that uid is gone.
            final String imgUid = imageRequestList.get(deletePosition).getUid();
            mClientPresenter.deleteAssetsImg(mAssetId, imgUid, new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToast(ClientRequestAssetsDetailActivity.this, getString(R.string.success));
                    // Stops at the first matching uid, so at most one entry is removed for each
                    // confirmed delete.
                    for (int i = 0; i < imageRequestList.size(); i++) {
                        if (TextUtils.equals(imgUid, imageRequestList.get(i).getUid())) {
                            imageRequestList.remove(i);
                            break;
                        }
                    }
                    mRequestAdapter.notifyDataSetChanged();
                }

                @Override
                public void onShowing() {
                    ClientRequestAssetsDetailActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    ClientRequestAssetsDetailActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    ClientRequestAssetsDetailActivity.this.onFailed(errorCode, errorMsg);
                }
            });
        }
    }
}
