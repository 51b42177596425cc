/*
 * Screen for entering one new asset for a member. It builds its form from the AllAssetsBeam passed
 * in the launching intent, collects field values, photos, an optional grade, an address, a map
 * location and related members, validates them, and hands everything to UpLoadFilePresenter.
 * initViews wires four recycler lists to adapters whose listener objects write user input back
 * into the shared backing lists (commonFieldList, uploadImageList, mOtherDataList, mRelativeList).
 * Photo picking is asynchronous, so imagePosition, otherDataPosition and mPictureType record which
 * slot a pending result belongs to before the picker opens. Address choices arrive as EventBus
 * events, so the activity registers in initViews and unregisters in onDestroy.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddAssetsCommonDataAdapter;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.AddAssetsOtherDateAdapter;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.adapter.RelativeRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.AssetGradeSelectDialog;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RelativeRvAdapter.onResultListener so the relative list adapter can report the chosen
 * relative ids back through onResult.
 */
public class AssetsAddActivity extends NetworkBaseUploadActivity implements RelativeRvAdapter.onResultListener {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_assets_google_map_hint)
    TextView mTvGoogleMapHint;

    @BindView(R.id.rv_relative)
    CustomRecyclerView mRvRelative;

    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;

    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;

    @BindView(R.id.rv_add_image)
    CustomRecyclerView mRvAddData;



    /**
     * Request codes passed to selectPictures and also stored in mPictureType: IMAGE_DATA targets
     * uploadImageList and ADD_OTHER_DATA targets mOtherDataList.
     */
    private final int IMAGE_DATA = 1001;
    private final int ADD_OTHER_DATA = 1002;
    /**
     * Request codes given to ImageShowActivity when a slot that already has an image is opened;
     * onActivityResult reopens the picker for the same slot when the viewer returns result code
     * 12000.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;

    @BindView(R.id.btn_land_submit)
    SimpleButton mBtnSubmit;

    @BindView(R.id.btn_assets_google_map)
    SimpleButton mBtnGoogleMap;

    @BindView(R.id.ll_relative)
    LinearLayout mLlRelative;


    private static final String TAG = "AssetsAddActivity";

    private List<Relative> mRelativeList;

    private RelativeRvAdapter mRelativeRvAdapter;

    private List<AllAssInputFieldBean> commonFieldList;

    private AddAssetsCommonDataAdapter commonDataAdapter;

    private List<AllAssUploadImageBean> uploadImageList;

    private AddAssetsImageDataAdapter imageDataAdapter;

    private AddAssetsOtherDateAdapter otherDateAdapter;

    private String mMemberId;

    private AllAssetsBeam mAllAssetsBeam;

    /**
     * Holds IMAGE_DATA or ADD_OTHER_DATA for the latest picker launch. Picture library results
     * arrive under request code 60000 rather than these codes, so onActivityResult reads this
     * field to decide which list they belong to.
     */
    private int mPictureType;   //图片类型

    private DateSelectDialog dateDialog;    //时间对话框

    /**
     * Stays 0 until LocationMapActivity returns a result; the value seeds the map screen and is
     * sent unchanged with the submission.
     */
    private double mCoordX = 0;

    private double mCoordY = 0;

    private String mAddressDetail; //坐标地址

    /**
     * Index into uploadImageList of the slot waiting for an image; -1 until a slot is tapped.
     */
    private int imagePosition = -1;   //图片位置

    /**
     * Index into mOtherDataList of the extra row waiting for an image; -1 until a row is tapped.
     */
    private int otherDataPosition = -1;   //其他位置

    private List<AssetsAddOther> mOtherDataList;

    private String mCertId;

    /**
     * Relative ids reported by RelativeRvAdapter. It starts as "0", the uid given to the own entry
     * in getRelativeData, and upLoadAssets rejects it only when it is empty.
     */
    private String mRelativeIds = "0";

    /**
     * Address ids and names from the address screens; each address event replaces the whole list,
     * and both lists are sent with the submission.
     */
    private List<String> mAddressSelectId = new ArrayList<>();

    private List<String> mAddressSelectName = new ArrayList<>();

    /**
     * Last detail event received; onMessageEvent(AddressSelectEvent) reuses its group, street and
     * house number to prefill the detail screen.
     */
    AddressDetailEvent mAddressDetailEvent;


    /**
     * Copy of the beam's grade list. When the beam has grades, upLoadAssets requires grade_id to
     * be set.
     */
    private List<AssetsGradeBean> mGradeList;

    private AssetGradeSelectDialog mGradeDialog;

    /**
     * System settings read when the activity object is constructed; only the map selection flag is
     * read, when the map screen is launched.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();

    /**
     * Value of the confirmed grade item; empty until the user confirms a choice in the grade
     * dialog.
     */
    private String grade_id = "";

    String mGroup = "";

    String mStreet = "";

    String mHouseNo = "";

    @BindView(R.id.ll_select_address)
    LinearLayout mLlAddress;

    @BindView(R.id.ll_asset_grade)
    LinearLayout mLlAssetGrade;

    @BindView(R.id.tv_asset_grade)
    TextView mTvGrade;

    @BindView(R.id.tv_select_address)
    TextView mTvAddress;

    @BindView(R.id.view_select_address)
    View mViewAddress;

    private PromptDialog mChangeGradePromptDialog;

    /**
     * Receives edits from the common field rows and stores them in the matching commonFieldList
     * bean, which upLoadAssets later validates and submits.
     */
    private AddAssetsCommonDataAdapter.OnCommonDateListener commonListener = new AddAssetsCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onSelectDateListener(int position, String selectStr) {
            // position indexes commonFieldList as it is now. updateCommonFieldList notifies the
            // adapter after each insert or remove, which keeps the adapter's positions matching
            // this list.
            AllAssInputFieldBean inputFieldBean = commonFieldList.get(position);
            inputFieldBean.setUploadStr(selectStr);

            // Only asset type "5" filters photo slots by certificate type and ownership. Choosing
            // a certificate type clears the ownership choice first, so slots that require a
            // specific ownership value drop out of view until an ownership is picked again.
            if (String.valueOf(5).equals(assetType)) {
                if ("asset_cert_type".equals(inputFieldBean.getField_name())) {
                    select_asset_cert_type = selectStr;
                    select_asset_id_card_ownership = "";
                    updateImageData();
                }

                if ("asset_id_card_ownership".equals(inputFieldBean.getField_name())) {
                    select_asset_id_card_ownership = selectStr;
                    updateImageData();
                }
            }

            // For every asset type, the ownership field is shown only while the certificate type
            // is "vehicle_id_card"; any other choice hides it again.
            if ("asset_cert_type".equals(inputFieldBean.getField_name())) {
                if ("vehicle_id_card".equals(selectStr)) {
                    /*
                    车证相关
                     */
                    updateCommonFieldList(true);
                } else {
                    updateCommonFieldList(false);
                }
            }
        }

        @Override
        public void onInputDateListener(int position, String uploadStr) {
            AllAssInputFieldBean inputFieldBean = commonFieldList.get(position);
            inputFieldBean.setUploadStr(uploadStr);
        }

        // Date rows open a dialog instead of taking typed input; the chosen date is written to
        // both the row's TextView and its bean.
        @Override
        public void onDataListener(int position, TextView textView) {
            AllAssInputFieldBean inputFieldBean = commonFieldList.get(position);
            selectDate(inputFieldBean, textView);
        }
    };

    /**
     * Ownership field taken out of commonFieldList in initViews. It is held here so
     * updateCommonFieldList can put the same object back at its original index.
     */
    private AllAssInputFieldBean assetIdCardOwnershipBean;   //车证归属类

    private int assetIdCardOwnershipPosition = 0;  //车证归属位置

    /**
     * Full photo slot list from the beam, which updateImageData filters into uploadImageList. Both
     * lists hold the same bean objects, so an image chosen for a slot is kept while that slot is
     * filtered out and shows again when the slot returns.
     */
    private List<AllAssUploadImageBean> allUploadImageList = new ArrayList<>(); //车证用的相关数据

    private String assetType;

    /**
     * Current selections that updateImageData tests against each slot's restriction lists. While a
     * selection is an empty string, a slot restricted on it shows only if its list contains an
     * empty string.
     */
    private String select_asset_cert_type = "";

    private String select_asset_id_card_ownership = "";

    /**
     * Handles taps on the photo slots defined by the beam.
     */
    private AddAssetsImageDataAdapter.OnImageDateListener imageListener = new AddAssetsImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int positions) {
            // Stored before either branch, so both the picker result and the viewer's return know
            // which slot to update.
            imagePosition = positions;
            String image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(positions).getImageLocalPath(),"");
            // A local path of "-1" marks an image chosen from the picture library; its location is
            // kept in the URL value, so the display string is rebuilt from that.
            if (TextUtils.equals("-1",uploadImageList.get(positions).getImageLocalPath())) {
                image = AppUtil.loadPictureUrlOrSize(uploadImageList.get(positions).getImageUrlPathValue(),"");
            }
            // A slot that already has an image opens the viewer; an empty slot goes straight to
            // the picker.
            if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(AssetsAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, image, 0, true);

            } else {
                mPictureType = IMAGE_DATA;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
            }

        }

        @Override
        public void onDisplayImageDateListener(int positions) {
            // Shows the slot's sample image with request code 0, which onActivityResult does not
            // act on; nothing happens when the slot has no sample.
            String image = uploadImageList.get(positions).getSample_image();
            if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(AssetsAddActivity.this, 0, false, image, 0, false);
            }
        }
    };

    /**
     * Handles the optional extra photo rows that the user adds with btn_car_add_other.
     */
    private AddAssetsOtherDateAdapter.addOtherImageDateListener otherDataListener = new AddAssetsOtherDateAdapter.addOtherImageDateListener() {
        /**
         * 添加图片
         *
         * @param positions 位置
         */
        @Override
        public void ivOtherImageDateClick(int positions) {
            otherDataPosition = positions;
            // Only the local path is checked. Library picks set it to "-1", which is not empty, so
            // those rows also open the viewer.
            String image = AppUtil.loadPictureUrlOrSize(mOtherDataList.get(positions).getImageLocalPath(),"");
            if (!TextUtils.isEmpty(image)){
                ImageShowActivity.launch(AssetsAddActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false,image, 0, true);
            } else {
                mPictureType = ADD_OTHER_DATA;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHandlerResultCallback);
            }

        }

        @Override
        public void editOtherImageDateClick(int position, String text) {
            mOtherDataList.get(position).setImageEditValue(text);
        }

        @Override
        public void deleteOtherImageDate(int position) {
            // Looks the row up by index and removes it as an object, then redraws the whole list
            // because the positions of all later rows shift down by one.
            AssetsAddOther assetsAddOther = mOtherDataList.get(position);
            mOtherDataList.remove(assetsAddOther);
            otherDateAdapter.notifyDataSetChanged();
        }
    };

    //    图片选择结果返回
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Receives photos from the gallery picker. reqeustCode is the IMAGE_DATA or ADD_OTHER_DATA
        // code passed to selectPictures, and the slot index was saved before the picker opened.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            Logger.d(TAG, "--------GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback--------");
            if (resultList != null) {
                // Only the first photo is used, because each slot holds a single image.
                PhotoInfo photoInfo = resultList.get(0);

                switch (reqeustCode) {
                    case IMAGE_DATA:
                        AllAssUploadImageBean bean = uploadImageList.get(imagePosition);
                        bean.setImageLocalPath(photoInfo.getPhotoPath());
                        bean.setOrientation(photoInfo.getOrientation());
                        bean.setUploadSource(type);
                        bean.setFileType("member_assets");
                        // A new local file starts as not uploaded. upLoadAssets blocks submission
                        // for any slot marked uploaded that still has no URL value.
                        bean.setIsUploaded(false);
                        imageDataAdapter.notifyItemChanged(imagePosition);
                        break;
                    case ADD_OTHER_DATA:
                        AssetsAddOther addOther = mOtherDataList.get(otherDataPosition);
                        addOther.setImageLocalPath(photoInfo.getPhotoPath());
                        addOther.setOrientation(photoInfo.getOrientation());
                        addOther.setUploadSource(type);
                        addOther.setFileType("member_assets");
                        addOther.setIsUploaded(false);
                        otherDateAdapter.notifyItemChanged(otherDataPosition);
                        break;
                }
            }

        }

        // Failures are ignored and the slot stays unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Callbacks for the final submission. Success closes the screen; failure turns the submit
     * button back on so the user can retry; progress and loading events go to the activity's own
     * handlers.
     */
    private IUpLoadFileCallback callback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            AssetsAddActivity.this.finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            mBtnSubmit.setEnabled(true);
            AssetsAddActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            AssetsAddActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsAddActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsAddActivity.this.onHideProgressLoading();
        }
    };

    /**
     * Starts the screen for a result with the member id, the certificate id and the asset
     * definition. FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top instead of
     * stacking another. initViews reads these extras and dereferences allAssetsBeam at once, so it
     * must be supplied.
     */
    public static void launch(BaseActivity context, String memberId, String certId, AllAssetsBeam allAssetsBeam, int assetsPosition) {
        Intent intent = new Intent(context, AssetsAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certId", certId);
        intent.putExtra("allAssetsBeam", allAssetsBeam);
        intent.putExtra("assetsPosition", assetsPosition);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_assets_add;
    }

    /**
     * Sets up the form. The backing lists are created first because the adapters and listeners
     * below are bound to them, and the beam is read before any list is filled.
     */
    @TargetApi(23)
    @Override
    protected void initViews() {
        // Registered before any address screen can post events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        commonFieldList = new ArrayList<>();
        uploadImageList = new ArrayList<>();
        mOtherDataList = new ArrayList<>();
        mRelativeList = new ArrayList<>();
        mGradeList = new ArrayList<>();
        imageDataAdapter = new AddAssetsImageDataAdapter(this, uploadImageList);
        mRvImageData.setLayoutManager(new LinearLayoutManager(this));
        mRvImageData.setAdapter(imageDataAdapter);
        mRvImageData.setHasFixedSize(true);
        mRvImageData.setNestedScrollingEnabled(false);
        imageDataAdapter.setImageDateListener(imageListener);

        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");   //会员id
        mCertId = intent.getStringExtra("certId");
        mAllAssetsBeam = (AllAssetsBeam) intent.getSerializableExtra("allAssetsBeam");
        Logger.d(TAG,"--mAllAssetsBeam---" + mAllAssetsBeam.getIs_need_address());
        assetType = mAllAssetsBeam.getAsset_type();
        // The map button and its hint stay only when is_need_map is 1; the address row likewise
        // needs is_need_address to be 1.
        if (mAllAssetsBeam.getIs_need_map() != 1) {
            mBtnGoogleMap.setVisibility(View.GONE);
            mTvGoogleMapHint.setVisibility(View.GONE);
        }
        if (mAllAssetsBeam.getIs_need_address() != 1) {
            mViewAddress.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.GONE);
        } else {
            mViewAddress.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);
        }
        mGradeList.clear();
        // With no grade list the grade row is hidden, and upLoadAssets then skips the grade check.
        if (mAllAssetsBeam.getAssets_grade_list() == null || mAllAssetsBeam.getAssets_grade_list().isEmpty()) {
            mLlAssetGrade.setVisibility(View.GONE);
        } else {
            mGradeList.addAll(mAllAssetsBeam.getAssets_grade_list());
            Logger.d(TAG,"--getAssets_grade_list---" + mAllAssetsBeam.getAssets_grade_list());
        }
        uploadImageList.clear();
        allUploadImageList.clear();
        // Both lists start with every photo slot. The visible list narrows only when
        // updateImageData runs, which happens for asset type "5".
        uploadImageList.addAll(mAllAssetsBeam.getUpload_image_list());
        allUploadImageList.addAll(uploadImageList);
        imageDataAdapter.notifyDataSetChanged();
        mTvTitle.setText(mAllAssetsBeam.getType_name());
        // Submit stays disabled until getRelativeData succeeds, so the form cannot be sent before
        // the relative list has been fetched.
        mBtnSubmit.setEnabled(false);

        //关系
        mRelativeRvAdapter = new RelativeRvAdapter(this, mRelativeList, this);
        mRvRelative.setLayoutManager(new LinearLayoutManager(this));
        mRvRelative.setAdapter(mRelativeRvAdapter);
        mRvRelative.setHasFixedSize(true);
        mRvRelative.setNestedScrollingEnabled(false);
        mRvRelative.addItemDecoration(new RvItemDecoration(this, 1));

        // Fetches relatives asynchronously; the adapter set up just above is filled when the
        // response arrives.
        getRelativeData();

        //一般信息
        commonDataAdapter = new AddAssetsCommonDataAdapter(this, commonFieldList);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(this, 1));
        commonDataAdapter.setOnCommonDateListener(commonListener);

        commonFieldList.addAll(mAllAssetsBeam.getInput_field_list());


        // Finds the first ownership field, remembers its index and removes it, so the form starts
        // without that field. For example, fields [a, asset_id_card_ownership, b] become [a, b]
        // with index 1 stored; choosing "vehicle_id_card" then restores [a,
        // asset_id_card_ownership, b].
        for (int i = 0; i < commonFieldList.size(); i++) {
            if ("asset_id_card_ownership".equals(commonFieldList.get(i).getField_name())) {
                assetIdCardOwnershipPosition = i;
                assetIdCardOwnershipBean = commonFieldList.get(i);
                commonFieldList.remove(assetIdCardOwnershipBean);
                break;
            }
        }
        commonDataAdapter.notifyDataSetChanged();

        // add image
        otherDateAdapter = new AddAssetsOtherDateAdapter(this, mOtherDataList);
        mRvAddData.setLayoutManager(new LinearLayoutManager(this));
        mRvAddData.setAdapter(otherDateAdapter);
        mRvAddData.setHasFixedSize(true);
        mRvAddData.setNestedScrollingEnabled(false);
        mRvAddData.addItemDecoration(new RvItemDecoration(this, 1));
        otherDateAdapter.setListener(otherDataListener);



        //又拍云上传监听
        upyunLoadPictureListener();

        // When location service is reported as on, the map screen opens seeded with the last
        // chosen coordinates and address. Before any map result these are 0, 0 and null.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(AssetsAddActivity.this, mMemberId, mCoordX, mCoordY, mAddressDetail, init.getMapIsCanSelect(), false);
            }
        });
    }


    /**
     * Opens the detail screen with the chosen region. It also passes the group, street and house
     * number from the previous detail event, so changing the region keeps the parts entered
     * earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        Logger.d(TAG,"-----onMessageEvent------");
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (this.mAddressDetailEvent != null) {
            mGroup = mAddressDetailEvent.getmGroup();
            mStreet = mAddressDetailEvent.getmStreet();
            mHouseNo = mAddressDetailEvent.getmHouseNo();
        }
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo);
    }


    /**
     * Final address result. It overwrites the ids, names and detail parts, shows the combined
     * text, and is stored so that a later region change can prefill from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        this.mAddressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }


    /**
     * 上传又拍云
     */
    private void upyunLoadPictureListener() {
        // A finished upload redraws only that slot's row; a failure goes to the activity's upload
        // error handling.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null)
                    imageDataAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });

        // Same handling for the extra photo rows.
        otherDateAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (otherDateAdapter != null)
                    otherDateAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * 更新公用列表
     *
     * @param isShowAssetIdCardOwnership 是否显示asset_id_card_ownership字段
     */
    private void updateCommonFieldList(boolean isShowAssetIdCardOwnership) {
        // Does nothing when the beam had no ownership field. The contains checks make repeated
        // calls harmless: showing twice does not insert a duplicate, and hiding an absent field
        // changes nothing.
        if (assetIdCardOwnershipBean != null) {
            if (isShowAssetIdCardOwnership) {
                if (!commonFieldList.contains(assetIdCardOwnershipBean)) {
                    commonFieldList.add(assetIdCardOwnershipPosition, assetIdCardOwnershipBean);
                }
            } else {
                if (commonFieldList.contains(assetIdCardOwnershipBean)) {
                    commonFieldList.remove(assetIdCardOwnershipBean);
                }
            }
            commonDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the visible photo slots from allUploadImageList in their original order. A slot
     * without only_show_arr is always kept. Otherwise each of its two restriction lists, when not
     * empty, must contain the current selection, and a null or empty list allows any value.
     * Example: a slot restricted to cert type ["vehicle_id_card"] with no ownership list shows
     * only while that cert type is selected.
     */
    private void updateImageData() {
        uploadImageList.clear();
        for (AllAssUploadImageBean imageBean : allUploadImageList) {
            if (imageBean.getOnly_show_arr() != null) {
                List<String> assetCertTypeList = imageBean.getOnly_show_arr().getAsset_cert_type();
                List<String> assetIdCardOwnership = imageBean.getOnly_show_arr().getAsset_id_card_ownership();

                boolean assetCertTypeSelect = true;
                boolean assetIdCardOwnershipSelect = true;
                if (assetCertTypeList != null && assetCertTypeList.size() > 0) {
                    assetCertTypeSelect = assetCertTypeList.contains(select_asset_cert_type);
                }

                if (assetIdCardOwnership != null && assetIdCardOwnership.size() > 0) {
                    assetIdCardOwnershipSelect = assetIdCardOwnership.contains(select_asset_id_card_ownership);
                }

                if (assetCertTypeSelect && assetIdCardOwnershipSelect) {
                    uploadImageList.add(imageBean);
                }
            } else {
                uploadImageList.add(imageBean);
            }
        }
        // Full refresh, because slots can appear or vanish anywhere in the list.
        imageDataAdapter.notifyDataSetChanged();
    }

    /**
     * 选择日期
     *
     * @param inputFieldBean
     * @param textView
     */
    private void selectDate(final AllAssInputFieldBean inputFieldBean, final TextView textView) {
        // A new dialog is built on each call. Its callback captures this row's bean and TextView,
        // so a date is written only to the row that opened the dialog.
        dateDialog = new DateSelectDialog(this, false, 0);
        dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String startDate, String endDate) {
                if (dateDialog != null && dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                // Only the start date is used; parsing and then formatting converts the dialog's
                // string into DateUtil's default format.
                String date = DateUtil.format(DateUtil.parse(startDate));
                textView.setText(date);
                inputFieldBean.setUploadStr(date);
            }
        });
        dateDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The viewer returned 12000 for a slot that already has an image, so the picker reopens
        // for the same slot, whose index is still held in imagePosition or otherDataPosition.
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);

        } else if (requestCode == OTHER_IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            mPictureType = ADD_OTHER_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHandlerResultCallback);
        }
        /*
        地图
         */
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            // The map result carries the picked coordinates and the address text. They are kept
            // for submission and shown in the hint in red.
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mAddressDetail = data.getStringExtra("locationStr");
            mTvGoogleMapHint.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvGoogleMapHint.setText(getString(R.string.assets_location) + ": " + mAddressDetail);
        }

        /*
        从图片库选择照片
         */
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Each chosen picture is written to the same saved slot, so when several are returned
            // the last one wins.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            Logger.d(TAG, "-----mReqeuselectPhotoListstCode------ " + selectPhotoList.toString());
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                if (mPictureType == IMAGE_DATA) {
                    AllAssUploadImageBean allAssUploadImageBean = uploadImageList.get(imagePosition);
                    allAssUploadImageBean.setImageUrlPathValue(pictureLib.getImg_path());
                    // A local path of "-1" marks a library image. The required-photo check sees a
                    // non-empty path, and the slot is flagged as uploaded successfully because its
                    // URL already exists.
                    allAssUploadImageBean.setImageLocalPath("-1");
                    allAssUploadImageBean.setIs_lib(1);
                    allAssUploadImageBean.setOrientation(pictureLib.getOrientation());
                    allAssUploadImageBean.setUploadSource(pictureLib.getImage_source());
                    allAssUploadImageBean.setIsUploadSuccess(true);
                    allAssUploadImageBean.setSource_user_id(pictureLib.getUser_id());
                    allAssUploadImageBean.setLib_id(pictureLib.getUid());
                    imageDataAdapter.notifyItemChanged(imagePosition);
                } else {
                    AssetsAddOther addOther = mOtherDataList.get(otherDataPosition);
                    addOther.setImageUrlPathValue(pictureLib.getImg_path());
                    addOther.setImageLocalPath("-1");
                    addOther.setIs_lib(1);
                    addOther.setOrientation(pictureLib.getOrientation());
                    addOther.setUploadSource(pictureLib.getImage_source());
                    addOther.setIsUploadSuccess(true);
                    addOther.setSource_user_id(pictureLib.getUser_id());
                    addOther.setLib_id(pictureLib.getUid());
                    otherDateAdapter.notifyItemChanged(otherDataPosition);
                }
            }
        }
        // Always forwarded to the base class after the cases above have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取会员关系
     */
    private void getRelativeData() {
        // On success the list is rebuilt with an own entry (uid "0", marked as business owner)
        // ahead of the fetched relatives, and the submit button is enabled. A null list hides the
        // relatives section and leaves mRelativeList empty, which also makes upLoadAssets skip the
        // relative check.
        new ClientPresenter().getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                mBtnSubmit.setEnabled(true);
                mRelativeList.clear();
                if (beanList != null) {
                    mLlRelative.setVisibility(View.VISIBLE);
                    Relative relative = new Relative();
                    relative.setName(getString(R.string.own));
                    relative.setUid("0");
                    relative.setIs_business_owner(1);
                    mRelativeList.add(relative);

                    mRelativeList.addAll(beanList);
                    mRelativeRvAdapter.notifyDataSetChanged();

                } else {
                    mLlRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                AssetsAddActivity.this.onShowing();

            }

            @Override
            public void onHideing() {
                AssetsAddActivity.this.onHideing();

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Fetch errors are reported through the upload error handler, and the submit
                // button stays disabled.
                AssetsAddActivity.this.onUploadFailed(errorCode, errorMsg);

            }
        });
    }

    /**
     * 关系回调
     *
     * @param ids
     */
    @Override
    public void onResult(String ids) {
        // Stored as given; upLoadAssets rejects only an empty string, and only while relatives are
        // listed.
        mRelativeIds = ids;
    }


    @OnClick({R.id.btn_assets_google_map, R.id.btn_land_submit, R.id.btn_topbar_left, R.id.btn_car_add_other, R.id.tv_select_address, R.id.tv_asset_grade})
    @TargetApi(23)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_assets_google_map:
                getLocationService();
                break;
            case R.id.btn_car_add_other:
                // A new extra row is added only when there are none or the last row already has a
                // local path. Keys are numbered from the current size: with two rows, the new one
                // gets asset_image3 and asset_image3_key.
                int mSize = mOtherDataList.size();
                if (mSize == 0) {
                    AssetsAddOther other = new AssetsAddOther();
                    other.setImageUrlPathKey("asset_image" + (mSize + 1));
                    other.setImageEditKey("asset_image" + (mSize + 1) + "_key");
                    mOtherDataList.add(other);
                    otherDateAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(mOtherDataList.get(mSize - 1).getImageLocalPath())) {
                        AssetsAddOther other = new AssetsAddOther();
                        other.setImageUrlPathKey("asset_image" + (mSize + 1));
                        other.setImageEditKey("asset_image" + (mSize + 1) + "_key");
                        mOtherDataList.add(other);
                        otherDateAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.messageToast(AssetsAddActivity.this, getString(R.string.please_add_picture));
                    }
                }
                break;
            case R.id.btn_land_submit:
                upLoadAssets();
                break;
            case R.id.tv_select_address:
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.tv_asset_grade:
                // A new grade dialog is built on each tap over mGradeList; the item callbacks read
                // from the dialog's own data list by position.
                mGradeDialog = new AssetGradeSelectDialog(this, getString(R.string.assets_grade), mGradeList, false);
                mGradeDialog.setOnItemClickListener(new AssetGradeRvAdapter.OnItemClickListener() {
                    @Override
                    public void onDetailClickListener(int position) {
                        Logger.d(TAG,"click");
                        // A null or empty description shows a toast instead of the detail screen.
                        if (mGradeDialog.getDataList().get(position).getDescription() == null || TextUtils.isEmpty(mGradeDialog.getDataList().get(position).getDescription())) {
                            ToastUtil.messageToast(AssetsAddActivity.this, getString(R.string.there_is_no_more_description_about_this));
                        } else {
                            AssetGradeDetailActivity.launch(AssetsAddActivity.this, mGradeDialog.getDataList().get(position));
                        }
                    }

                    @Override
                    public void onSelectListener(final int position) {
                        // The confirmation dialog is created once and reused. Its button listener
                        // is replaced on each selection, so it captures the latest position.
                        if (mChangeGradePromptDialog == null) {
                            mChangeGradePromptDialog = new PromptDialog(AssetsAddActivity.this, getString(R.string.are_you_want_to_change_asset_grade), true);
                        }
                        mChangeGradePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                // Index 1 confirms: grade_id takes the item's value, and the label
                                // comes from the grade whose uid matches it. If no grade matches,
                                // the label keeps its old text. Any button closes both dialogs.
                                if (clickedBtnIndex == 1) {
                                    grade_id = mGradeDialog.getDataList().get(position).getValue();
                                    for (AssetsGradeBean bean : mGradeList) {
                                        if (TextUtils.equals(bean.getUid(), grade_id)) {
                                            mTvGrade.setText(bean.getText(AssetsAddActivity.this));
                                        }
                                    }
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
        }
    }


    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: required text
     * fields, required photos, photos still uploading, the grade when grades exist, then the
     * relatives when any are listed. Only the visible uploadImageList is checked, and that same
     * list is what gets passed on.
     */
    private void upLoadAssets() {
        if (commonFieldList.size() > 0) {
            for (int i = 0; i < commonFieldList.size(); i++) {
                int is_required = commonFieldList.get(i).getIs_required();
                if (is_required == 1) {
                    String uploadStr = commonFieldList.get(i).getUploadStr();
                    if (TextUtils.isEmpty(uploadStr)) {
                        ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                        return;
                    }
                }
            }
        }
        if (uploadImageList.size() > 0) {
            for (int i = 0; i < uploadImageList.size(); i++) {
                AllAssUploadImageBean bean = uploadImageList.get(i);
                if (bean.getIs_required() == 1) {
                    // Required photos need a non-empty local path; library picks meet this with
                    // "-1".
                    String imagePath = uploadImageList.get(i).getImageLocalPath();
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtil.messageToast(this, getString(R.string.please_add_photos_info));
                        return;
                    }

                }
                // A photo marked uploaded but still without a URL value is treated as still
                // loading.
                if (bean.getIsUploaded()) {
                    if (TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
            }
        }
        if (mAllAssetsBeam.getAssets_grade_list() != null && !mAllAssetsBeam.getAssets_grade_list().isEmpty()) {
            if (TextUtils.isEmpty(grade_id)) {
                ToastUtil.messageToast(this, getString(R.string.have_not_input_asset_grade));
                return;

            }
        }
        if (mRelativeList.size() > 0) {
            if (TextUtils.isEmpty(mRelativeIds)) {
                ToastUtil.messageToast(this, getString(R.string.please_select_relative));
                return;
            }
        }

        // Disabled before the request so that repeated taps cannot send twice. The callback's
        // failure branch turns it back on, and success finishes the activity.
        mBtnSubmit.setEnabled(false);
        new UpLoadFilePresenter().upLoadAssets(mCoordX, mCoordY, mAddressDetail, mMemberId, assetType, mCertId, mRelativeIds,
                mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo,
                commonFieldList, uploadImageList, mOtherDataList,grade_id, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so events no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
