/*
 * Collects a client's salaried-income details (employer name, phone, position, salary, service
 * months, address, an optional relative, a map location and photos) and submits them through
 * ClientPresenter. initViews registers with EventBus, reads the member and request ids from the
 * launch intent, builds the photo grid and loads the relative list. Address picking is a chain: a
 * click opens SelectProvinceActivity, an AddressSelectEvent then opens AddressDetailsActivity, and
 * an AddressDetailEvent stores the address parts and shows the full text. Photos reach photoList
 * from the gallery callback or the picture-library result; the adapter displays that same list and
 * submit sends it whole. Submit disables the button until the upload callback either finishes the
 * screen or re-enables the button.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:收入来源
 */

public class IncomeSalarySubActivity extends NetworkBaseUploadActivity {
    private String TAG = "IncomeSalarySubActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_income_salary_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_income_salary_company_phone)
    EditText mEditCompanyPhone;
    @BindView(R.id.edit_income_salary_company_position)
    EditText mEditCompanyPosition;
    @BindView(R.id.edit_income_salary_company_salary)
    EditText mEditCompanySalary;
    @BindView(R.id.edit_income_salary_company_service_month)
    EditText mEditServiceMonth;
    @BindView(R.id.tv_income_salary_company_address)
    TextView mTvAddress;
    @BindView(R.id.rv_income_salary_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.ll_income_salary_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.edit_income_salary_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.tv_income_salary_current_location)
    TextView mTvLocationHint;
    @BindView(R.id.btn_income_salary_sub)
    SimpleButton mBtnSub;
    private String mMemberId;//客户id
    private String mRequestId;//申请id
    /**
     * Shares photoList with this activity, so every insert or removal made here must be followed
     * by the matching notify call on this adapter.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;//布局管理器
    private List<Relative> mRelativeList = new ArrayList<>();//亲属关系
    /**
     * Index i is grid position i, and the grid shows one extra add tile at position size(); the
     * whole list is sent on submit.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Starts at -1 and is overwritten by every grid tap, both on photos and on the add tile.
     */
    private int imagePosition = -1;
    /**
     * The extra keys "memberId" and "request_id" must match the ones initViews reads back.
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a second
     * one.
     */
    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, IncomeSalarySubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    /**
     * 定位回调结果
     */
    private double mCoordX;
    /**
     * These stay 0.0, 0.0 and null until onActivityResult receives a location result; if none
     * arrives, submit sends them unchanged.
     */
    private double mCoordY;
    private String mLocationStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_income_salary_sub;
    }

    @Override
    protected void initViews() {
        // Registration must happen before the address screens post their events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mTvTitle.setText(getString(R.string.income_salary));
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        showPhoto();
        getRelativeData();
        // Stops the photo grid from handling nested scrolls itself, so it scrolls along with its
        // parent layout.
        mRvPhoto.setNestedScrollingEnabled(false);
        // Once GPS is reported on, this opens the map with no preset point (0.0, 0.0, empty text),
        // and init decides whether the user may pick a point.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(IncomeSalarySubActivity.this, mMemberId,
                        0.0, 0.0, "", init.getMapIsCanSelect(), false);
            }
        });
    }

    /**
     * Keeps the last detail event so a later province pick can reopen the detail screen with the
     * earlier group, street and house number.
     */
    AddressDetailEvent mAddressDetailEvent;
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();

    /**
     * 获取省级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Replaces the region ids and names. It takes group, street and house from the earlier
        // detail event if there is one, and otherwise passes the current fields, which start as
        // "".
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (mAddressDetailEvent != null) {
            mGroup = mAddressDetailEvent.getmGroup();
            mStreet = mAddressDetailEvent.getmStreet();
            mHouseNo = mAddressDetailEvent.getmHouseNo();
        }
        AddressDetailsActivity.launch(IncomeSalarySubActivity.this, mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo);
    }

    /**
     * Request code passed to selectPictures for the photo picker.
     */
    private final int PHOTOS = 1000;
    /**
     * 获取详细地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Storing the event lets the next AddressSelectEvent reuse its parts. Its ids and names
        // overwrite those from the select event, and these are the values submit sends.
        mAddressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        // Three columns; the spacing decoration is given the same column count, 3.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to the list size is the trailing add tile. For example, with 2
                // photos a tap at position 2 opens the picker, but only when the adapter reports
                // no upload in progress.
                if (photoList.size() == position) {
                    if (mPhotosRvSubUpyunAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY, true, mMemberId,"0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    // Builds one path per photo in list order so the viewer can open at the tapped
                    // position. A local path of "-1" marks a library picture, which is shown from
                    // its remote URL instead.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        if("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(IncomeSalarySubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The item is removed from the shared list first and then the adapter is told, so
                // positions stay aligned.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload failures of single photos go to the same base-class handler as other
                // failures.
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * 获取亲属关系
     */
    private void getRelativeData() {
        ClientPresenter mClientPresenter = new ClientPresenter();
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {

                // Clearing first stops repeated results from duplicating entries. When the result
                // is null the row is hidden and the list stays empty, and submit then sends blank
                // relationship fields.
                mRelativeList.clear();
                if (beanList != null) {
                    Logger.d(TAG, "-----beanList----" + beanList.toString());
                    mLlRelative.setVisibility(View.VISIBLE);
                    // A synthetic "own" entry with uid "0" always comes first and is preselected.
                    // For example, 2 relatives from the server give 3 items, with "own" at index
                    // 0.
                    Relative relative = new Relative();
                    relative.setName(getString(R.string.own));
                    relative.setUid("0");
                    mRelativeList.add(relative);
                    mRelativeList.addAll(beanList);
                    // The array copy only works if Relative is an ISelectItem; otherwise toArray
                    // throws ArrayStoreException.
                    ISelectItem[] items = mRelativeList.toArray(new ISelectItem[0]);
                    mDownRelative.setItems(items);
                    mDownRelative.setSelectedIndex(0);
                    mDownRelative.setDefaultValue("0");
                    mDownRelative.setTitle(getString(R.string.relative));
                } else {
                    mLlRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                IncomeSalarySubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalarySubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed relative load is reported through the same failure handler that uploads
                // use.
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    private final int REQUEST_GO_CALL_ADDRESS = 3000;
    /**
     * Loaded once when the activity object is built; the GPS listener reads its map-select flag.
     */
    private Init init = new InitAPI().jsonSystemDataInit();

    @OnClick({R.id.btn_topbar_left, R.id.tv_income_salary_company_address, R.id.btn_income_salary_google_map, R.id.btn_income_salary_sub, R.id.btn_income_salary_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_income_salary_company_address:
                // Starts the address chain; the result comes back as EventBus events, not through
                // onActivityResult.
                SelectProvinceActivity.launch(IncomeSalarySubActivity.this, null);
                break;
            case R.id.btn_income_salary_google_map:
                getLocationService();
                break;
            case R.id.btn_income_salary_video:
                selectVideo(mMemberId, 2);
                break;
            case R.id.btn_income_salary_sub:
                // A photo that is flagged as uploaded but still has an empty remote URL counts as
                // in progress, and one such photo blocks submit with a toast.
                boolean isUploading = false;
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean bean = photoList.get(i);
                    if (bean.getIsUploaded()) {
                        if (TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                            isUploading = true;
                            break;
                        }
                    }
                }
                if (isUploading) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
                String mCompanyName = mEditCompanyName.getText().toString().trim();
                String mCompanyPhone = mEditCompanyPhone.getText().toString().trim();
                String mCompanyPosition = mEditCompanyPosition.getText().toString().trim();
                String mCompanySalary = mEditCompanySalary.getText().toString().trim();
                String mCompanyServiceMonth = mEditServiceMonth.getText().toString().trim();
                // Name, phone, position and salary are required. Service months, address, location
                // and photos are sent as they are, even when empty.
                if (!TextUtils.isEmpty(mCompanyName)
                        && !TextUtils.isEmpty(mCompanyPhone)
                        && !TextUtils.isEmpty(mCompanyPosition)
                        && !TextUtils.isEmpty(mCompanySalary)
                        ) {
                    // These stay blank unless the relative list loaded, because mDownRelative has
                    // no items otherwise.
                    String mRelationshipId = "", mRelationshipName = "";
                    if (mRelativeList.size() > 0) {
                        mRelationshipId = mDownRelative.getSelectedValue();
                        mRelationshipName = mDownRelative.getText().toString().trim();
                    }
                    // The button is disabled before the request to prevent double submits; only
                    // mCallback.onUploadFailed enables it again, and success closes the screen.
                    mBtnSub.setEnabled(false);
                    ClientPresenter clientPresenter = new ClientPresenter();
                    clientPresenter.subClientIncomeSalary(mRequestId, mCompanyServiceMonth, mAddressSelectId, mGroup, mStreet, mHouseNo, mCoordX, mCoordY, mLocationStr,
                            mRelationshipId, mRelationshipName, mMemberId,
                            mCompanyName, mCompanyPhone, mCompanyPosition, mCompanySalary, photoList,
                            mCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reused for each opening of the image viewer and cleared before it is refilled.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * 获取结果回调接口
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // Each picked photo is appended as a local-only bean tagged "member_salary" with the
            // picker's source type. Notifying the new last index pushes the add tile one place
            // right.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_salary");
                    photoList.add(uploadImage);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Start as "" so the first province pick, made before any detail event, opens the detail
     * screen with blank parts.
     */
    String mGroup = "";
    String mStreet = "";
    String mHouseNo = "";
    /**
     * Receives the outcome of the submit request and forwards progress and loading state to the
     * base activity.
     */
    private IUpLoadFileCallback mCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(IncomeSalarySubActivity.this, IncomeSalarySubActivity.this.getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            IncomeSalarySubActivity.this.onUploadFailed(errorCode, errorMsg);
            // Re-enabled only on failure, so the user can correct the input and retry.
            mBtnSub.setEnabled(true);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            IncomeSalarySubActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeSalarySubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeSalarySubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }
        //地址回调
        if (requestCode == REQUEST_GO_CALL_ADDRESS && resultCode == REQUEST_GO_CALL_ADDRESS) {
            // The coordinates are kept for the next submit and echoed in red in the hint text.
            mCoordX = data.getDoubleExtra("coordX", 0.0);
            mCoordY = data.getDoubleExtra("coordY", 0.0);
            mLocationStr = data.getStringExtra("locationStr");
            mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvLocationHint.setText("Current Location:" + mLocationStr);
        }
        //图片库回调
        if(requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Library pictures are already hosted: they carry a remote URL, the "-1" local-path
            // marker the viewer checks, and upload success set.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setUploadSource(pictureLib.getImage_source());
                photoList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's worker thread and ends the EventBus registration made in initViews.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
        EventBus.getDefault().unregister(this);
    }
}
