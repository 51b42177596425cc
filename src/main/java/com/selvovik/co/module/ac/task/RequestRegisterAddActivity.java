/*
 * Collects a registration request (name, phone code and number, amount with currency, purpose, ID
 * number, an address, a list of businesses and photos) and submits it through TaskAPI. initViews
 * registers on EventBus, fills the currency selector and wires the photo grid and business list
 * adapters, which share photoList and businessList with the submit call. Address picking is a
 * chain: an AddressSelectEvent opens AddressDetailsActivity, and the AddressDetailEvent that
 * follows fills the address fields and label. Photos come from GalleryFinal through
 * mOnHanlderResultCallback or from a picture library through onActivityResult, and the EventBus
 * registration is removed in onDestroy.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.AddBusinessDialog;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestRegisterAddActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener {

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes a launch while this screen is already on top reuse that
     * instance instead of stacking a second form.
     */
    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, RequestRegisterAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_request_register_add;
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_request_register_new_name)
    EditText mEditName;
    @BindView(R.id.tv_request_register_new_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_request_register_new_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.edit_request_register_new_amount)
    EditText mEditAmount;
    @BindView(R.id.down_request_register_new_currency)
    DownSelectEditor mDownCurrency;
    @BindView(R.id.edit_request_register_new_purpose)
    EditText mEditPurpose;
    @BindView(R.id.tv_request_register_new_address)
    TextView mTvAddress;
    @BindView(R.id.edit_request_register_new_id_sn)
    EditText mEditIdSn;
    @BindView(R.id.rv_request_register_new_business)
    RecyclerView mRvAddBusiness;
    @BindView(R.id.rv_request_register_new_photo)
    CustomRecyclerView mRvPhoto;

    /**
     * Ids and names of the chosen address levels; each address event replaces them, and
     * subRequestRegister sends them as they stand.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Detail parts of the address; they stay empty strings until an AddressDetailEvent arrives and
     * are submitted unchanged.
     */
    String mGroup = "", mStreet = "", mHouseNo = "";
    AddressDetailEvent mAddressDetailEvent;
    @BindView(R.id.ll_request_register_add)
    LinearLayout llRequestRegisterAdd;


    @Override
    protected void initViews() {
        // Registering first means the address events posted back by the address screens find this
        // subscriber.
        EventBus.getDefault().register(this);
        // setView creates businessList, so it has to run before setAddBusinessAdapter hands that
        // list to the adapter; in the other order the adapter would get null.
        setView();
        showPhoto();
        setAddBusinessAdapter();
    }

    private void setView() {
        getIntent();
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.request_register));
        // Currency choices come from the system data read by InitAPI and are copied into an array
        // for the selector, with USD set as its default value.
        List<String> mCurrency = new InitAPI().jsonSystemDataInit().getCurrency();
        mDownCurrency.setItems(mCurrency.toArray(new String[mCurrency.size()]));
        mDownCurrency.setDefaultValue("USD");
        mDownCurrency.setTitle(getString(R.string.currency));
    }

    /**
     * 添加或显示生意
     */
    private AddBusinessAdapter addBusinessAdapter;
    /**
     * Holds the businesses added through AddBusinessDialog; getBusiness turns it into JSON at
     * submit time.
     */
    private List<AddBusiness> businessList;

    private void setAddBusinessAdapter() {
        // The adapter is given businessList itself, so every add or remove here must be followed
        // by notifyDataSetChanged to keep the rows on screen in step.
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "add");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        addBusinessAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // A click on a business row removes it; positions at or past the end are ignored,
                // e.g. position 2 when only two businesses remain.
                if (position < businessList.size()) {
                    businessList.remove(position);
                    addBusinessAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_request_register_new_address, R.id.btn_request_register_new_sub, R.id.tv_request_register_new_phone_code, R.id.iv_request_register_new_business})
    public void onClick(View v) {
        // One handler for the five click targets bound in the view binding; the view id picks the
        // action.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_request_register_new_phone_code:
                selectPhoneCode();
                break;
            case R.id.btn_request_register_new_sub:
                subRequestRegister();
                break;
            case R.id.iv_request_register_new_business:
                // 添加生意
                addBusinessDialog = new AddBusinessDialog(this, false);
                addBusinessDialog.setBusinessDialogListener(this);
                addBusinessDialog.show();
                break;
            case R.id.tv_request_register_new_address:
                // The province choice is handled by the AddressSelectEvent subscriber below, not
                // by onActivityResult.
                SelectProvinceActivity.launch(this, null);
                break;
        }
    }

    /**
     * 选择好的地址返回的地址ID数据
     *
     * @param event 携带地址ID的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // The earlier selection is dropped, then the chosen ids and names go to
        // AddressDetailsActivity with empty group, street and house number, so the detail step
        // starts blank.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");
    }

    /**
     * 选择好的详细地址返回的地址数据
     *
     * @param event 详细地址数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Last step of address picking: stores the ids, names and detail parts that
        // subRequestRegister sends, and puts the full text into mTvAddress, which is what the
        // required-address check reads.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }


    /**
     * 区号选择
     */
    private CountryDialog mCountryDialog;

    private void selectPhoneCode() {
        // The dialog is built once and reused; its callback writes the chosen code into
        // mTvPhoneCode, from which countryCode later strips the plus sign.
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String result) {
                    mTvPhoneCode.setText(result);
                }
            });
        }
        mCountryDialog.show();
    }

    private AddBusinessDialog addBusinessDialog;

    @Override
    public void onAddBusinessListener(boolean value, String name, String income) {
        AppUtil.closeKeyboard(this, llRequestRegisterAdd);
        if (value) {
            AddBusiness item = new AddBusiness();
            item.setBusiness_name(name);
            item.setBusiness_income(income);
            this.businessList.add(item);
            this.addBusinessAdapter.notifyDataSetChanged();
        }
        // Dismissing and nulling the field ends this dialog instance, so the next tap on the add
        // icon makes a fresh one.
        if (addBusinessDialog != null) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }
    }

    /**
     * 提交注册
     */
    private void subRequestRegister() {
        // Name, amount and address are required: each must be non-empty and not the literal text
        // "null". The first one missing shows its prompt and returns, so a tap gives at most one
        // toast.
        if (TextUtils.isEmpty(getName()) || "null".equals(getName())) {
            ToastUtil.messageToast(this, getString(R.string.please_input_name));
            return;
        }
        if (TextUtils.isEmpty(getAmount()) || "null".equals(getAmount())) {
            ToastUtil.messageToast(this, getString(R.string.please_input_amount));
            return;
        }
        if (TextUtils.isEmpty(getAddress()) || "null".equals(getAddress())) {
            ToastUtil.messageToast(this, getString(R.string.please_input_address));
            return;
        }
        // onShowing and onHideing bracket the request; success closes the screen, while failure
        // keeps the form and passes the server's code and text to onUploadFailed.
        onShowing();
        // Phone, purpose, ID and business values are not checked and may be sent empty; photoList
        // is passed as it stands.
        new TaskAPI().subRequestRegister(getName(), countryCode(), phoneNumber(), getAmount(), getCurrency(), getPurpose(),
                getIdSn(), getBusiness(),
                mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo, photoList, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHideing();
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String text) {
                        onHideing();
                        onUploadFailed(errorCode, text);
                    }
                });
    }

    private String getName() {
        return mEditName.getText().toString().trim();
    }

    public String countryCode() {
        // Trims, then removes every plus sign, e.g. " +86 " gives "86".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    public String phoneNumber() {
        return mEtPhoneNumber.getText().toString().trim();
    }

    private String getAmount() {
        return mEditAmount.getText().toString().trim();
    }

    private String getPurpose() {
        return mEditPurpose.getText().toString().trim();
    }

    private String getIdSn() {
        return mEditIdSn.getText().toString().trim();
    }

    private String getCurrency() {
        return mDownCurrency.getSelectedValue();
    }

    private String getAddress() {
        // Not trimmed; it is used only by the required-field check, while the id and name lists
        // are what gets sent.
        return mTvAddress.getText().toString();
    }

    /**
     * Returns a JSON array of the businesses, or an empty string rather than "[]" when none were
     * added.
     */
    private String getBusiness() {
        if (businessList.size() > 0) {
            Gson gson = new Gson();
            return gson.toJson(businessList);
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initViews, so no event is delivered to this screen once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 照片部分
     */
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    private String mMemberId;
    private int imagePosition = -1;
    /**
     * Shared with the photo adapter and sent with the request; it is filled by the gallery
     * callback and by the picture-library result.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();
    /**
     * Request code given to selectPictures for the gallery pick.
     */
    private final int PHOTOS = 1000;

    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(false);
        // Three columns, and GridSpacingItemDecoration gets the same count so its spacing matches
        // the grid.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to the photo count is the slot after the last photo and opens
                // the picker; lower positions open the viewer. With 2 photos, position 2 picks
                // more, and 0 or 1 show that photo. Picking is refused while the adapter reports
                // uploads in progress.
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(0, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    } else {
                        ToastUtil.messageToastLong(RequestRegisterAddActivity.this, getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                } else {
                    // Builds the viewer's list in grid order; an image_url of "-1" falls back to
                    // getImageUrlPathValue, so every slot has a path and indexes still match
                    // position.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImage_url();
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(RequestRegisterAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes only in-range positions and notifies just that item, so later photos
                // shift up without a full rebind.
                if (position < photoList.size()) {
                    photoList.remove(position);
                    mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
                }
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int postion) {
                // Refreshes only the cell whose upload finished.
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(postion);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                // Upload errors go through the same onUploadFailed path as a failed submit.
                onUploadFailed(resultCode, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes only request code 60000 together with SELECT_PICTURE_LIB_RESULT_CODE; all results
        // first pass through the super call.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String photosPath = pictureLib.getImg_path();
                ImageListBean uploadImage = new ImageListBean();
                // Library pictures are added already marked as uploaded, with the path in
                // imageUrlPathValue, "-1" as the local path, is_lib set to 1 and the source user
                // and library id kept; unlike gallery picks they get no file type.
                uploadImage.setImageUrlPathValue(photosPath);
                uploadImage.setImageLocalPath("-1");
                uploadImage.setIs_lib(1);
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setOrientation(pictureLib.getOrientation());
                uploadImage.setIsUploadSuccess(true);
                uploadImage.setUploadSource(pictureLib.getImage_source());
                uploadImage.setSource_user_id(selectPhotoList.get(i).getUser_id());
                uploadImage.setLib_id(selectPhotoList.get(i).getUid());
                photoList.add(uploadImage);
                // Each insert reports the new last index: with 3 photos before, the first added
                // picture is reported at index 3.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }

        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int pictures_source) {
            // Gallery picks get only the local path, orientation, source and the file type
            // member_request_register; unlike library pictures, they are not marked as uploaded.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photosPath = photoInfo.getPhotoPath();
                    ImageListBean uploadImage = new ImageListBean();
                    uploadImage.setImageLocalPath(photosPath);
                    uploadImage.setOrientation(photoInfo.getOrientation());
                    uploadImage.setUploadSource(pictures_source);
                    uploadImage.setFileType("member_request_register");
                    photoList.add(uploadImage);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
}
