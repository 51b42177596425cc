/*
 * Shows and edits one member's income and salary record that arrives in the launch intent.
 * initViews fills the form, the two photo grids and the relative picker from that record. Address
 * choices come back through EventBus events. The map location is saved to the server as soon as it
 * returns from the map screen, while the submit button sends the form fields, the new photos and
 * the removed server image ids in one edit request. The screen finishes with a refresh result
 * after a successful edit or delete.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.bean.IncomeSalary;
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
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeSalaryEditActivity extends NetworkBaseUploadActivity {

    /**
     * Log tag passed to Logger in the address-detail and image-click handlers.
     */
    private String TAG = "IncomeSalaryEditActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_income_salary_locations)
    TextView mTvLocation;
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
    @BindView(R.id.rv_income_salary_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.rv_income_salary_photo_show)
    CustomRecyclerView mRvPhotoShow;
    @BindView(R.id.tv_income_salary_address)
    TextView mTvAddress;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_income_salary_relative)
    LinearLayout mLlImcomeSalaryRelative;
    @BindView(R.id.tv_income_salary_relative)
    DownSelectEditor mDownRelative;
    
    /**
     * Record being edited, read from the "incomeSalary" extra in initViews; every handler later
     * reads its uid, so it must be set before any click is handled.
     */
    private IncomeSalary mIncomeSalary;
    private String mMemberId;
    /**
     * Only ever holds 0 in the code shown here.
     */
    private int positionOffset = 0;
    /**
     * Grid of photos added on this screen. Its list is photosList, and its add slot is where new
     * pictures come from.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Photos added during this visit, from the device gallery or the picture library; the whole
     * list goes to the edit request.
     */
    private List<ImageListBean> photosList = new ArrayList<>();
    /**
     * Images already stored on the server for this record; removing one adds its uid to
     * deleteImageIdsStr.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Shared by both grids; after initViews it holds the server-photo grid's manager because
     * showNetWorkPhoto runs second.
     */
    private GridLayoutManager mGridViewLayoutManger;
    private PromptDialog mPromptDialog;
    private ClientPresenter mClientPresenter;
    /**
     * Map coordinates, first copied from the record and then replaced by the map screen's result.
     */
    private double mCoordX, mCoordY;
    private String mLocationStr;
    /**
     * Comma-joined uids of removed server images, for example "7,9". It is sent with the edit
     * request and emptied once that request succeeds.
     */
    private StringBuilder deleteImageIdsStr = new StringBuilder();
    /**
     * Region ids and names from the latest address events, sent with the edit request; they stay
     * empty unless the user picks an address.
     */
    private List<String> mAddressSelectId = new ArrayList<>(); //编辑地址
    private List<String> mAddressSelectName = new ArrayList<>();
    private int imagePosition = -1;
    private List<String> pathList = new ArrayList<>();
    private int mRequestCode = 0;
    /**
     * Request code handed to selectPictures for this screen's picker.
     */
    private final int PHOTOS = 1000;
    /**
     * Index of the edited row in the caller's list, returned with the refresh result so the caller
     * can update that row.
     */
    private int position = 0;
    private List<Relative> mRelativeList = new ArrayList<>();
    private String relativeId, relativeName;
    /**
     * System settings loaded when the activity object is built; only getMapIsCanSelect is read, to
     * tell the map screen whether a spot can be picked.
     */
    private Init init = new InitAPI().jsonSystemDataInit();
    /**
     * Group, street and house number of the detailed address; they start from the record and are
     * overwritten by address events.
     */
    String mGroup = "", mStreet = "", mHouseNo = "";

    /**
     * Opens the editor without a row index, so initViews reads "position" as 0 and the refresh
     * result carries 0.
     */
    public static void launch(Activity context, IncomeSalary incomeSalary, String memberId) {
        Intent intent = new Intent(context, IncomeSalaryEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("incomeSalary", incomeSalary);
        intent.putExtra("memberId", memberId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    /**
     * Same as the other overload but also passes the caller's row index, which comes back in the
     * result after a successful edit.
     */
    public static void launch(Activity context, IncomeSalary incomeSalary, String memberId, int position) {
        Intent intent = new Intent(context, IncomeSalaryEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("incomeSalary", incomeSalary);
        intent.putExtra("memberId", memberId);
        intent.putExtra("position", position);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_income_salary_edit;
    }

    @Override
    protected void initViews() {
        // Registers for the two address events; onDestroy unregisters so the bus holds no
        // reference to a finished activity.
        EventBus.getDefault().register(this);
        mIncomeSalary = (IncomeSalary) getIntent().getSerializableExtra("incomeSalary");
        mMemberId = getIntent().getStringExtra("memberId");
        // Defaults to 0 when the first launch overload was used.
        position = getIntent().getIntExtra("position", 0);
        mClientPresenter = new ClientPresenter();
        // Starts the relative-list request early; its callback fills the picker once the list
        // arrives, after the fields below are set.
        getRelativeData();
        mTvTitle.setText(getString(R.string.income_salary));
        mTvLocation.setText(mIncomeSalary.getAddress_detail());
        mEditCompanyName.setText(mIncomeSalary.getCompany_name());
        mEditCompanyPhone.setText(mIncomeSalary.getCompany_phone());
        mEditCompanyPosition.setText(mIncomeSalary.getPosition());
        // Concatenating with "" turns the salary into text whatever its type.
        mEditCompanySalary.setText(mIncomeSalary.getSalary() + "");
        mEditServiceMonth.setText(mIncomeSalary.getService_month());
        mGroup = mIncomeSalary.getAddress_group();
        mStreet = mIncomeSalary.getStreet();
        mHouseNo = mIncomeSalary.getHouse_number();
        // Each non-empty part gets a label and a trailing comma, so missing parts drop out without
        // leaving empty separators.
        String group = "";
        String street = "";
        String houseNo = "";
        if (!TextUtils.isEmpty(mGroup)) {
            group = "Group " + mGroup + ",";
        }
        if (!TextUtils.isEmpty(mStreet)) {
            street = "Street " + mStreet + ",";
        }
        if (!TextUtils.isEmpty(mHouseNo)) {
            houseNo = "No. " + mHouseNo + ",";
        }
        // Builds the address from smallest to largest unit. With house "12", street "Oak" and
        // group "3" it starts "No. 12,Street Oak,Group 3," and then the four region texts follow,
        // joined by ", ".
        mTvAddress.setText(houseNo + street + group + mIncomeSalary.getId4_text() + ", " + mIncomeSalary.getId3_text() + ", " + mIncomeSalary.getId2_text() + ", " + mIncomeSalary.getId1_text());
        // Turns off nested scrolling in both grids so the NestedScrollView scrolls the whole form.
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvPhotoShow.setNestedScrollingEnabled(false);
        mCoordX = mIncomeSalary.getCoord_x();
        mCoordY = mIncomeSalary.getCoord_y();
        mLocationStr = mIncomeSalary.getAddress_detail();
        relativeId = mIncomeSalary.getRelative_id();
        relativeName = mIncomeSalary.getRelative_name();
        // Must run before the upload listener is set below, because it creates
        // mPhotosRvSubUpyunAdapter.
        showPhoto();
        showNetWorkPhoto();
        // Once the location service reports GPS on, opens the map at the current coordinates and
        // label; the result arrives in onActivityResult.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(IncomeSalaryEditActivity.this, mMemberId, mCoordX, mCoordY, mLocationStr, init.getMapIsCanSelect(), false);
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
                onUploadFailed(resultCode, msg);
            }
        });
    }

    /**
     * Last detail event received; onMessageEvent(AddressSelectEvent) reads it so that choosing the
     * regions again keeps the group, street and house number typed last time.
     */
    AddressDetailEvent mAddressDetailEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (mAddressDetailEvent != null) {
            mGroup = mAddressDetailEvent.getmGroup();
            mStreet = mAddressDetailEvent.getmStreet();
            mHouseNo = mAddressDetailEvent.getmHouseNo();
        }
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        mAddressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        Logger.d(TAG, "--------event.getFullText()--------" + event.getFullText());
        mTvAddress.setText(event.getFullText());
    }

    /**
     * Loads the member's relatives into the picker. A null list hides the relative row. Any
     * non-null list, even an empty one, shows the row with an "own" entry at index 0 and uid "0",
     * followed by the relatives.
     */
    private void getRelativeData() {
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                // Cleared first so repeated callbacks don't stack duplicate entries.
                mRelativeList.clear();
                if (beanList != null) {
                    mLlImcomeSalaryRelative.setVisibility(View.VISIBLE);
                    Relative relative = new Relative();
                    relative.setName(getString(R.string.own));
                    relative.setUid("0");
                    mRelativeList.add(relative);
                    mRelativeList.addAll(beanList);
                    ISelectItem[] items = mRelativeList.toArray(new ISelectItem[mRelativeList.size()]);
                    mDownRelative.setItems(items);
                    mDownRelative.setTitle(getString(R.string.relative));
                    // An empty name, or the literal text "null", means the income belongs to the
                    // member, so "own" is shown.
                    if (TextUtils.isEmpty(mIncomeSalary.getRelative_name()) || "null".equals(mIncomeSalary.getRelative_name())) {
                        mDownRelative.setText(getString(R.string.own));
                    } else {
                        mDownRelative.setText(mIncomeSalary.getRelative_name());
                    }
                } else {
                    mLlImcomeSalaryRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                IncomeSalaryEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalaryEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Shows the record's server images in a three-column grid with remove buttons and no add tile.
     */
    private void showNetWorkPhoto() {
        photosShowList.clear();
        if (mIncomeSalary.getImage_list() != null) {
            photosShowList.addAll(mIncomeSalary.getImage_list());
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhotoShow);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Builds the list for the full-screen viewer. An image whose url is "-1" uses its
                // url path value instead, and the viewer opens at the tapped index.
                Logger.d(TAG, "-------" + photosShowList.get(position));
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String path = photosShowList.get(i).getImage_url();
                    if ("-1".equals(path)) {
                        path = photosShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(IncomeSalaryEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean imageListBean = photosShowList.get(position);
                photosShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyDataSetChanged();
                if (deleteImageIdsStr.length() == 0) {
                    deleteImageIdsStr.append(imageListBean.getUid());
                } else {
                    deleteImageIdsStr.append("," + imageListBean.getUid());
                }
            }
        });
    }

    /**
     * Sets up the grid of newly added photos, with remove buttons and an add slot after the last
     * photo.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photosList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to the list size is the slot past the last photo, which opens
                // the picker; while any upload is in progress the tap is ignored.
                if (photosList.size() == position) {
                    if (mPhotosRvSubUpyunAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosList.size(); i++) {
                        String path = photosList.get(i).getImageLocalPath();
                        // Library pictures have "-1" as their local path, set in onActivityResult,
                        // so the viewer shows their url path instead.
                        if ("-1".equals(path)) {
                            path = photosList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(IncomeSalaryEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // New photos are dropped from the list only, since nothing for them is stored on
                // the server yet.
                photosList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_income_salary_delete, R.id.btn_topbar_left, R.id.btn_income_salary_sub, R.id.tv_income_salary_address, R.id.tv_income_salary_locations})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_income_salary_delete:
                if (mIncomeSalary != null) {
                    deleteClientIncomeSalary();
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_income_salary_sub:
                // Waits for uploads: a photo marked uploaded that still has no url path stops the
                // submit with a toast. Photos not marked uploaded don't block it.
                for (int i = 0; i < photosList.size(); i++) {
                    UploadBean bean = photosList.get(i);
                    if (bean.getIsUploaded()) {
                        if (!TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                            continue;
                        } else {
                            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                            return;
                        }
                    }
                }
                String companyName = mEditCompanyName.getText().toString().trim();
                String companyPhone = mEditCompanyPhone.getText().toString().trim();
                String companyPostion = mEditCompanyPosition.getText().toString().trim();
                String companySalary = mEditCompanySalary.getText().toString().trim();
                String companyServiceMon = mEditServiceMonth.getText().toString().trim();
                // Company name, phone, position and salary are required; service month may be
                // empty.
                if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(companyPhone) && !TextUtils.isEmpty(companyPostion) && !TextUtils.isEmpty(companySalary)) {
                    // Reads the relative from the picker at submit time, replacing the values
                    // copied from the record.
                    relativeId = mDownRelative.getSelectedValue();
                    relativeName = mDownRelative.getText().toString().trim();
                    // Sends everything in one request, including the queued image ids and the
                    // photo list; the result goes to subCallback.
                    mClientPresenter.editClientIncomeSalary(companyServiceMon, mAddressSelectId, mGroup, mStreet, mHouseNo, relativeId, relativeName, mCoordX, mCoordY, mLocationStr, deleteImageIdsStr.toString(), mIncomeSalary.getUid() + "", mMemberId, companyName, companyPhone, companyPostion, companySalary, photosList, subCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }
                break;
            case R.id.tv_income_salary_address:
                // Starts address editing; the result comes back as an AddressSelectEvent.
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.tv_income_salary_locations:
                getLocationService();
                break;
        }
    }

    /**
     * Result of the delete request. It closes the confirm dialog when loading starts and finishes
     * the screen when the delete succeeds.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(IncomeSalaryEditActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onShowing() {
            if (mPromptDialog != null) {
                if (mPromptDialog.isShowing()) {
                    mPromptDialog.dismiss();
                }
            }
            IncomeSalaryEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideing() {
            IncomeSalaryEditActivity.this.onHideProgressLoading();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            onUploadFailed(errorCode, errorMsg);
        }
    };

    /**
     * Builds the confirm dialog only once and reuses it. Button index 1 sends the delete; any
     * other index just closes the dialog.
     */
    private void deleteClientIncomeSalary() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, getString(R.string.delete_hint), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int clickedBtnIndex) {
                    if (clickedBtnIndex == 1) {
                        new ClientPresenter().deleteClientIncomeSalary(String.valueOf(mIncomeSalary.getUid()), deleteCallback);
                    } else {
                        mPromptDialog.dismiss();
                    }
                }
            });
        }
        mPromptDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.mRequestCode = requestCode;
        // When request 10003 returns result code 1, the screen passes result 10005 to its caller
        // and closes.
        if (requestCode == 10003 && resultCode == 1) {
            setResult(10005);
            finish();
        }
        // A returned map location is saved to the server at once on its own request, without
        // waiting for the submit button.
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            mCoordX = data.getDoubleExtra("coordX", 0.00);
            mCoordY = data.getDoubleExtra("coordY", 0.00);
            mLocationStr = data.getStringExtra("locationStr");
            editIncomeSalaryAddress(mIncomeSalary.getUid() + "", mCoordX, mCoordY, mLocationStr);
        }
        // Library pictures are already stored remotely. They are marked uploaded with their path
        // as url, the local path is set to "-1" and is_lib to 1, and each one is appended to
        // photosList.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImage_url(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setIsUploadSuccess(true);
                photosList.add(uploadImage);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photosList.size() - 1);
            }
        }
    }

    /**
     * Saves only the coordinates and location label for this record; when it succeeds, the
     * location field shows the new label.
     */
    private void editIncomeSalaryAddress(String incomeSalaryId, double coordX, double coordY, String locationStr) {
        mClientPresenter.editIncomeSalaryAddress(incomeSalaryId, coordX, coordY, locationStr, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mTvLocation.setText(mLocationStr);
                ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.update_success));
            }

            @Override
            public void onShowing() {
                IncomeSalaryEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalaryEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Result of the submit request. On success it clears the queued delete ids and returns the row
     * index and uid with ASK_FOR_REFRESH, so the caller reloads that entry.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            deleteImageIdsStr.delete(0, deleteImageIdsStr.length());
            ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.success));
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("uid", mIncomeSalary.getUid());
            setResult(Constants.ASK_FOR_REFRESH, data);
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            IncomeSalaryEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            IncomeSalaryEditActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeSalaryEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeSalaryEditActivity.this.onHideProgressLoading();
        }
    };

    /**
     * Adds each picked device photo with its local path, orientation, source type and the
     * "member_salary" file type. No url is set here; the adapter's upload listener redraws a tile
     * when its upload succeeds.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            // A null result list adds nothing.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(type);
                    uploadImage.setFileType("member_salary");
                    photosList.add(uploadImage);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photosList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the photo adapter's worker thread so uploads end with the screen.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
        EventBus.getDefault().unregister(this);
    }
}
