/*
 * Collects the details of a guarantor or co-borrower and submits them through UpLoadFilePresenter.
 * The details are a head photo, relation and marital dropdowns, name, phone, address and a
 * server-defined verification profile. The server sends the profile types. Picking one fills the
 * shared uploadImageList and commonFieldList that back the two RecyclerView adapters. Photo picks
 * come back through the GalleryFinal callback, the picture-library result in onActivityResult, or
 * image previews that ask for a re-pick. The address arrives as two EventBus events, and the
 * subscription is only active while that flow runs. addGuarantee validates all of this state in a
 * fixed order before sending.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.InitGuaranteeRelationship;
import com.selvovik.co.bean.MaritalStatus;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.view.IGuaranteeAdd;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaranteeAddActivity extends NetworkBaseUploadActivity implements IGuaranteeAdd {
    private String TAG = "GuaranteeAddActivity";
    @BindView(R.id.btn_guarantee_head)
    ProgressImageView mBtnHead;
    @BindView(R.id.down_guarantee_type)
    DownSelectEditor mDownType;
    @BindView(R.id.down_guarantee_relation_type)
    DownSelectEditor mDownRelationType;
    @BindView(R.id.down_guarantee_civil_type)
    DownSelectEditor mDownCivilType;


    @BindView(R.id.edit_guarantee_sort)
    EditText mEditSort;
    @BindView(R.id.edit_guarantee_name)
    EditText mEditName;
    @BindView(R.id.edit_guarantee_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.tv_guarantee_phone_code)
    TextView mTvPhoneCode;


    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSub;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.down_guarantee_ver_type)
    DownSelectEditor mDownVerType;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLlVerType;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;
    @BindView(R.id.ll_guarantee_upload_file)
    LinearLayout mLlUploadFile;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.ll_land)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_address_select)
    TextView mTvAddress;

    /**
     * Request codes passed to selectPictures; mOnHanlderResultCallback compares them to decide
     * whether the picked photo belongs to the head image or to the row at imagePosition.
     */
    private final int HEAD_RESULT_CODE = 1000;
    private final int FONTAL_RESULT_CODE = 1001;
    private final int BACK_RESULT_CODE = 1002;
    /**
     * Used as the owner id when picking pictures, and as the target of the submission when no
     * credit request id was given.
     */
    private String mMemberId; //用户id
    private String mCreditRequestId;
    /**
     * Coordinates are sent as "0" in the member-only submission; nothing in this activity changes
     * them.
     */
    private String cord_x = "0";
    private String cord_y = "0";
    /**
     * Holds the head photo's local path, upload state and URL path; submission requires its URL
     * path value, not its local path.
     */
    private UploadBean mHeadImage = new UploadBean();

    private String getcordx() {
        return cord_x;
    }

    private String getcordy() {
        return cord_y;
    }

    /**
     * Profile types from the server; mDownVerType's selected index is used directly as an index
     * into this list.
     */
    private List<PersonalFile> personalFileList = new ArrayList<>();
    /**
     * -1 means the head photo is the current image target; any other value is the row in
     * uploadImageList that a picked or library photo is written to.
     */
    private int imagePosition = -1;
    private AddPersonalFileImageDataAdapter imageDataAdapter;

    private AddPersonalFileCommonDataAdapter commonDataAdapter;
    private List<PersonalFile.UploadImageListBean> uploadImageList;
    private List<PersonalFile.InputFieldListBean> commonFieldList;
    /**
     * Type code of the selected profile; stays 0 until a profile type is chosen.
     */
    private int mUploadType;

    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    private CountryDialog mCountryDialog;
    private String mGender = "male";

    /**
     * Starts the screen for a result with Constants.ACTIVITY_REQUEST_CODE. Pass a null
     * creditRequestId to make addGuarantee submit against the member instead of a credit request.
     */
    public static void launch(BaseActivity context, String memberId, String creditRequestId) {
        Intent intent = new Intent(context, GuaranteeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("creditRequestId", creditRequestId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Registration happens only when the address picker is opened, so the check avoids
        // unregistering a subscriber that was never registered or was already removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_guarantee_add;

    }

    /**
     * First step of address picking. It swaps in the id and name lists chosen on the province
     * screen, then opens the detail screen with empty group, street and house number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this,
                mAddressSelectId, mAddressSelectName, "", "", "");
    }

    private AddressDetailEvent mAddressDetailEvent;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregistering here ends the address flow; tapping the address field registers again, so
        // a later pick is still delivered.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressDetailEvent = event;
        // province() to village() read indexes 0 to 3, so lists coming from the event need at
        // least four entries.
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();
        // The address text view takes the container's layout params so that the possibly
        // multi-line full text has room.
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(event.getFullText() + "\n");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initViews() {
        // Seeds four empty ids so province(), city(), district() and village() can index the list
        // before any address is chosen; the empty values then fail the address check in
        // addGuarantee.
        mAddressSelectId.clear();
        mAddressSelectId.add("");
        mAddressSelectId.add("");
        mAddressSelectId.add("");
        mAddressSelectId.add("");

        mTvTitle.setText(getString(R.string.guarantee_relation));

        mMemberId = getIntent().getStringExtra("memberId");
        mCreditRequestId = getIntent().getStringExtra("creditRequestId");
        mTvAddress.setText(R.string.select);

        // Drops a leading zero once more than one character is present: "05" becomes "5", while a
        // lone "0" is kept. Editing inside afterTextChanged calls the watcher again, so "007" goes
        // to "07" and then "7".
        mEditSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (s.toString().length() > 1 && text.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        });

        // Relation, type and marital dropdowns are filled from local data; the verification
        // profile types are requested from the server next.
        downSelect();

        //担保人认证资料
        getGuaranteeRelativeFile();


        //动态表单的图片组件
        commonFieldList = new ArrayList<>();
        uploadImageList = new ArrayList<>();

        // The adapters are built on the same list objects that the profile selection listener
        // later clears and refills, so those lists must not be reassigned.
        imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);
        if (uploadImageList != null) {
            this.mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            this.mRvImageData.setAdapter(imageDataAdapter);
            this.mRvImageData.setHasFixedSize(true);
            this.mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(imageListener);
        }
        this.setImageListeners();

        //动态表单的输入组件
        commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, 0);
        this.mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        this.mRvCommonData.setAdapter(this.commonDataAdapter);
        this.mRvCommonData.setHasFixedSize(true);
        this.mRvCommonData.setNestedScrollingEnabled(false);
        this.mRvCommonData.addItemDecoration(new RvItemDecoration(GuaranteeAddActivity.this, 1));
        commonDataAdapter.setOnCommonDateListener(commonListener);


        // Choosing a profile type sets isSubProfile to 1 and records its type code. It replaces
        // the image rows and input fields with that type's lists, with a null list giving an empty
        // section, and reveals the upload section.
        this.mDownVerType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                isSubProfile = 1;
                PersonalFile personalFile = personalFileList.get(newSelectedIndex);
                mUploadType = personalFile.getType();
                uploadImageList.clear();
                if (personalFile.getUpload_image_list() != null) {
                    uploadImageList.addAll(personalFile.getUpload_image_list());
                }
                imageDataAdapter.notifyDataSetChanged();

                commonFieldList.clear();
                if (personalFile.getInput_field_list() != null) {
                    commonFieldList.addAll(personalFile.getInput_field_list());
                }
                commonDataAdapter.notifyDataSetChanged();
                mLlUploadFile.setVisibility(View.VISIBLE);


            }
        });

    }

    /**
     * Sent with the submission; 0 until a verification profile type has been selected.
     */
    private int isSubProfile = 0;

    //上传图片监听
    private void setImageListeners() {

        // Row uploads started by the image adapter report here: success redraws that row, and
        // failure goes through the activity's shared upload-failure handling.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {
                GuaranteeAddActivity.this.onUploadFailed(resultCode, msg);
            }
        });
        // Activity-level uploads report here. Position 0 is the index the head photo is uploaded
        // with in mOnHanlderResultCallback, so success redraws mBtnHead from the local file.
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (position == 0) {
                    Glide.with(GuaranteeAddActivity.this).load(mHeadImage.getImageLocalPath()).into(mBtnHead);

                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });


    }

    /**
     * Fills personalFileList and the verification-type dropdown, then selects the first type by
     * hand. A null or empty reply leaves the list empty and the dropdown without items. Loading
     * and error display go through the activity.
     */
    private void getGuaranteeRelativeFile() {
        mUpLoadFilePresenter.getGuaranteeRelativeFile("0", new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> beanList) {
                personalFileList.clear();
                if (beanList != null && !beanList.isEmpty()) {
                    personalFileList.addAll(beanList);
                    ISelectItem[] industryItem = beanList.toArray(new ISelectItem[0]);
                    mDownVerType.setItems(industryItem);
                    mDownVerType.setText(personalFileList.get(0).getType_name());

                    //手动设置第一个为选中的值
                    mDownVerType.setSelectedIndex(0);
                    mDownVerType.setTitle(GuaranteeAddActivity.this.getString(R.string.certification_type));
                }
            }

            @Override
            public void onShowing() {
                GuaranteeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                AppUtil.errorHint(GuaranteeAddActivity.this, errorCode, errorMsg, mLinearLayout);
            }
        });
    }

    /**
     * Two InitAPI instances are used: one reads relationship types from user data, the other reads
     * marital statuses from system data. A null list from either leaves that dropdown without
     * items.
     */
    private void downSelect() {
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);


        List<String> relationType = new ArrayList<>();
        relationType.add(getString(R.string.coborrower));
        relationType.add(getString(R.string.guarantee));

        // Index 0 is co-borrower and index 1 is guarantor; the listener below depends on this
        // order.
        mDownRelationType.setItems(relationType.toArray(new String[relationType.size()]));
        mDownRelationType.setDefaultValue(getString(R.string.hard));//默认值
        mDownRelationType.setTitle(getString(R.string.relation_type));
        // The chosen relation is stored as the code "coborrower" or "guarantee" in the dropdown's
        // hint, which relationType() reads back. Until a choice is made, relationType() returns
        // whatever hint the view already had.
        mDownRelationType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                if (newSelectedIndex == 0) {
                    mDownRelationType.setHint("coborrower");
                } else {
                    mDownRelationType.setHint("guarantee");
                }
            }
        });

        List<InitGuaranteeRelationship> beanList = new InitAPI(this).jsonUserDataInit().getGuaranteeRelationshipList();
        if (beanList != null) {
            ISelectItem[] items = beanList.toArray(new ISelectItem[0]);
            mDownType.setItems(items);
            mDownType.setTitle(GuaranteeAddActivity.this.getString(R.string.type));
        }

        List<MaritalStatus> maritalStatusList = initAPI.jsonSystemDataInit().getMaritalStatusList();
        if (maritalStatusList != null) {
            ISelectItem[] maritalTypeItems = maritalStatusList.toArray(new ISelectItem[0]);
            mDownCivilType.setItems(maritalTypeItems);
            mDownCivilType.setTitle(GuaranteeAddActivity.this.getString(R.string.marital_status));
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 112233 closes this screen whatever the result code is.
        if (requestCode == 112233) {
            finish();
        }

        // Result code 12000 from a preview asks for a re-pick. The request code tells which target
        // it was: 12000 for the head photo and IMAGE_LOOK_UP_REQUEST for a verification row. The
        // picker is reopened with the matching code.
        if (requestCode == 12000 && resultCode == 12000) {
            this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
        } else if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", FONTAL_RESULT_CODE, mOnHanlderResultCallback);
        } else if (requestCode == 12002 && resultCode == 12000) {
            this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", BACK_RESULT_CODE, mOnHanlderResultCallback);
        }

        // Photos chosen from the picture library arrive here. With imagePosition at -1 only the
        // first photo is used, as the head image URL.
        if (requestCode == 60000 && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            if (imagePosition == -1) {
                PictureLib pictureLib = selectPhotoList.get(0);
                String path = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
                mHeadImage.setImageUrlPathValue(path);
                Glide.with(this).load(path).into(mBtnHead);

            } else {
                // Each selected photo is written to the same row at imagePosition, so the last one
                // wins: picking three leaves the third. Clearing the local path and marking upload
                // success lets addGuarantee skip its pending-upload check for this row.
                for (int i = 0; i < selectPhotoList.size(); i++) {
                    PictureLib pictureLib = selectPhotoList.get(i);
                    String photosPath = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
                    PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
                    uploadImageBean.setImageUrlPathValue(photosPath);
                    uploadImageBean.setFill_image(photosPath);
                    uploadImageBean.setIs_lib(1);
                    uploadImageBean.setImageLocalPath("");
                    uploadImageBean.setOrientation(pictureLib.getOrientation());
                    uploadImageBean.setUploadSource(pictureLib.getImage_source());
                    uploadImageBean.setIsUploadSuccess(true);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private final int IMAGE_DATA = 1001;

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.btn_guarantee_head, R.id.btn_guarantee_submit, R.id.tv_guarantee_phone_code,

            R.id.btn_topbar_left, R.id.tv_address_select, R.id.iv_guarantee_head,
            R.id.btn_guarantee_gender_male, R.id.btn_guarantee_gender_female })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_guarantee_head://查看头像

                // Previews the default head drawable with request 12000, the same code as the head
                // photo preview, so a re-pick result from either reopens the head picker.
                ImageShowActivity.launch(this, 12000, true, null, R.drawable.photo_image_head, true);
                break;
            case R.id.btn_guarantee_head://选择头像

                // Resets the image target so that picture-library results go to the head photo
                // instead of a verification row.
                imagePosition = -1;
                // If a local head photo exists it is previewed first, and a re-pick comes back as
                // a 12000 result; otherwise the picker opens directly.
                if (!TextUtils.isEmpty(mHeadImage.getImageLocalPath())) {
                    ImageShowActivity.launch(this, 12000, false, mHeadImage.getImageLocalPath(), 0, true);
                } else {
                    this.selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
                }

                break;

            case R.id.tv_guarantee_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_guarantee_gender_male:
                mGender = "male";
                break;
            case R.id.btn_guarantee_gender_female:
                mGender = "female";
                break;
            case R.id.btn_guarantee_submit:
                addGuarantee();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_address_select:
                // Registers only if not already registered, because the detail event unregisters
                // at the end of each address pick.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized (this) {
                    SelectProvinceActivity.launch(GuaranteeAddActivity.this, null);
                }
                break;


        }

    }

    /**
     * Validates in this order and stops at the first failure with a toast. Required input fields
     * come first, then each image row, then any row whose local photo has not finished uploading.
     * Last come relation, name, sort field, phone, head image URL and the four address ids. The
     * address is required even for the credit-request submission, which does not send it.
     */
    private void addGuarantee() {
        for (int i = 0; i < commonFieldList.size(); i++) {
            int is_required = commonFieldList.get(i).getIs_required();
            // Only fields with is_required equal to 1 are checked; their value is the cleaned text
            // stored by commonListener.
            if (is_required == 1) {
                String uploadStr = commonFieldList.get(i).getUploadStr();
                if (TextUtils.isEmpty(uploadStr)) {
                    ToastUtil.messageToast(GuaranteeAddActivity.this, getString(R.string.plese_add_info));
                    return;
                }
            }
        }
        //判断图片类是否处理
        for (int j = 0; j < uploadImageList.size(); j++) {
            PersonalFile.UploadImageListBean imageBean = uploadImageList.get(j);
            int is_required = imageBean.getIs_required();
            String imagePath = imageBean.getImageUrlPathValue();
            // A row with no picked URL falls back to its prefilled image, except when that is
            // empty or the literal text "null". Only a required row that still has no URL stops
            // the submission.
            if (TextUtils.isEmpty(imagePath)) {//没有选择图库里的图片
                String fillPath = imageBean.getFill_image(); //回填的图片地址
                if (!TextUtils.isEmpty(fillPath) && !"null".equalsIgnoreCase(fillPath)) {
                    imageBean.setImageUrlPathValue(fillPath);
                }

                if (is_required == 1) {//必填
                    if (TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                        return;
                    }
                }
            }
            Logger.d(TAG, "----imageBean.toString()-----" + imageBean.toString());
            Logger.d(TAG, "----imageBean.getIsUploadSuccess()-----" + imageBean.getIsUploadSuccess());
            Logger.d(TAG, "----imageBean.getImageLocalPath()-----" + imageBean.getImageLocalPath());
            Logger.d(TAG, "----imageBean.getImageUrlPathValue()-----" + imageBean.getImageUrlPathValue());

            // A row with a local photo whose upload has not yet succeeded blocks submission until
            // the upload finishes.
            if (!TextUtils.isEmpty(imageBean.getImageLocalPath()) && !imageBean.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        if (TextUtils.isEmpty(relationType()) || TextUtils.isEmpty(relationName()) || TextUtils.isEmpty(sort()) ||
                TextUtils.isEmpty(name()) || TextUtils.isEmpty(phoneNumber())
                || TextUtils.isEmpty(mHeadImage.getImageUrlPathValue()) || TextUtils.isEmpty(province())
                || TextUtils.isEmpty(city()) || TextUtils.isEmpty(district()) || TextUtils.isEmpty(village())
                ) {
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
        } else {
            // With a credit request id the relation is attached to that request and no address is
            // sent. Otherwise it is filed under the member with the full address and the "0"
            // coordinates.
            if (mCreditRequestId != null) {
                UpLoadFilePresenter upLoadFilePresenter = new UpLoadFilePresenter();
                upLoadFilePresenter.addGuaranteeRelative(mCreditRequestId, relationType(), relationName(),
                        relationNameCode(), name(), sort(), mGender, countryCode(), phoneNumber(), mHeadImage, isSubProfile, mUploadType,
                        commonFieldList, uploadImageList, civilStatus(), callback);
            } else {
                UpLoadFilePresenter upLoadFilePresenter = new UpLoadFilePresenter();
                upLoadFilePresenter.addGuaranteeRelativeWithoutLoanRequest(mMemberId, relationType(), relationName(),
                        relationNameCode(), name(), sort(), mGender, countryCode(), phoneNumber(), province(),
                        city(), district(), village(), addressGroup(), street(), houseNumber(), cord_x, cord_y,
                        commonFieldList, uploadImageList, isSubProfile, mHeadImage, civilStatus(), mUploadType,callback);
            }
        }
    }

    /**
     * Creates the country dialog on first use and reuses it afterwards; the chosen name becomes
     * the phone code text that countryCode() reads.
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(GuaranteeAddActivity.this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    mTvPhoneCode.setText(name);
                }
            });
        }
        mCountryDialog.show();
    }

    //相机和相册功能选择image
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            Log.e(TAG, "reqeustCode=" + reqeustCode);
            // Only the first photo is used, and a non-null result is expected to hold at least one
            // entry.
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);

                // The head photo is marked for the member_relation file type and uploaded right
                // away at position 0, which the activity-level upload listener handles.
                if (reqeustCode == HEAD_RESULT_CODE) {
                    mHeadImage.setImageLocalPath(photoInfo.getPhotoPath());
                    mHeadImage.setOrientation(photoInfo.getOrientation());
                    mHeadImage.setUploadSource(type);//照片来源
                    mHeadImage.setFileType("member_relation");//家庭关系添加
                    mHeadImage.setIsUploaded(false);
                    upyunLoadPicture(0, mHeadImage, mBtnHead);


                } else if (reqeustCode == FONTAL_RESULT_CODE) {
                    PersonalFile.UploadImageListBean uploadImageBean = uploadImageList.get(imagePosition);
                    uploadImageBean.setImageLocalPath(photoInfo.getPhotoPath());
                    uploadImageBean.setOrientation(photoInfo.getOrientation());
                    uploadImageBean.setUploadSource(type);//照片来源
                    uploadImageBean.setFileType("member_profile");
                    uploadImageBean.setIsUploaded(false);
                    imageDataAdapter.notifyItemChanged(imagePosition);

                }
            }
        }

        // Picker failures are ignored; the current image target and data stay unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Result of the submission: success shows a toast and closes the screen. Failure goes through
     * the shared upload-failure handling and enables the submit button again.
     */
    private IAddFramilyMemberCallback callback = new IAddFramilyMemberCallback() {
        @Override
        public void onAddFramilySuccess() {
            ToastUtil.messageToast(GuaranteeAddActivity.this, GuaranteeAddActivity.this.getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int resultCode, String msg) {
            GuaranteeAddActivity.this.onUploadFailed(resultCode, msg);
            mBtnSub.setEnabled(true);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            GuaranteeAddActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            GuaranteeAddActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            GuaranteeAddActivity.this.onHideProgressLoading();
        }
    };

    /**
     * Request code for previewing a verification row's photo; onActivityResult turns a 12000
     * result for it into a re-pick for the row at imagePosition.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;

    //图片监听
    private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new AddPersonalFileImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {
            imagePosition = position;
            String image = uploadImageList.get(position).getImageLocalPath();
            // A row that already has a local photo is previewed, with a re-pick possible; an empty
            // row opens the picker directly.
            if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(GuaranteeAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, image, 0, true);
            } else {
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", FONTAL_RESULT_CODE, mOnHanlderResultCallback);
            }
        }

        @Override
        public void onDisplayImageDateListener(int position) {
            // Shows the row's sample image with request code 0 and the final flag off, so nothing
            // is expected back from this preview.
            String image = uploadImageList.get(position).getSample_image();
            if (!TextUtils.isEmpty(image)) {
                ImageShowActivity.launch(GuaranteeAddActivity.this, 0, false, image, 0, false);
            }
        }
    };
//输入框监听
    private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onSelectDateListener(int position, String selectStr) {

        }

        @Override
        public void onInputDateListener(int position, String uploadStr) {
            // Removes a leading run of zero to nine digits followed by '&', then trims: "123&abc"
            // becomes "abc". The phone number field is left as the user typed it.
            String regEx = "^[0-9]{0,9}&";
            Pattern pattern = Pattern.compile(regEx);
            String trimmedPhone = pattern.matcher(uploadStr).replaceAll("").trim();
            // The cleaned value is what addGuarantee checks for required fields and what gets
            // submitted.
            PersonalFile.InputFieldListBean inputFieldBean = commonFieldList.get(position);
            inputFieldBean.setUploadStr(trimmedPhone);
        }
    };

    @Override
    public String creditRequestId() {
        return null;
    }

    /**
     * Reads back the code that the relation dropdown's listener stores in its hint, not the
     * visible text.
     */
    @Override
    public String relationType() {
        return mDownRelationType.getHint().toString();
    }

    @Override
    public String relationName() {
        return mDownType.getText().toString().trim();
    }

    @Override
    public String civilStatus() {
        return mDownCivilType.getSelectedValue();  //婚姻状况
    }

    /**
     * The code behind the selected relationship type, sent next to the display text from
     * relationName().
     */
    @Override
    public String relationNameCode() {
        return mDownType.getSelectedValue();
    }

    @Override
    public String name() {
        return mEditName.getText().toString().trim();
    }


    /**
     * Not trimmed, unlike the other text fields; leading zeros were already removed by the watcher
     * in initViews.
     */
    @Override
    public String sort() {
        return mEditSort.getText().toString();
    }

    /**
     * Trims and removes every "+", so a phone code shown as "+12" is sent as "12".
     */
    @Override
    public String countryCode() {
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    @Override
    public String idSn() {
        return "";
    }


    /**
     * Ids and names from the address flow; indexes 0 to 3 are province, city, district and
     * village.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    @Override
    public String province(){
        // A null entry is returned as an empty string, so it fails the empty check in addGuarantee
        // instead of passing through as null.
        return mAddressSelectId.get(0) == null ? "" : mAddressSelectId.get(0);
    }
    @Override
    public String city() {
        return mAddressSelectId.get(1) == null ? "" : mAddressSelectId.get(1);
    }
    @Override
    public String district() {
        return mAddressSelectId.get(2) == null ? "" : mAddressSelectId.get(2);
    }
    @Override
    public String village() {
        return mAddressSelectId.get(3) == null ? "" : mAddressSelectId.get(3);
    }
    /**
     * Set from the address detail event; they stay empty until one arrives.
     */
    String mGroup = "";
    String mStreet = "";
    String mHouseNo = "";
    @Override
    public String addressGroup() {
        // Appending "" turns a null value into the text "null" instead of returning null.
        return mGroup+"";
    }
    @Override
    public String street() {
        return mStreet+"";
    }
    @Override
    public String houseNumber() {
        return mHouseNo+"";
    }

}
