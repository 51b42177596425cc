/*
 * Shows one guarantor or co-borrower record, fetched by the relative id passed in the launch
 * intent, and lets the user edit it or only view it. The mode is set by whether a request id was
 * passed. initViews reads the extras, locks or unlocks the fields and starts the detail fetch. Its
 * success callback stores the result in detailBean, rebuilds the document popup list and calls
 * initData to fill the form. The head photo (from the gallery or the picture library) lives in
 * mHeadImage, and the address arrives through EventBus events from the province and address-detail
 * screens. Submit validates the form, copies it into detailBean's relative detail and sends it
 * with the last known GPS fix, while the IGuaranteeAdd getters at the end read the current form
 * state.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.PopupGuaranteeRelationFileAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeDetailBean;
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
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.view.IGuaranteeAdd;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.MeasureUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaranteeEditActivity extends NetworkBaseUploadActivity implements IGuaranteeAdd {

    /**
     * Backs the popup ListView; it wraps popupWindowList, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private PopupGuaranteeRelationFileAdapter adapter;
    private HintDialog mDialog;
    private String TAG = "GuaranteeEditActivity";
    /**
     * The order matters: getLocation checks indices 2 and 3 (fine and coarse location) by
     * position, so reordering this array changes which permissions it tests.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    @BindView(R.id.btn_guarantee_head)
    ProgressImageView mBtnHead;
    @BindView(R.id.edit_guarantee_sort)
    EditText mEditSort;
    @BindView(R.id.edit_guarantee_name)
    EditText mEditName;
    @BindView(R.id.btn_guarantee_gender_male)
    RadioButton mBtnMale;
    @BindView(R.id.btn_guarantee_gender_female)
    RadioButton mBtnFemale;
    @BindView(R.id.edit_guarantee_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.btn_guarantee_delete)
    SimpleButton mBtnDelete;
    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSubmit;
    @BindView(R.id.down_guarantee_relation_type)
    DownSelectEditor mDownRelationType;
    @BindView(R.id.down_guarantee_type)
    DownSelectEditor mDownType;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLinearVerType;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.ll_guarantee_relation)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_guarantee_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_guarantee_address)
    TextView mTvAddressEdit;
    @BindView(R.id.down_guarantee_civil_type)
    DownSelectEditor mDownCivilType;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;

    private PopupWindow mPopupWindow;
    private ListView mChooseListView;

    /**
     * Request code that tags gallery picks for the head photo; the gallery callback only acts on
     * results carrying this value (1000), and the next two constants follow it as 1001 and 1002.
     */
    private final int HEAD_RESULT_CODE = 1000;
    private final int FONTAL_RESULT_CODE = HEAD_RESULT_CODE + 1;
    private final int BACK_RESULT_CODE = FONTAL_RESULT_CODE + 1;
    private CountryDialog mCountryDialog;

    /**
     * Filled from the intent extras in initViews.
     */
    private String mMemberId;
    private String mCreditRequestId;
    private String mRelativeId;
    /**
     * Null until the first detail fetch succeeds; the click handlers, the address getters and
     * initData all dereference it.
     */
    private GuaranteeDetailBean detailBean;
    /**
     * Both lists are replaced, not appended to, by the EventBus handlers; the ids feed province()
     * to village() and the submit step when at least four are present.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    private AddressSelectEvent mAddressSelectEvent;
    private AddressDetailEvent mAddressDetailEvent;

    /**
     * Address details from the last AddressDetailEvent; they are passed back to
     * AddressDetailsActivity as prefill and written into the record on submit.
     */
    String mGroup = "";
    String mStreet = "";
    String mHouseNo = "";

    /**
     * Holds the head image's local path, remote URL and upload flags; submit reads its URL value
     * as the headshot to send.
     */
    private UploadBean mHeadImage = new UploadBean();
    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();


    private PromptDialog mDeletePromptDialog;
    private PromptDialog mEditPromptDialog;
    /**
     * 0 means editable and 1 means read-only; initViews derives it from whether the "requestId"
     * extra is present.
     */
    private int type=0;
    private String mGender;
    /**
     * Popup entries: position 0 is a locally built fingerprint entry, followed by the server's
     * certificate results.
     */
    private List<PersonalFile> popupWindowList = new ArrayList<>();
    /**
     * Path or URL of the head image currently shown; it is handed to ImageShowActivity when the
     * head button is tapped.
     */
    private String showPicturePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Puts the three ids under the keys initViews reads and starts for result with
     * Constants.ACTIVITY_REQUEST_CODE. Passing a non-null creditRequestId opens the screen
     * read-only.
     */
    public static void launch(BaseActivity context, String memberId, String relativeId, String creditRequestId) {
        Intent intent = new Intent(context, GuaranteeEditActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("relativeId", relativeId);
        intent.putExtra("requestId", creditRequestId);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_guarantee_edit;
    }

    @TargetApi(23)
    @Override
    protected void initViews() {


        // The extras must be read first, because the mode, the detail fetch and the delete branch
        // all depend on these ids.
        mMemberId = getIntent().getStringExtra("memberId");
        mCreditRequestId = getIntent().getStringExtra("requestId");
        mRelativeId = getIntent().getStringExtra("relativeId");
        // For example, a launch with creditRequestId null gives type 0 (editable), and any
        // non-null value gives type 1.
        type=getIntent().getStringExtra("requestId") == null ? 0 : 1;


        // Only editable mode shows submit; read-only mode also hides delete and disables every
        // text, selector and radio input.
        if (type == 0) {
            mBtnSubmit.setVisibility(View.VISIBLE);
            mDownType.setIsClickable(true);
            mDownRelationType.setIsClickable(true);
            mDownCivilType.setIsClickable(true);
            mEditName.setEnabled(true);
            mEditSort.setEnabled(true);
            mTvPhoneCode.setEnabled(true);
            mBtnMale.setEnabled(true);
            mBtnFemale.setEnabled(true);
            mEditPhoneNumber.setEnabled(true);
        } else {
            mBtnSubmit.setVisibility(View.GONE);
            mDownType.setIsClickable(false);
            mDownCivilType.setIsClickable(false);
            mDownRelationType.setIsClickable(false);
            mEditSort.setEnabled(false);
            mEditName.setEnabled(false);
            mTvPhoneCode.setEnabled(false);
            mBtnMale.setEnabled(false);
            mBtnFemale.setEnabled(false);
            mEditPhoneNumber.setEnabled(false);
            mBtnDelete.setVisibility(View.GONE);
        }
        // Both modes start with "N/A" until initData replaces it with the fetched address;
        // read-only also removes the drawables so the field does not look tappable.
        if(type==1){
            mTvAddressEdit.setText("N/A");
            mTvAddressEdit.setCompoundDrawables(null,null,null,null);
        }else{
            mTvAddressEdit.setText("N/A");
        }

        mTvTitle.setText(getString(R.string.guarantee_relation));

        mEditSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Strips one leading zero when the text is longer than one character, so a lone "0"
            // stays. Editing the Editable re-enters this watcher, so "005" becomes "05" and then
            // "5".
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (s.toString().length() > 1) {
                    if (text.startsWith("0")) {
                        s.replace(0, 1, "");
                    }
                }
            }
        });


        // The success callback uses adapter and the form fields, and on failure the screen
        // finishes with an error result.
        getGuaranteeDetailInformation();


        adapter = new PopupGuaranteeRelationFileAdapter(this, popupWindowList);


        // Asks for all four permissions when any is missing; a denial closes the screen, and a
        // grant needs no extra action.
        if (!PermissionsUtil.hasPermission(GuaranteeEditActivity.this, PERMISSIONS)) {
            PermissionsUtil.requestPermission(GuaranteeEditActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {

                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    finish();
                }
            }, PERMISSIONS);
        }

        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Position 0 is the index the gallery callback passes to upyunLoadPicture for the
                // head image, so only that upload updates the head view and showPicturePath.
                if (position == 0) {

                    showPicturePath = mHeadImage.getImageLocalPath();
                    Glide.with(GuaranteeEditActivity.this).load(mHeadImage.getImageLocalPath()).into(mBtnHead);
                }
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Registration happens on an address tap, and only the AddressDetailEvent handler
        // unregisters, so the bus may still hold this activity here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Type "1001" matches the synthetic fingerprint entry and opens the fingerprint list for
     * mRelativeId. Any other type fetches that certificate file by the relative's uid and opens
     * GuaranteeFileDetailActivity with the mode, which also decides whether errors are shown.
     */
    private void getGuaranteeCertFile(String cret_type, int type) {
        if (TextUtils.equals(cret_type, "1001")) {
            CollectFingerprintListActivity.launch(this, mRelativeId, 1);
        } else {

            mUpLoadFilePresenter.getGuaranteeRelativeCertFile(detailBean.getRelative_detail().getUid(), cret_type,
                    new IHttpBeanCallback<PersonalFile>() {
                        @Override
                        public void onSuccess(PersonalFile bean) {
                            // A null file opens nothing, but the list is still refreshed.
                            if (bean != null) {
                                GuaranteeFileDetailActivity.launch(GuaranteeEditActivity.this,
                                        mMemberId,
                                        detailBean.getRelative_detail().getUid(),
                                        bean,
                                        type);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onShowing() {
                            GuaranteeEditActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            GuaranteeEditActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            // Errors are only shown to the user in editable mode.
                            if (type == 0) {
                                AppUtil.errorHint(GuaranteeEditActivity.this, errorCode, errorMsg, mLinearLayout);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the record by relative id. It runs at start and again when a child screen launched
     * with ACTIVITY_REQUEST_CODE returns RESULT_OK.
     */
    private void getGuaranteeDetailInformation() {
        mUpLoadFilePresenter.getGuaranteeRelativeFileDetail(mRelativeId,
                new IHttpBeanCallback<GuaranteeDetailBean>() {
                    @Override
                    public void onSuccess(GuaranteeDetailBean bean) {
                        detailBean = bean;
                        // Cleared first so a refetch does not duplicate entries; the fingerprint
                        // entry is always inserted at position 0 with result "finger" and type
                        // 1001.
                        popupWindowList.clear();
                        PersonalFile file = new PersonalFile();
                        file.setType_name(getString(R.string.collect_fingerprint));
                        file.setRelative_cert_result("finger");
                        file.setType(1001);
                        popupWindowList.add(file);
                        popupWindowList.addAll(detailBean.getProfile_cert_result());
                        adapter.notifyDataSetChanged();
                        mGender=detailBean.getRelative_detail().getGender();
                        // Any gender other than "male", null included, checks the female button;
                        // mGender keeps the server value until a radio tap changes it.
                        if ("male".equals(mGender)){
                            mBtnMale.setChecked(true);
                        }else{
                            mBtnFemale.setChecked(true);
                        }
                        initData();
                    }

                    @Override
                    public void onShowing() {
                        GuaranteeEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        GuaranteeEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Returns result code 114 with the server's errorCode and errorMsg, then
                        // closes, so the caller can report why the record did not load.
                        Intent intent = new Intent();
                        intent.putExtra("errorCode", errorCode);
                        intent.putExtra("errorMsg", errorMsg);
                        setResult(114, intent);
                        finish();
                    }
                });
    }

    /**
     * Fills the selectors and fields from detailBean, so it must run only after detailBean is set;
     * the success callback calls it last.
     */
    private void initData() {
        mBtnRight.setImageResource(R.drawable.more);
        mBtnRight.setVisibility(View.VISIBLE);
        // A null residence place shows "N/A"; otherwise the full text is shown with a trailing
        // newline, matching how the address handler sets it.
        mTvAddressEdit.setText((detailBean.getRelative_detail().getResidence_place() == null ? "N/A"
                : detailBean.getRelative_detail().getResidence_place().getFull_text() + "\n"));

        List<String> relationType = new ArrayList<>();
        // Index order defines the mapping below: 0 is coborrower and 1 is guarantee.
        relationType.add(getString(R.string.coborrower));
        relationType.add(getString(R.string.guarantee));
        mDownRelationType.setItems(relationType.toArray(new String[relationType.size()]));
        mDownRelationType.setTitle(getString(R.string.relation_type));
        mDownRelationType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldSelectedIndex, int newSelectedIndex) {
                // For example, picking the second entry (index 1) stores the value "guarantee" and
                // shows the localized guarantee label.
                if (newSelectedIndex == 0) {
                    mDownRelationType.setDefaultValue("coborrower");
                    mDownRelationType.setText(getString(R.string.coborrower));

                } else {
                    mDownRelationType.setDefaultValue("guarantee");
                    mDownRelationType.setText(getString(R.string.guarantee));
                }
            }
        });
        // Relationship options come from user init data and marital options from system data; a
        // null list leaves that selector without items or title.
        List<InitGuaranteeRelationship> beanList = new InitAPI(this).jsonUserDataInit().getGuaranteeRelationshipList();
        if (beanList != null) {
            ISelectItem[] items = beanList.toArray(new ISelectItem[]{});
            mDownType.setItems(items);
            mDownType.setTitle(getString(R.string.type));
        }
        List<MaritalStatus> maritalStatusList = new InitAPI().jsonSystemDataInit().getMaritalStatusList();
        if (maritalStatusList != null) {
            ISelectItem[] maritalTypeItems = maritalStatusList.toArray(new ISelectItem[]{});
            mDownCivilType.setItems(maritalTypeItems);
            mDownCivilType.setTitle(getString(R.string.marital_status));

        }
        if (detailBean.getRelative_detail() != null) {
            // The match ignores case, so "GUARANTEE" also selects guarantee; anything else, null
            // included, falls back to coborrower.
            if ("Guarantee".equalsIgnoreCase(detailBean.getRelative_detail().getRelation_type())) {
                mDownRelationType.setDefaultValue("guarantee");
                mDownRelationType.setText(getString(R.string.guarantee));
            } else {
                mDownRelationType.setDefaultValue("coborrower");
                mDownRelationType.setText(getString(R.string.coborrower));

            }


            mDownType.setText(detailBean.getRelative_detail().getRelation_name());
            // The shown text is the relation name, while the default value is its code, which
            // relationNameCode() later reads back.
            mDownType.setDefaultValue(detailBean.getRelative_detail().getRelation_name_code());
            mDownCivilType.setText(detailBean.getRelative_detail().getCivil_status());
            mDownCivilType.setDefaultValue(detailBean.getRelative_detail().getCivil_status());
            mEditSort.setText(detailBean.getRelative_detail().getSortIndex());
            mEditName.setText(detailBean.getRelative_detail().getName());
            // The code is shown with a "+" prefix, which countryCode() strips before submit.
            mTvPhoneCode.setText("+" + detailBean.getRelative_detail().getCountry_code());
            mEditPhoneNumber.setText(detailBean.getRelative_detail().getPhone_number());

            // An existing headshot is shown at the PHOTO_SIZE_240 size and stored as mHeadImage's
            // URL, so an unchanged photo is resent as-is on submit.
            if (!TextUtils.isEmpty(detailBean.getRelative_detail().getHeadshot())) {
                showPicturePath = detailBean.getRelative_detail().getHeadshot();
                String path = AppUtil.loadPictureUrlOrSize(showPicturePath, Constants.PHOTO_SIZE_240);
                Glide.with(this).load(path).into(mBtnHead);
                mHeadImage.setImageUrlPathValue(showPicturePath);
            }

        }

        // Re-applied after the fetch because these selectors received new items here; read-only
        // mode also removes the selectors' and phone code's drawables.
        if (type == 0) {
            mDownRelationType.setIsClickable(true);
            mDownType.setIsClickable(true);
            mDownCivilType.setIsClickable(true);
        } else {
            mDownRelationType.setIsClickable(false);
            mDownType.setIsClickable(false);
            mDownCivilType.setIsClickable(false);
            mDownRelationType.setCompoundDrawables(null, null, null, null);
            mDownType.setCompoundDrawables(null, null, null, null);
            mDownCivilType.setCompoundDrawables(null, null, null, null);
            mTvPhoneCode.setCompoundDrawables(null, null, null, null);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "------requestCode------" + requestCode);
        Logger.d(TAG, "------resultCode------" + resultCode);
        // This request code closes the screen whatever the result, and the checks below still run.
        if (requestCode == 112233) {
            this.finish();
        }

        // 12000 is the request code passed to ImageShowActivity; when that screen returns the same
        // code, the gallery opens for a new head photo.
        if (requestCode == 12000
                && resultCode == 12000) {
            //选择照片
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
        } else if (requestCode == 60000
                && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Only the first library picture is used; it is marked as already uploaded (is_lib 1,
            // success true), so no upload is started for it.
            List<PictureLib> pictureLibList =
                    (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            PictureLib pictureLib = pictureLibList.get(0);
            // An empty size argument is passed where initData passes PHOTO_SIZE_240.
            String photosPath = AppUtil.loadPictureUrlOrSize(
                    pictureLib.getImg_path(), "");
            mHeadImage.setImageUrlPathValue(photosPath);
            mHeadImage.setImageLocalPath(photosPath);
            mHeadImage.setIs_lib(1);
            mHeadImage.setOrientation(pictureLib.getOrientation());
            mHeadImage.setUploadSource(pictureLib.getImage_source());
            mHeadImage.setIsUploadSuccess(true);
            Logger.d(TAG, "------mHeadImage.getImageLocalPath()-----" + mHeadImage.getImageLocalPath());
            showPicturePath = mHeadImage.getImageLocalPath();
            Glide.with(this).load(showPicturePath).into(mBtnHead);

        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            getGuaranteeDetailInformation();
        }
        // Called after local handling so the base upload activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片返回结果监听
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {

            Logger.e(TAG, "reqeustCode=" + reqeustCode);
            if (null != resultList) {
                // Only the first returned photo is used.
                PhotoInfo photoInfo = resultList.get(0);
                if (reqeustCode == HEAD_RESULT_CODE) {
                    mHeadImage.setImageLocalPath(photoInfo.getPhotoPath());
                    mHeadImage.setOrientation(photoInfo.getOrientation());
                    mHeadImage.setUploadSource(type);
                    mHeadImage.setFileType("member_relation");
                    mHeadImage.setIsUploaded(false);
                    mHeadImage.setImageUrlPathValue("");
                    //执行上传又拍云
                    upyunLoadPicture(0, mHeadImage, mBtnHead);

                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * First step of the address flow: it keeps the region ids and names, then opens the detail
     * screen with them and the current group, street and house number as prefill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();

        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, mGroup, mStreet, mHouseNo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {

        // Unregisters so a later address tap registers again; the handler also cleans up after one
        // full selection.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();

        // The detail screen's ids replace the earlier selection; submit uses them when there are
        // at least four.
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNo = event.getmHouseNo();

        // Takes the container's layout params so the multi-line text can resize with it.
        mTvAddressEdit.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddressEdit.setText(event.getFullText() + "\n");

    }

    @TargetApi(23)
    @OnClick({R.id.tv_guarantee_address, R.id.iv_guarantee_head,
            R.id.btn_topbar_left, R.id.btn_topbar_right,
            R.id.btn_guarantee_gender_female, R.id.btn_guarantee_gender_male,
            R.id.btn_guarantee_delete, R.id.btn_guarantee_head,
            R.id.btn_guarantee_submit, R.id.tv_guarantee_phone_code
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guarantee_address:
                // Registers before launching so both address events reach this screen; in
                // read-only mode it registers but opens nothing.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized (this) {
                    if (type == 0) {
                        SelectProvinceActivity.launch(this, null);
                    }
                }
                break;
            case R.id.iv_guarantee_head:
                // Opens the image viewer with a placeholder and request code 12000;
                // onActivityResult turns a matching result into a gallery pick.
                ImageShowActivity.launch(this, 12000, true, null, R.drawable.photo_image_head,false);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_guarantee_gender_male:
                // The radio taps only update mGender, which submit writes into the record.
                mGender = "male";
                break;
            case R.id.btn_guarantee_gender_female:
                mGender = "female";
                break;

            case R.id.btn_topbar_right:
                switchGuaranteeRelationFile(mBtnRight);
                break;

            // The dialog is built once and reused. Button index 1 confirms; in editable mode it
            // deletes the relative by uid, otherwise it removes the relative from the credit
            // request by both ids. Any other index dismisses.
            case R.id.btn_guarantee_delete:
                if (type==0) {
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this,
                                getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                if (clickedBtnIndex == 1) {
                                    mUpLoadFilePresenter.deleteGuaranteeRelative(detailBean.getRelative_detail().getUid(),
                                            deleteCallback
                                    );
                                } else {
                                    mDeletePromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mDeletePromptDialog.show();
                    break;
                }else{
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this,
                                getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                if (clickedBtnIndex == 1) {
                                    mUpLoadFilePresenter.removeGuaranteeRelative(mCreditRequestId,mRelativeId,
                                            deleteCallback
                                    );
                                } else {
                                    mDeletePromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mDeletePromptDialog.show();
                    break;
                }

            case R.id.btn_guarantee_head:
                // The check uses the server headshot, not a newly picked photo: with one, the
                // viewer opens (editable only in mode 0); without one, the gallery opens directly.
                if (!TextUtils.isEmpty(detailBean.getRelative_detail().getHeadshot())) {

                    ImageShowActivity.launch(this, 12000, false, showPicturePath, 0,type==0);
                } else {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
                }

                break;

            case R.id.btn_guarantee_submit:
                // Blocks submit while the head image has the uploaded flag set but no URL yet.
                if (mHeadImage.getIsUploaded() && TextUtils.isEmpty(mHeadImage.getImageUrlPathValue())) {
                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.image_loading_please_wait));
                    return;
                }

                // First checks run before the dialog; address, marital status and sort are checked
                // only after the user confirms.
                if (TextUtils.isEmpty(relationType()) || TextUtils.isEmpty(relationName())
                        || TextUtils.isEmpty(name()) || TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    break;
                }
                if (mEditPromptDialog == null) {
                    mEditPromptDialog = new PromptDialog(this,
                            getString(R.string.sure_edit), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int clickedBtnIndex) {
                            if (clickedBtnIndex == 1) {
                                // This call only logs a missing fix; it can also open location
                                // settings or request permissions before the real lookup below.
                                if (getLocation() == null) {
                                    Logger.d(TAG, "Location get failed");
                                }

                                if (TextUtils.isEmpty(province()) || TextUtils.isEmpty(city())
                                        || TextUtils.isEmpty(district()) || TextUtils.isEmpty(village())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_address));
                                    return;
                                }
                                if (TextUtils.isEmpty(civilStatus())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_marital_state));
                                    return;
                                }
                                if (sort() == null || TextUtils.isEmpty(sort())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_sort));
                                    return;
                                }


                                detailBean.getRelative_detail().setHeadshot(mHeadImage.getImageUrlPathValue());
                                detailBean.getRelative_detail().setRelation_type(relationType());
                                detailBean.getRelative_detail().setRelation_name(relationName());
                                detailBean.getRelative_detail().setCivil_status(civilStatus());
                                detailBean.getRelative_detail().setSortIndex(sort());


                                detailBean.getRelative_detail().setName(name());
                                detailBean.getRelative_detail().setRelation_name_code(relationNameCode());

                                detailBean.getRelative_detail().setCountry_code(countryCode());
                                detailBean.getRelative_detail().setPhone_number(phoneNumber());

                                // For example, after a new address pick the list holds four ids
                                // and they are sent; without a pick, province() to village()
                                // supply the residence place ids from the server.
                                if (mAddressSelectId.size() >= 4) {
                                    detailBean.getRelative_detail().setId_address1(mAddressSelectId.get(0));
                                    detailBean.getRelative_detail().setId_address2(mAddressSelectId.get(1));
                                    detailBean.getRelative_detail().setId_address3(mAddressSelectId.get(2));
                                    detailBean.getRelative_detail().setId_address4(mAddressSelectId.get(3));

                                } else {
                                    detailBean.getRelative_detail().setId_address1(province());
                                    detailBean.getRelative_detail().setId_address2(city());
                                    detailBean.getRelative_detail().setId_address3(district());
                                    detailBean.getRelative_detail().setId_address4(village());
                                }

                                // Group, street and house number come from the last
                                // AddressDetailEvent, or stay empty strings.
                                detailBean.getRelative_detail().setAddress_group("" + mGroup);
                                detailBean.getRelative_detail().setStreet("" + mStreet);
                                detailBean.getRelative_detail().setHouse_number("" + mHouseNo);
                                detailBean.getRelative_detail().setGender(mGender);

                                // With no fix, both coordinates are sent as Double.toString(0D),
                                // the text "0.0".
                                Location ml = getLocation();
                                mUpLoadFilePresenter.editGuaranteeRelativeInformation(
                                        detailBean.getRelative_detail(),
                                        Double.toString(ml == null ? 0D : ml.getLongitude()),
                                        Double.toString(ml == null ? 0D : ml.getLatitude()),
                                        callback
                                );
                            } else {
                                mEditPromptDialog.dismiss();
                            }
                        }
                    });
                }
                mEditPromptDialog.show();
                break;
            case R.id.tv_guarantee_phone_code:
                // Only editable mode opens the country picker.
                if (type==0) {
                    selecterPhoneCode();
                }
                break;

        }
    }


    /**
     * A successful edit sets RESULT_OK before finishing, so the caller's onActivityResult can
     * reload; the other methods forward progress and errors to the base activity.
     */
    private IAddFramilyMemberCallback callback = new IAddFramilyMemberCallback() {
        @Override
        public void onAddFramilySuccess() {


            ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.success));

            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            GuaranteeEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long totalSize) {
            GuaranteeEditActivity.this.onUploadProgress(bytesWritten, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            GuaranteeEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            GuaranteeEditActivity.this.onHideProgressLoading();
        }
    };


    /**
     * A successful delete or removal closes the screen without setting a result; failures use the
     * same error display as uploads.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            GuaranteeEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }
    };

    /**
     * Returns the last known GPS fix or null. A disabled GPS opens the location settings but does
     * not stop the lookup, which can then return null.
     */
    private Location getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider opens the system location settings, but the code below still
        // runs and may return null.
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!ok) {
            Toast.makeText(GuaranteeEditActivity.this, "Please open GPS！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }


        // Uses indices 2 and 3 of PERMISSIONS; on API 23 and above it requests all four with code
        // 20. Either way this call returns null, so a later call is needed to get a fix.
        if (ContextCompat.checkSelfPermission(GuaranteeEditActivity.this, PERMISSIONS[2]) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(GuaranteeEditActivity.this, PERMISSIONS[3]) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, 20);
            }

            return null;
        } else {
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
    }


    /**
     * Builds the popup once and reuses it, and sets a new item listener on each show. Editable
     * mode opens any entry; read-only mode opens a hint dialog instead when an entry's result is
     * "-10".
     */
    private void switchGuaranteeRelationFile(View parent) {
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_popup_window_list, null);
            mChooseListView = view.findViewById(R.id.lv_popup_window);
            mChooseListView.setAdapter(adapter);
            // The width is fixed at 250dp, and the height wraps the list.
            mPopupWindow = new PopupWindow(view, (int) MeasureUtils.dp2px(GuaranteeEditActivity.this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Centers the popup horizontally: on a 1080 px screen with a 750 px popup, xPos = 540 -
        // 375 = 165; the y offset pulls it 8dp up over the anchor.
        int xPos = manager.getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
        mPopupWindow.showAsDropDown(parent, xPos, -(int) MeasureUtils.dp2px(GuaranteeEditActivity.this, 8));

        //设置选择监听
        mChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取类型
                int cType = popupWindowList.get(position).getType();
                PersonalFile personalFile = popupWindowList.get(position);
                if (type == 0) {
                    getGuaranteeCertFile(Integer.toString(cType), type);
                } else {
                    // The fingerprint entry has the result "finger", so it never shows this hint.
                    if (TextUtils.equals(personalFile.getRelative_cert_result(), "-10")) {
                        if (mDialog == null) {
                            mDialog = new HintDialog(GuaranteeEditActivity.this, "Prompt", R.drawable.prompt,
                                    GuaranteeEditActivity.this.getString(R.string.sorry_you_not_submitted_relevant_information), true);
                        }
                        mDialog.setPromptDialogButtonListener(new HintDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int clickedBtnIndex) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    } else {
                        getGuaranteeCertFile(Integer.toString(cType), type);
                    }
                }
                // Dismissed after every pick, whether a file screen or the hint opened.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

    }

    /**
     * The dialog is created once; its result text is shown as given, and countryCode() strips any
     * "+".
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(GuaranteeEditActivity.this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    mTvPhoneCode.setText(name);
                }
            });

        }
        mCountryDialog.show();
    }

    @Override
    public String creditRequestId() {
        return null;
    }

    @Override
    public String relationType() {
        // Returns the selector's value, not its label; relationName below returns the shown text.
        return mDownRelationType.getSelectedValue();
    }

    @Override
    public String relationName() {
        return mDownType.getText().toString().trim();
    }

    @Override
    public String civilStatus() {
        return mDownCivilType.getSelectedValue();
    }

    @Override
    public String relationNameCode() {
        return mDownType.getSelectedValue();
    }

    @Override
    public String name() {
        return mEditName.getText().toString().trim();
    }

    @Override
    public String sort() {
        // Not trimmed, unlike the other text getters; the watcher in initViews has already removed
        // leading zeros.
        return mEditSort.getText().toString();
    }

    @Override
    public String countryCode() {
        // For example, "+855" becomes "855"; every "+" in the text is removed.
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
     * The server's residence place wins; with none, the first selected id is used, and an empty
     * list gives "". city(), district() and village() use indices 1 to 3 in the same way.
     */
    @Override
    public String province() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId1();
        } else {
            return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(0);
        }

    }

    @Override
    public String city() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId2();
        } else {
            return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(1);
        }

    }

    @Override
    public String district() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId3();
        } else {
            return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(2);
        }

    }

    @Override
    public String village() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId4();
        } else {
            return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(3);
        }

    }

    @Override
    public String addressGroup() {
        // Concatenation keeps this a non-null String object for the caller.
        return "" + mGroup;
    }

    @Override
    public String street() {
        return "" + mStreet;
    }

    @Override
    public String houseNumber() {
        return "" + mHouseNo;
    }
}
