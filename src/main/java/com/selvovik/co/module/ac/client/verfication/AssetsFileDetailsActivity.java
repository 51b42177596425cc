/*
 * Shows one member asset's details and the actions a user can take on it. The launch extras give a
 * local copy of the asset plus display flags, and initViews shapes the layout from them. Each
 * onResume fetches the full detail into a second, server copy and restarts the paged image grid,
 * which then grows page by page as the scroll view nears its bottom. Requests keyed by asset uid
 * use the intent copy. Screens that need the full record wait for the server copy and show a
 * loading-failure toast until it has arrived.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.adapter.AssetsResearchShowRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.asset.AssetExtendFiledShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.common.CommonExtendBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.LocationMapLookOverActivity;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.business.AssetsBusinessAddressHistoryActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.AssetGradeSelectDialog;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.RelativeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产详情
 */

public class AssetsFileDetailsActivity extends NetworkBaseActivity {

    // log tag
    private static final String TAG = "AssetsFileDetailsActivity";
    // popupwindow position
    private static final int POPUP_WINDOW_POSITION_COPY = 0;
    /**
     * Values of the more-menu entries, matched by the switch in onClick. Video and survey are
     * registered in initViews, and lock() removes video for a locked asset. Delete is added or
     * removed on every detail load, depending on the asset state.
     */
    private static final int POPUP_WINDOW_POSITION_DELETE = 1;  //删除
    private static final int POPUP_WINDOW_POSITION_IMAGE = 2;
    private static final int POPUP_WINDOW_POSITION_VIDEO = 3;    //视频
    private static final int POPUP_WINDOW_POSITION_SURVEY = 4;    //调查
    //widget
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    /**
     * Root layout passed to AppUtil.errorHint by the failure callbacks so the error hint has a
     * view to attach to.
     */
    @BindView(R.id.rl_assets_file_detail)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_assets_file_detail_assets_type)
    TextView mTvCertificationType;
    @BindView(R.id.tv_assets_file_detail_name)
    TextView mTvAssetsName;
    @BindView(R.id.tv_assets_file_detail_type)
    TextView mTvAssetsType;
    @BindView(R.id.tv_assets_file_detail_sn)
    TextView mTvAssetsSn;
    @BindView(R.id.tv_assets_file_detail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_assets_file_detail_market_price)
    TextView mTvAssetsMarketPrice;
    @BindView(R.id.tv_assets_file_detail_force_sale_price)
    TextView mTvAssetsForceSalePrice;
    @BindView(R.id.tv_assets_file_detail_valuation)
    TextView mTvAssetsValuation;
    @BindView(R.id.tv_assets_file_detail_rentals)
    TextView mTvAssetsRentals;
    @BindView(R.id.tv_assets_file_detail_grade)
    TextView mTvAssetsGrade;
    @BindView(R.id.tv_assets_file_detail_research)
    TextView mTvResearch;
    /**
     * Location hint under the map row. It turns red and shows the location once an address_detail
     * from the intent or a map pick is known. Its clickability is switched off while the map
     * screen is open and restored in onActivityResult.
     */
    @BindView(R.id.tv_assets_google_map_detail_hint)
    TextView mTvGoogleMapDetail;
    @BindView(R.id.tv_assets_file_detail_mortgage_state)
    TextView mTvAssetsMortgageState;
    @BindView(R.id.tv_assets_file_detail_assets_state)
    TextView mTvAssetsState;
    /**
     * Hidden by lock() for a locked asset, which leaves no way to open the image-add screen.
     */
    @BindView(R.id.btn_assets_file_detail_add_image)
    ImageView mBtnAddImage;
    /**
     * Shows owner relative names joined with newlines, or the "own" string when the detail has no
     * relative list. A successful relative edit overwrites it with the names returned by the
     * dialog.
     */
    @BindView(R.id.tv_assets_file_detail_relative)
    TextView mTvRelative;

    @BindView(R.id.ll_assets_file_detail_rentals)
    LinearLayout mLayoutRentals;
    @BindView(R.id.ll_google_map)
    LinearLayout mLayoutGoogleMap;
    @BindView(R.id.ll_assets_detail_valuation)
    LinearLayout mLayoutValuation;

    @BindView(R.id.tv_assets_file_detail_online_sale_price)
    TextView tvOnlineSalePrice;
    @BindView(R.id.tv_assets_file_detail_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_assets_file_detail_max_allow_pawn)
    TextView tvMaxAllowPawn;

    /**
     * Three-column grid backed by imageListBeanList and filled page by page through
     * imagePageCallback.
     */
    @BindView(R.id.rv_assets_file_detail_image)
    RecyclerView mRvImage;
    /**
     * Its scroll listener, set in initImagePageScrollListener, is the only trigger for pages after
     * the first.
     */
    @BindView(R.id.scroll_assets_file_detail)
    NestedScrollView mScrollAssetsFileDetail;

    /**
     * Sent as the page size with every image request. It is also the test used when the server
     * reports no total: a page of 30 items means another page may exist, and fewer means the end.
     */
    private static final int IMAGE_PAGE_SIZE = 30;

    /**
     * Rebuilt on every grade click. Its item callbacks read the chosen entry back through
     * getDataList, so they must belong to the dialog currently showing.
     */
    AssetGradeSelectDialog mGradeDialog;

    //other参数
    private String mMemberId;
    /**
     * Caller's type code, default 0. A value of 1 hides the grade and image sections, and 5 or 11
     * show the market and force-sale price rows.
     */
    private int mType;
    /**
     * Copy passed in by the caller. It supplies the uid, cert id, member id, lock flag and asset
     * state used for requests, for lock() and for the state toggle, and no detail response
     * replaces it.
     */
    private VerAllAssetsFile mVerAllAssetsFile;
    /**
     * Copy from the last successful detail request, null until one succeeds. The relative,
     * evaluation, research and address clicks check for null before reading it.
     */
    private VerAllAssetsFile mVerAllAssetsFileNet;
    /**
     * The prompt dialogs below are created on first use and then reused for the rest of the
     * activity's life.
     */
    private PromptDialog mDeletePromptDialog;
    private PromptDialog mPromptDialog;
    private PromptDialog mCancelHintPromptDialog;
    private PromptDialog mCopyAssetsDialog;
    /**
     * Location text handed to the map screens. It is set from each detail's address_detail and
     * overwritten when a map pick returns.
     */
    private String mLocationStr;
    private HintDialog mCopyNotCopy;
    private PromptDialog mChangeGradePromptDialog;

    /**
     * Entries for the top-bar more menu, passed to switchUnitWindow each time the right button is
     * pressed.
     */
    private List<PopupWindowBean> mPopupWindowBeanList;
    private UpLoadFilePresenter mUpLoadFilePresenter;
    private ClientPresenter mClientPresenter;

    /**
     * Grade choices from the launch extras. When the activity is launched without them the list
     * stays empty, the grade row is hidden, and detail loads leave the grade text alone.
     */
    List<AssetsGradeBean> mGradeList;

    @BindView(R.id.rv_assets_file_detail_extend_field)
    CustomRecyclerView rvExtendField;//扩展字段
    private AssetExtendFiledShowAdapter extendFiledAdapter;

    /**
     * Survey items rebuilt on each detail load from survey_info. The list is left empty when the
     * detail has none.
     */
    private List<IndustryInfo> mIndustryInfoList;

    /**
     * Backing list of the image grid. It is changed in place so the adapter built in
     * showNetWorkPhoto sees every change. A page-1 result replaces the contents, and later pages
     * append.
     */
    private List<ImageListBean> imageListBeanList;          // image取中接口目前是Picture_lib图片
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     * imageCurrentPage moves forward only when a page arrives. imageLoadingPage records the page
     * last requested, so the next scroll asks for current+1 and a result knows whether it is page
     * 1.
     */
    private int imageCurrentPage = 1;   // 当前接口页码
    private int imageLoadingPage = 1;   // 正在请求的接口页码
    private int imageTotalCount = 0;    // 接口返回total
    private boolean isImageLoading = false; // 是否正在请求分页图片
    private boolean hasMoreImage = true;   // 是否还有更多图片可加载
    /**
     * Set when a reload from page 1 is asked for while a page is in flight. That page's result is
     * then dropped and page 1 is loaded instead.
     */
    private boolean isImageReloadPending = false;

    /**
     * Image section hidden for type 1.
     */
    @BindView(R.id.ll_assets_file_detail_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_assets_file_detail_info)
    LinearLayout llAssetInfo;
    @BindView(R.id.iv_assets_file_detail_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.ll_asset_grade)
    LinearLayout mLlAssetGrade;
    @BindView(R.id.ll_survey)
    LinearLayout mLlSurvey;
    @BindView(R.id.ll_assets_detail_market_price)
    LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.ll_assets_detail_force_sale_price)
    LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.view_assets_detail_market_price)
    View mViewAssetsMarketPrice;
    @BindView(R.id.view_assets_detail_force_sale_price)
    View mViewAssetsForceSalePrice;

    /**
     * Grade uid from the launch extras. The values "0" and "null", and an empty string, all mean
     * that no grade text is set in initViews.
     */
    private String grade_uid = "";//评级的uid

    private RelativeDialog mRelativeDialog;
    /**
     * Value 1 hides the rentals and valuation rows. The default is 0, so they show unless the
     * caller opts out.
     */
    private int mIsNoNeedValue;   //不需要估价借贷信息
    /**
     * Defaults to 1. Any other value disables the valuation, force-sale and market price fields
     * and strips their drawables, but only when mIsNoNeedValue is not 1.
     */
    private int mIsNeedEvaluate;   //是否允许手动估价

    /**
     * Start at 0.0. They are set by each detail load and by a map pick, and the map screens read
     * them.
     */
    private double mCoordX = 0.0;
    private double mCoordY = 0.0;

    //Extend
    private List<CommonExtendBean> extendFiledList = new ArrayList<>();
    /**
     * Starts false, and the first tap on the info icon shows the info block.
     */
    boolean isShowAssetInfo = false;

    /**
     * Read once per activity instance. Its getMapIsCanSelect flag is passed to the editable map
     * screen.
     */
    private Init init;
    {
        // The instance initializer runs before any lifecycle method, so these lists exist before
        // initViews builds the adapters over them.
        init = new InitAPI(this).jsonSystemDataInit();
        mPopupWindowBeanList = new ArrayList<>();
        imageListBeanList = new ArrayList<>();
        mIndustryInfoList = new ArrayList<>();
    }


    /**
     * 启动
     */
    public static void launch(Context context, String memberId,
                              int type, VerAllAssetsFile verAllAssetsFile, int isNeedMap, int isNoNeedValue, int Is_need_evaluate, List<AssetsGradeBean> beanList, String grade_uid) {
        // Packs every extra read by initViews. The asset copy must be Serializable because
        // initViews reads it back with getSerializableExtra.
        Intent intent = new Intent(context, AssetsFileDetailsActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, Android reuses an instance already at the top of the task
        // instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);  //资产所有信息
        intent.putExtra("memberId", memberId);           //用户Id
        intent.putExtra("type", type);
        intent.putExtra("isNeedMap", isNeedMap);           //是否需要展示地图
        intent.putExtra("isNoNeedValue", isNoNeedValue);  //不需要估价借贷信息
        intent.putExtra("isNeedEvaluate", Is_need_evaluate);   //是否允许手动估价
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("grade_list", (Serializable) beanList);
        intent.putExtra("grade_uid", grade_uid);
        context.startActivity(intent);
    }

    /**
     * Omits grade_list and grade_uid, so initViews receives a null list and hides the grade row.
     */
    public static void launch(Context context, String memberId,
                              int type, VerAllAssetsFile verAllAssetsFile, int isNeedMap, int isNoNeedValue, int Is_need_evaluate) {
        Intent intent = new Intent(context, AssetsFileDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        intent.putExtra("isNeedMap", isNeedMap);
        intent.putExtra("isNoNeedValue", isNoNeedValue);
        intent.putExtra("isNeedEvaluate", Is_need_evaluate);   //是否允许手动估价
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_file_details_new;
    }

    /**
     * Shapes the layout from the launch extras before any network data arrives. It also creates
     * the presenters and adapters that onResume and the callbacks rely on.
     */
    @TargetApi(21)
    @Override
    protected void initViews() {
        mGradeList = new ArrayList<>();
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        mClientPresenter = new ClientPresenter();
        //获取数据
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");
        // The title comes from the intent copy, so it does not change after a detail reload.
        mTvTitle.setText(mVerAllAssetsFile.getAsset_name());
        mMemberId = getIntent().getStringExtra("memberId");
        mType = getIntent().getIntExtra("type", 0);
        // Type 1 hides grade and images. This can combine with the hide below when the grade list
        // is empty.
        if (mType == 1) {
            mLlAssetGrade.setVisibility(View.GONE);
            mLlImage.setVisibility(View.GONE);
        }
        //只有类型5和11展示市场价与强拍价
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
        // 是否需要估价
        mIsNoNeedValue = getIntent().getIntExtra("isNoNeedValue", 0);

        // 是否允许手动估价
        mIsNeedEvaluate = getIntent().getIntExtra("isNeedEvaluate", 1);

        // Unchecked cast. It is null when the activity is launched through the overload without a
        // grade list, and that case takes the else branch that hides the grade row.
        List<AssetsGradeBean> list = (List<AssetsGradeBean>) getIntent().getSerializableExtra("grade_list");
        grade_uid = getIntent().getStringExtra("grade_uid");
        mGradeList.clear();
        if (list != null && !list.isEmpty()) {
            mGradeList.addAll(list);
            Logger.d(TAG, "--mGradeList---" + mGradeList);
            // Looks up the grade text by uid. Every entry is scanned, so the last match wins, and
            // the text is set empty when nothing matches.
            if (!TextUtils.equals("0", grade_uid)
                    && !TextUtils.equals("null", grade_uid)
                    && !TextUtils.isEmpty(grade_uid)) {
                String text = "";
                for (AssetsGradeBean bean : mGradeList) {
                    if (TextUtils.equals(bean.getUid(), grade_uid)) {
                        text = bean.getText(this);
                    }
                }
                mTvAssetsGrade.setText(text);
            }
        } else {
            mLlAssetGrade.setVisibility(View.GONE);
        }
        // The literal string "null" is treated the same as an absent address.
        String assetsDetail = mVerAllAssetsFile.getAddress_detail();
        if (!TextUtils.isEmpty(assetsDetail) && !"null".equals(assetsDetail)) {
            mTvGoogleMapDetail.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvGoogleMapDetail.setText(getString(R.string.assets_location) + ": " + assetsDetail);
        }
        // Defaults to 0, so the map row is hidden unless the caller passes exactly 1.
        int isNeedMap = getIntent().getIntExtra("isNeedMap", 0);
        if (isNeedMap != 1) {
            mLayoutGoogleMap.setVisibility(View.GONE);
        }

        if (mIsNoNeedValue == 1) {
            mLayoutRentals.setVisibility(View.GONE);
            mLayoutValuation.setVisibility(View.GONE);
        } else {
            mLayoutRentals.setVisibility(View.VISIBLE);
            mLayoutValuation.setVisibility(View.VISIBLE);
            // A value of 1 only enables the fields. Otherwise their drawables are cleared as well,
            // so they no longer look tappable.
            if (mIsNeedEvaluate == 1) {
                mTvAssetsValuation.setEnabled(true);
                mTvAssetsForceSalePrice.setEnabled(true);
                mTvAssetsMarketPrice.setEnabled(true);
            } else {
                mTvAssetsValuation.setCompoundDrawables(null, null, null, null);
                mTvAssetsValuation.setEnabled(false);
                mTvAssetsForceSalePrice.setCompoundDrawables(null, null, null, null);
                mTvAssetsForceSalePrice.setEnabled(false);
                mTvAssetsMarketPrice.setCompoundDrawables(null, null, null, null);
                mTvAssetsMarketPrice.setEnabled(false);
            }
        }

        // Applied before the detail arrives so a locked asset never shows editable controls. It
        // runs again after each detail load, because that load can re-enable the research field.
        lock();

        /***
         * 网络图片列表及分页加载
         */
        showNetWorkPhoto();
        // Attached after the adapter exists, because a scroll near the bottom calls loadImagePage,
        // whose result notifies mPhotosShowRvAdapter.
        initImagePageScrollListener();

        /**
         * Google 定位
         */
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                // A locked asset opens the read-only map. Otherwise the editable map gets the
                // member id, the lock flag and init's selection flag.
                boolean isLock = mVerAllAssetsFile.getIs_locked() == 1;
                if (isLock) {
                    LocationMapLookOverActivity.launch(AssetsFileDetailsActivity.this, mCoordX, mCoordY, mLocationStr);
                } else {
                    LocationMapActivity.launch(AssetsFileDetailsActivity.this, mMemberId, mCoordX, mCoordY, mLocationStr, init.getMapIsCanSelect(), isLock);
                }
            }
        });

        /**
         * back键右侧更多信息按钮初始化
         */
        mBtnRight.setVisibility(View.VISIBLE);
        // The more button is always shown. Its entries depend on the lock state and on the asset
        // state returned by the detail.
        mBtnRight.setImageResource(R.drawable.more_white);
        /**
         *视频入口
         */
        addPopupWindowBean(mPopupWindowBeanList,
                R.drawable.video_black,
                R.string.video,
                POPUP_WINDOW_POSITION_VIDEO);

        // Both entries are added here. Delete is managed by assetsCallback, and video may be
        // removed again by lock().
        addPopupWindowBean(mPopupWindowBeanList,
                R.drawable.icon_social_survey,
                R.string.comment,
                POPUP_WINDOW_POSITION_SURVEY);

        // The extend-field adapter must exist before assetsCallback.onSuccess runs, because that
        // method notifies it.
        initExtendFieldAdapter();
    }

    /**
     * The adapter wraps extendFiledList itself, so the detail callback refills that list and
     * notifies the adapter instead of building a new one.
     */
    private void initExtendFieldAdapter() {
        extendFiledAdapter = new AssetExtendFiledShowAdapter(this, extendFiledList);
        rvExtendField.setLayoutManager(new LinearLayoutManager(this));
        rvExtendField.addItemDecoration(new RvItemDecoration(this, 1));
        rvExtendField.setAdapter(extendFiledAdapter);

    }

    /**
     * Builds a read-only grid: the add tile and the per-item cancel icon are both turned off.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, mRvImage);

        mPhotosShowRvAdapter.setIsShowAdd(false);
        mPhotosShowRvAdapter.setIsShowCancal(false);

        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvImage.setAdapter(mPhotosShowRvAdapter);

        //设置条目的点击监听
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Rebuilt from the current list on every tap, so the position passed on indexes
                // the same order as the grid.
                pathList.clear();
                for (int i = 0; i < imageListBeanList.size(); i++) {
                    String path = imageListBeanList.get(i).getImage_url();
                    pathList.add(path);
                }
                // Opens the full-screen viewer with every loaded image URL, starting at the tapped
                // position.
                ImageShowActivity.launch(AssetsFileDetailsActivity.this, 1200, false, 0, false, true, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });

    }

    /**
     * Loads the next image page when a downward scroll comes within 100 px of the end of the
     * scroll view's content.
     */
    private void initImagePageScrollListener() {
        mScrollAssetsFileDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Upward or zero scrolls are ignored. So is any scroll while a page is in flight
                // or after the last page has arrived.
                if (scrollY <= oldScrollY || isImageLoading || !hasMoreImage) {
                    return;
                }
                View firstChild = mScrollAssetsFileDetail.getChildAt(0);
                if (firstChild == null) {
                    return;
                }
                // This is the maximum scrollY. For example, a child 2000 px tall in an 800 px view
                // gives 1200, and the next page is requested once scrollY reaches 1100.
                int scrollDiff = firstChild.getMeasuredHeight() - mScrollAssetsFileDetail.getMeasuredHeight();
                if (scrollY >= scrollDiff - 100) {
                    loadImagePage(imageCurrentPage + 1);
                }
            }
        });
    }

    /**
     * Both requests run on every resume, so returning from the edit, image, map or grade screens
     * shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mUpLoadFilePresenter.getAllAssetsDetail(mMemberId, mVerAllAssetsFile.getUid() + "", assetsCallback);
        resetAndLoadImageFirstPage();
    }

    /**
     * If a page is in flight, the reload is deferred through isImageReloadPending and not started
     * alongside it. Otherwise the paging state goes back to its start and page 1 is requested.
     */
    private void resetAndLoadImageFirstPage() {
        if (isImageLoading) {
            isImageReloadPending = true;
            return;
        }
        imageCurrentPage = 1;
        imageLoadingPage = 1;
        imageTotalCount = 0;
        hasMoreImage = true;
        loadImagePage(1);
    }

    /**
     * The guard ignores a second request while isImageLoading is set. That flag is raised only by
     * onShowing and lowered by onHideing or onFailed of imagePageCallback.
     */
    private void loadImagePage(int pageNumber) {
        if (isImageLoading) {
            return;
        }
        // Recorded before the request so that onSuccess knows which page it holds: page 1 replaces
        // the list, later pages append.
        imageLoadingPage = pageNumber;
        mUpLoadFilePresenter.getAssetsLibImagePage(
                mMemberId,
                mVerAllAssetsFile.getCert_id() + "",
                pageNumber,
                IMAGE_PAGE_SIZE,
                imagePageCallback
        );
    }

    //回调
    private IHttpBeanCallback<PictureLibPageWrapper> imagePageCallback = new IHttpBeanCallback<PictureLibPageWrapper>() {
        @Override
        public void onSuccess(PictureLibPageWrapper bean) {
            // A reload was asked for while this page was loading, so this result is thrown away.
            // The flag is lowered first so that resetAndLoadImageFirstPage starts page 1 instead
            // of deferring again.
            if (isImageReloadPending) {
                isImageReloadPending = false;
                isImageLoading = false;
                resetAndLoadImageFirstPage();
                return;
            }
            // A page-1 result replaces the list, which also drops images deleted since the last
            // load.
            if (imageLoadingPage == 1) {
                imageListBeanList.clear();
            }
            // A null bean or a null data list adds nothing, but the page still counts as received
            // below.
            List<PictureLib> pictureLibBeanList = bean == null ? null : bean.getData();
            if (pictureLibBeanList != null) {
                for (PictureLib pictureLib : pictureLibBeanList) {
                    imageListBeanList.add(convertPictureLibToImageListBean(pictureLib));
                }
            }
            // Advanced only on success, so the next scroll asks for the page after the one that
            // actually arrived.
            imageCurrentPage = imageLoadingPage;
            imageTotalCount = bean == null ? 0 : bean.getTotal();
            // With a total of 75: after page 1 the list holds 30 (more), after page 2 it holds 60
            // (more), and after page 3 it holds 75 (done). With no total, a full page of 30 means
            // more and a page of 12 means done.
            if (imageTotalCount > 0) {
                hasMoreImage = imageListBeanList.size() < imageTotalCount;
            } else {
                hasMoreImage = pictureLibBeanList != null && pictureLibBeanList.size() >= IMAGE_PAGE_SIZE;
            }
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        // This flag, not the request call itself, is what blocks overlapping page requests.
        @Override
        public void onShowing() {
            isImageLoading = true;
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            isImageLoading = false;
            AssetsFileDetailsActivity.this.onHideing();
        }

        // imageCurrentPage is left unchanged, so the next qualifying scroll retries the same page.
        // A deferred reload is started here because no onSuccess will come to handle it.
        @Override
        public void onFailed(int errorCode, String errorMsg) {
            isImageLoading = false;
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
            if (isImageReloadPending) {
                isImageReloadPending = false;
                resetAndLoadImageFirstPage();
            }
        }
    };

    /**
     * Maps one library picture to a grid item. A null picture still yields an empty bean, so the
     * grid size stays in step with the page the server returned.
     */
    private ImageListBean convertPictureLibToImageListBean(PictureLib pictureLib) {
        ImageListBean imageListBean = new ImageListBean();
        if (pictureLib == null) {
            return imageListBean;
        }
        imageListBean.setUid(pictureLib.getUid());
        imageListBean.setImage_url(pictureLib.getImg_path());
        imageListBean.setImageUrlPathValue(pictureLib.getImg_path());
        imageListBean.setImage_source(pictureLib.getImage_source());
        // These two fields are sent back by deleteAssetsLibImg when the image viewer reports a
        // delete in onActivityResult.
        imageListBean.setRef_type("asset_cert_image");
        imageListBean.setRef_id(mVerAllAssetsFile.getCert_id() + "");
        return imageListBean;
    }

    /**
     * //锁定后禁止使用和操作
     */
    private void lock() {
        // The lock decision uses the intent copy's flag, so a lock that appears only in a later
        // detail response does not change the controls.
        if (mVerAllAssetsFile.getIs_locked() == 1) {
            mTvResearch.setEnabled(false);
            mTvResearch.setCompoundDrawables(null, null, null, null);
            // Clickability is turned off as well as enabled state, because the address field also
            // has an onClick binding.
            mTvAddress.setClickable(false);

            mBtnAddImage.setVisibility(View.GONE);
            mTvAssetsValuation.setCompoundDrawables(null, null, null, null);
            mTvAssetsValuation.setEnabled(false);
            mTvAssetsRentals.setCompoundDrawables(null, null, null, null);
            mTvAssetsRentals.setEnabled(false);
            mTvAssetsState.setCompoundDrawables(null, null, null, null);
            mTvAssetsState.setEnabled(false);
            mTvRelative.setCompoundDrawables(null, null, null, null);
            mTvRelative.setEnabled(false);
            mTvAddress.setCompoundDrawables(null, null, null, null);
            mTvAddress.setEnabled(false);
            mTvGoogleMapDetail.setCompoundDrawables(null, null, null, null);
            mTvGoogleMapDetail.setEnabled(false);
            // Takes the video entry out of the more menu, so a locked asset offers no video
            // screen.
            removePopupWindowBean(mPopupWindowBeanList, POPUP_WINDOW_POSITION_VIDEO);
        }
    }

    //回调
    private IHttpBeanCallback<VerAllAssetsFile> assetsCallback = new IHttpBeanCallback<VerAllAssetsFile>() {
        // Stores the server copy and fills every detail field from it. It then rebuilds the delete
        // entry, survey data, address text and extend fields, and reapplies lock().
        @TargetApi(21)
        @Override
        public void onSuccess(VerAllAssetsFile bean) {
            // Stored first, because the address block below reads it back through this field.
            mVerAllAssetsFileNet = bean;
            mLocationStr = bean.getAddress_detail();
            mTvAssetsName.setText(bean.getAsset_name());
            mTvAssetsType.setText(bean.getAsset_type_name());
            // Parses the system-data init again to map the cert type code to its label. optString
            // gives an empty label for an unknown code.
            String certType = new InitAPI(AssetsFileDetailsActivity.this).jsonSystemDataInit()
                    .getAssetCertTypeJson().optString(bean.getAsset_cert_type());
            mTvCertificationType.setText(certType);
            mTvAssetsSn.setText(bean.getAsset_sn());
            tvOwnerPrice.setText(AppUtil.formatAmountString(bean.getOfficer_owner_price()));
            tvOnlineSalePrice.setText(AppUtil.formatAmountString(bean.getOfficer_online_sale_price()));
            tvMaxAllowPawn.setText(AppUtil.formatAmountString(bean.getOfficer_max_allow_pawn()));

            // An empty string shows "0.00". Any other value goes through Double.parseDouble, which
            // throws NumberFormatException for text that is not a number.
            mTvAssetsValuation.setText(TextUtils.isEmpty(bean.getOfficer_evaluation()) ? "0.00" : AppUtil.formatAmount(Double.parseDouble(bean.getOfficer_evaluation())));
            mTvAssetsForceSalePrice.setText(TextUtils.isEmpty(bean.getForce_sale_price()) ? "0.00" : AppUtil.formatAmount(Double.parseDouble(bean.getForce_sale_price())));
            mTvAssetsMarketPrice.setText(!TextUtils.isEmpty(bean.getMarket_price()) ? AppUtil.formatAmount(Double.parseDouble(bean.getMarket_price())) : "0.00");
            // Rent is formatted directly, without the empty-string check used for the three prices
            // above.
            mTvAssetsRentals.setText(AppUtil.formatAmount(bean.getOfficer_rent()));
            mTvAssetsState.setText(assetsState(bean.getAsset_state()));
            mCoordX = bean.getCoord_x();
            mCoordY = bean.getCoord_y();
            authenticationSatte(bean.getAsset_state());
            // Mortgage state 1 shows "Yes"; every other value shows "No".
            if (bean.getMortgage_state() == 1) {
                mTvAssetsMortgageState.setText("Yes");
            } else {
                mTvAssetsMortgageState.setText("No");
            }
            // Grade text is set only when a choice's uid equals the detail's grade. With no match,
            // the text from initViews stays.
            if (mGradeList != null && !mGradeList.isEmpty()) {
                for (AssetsGradeBean gradeBean : mGradeList) {
                    if (TextUtils.equals(gradeBean.getUid(), bean.getGrade())) {
                        mTvAssetsGrade.setText(gradeBean.getText(AssetsFileDetailsActivity.this));
                    }
                }
            }
            // Owners are the entries with is_owner 1. Each one is also flagged with is_owner_sub
            // 1, and relativeDialog later receives these same beans. For example, owners A and C
            // out of A, B and C show as "A\nC".
            List<VerAllAssetsFile.AllRelativeListBean> relativeListBeanList = bean.getAll_relative_list();
            if (relativeListBeanList != null) {
                relativeStrBuf.delete(0, relativeStrBuf.length());
                for (int i = 0; i < relativeListBeanList.size(); i++) {
                    if (relativeListBeanList.get(i).getIs_owner() == 1) {
                        relativeListBeanList.get(i).setIs_owner_sub(1);
                        if (relativeStrBuf.length() == 0) {
                            relativeStrBuf.append(relativeListBeanList.get(i).getRelative_name());
                        } else {
                            relativeStrBuf.append("\n" + relativeListBeanList.get(i).getRelative_name());
                        }
                    }
                }
                mTvRelative.setText(relativeStrBuf.toString());
            } else {
                mTvRelative.setText(getString(R.string.own));
            }
            // While the asset state is below 100 the menu offers delete. From 100 on the entry is
            // removed.
            if (bean.getAsset_state() < 100) {
                //资产状态没有确认之前，加删除功能
                addPopupWindowBean(mPopupWindowBeanList, R.drawable.delete_black, R.string.delete, POPUP_WINDOW_POSITION_DELETE);
            } else {
                removePopupWindowBean(mPopupWindowBeanList, POPUP_WINDOW_POSITION_DELETE);
            }
            mIndustryInfoList.clear();

            VerAllAssetsFile.SurveyInfoBean surveyInfoBean = bean.getSurvey_info();
            //有调查信息时才可进入调查项
            if (surveyInfoBean != null) {
                mIndustryInfoList.addAll(surveyInfoBean.industryJsonList());
                // Re-enables research whenever survey data exists. lock() below turns it off again
                // for a locked asset.
                mTvResearch.setEnabled(true);
            } else {
                mTvResearch.setEnabled(false);
                mTvResearch.setCompoundDrawables(null, null, null, null);
            }

            // When research text exists, each survey item's edit value is filled from it by the
            // item's key. The items are the same objects, re-added in the same order.
            String researchText = bean.getResearch_text();
            if (!TextUtils.isEmpty(researchText) && !"null".equals(researchText)) {
                List<IndustryInfo> industryInfos = new ArrayList<>();
                for (int i = 0; i < mIndustryInfoList.size(); i++) {
                    IndustryInfo industryInfo = mIndustryInfoList.get(i);
                    industryInfo.setEdit(bean.getResearchTextValue(industryInfo.getKey()));
                    industryInfos.add(industryInfo);
                }
                mIndustryInfoList.clear();
                mIndustryInfoList.addAll(industryInfos);
            }
            String[] keys = new String[]{"square", "price_per_square", "evaluation"};
            for (String s : keys) {
                for (IndustryInfo info : mIndustryInfoList) {
                    info.getKey();
                }
            }

            // Reapplied after every load so that the research and other controls enabled above
            // stay off for a locked asset.
            lock();

            //地址展示
            if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getAddress_detail())) {
                mTvAddress.setText(mVerAllAssetsFileNet.getAddress_detail());
            } else {
                // Used only when address_detail is empty and Id1 text is present. For example,
                // house no 12, street 5, group 3 and Id4..Id1 "A","B","C","D" give "No. 12,Street
                // 5,Group 3,A,B,C,D". Missing house, street or group parts are left out.
                if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getId1_text()) && !"null".equals(mVerAllAssetsFileNet.getId1_text())) {
                    String streetValue = "";
                    String groupValue = "";
                    String noValue = "";
                    if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getAddress_group())) {
                        groupValue = "Group " + mVerAllAssetsFileNet.getAddress_group() + ",";
                    }
                    if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getStreet())) {
                        streetValue = "Street " + mVerAllAssetsFileNet.getStreet() + ",";
                    }
                    if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getHouse_no())) {
                        noValue = "No. " + mVerAllAssetsFileNet.getHouse_no() + ",";
                    }
                    mTvAddress.setText(noValue + streetValue + groupValue
                            + mVerAllAssetsFileNet.getId4_text() + ","
                            + mVerAllAssetsFileNet.getId3_text() + ","
                            + mVerAllAssetsFileNet.getId2_text() + ","
                            + mVerAllAssetsFileNet.getId1_text());
                }
            }

            // Cleared on every load, so a detail without show_extend empties the list shown by
            // rvExtendField.
            extendFiledList.clear();
            if (bean.getShow_extend() != null && bean.getShow_extend().size() > 0) {
                extendFiledList.addAll(bean.getShow_extend());
            }
            extendFiledAdapter.notifyDataSetChanged();

        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        // A failed detail load leaves mVerAllAssetsFileNet at its previous value, which is null if
        // no load has succeeded.
        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
        }
    };

    //调查项
    private AssetsResearchShowRvAdapter.OnRvItemAmountListeners listeners = new AssetsResearchShowRvAdapter.OnRvItemAmountListeners() {
        @Override
        public void OnItemIncomeClickListener(String value) {
            // Adds up the edit values of income-type survey items after removing thousands
            // separators, so "1,200" and "300" give 1500. Empty values go to AppUtil.formatDouble
            // unchanged.
            double allincome = 0;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo info = mIndustryInfoList.get(i);
                if ("income".equals(info.getType())) {
                    if (!TextUtils.isEmpty(info.getEdit())) {
                        allincome += AppUtil.formatDouble(info.getEdit().replaceAll(",", ""));
                    } else {
                        allincome += AppUtil.formatDouble(info.getEdit());
                    }
                }
            }
        }

        @Override
        public void OnItemExpenseClickListener(String value) {
            // Same summing as the income handler, over expense-type items.
            double allout = 0;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo info = mIndustryInfoList.get(i);
                if ("expense".equals(info.getType())) {
                    if (!TextUtils.isEmpty(info.getEdit())) {
                        allout += AppUtil.formatDouble(info.getEdit().replaceAll(",", ""));
                    } else {
                        allout += AppUtil.formatDouble(info.getEdit());
                    }
                }
            }
        }
    };

    /**
     * Image URLs handed to the viewer, refilled from imageListBeanList on each tap.
     */
    private List<String> pathList = new ArrayList<>();


    /**
     * Reused buffer for the owner names, emptied before each detail response is written into it.
     */
    private StringBuffer relativeStrBuf = new StringBuffer();

    /**
     * 资产认证
     */
    private String assetsState(int key) {
        // Maps an asset state to its label: 0, 10 and any unlisted value show "unchecked", 11 and
        // -1 show "invalid", 100 shows "identified" and 110 shows "granted".
        String value;
        switch (key) {
            case 0:
                value = getString(R.string.un_checked);
                break;
            case 10:
                value = getString(R.string.un_checked);
                break;
            case 11:
                value = getString(R.string.invalid);
                break;
            case 100:
                value = getString(R.string.identified);
                break;
            case -1:
                value = getString(R.string.invalid);
                break;
            case 110:
                value = getString(R.string.granted);
                break;
            default:
                value = getString(R.string.un_checked);
                break;
        }
        return value;
    }

    private void authenticationSatte(int key) {
        switch (key) {
            case 0:
                break;
            case 10:
                break;
            case 11:
                break;
            case 100:
                break;
            case 110:
                // 已发证
                break;
            case -1:
                // 已失效
                break;
        }
    }

    /**
     * After a confirmed delete, it closes the prompt if it is still showing and finishes, since
     * the asset no longer exists.
     */
    private IHttpEmptyCallback deleteAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            if (mDeletePromptDialog != null && mDeletePromptDialog.isShowing()) {
                mDeletePromptDialog.dismiss();
            }
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
        }
    };

    /**
     * ButterKnife binds this to every id listed, so each case below must belong to an id in the
     * annotation.
     */
    @RequiresApi(api = 17)
    @OnClick({R.id.back, R.id.btn_topbar_left, R.id.tv_assets_file_detail_address, R.id.tv_assets_file_detail_assets_state,
            R.id.btn_topbar_right, R.id.tv_assets_file_detail_relative,
            R.id.tv_assets_file_detail_grade, R.id.btn_assets_file_detail_add_image, R.id.tv_assets_file_detail_rentals,
            R.id.tv_assets_file_detail_valuation, R.id.tv_assets_google_map_detail_hint, R.id.tv_assets_file_detail_max_allow_pawn,
            R.id.tv_assets_file_detail_online_sale_price, R.id.tv_assets_file_detail_owner_price, R.id.tv_assets_file_detail_research,
            R.id.tv_assets_file_detail_force_sale_price, R.id.tv_assets_file_detail_market_price, R.id.iv_assets_file_detail_info,
            R.id.ll_survey})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_file_detail_add_image:
                // Passes the cert id and member id from the intent copy. The image list refreshes
                // through onResume when the user comes back.
                AssetsOtherImageAddActivity.launch(this, "" + mVerAllAssetsFile.getCert_id(), "" + mVerAllAssetsFile.getMember_id(), AssetsOtherImageAddActivity.ASSET_LIB_IMAGE);
                break;
            case R.id.btn_topbar_right:
                // Builds the popup from the current entry list, so the delete and video entries
                // reflect the last detail load and the lock state.
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POPUP_WINDOW_POSITION_COPY:
                                //复制资产去新资产
                                copyAssets();
                                break;

                            // The dialog is created once with its listener. Confirming sends the
                            // delete, and the dialog stays open until deleteAssetsCallback
                            // succeeds.
                            case POPUP_WINDOW_POSITION_DELETE:
                                if (mDeletePromptDialog == null) {
                                    mDeletePromptDialog = new PromptDialog(AssetsFileDetailsActivity.this,
                                            getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                                        @Override
                                        public void onResult(int value) {
                                            if (value == 1) {
                                                //删除资产
                                                mUpLoadFilePresenter.deleteMemberAssetsFile(mVerAllAssetsFile.getUid() + "", deleteAssetsCallback);
                                            } else {
                                                mDeletePromptDialog.dismiss();
                                            }
                                        }
                                    });

                                }
                                mDeletePromptDialog.show();
                                break;

                            case POPUP_WINDOW_POSITION_IMAGE:
                                break;
                            case POPUP_WINDOW_POSITION_VIDEO:
                                // Opens the video list for this asset, using the asset video type
                                // and the intent copy's member id and uid.
                                VideoListActivity.launch(AssetsFileDetailsActivity.this, mVerAllAssetsFile.getMember_id() + "", String.valueOf(Constants.videoType.asset), mVerAllAssetsFile.getUid() + "");
                                break;
                            case POPUP_WINDOW_POSITION_SURVEY:
                                AssetSurveyListActivity.launch(AssetsFileDetailsActivity.this, String.valueOf(mVerAllAssetsFile.getUid()));
                                break;
                        }
                    }
                });
                break;
            // Opens the relative picker only when the server copy has a non-empty relative list.
            // An empty list does nothing.
            case R.id.tv_assets_file_detail_relative:
                if (mVerAllAssetsFileNet == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    break;
                }
                List<VerAllAssetsFile.AllRelativeListBean> all_relative_list = mVerAllAssetsFileNet.getAll_relative_list();
                if (all_relative_list != null && all_relative_list.size() > 0) {
                    relativeDialog(all_relative_list);
                }
                break;

            case R.id.tv_assets_file_detail_grade:

                // A new dialog is built each time over the shared grade list, without any
                // read-only flag from the lock state.
                mGradeDialog = new AssetGradeSelectDialog(AssetsFileDetailsActivity.this, getString(R.string.assets_grade), mGradeList, false);
                mGradeDialog.setOnItemClickListener(new AssetGradeRvAdapter.OnItemClickListener() {
                    @Override
                    public void onDetailClickListener(int position) {
                        Logger.d(TAG, "click");
                        if (mGradeDialog.getDataList().get(position).getDescription() != null &&
                                !TextUtils.isEmpty(mGradeDialog.getDataList().get(position).getDescription())) {
                            AssetGradeDetailActivity.launch(AssetsFileDetailsActivity.this, mGradeDialog.getDataList().get(position));
                        } else {
                            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.there_is_no_more_description_about_this));
                        }
                    }

                    @Override
                    public void onSelectListener(int position) {
                        // The confirm dialog is reused, but its listener is replaced on every
                        // selection so that it captures the position just chosen.
                        if (mChangeGradePromptDialog == null) {
                            mChangeGradePromptDialog = new PromptDialog(AssetsFileDetailsActivity.this, getString(R.string.are_you_want_to_change_asset_grade), true);
                        }
                        mChangeGradePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int value) {
                                // Both dialogs are dismissed whatever button was pressed. The
                                // detail is requested again once changeAssetGrade succeeds.
                                if (value == 1) {
                                    // The grade's value, not its uid, is sent. The grade text
                                    // changes only after the detail reload triggered by
                                    // changeGrade.
                                    String grade_changed = mGradeDialog.getDataList().get(position).getValue();
                                    changeGrade(grade_changed);
                                }
                                mChangeGradePromptDialog.dismiss();
                                mGradeDialog.dismiss();
                            }
                        });
                        mChangeGradePromptDialog.show();
                    }
                });
                mGradeDialog.show();
                break;

            case R.id.tv_assets_file_detail_assets_state:
                //状态非-1、11时更新为1，否则更新为0
                if (!(mVerAllAssetsFile.getAsset_state() == -1 || mVerAllAssetsFile.getAsset_state() == 11)) {
                    if (mCancelHintPromptDialog == null) {
                        mCancelHintPromptDialog = new PromptDialog(AssetsFileDetailsActivity.this,
                                getString(R.string.assets_overdue_hint), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int value) {
                                if (value == 1) {
                                    // Sends the change while the dialog is still open. Success
                                    // finishes the activity.
                                    mClientPresenter.updateMemberAssetsState(mVerAllAssetsFile.getUid() + "", 1, updateAssetsStateCallback);
                                } else {
                                    mCancelHintPromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mCancelHintPromptDialog.show();
                } else {
                    if (mPromptDialog == null) {
                        mPromptDialog = new PromptDialog(AssetsFileDetailsActivity.this, getString(R.string.assets_un_overdue_hint), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int value) {
                                if (value == 1) {
                                    mClientPresenter.updateMemberAssetsState(mVerAllAssetsFile.getUid() + "", 0, updateAssetsStateCallback);
                                } else {
                                    mPromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mPromptDialog.show();
                }
                break;

            //资产评估
            case R.id.tv_assets_file_detail_valuation:
            case R.id.tv_assets_file_detail_online_sale_price:
            case R.id.tv_assets_file_detail_max_allow_pawn:
            case R.id.tv_assets_file_detail_market_price:
            case R.id.tv_assets_file_detail_owner_price:
            case R.id.tv_assets_file_detail_force_sale_price:
                // Every price field opens the evaluation screen with the server copy's current
                // prices and edit permissions. The fields are clickable only while enabled in
                // initViews.
                if (mVerAllAssetsFileNet != null) {
                    AssetsEvaluateActivity.launch(AssetsFileDetailsActivity.this,
                            "",
                            mVerAllAssetsFileNet.getUid() + "",
                            mVerAllAssetsFileNet.getAsset_type(),
                            mVerAllAssetsFileNet.getAsset_type_name(),
                            mVerAllAssetsFileNet.getAsset_name(),
                            mVerAllAssetsFileNet.getOfficer_evaluation(),
                            mVerAllAssetsFileNet.getForce_sale_price(),
                            mVerAllAssetsFileNet.getMarket_price(),
                            mVerAllAssetsFileNet.getRemark(),
                            mVerAllAssetsFileNet.getOfficer_owner_price(),
                            mVerAllAssetsFileNet.getOfficer_online_sale_price(),
                            mVerAllAssetsFileNet.getOfficer_max_allow_pawn(),
                            mVerAllAssetsFileNet.getIs_app_can_edit_evaluation_price(),
                            mVerAllAssetsFileNet.getEvaluation_price_msg());
                } else {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                }
                break;
            //投租信息
            case R.id.tv_assets_file_detail_rentals:
                // Fetches the rental record first. assetsRentalCallback then picks between the
                // create and edit screens.
                mClientPresenter.getClientAssetsRental(mVerAllAssetsFile.getUid() + "", assetsRentalCallback);
                break;
            //谷歌地图
            case R.id.tv_assets_google_map_detail_hint:
                // Blocked against repeated taps until onActivityResult gets the map request code
                // back.
                mTvGoogleMapDetail.setClickable(false);
                getLocationService();
                break;
            case R.id.tv_assets_file_detail_research:
                if (mVerAllAssetsFileNet != null) {
                    // Needs the server copy, because the research screen takes the whole detail
                    // record.
                    AssetsFileDetailsResearchActivity.launch(AssetsFileDetailsActivity.this, "", mVerAllAssetsFileNet);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_assets_file_detail_address:
                // 业务地址进入历史地址，否则选择地址
                if (mVerAllAssetsFileNet == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                    break;
                }
                // A business-location address opens its history screen. Any other address type
                // opens the address picker for this asset.
                if ("business_location".equals(mVerAllAssetsFileNet.getAddress_ref_type())) {
                    AssetsBusinessAddressHistoryActivity.launch(AssetsFileDetailsActivity.this, mMemberId, String.valueOf(mVerAllAssetsFile.getUid()));
                    break;
                }
                SelectAddressForAssetsDetailActivity.launch(AssetsFileDetailsActivity.this, String.valueOf(mVerAllAssetsFile.getUid()));
                break;
            case R.id.iv_assets_file_detail_info:
                // Each tap flips the info block between visible and gone and swaps the fold icon
                // to match.
                isShowAssetInfo = !isShowAssetInfo;
                if (isShowAssetInfo) {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_unfold);
                    llAssetInfo.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_fold);
                    llAssetInfo.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 复制资产
     */
    private void copyAssets() {
        // Reads the server copy, which the popup menu relies on already being loaded. A disallowed
        // copy shows a hint dialog instead of a prompt.
        if (mVerAllAssetsFileNet.getIs_can_copy() == 1) {
            if (mCopyAssetsDialog == null) {
                mCopyAssetsDialog = new PromptDialog(this, getString(R.string.sure_copy_member_assets), true);
            }
            mCopyAssetsDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int value) {
                    // The flag is checked again when the button is pressed, against whichever
                    // server copy is current by then. The dialog closes whichever button was
                    // pressed.
                    if (mVerAllAssetsFileNet.getIs_can_copy() == 1 && value == 1) {
                        mClientPresenter.copyMemberAssets(mVerAllAssetsFile.getUid() + "", copyMemberAssetsCallback);
                    }
                    mCopyAssetsDialog.dismiss();
                }
            });
            mCopyAssetsDialog.show();
        } else {
            if (mCopyNotCopy == null) {
                mCopyNotCopy = new HintDialog(this, getString(R.string.prompt), 0, getString(R.string.assets_not_copy), false);
            }
            mCopyNotCopy.show();
        }

    }

    /**
     * The dialog is created once. Its listener and list are reset on every open so that they hold
     * the latest relatives.
     */
    private void relativeDialog(List<VerAllAssetsFile.AllRelativeListBean> all_relative_list) {
        if (mRelativeDialog == null) {
            mRelativeDialog = new RelativeDialog(this, false);
        }
        mRelativeDialog.setRelativeListener(new RelativeDialog.RelativeListener() {
            @Override
            public void onResult(String ids, String names) {
                editAssetsRelative(ids, names);
            }
        });
        mRelativeDialog.setRelativeListBean(all_relative_list);
        mRelativeDialog.show();
    }

    /**
     * Sends the ids picked in the relative dialog for this asset. On success the label shows the
     * returned names without reloading the detail.
     */
    private void editAssetsRelative(String ids, final String names) {

        mUpLoadFilePresenter.editAssetsRelative(ids, mVerAllAssetsFile.getUid() + "", new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mTvRelative.setText(names);
                ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
            }
        });
    }

    /**
     * A successful copy finishes this screen. Failures go to the activity's own onFailed instead
     * of AppUtil.errorHint.
     */
    private IHttpEmptyCallback copyMemberAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(AssetsFileDetailsActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AssetsFileDetailsActivity.this.onFailed(errorCode, errorMsg);
        }
    };


    /**
     * Handles both the map screen's result and image deletes reported by the image viewer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE) {
            // Restores the hint's clickability for any result from the map, including cancel.
            mTvGoogleMapDetail.setClickable(true);
            if (resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
                // Coordinates default to 0 when the extras are missing, and they replace the
                // current values before being sent.
                mCoordX = data.getDoubleExtra("coordX", 0);
                mCoordY = data.getDoubleExtra("coordY", 0);
                mLocationStr = data.getStringExtra("locationStr");
                // The hint is updated right away below, before editAssetsCallback reports the
                // outcome.
                mClientPresenter.editAssetsAddress(mVerAllAssetsFile.getUid() + "", mCoordX, mCoordY, mLocationStr, editAssetsCallback);
                mTvGoogleMapDetail.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvGoogleMapDetail.setText(getString(R.string.assets_location) + ": " + mLocationStr);
            }
        }

        // Checked by result code alone, whatever the request code. The position is read from the
        // returned intent and indexes the current image list.
        if (resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            int position = data.getIntExtra("deletePosition", 0);
            ImageListBean imageListShowCertBean = imageListBeanList.get(position);
            mUpLoadFilePresenter.deleteAssetsLibImg(
                    imageListShowCertBean.getUid(),
                    imageListShowCertBean.getRef_type(),
                    imageListShowCertBean.getRef_id(),
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            // Reloads from page 1 so the grid and the paging counts match the
                            // server after the removal.
                            resetAndLoadImageFirstPage();
                            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
                        }

                        @Override
                        public void onShowing() {
                            AssetsFileDetailsActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            AssetsFileDetailsActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
                        }
                    }
            );
        }
    }

    /**
     * Only reports the outcome. The new location was already shown in onActivityResult.
     */
    private IHttpEmptyCallback editAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
        }
    };


    /**
     * Decides whether the asset needs a new rental record or has one to edit.
     */
    private IHttpBeanCallback<AssetsRental> assetsRentalCallback = new IHttpBeanCallback<AssetsRental>() {
        @Override
        public void onSuccess(AssetsRental bean) {
            // No rental yet opens the create screen with the intent copy. An existing one opens
            // the edit screen with the returned record.
            if (bean == null) {
                AssetsRentalSubActivity.launch(AssetsFileDetailsActivity.this, mVerAllAssetsFile, "", "");
            } else {
                AssetsRentalEditActivity.launch(AssetsFileDetailsActivity.this, bean, "", "");
            }

        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
        }
    };

    /**
     * Maps an asset type code to its label: 4 house, 5 car, 9 land, 11 motorcycle, and "-" for any
     * other code.
     */
    private String assetsType(int key) {
        String type = "-";
        switch (key) {
            case 4:
                //房屋
                type = getString(R.string.house);
                break;
            case 5:
                //车辆
                type = getString(R.string.car);
                break;
            case 9:
                //土地
                type = getString(R.string.land);
                break;
            case 11:
                //摩托车
                type = getString(R.string.moto_property);
                break;
        }
        return type;
    }

    private IHttpEmptyCallback updateAssetsStateCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // Closes the un-overdue prompt if it is showing, then finishes, so the caller's list
            // reflects the new state.
            if (mPromptDialog != null && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.update_success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, errorCode, errorMsg, mRelativeLayout);
        }
    };


    /**
     * Sends the selected grade value with the asset uid from the intent copy. The refreshed grade
     * text comes from the detail request issued once the change succeeds.
     */
    private void changeGrade(String grade_id) {
        mClientPresenter.changeAssetGrade(String.valueOf(mVerAllAssetsFile.getUid()),
                grade_id, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToastLong(AssetsFileDetailsActivity.this, getString(R.string.success));
                        mUpLoadFilePresenter.getAllAssetsDetail(mMemberId, mVerAllAssetsFile.getUid() + "", assetsCallback);
                    }

                    @Override
                    public void onShowing() {
                        AssetsFileDetailsActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AssetsFileDetailsActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AssetsFileDetailsActivity.this.onFailed(errorCode, errorMsg);
                    }
                });
    }
}
