/*
 * Loads an existing registration request by the id passed in the launch intent, fills the edit
 * form with it, lets the user change fields, remove photos and business entries, and pick a new
 * address, then submits everything back. initViews registers for EventBus address events, builds
 * the views and both lists, then fetches the request detail. Removals are not sent at once: the
 * uid of each removed server-side photo or business entry is collected in a comma list and sent
 * with the submit. Address picking takes two steps (province selection, then details), each
 * reported back through an EventBus event that updates the shared address fields.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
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

/**
 * 注册客户申请编辑
 */
public class RequestRegisterEditActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener {


    /**
     * Reload code checked in onActivityResult; the detail is fetched again only when both the
     * request code and the result code equal 100.
     */
    public static final int EDIT_REQUEST_REGISTER_RRQUEST = 100;
    /**
     * 职业
     */
    private final int POPUP_WINDOW_POSITION_OCCUPATION = 1;
    /**
     * 图片
     */
    private final int POPUP_WINDOW_POSITION_IMAGE = 2;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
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
    @BindView(R.id.ll_request_register_add)
    LinearLayout llRequestRegisterAdd;
    /**
     * Last address-details event received; kept here but the submit path reads the separate
     * address fields instead.
     */
    AddressDetailEvent mAddressDetailEvent;
    private CountryDialog mCountryDialog;
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Popup menu entries for the top-right button; their position values (1 and 2) are the ones
     * matched in clickPosition.
     */
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();
    /**
     * Address region ids sent on submit; filled with four ids from the loaded detail, or replaced
     * by the list carried in an address event.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    private AddBusinessAdapter addBusinessAdapter;
    private List<AddBusiness> businessList;
    /**
     * Address parts sent on submit; start empty, then overwritten by the loaded detail or by an
     * AddressDetailEvent.
     */
    String mGroup = "", mStreet = "", mHouseNo = "";
    private List<ImageListBean> photoList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();
    private AddBusinessDialog addBusinessDialog;
    /**
     * Id of the request being edited, read from the "requestId" extra in setView; used to load,
     * submit and open the occupation and image editors.
     */
    private String requestId;
    /**
     * Comma-terminated uids of removed photos, e.g. "a1,b2,"; trimmed to "a1,b2" on submit.
     */
    private StringBuilder deleteImage;
    private StringBuilder deleteOccupation;


    /**
     * Starts the editor with FLAG_ACTIVITY_SINGLE_TOP, passing the request id under the same
     * "requestId" key that setView reads.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, RequestRegisterEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("requestId", requestId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_request_register_edit;
    }

    @Override
    protected void initViews() {
        // Registered before any event can arrive and unregistered in onDestroy, so the two address
        // subscribers receive events only while this screen exists.
        EventBus.getDefault().register(this);

        // Order matters: setView reads requestId and creates businessList and both delete
        // builders, which the adapters and getData use afterwards.
        setView();
        showPhoto();
        setAddBusinessAdapter();
        getData();
    }

    private void setView() {
        requestId = getIntent().getStringExtra("requestId");
        businessList = new ArrayList<>();
        deleteImage = new StringBuilder();
        deleteOccupation = new StringBuilder();
        mTvTitle.setText(getString(R.string.request_register));

        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);

        // The currency choices come from the locally initialised system data; an empty list gives
        // an empty selector.
        List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
        mDownCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
        mDownCurrency.setTitle(getString(R.string.currency));
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.image_occupation, R.string.add_Occupation, POPUP_WINDOW_POSITION_OCCUPATION);
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.image_black, R.string.add_image, POPUP_WINDOW_POSITION_IMAGE);
    }

    private void setAddBusinessAdapter() {
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "add");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        // Remove callback: a position past the list end is ignored; an entry with a uid already
        // exists on the server, so its uid is queued for deletion, while one added locally has no
        // uid and is just dropped.
        addBusinessAdapter.setOnItemClickListener(position -> {
            if (position < businessList.size()) {
                String uid = businessList.get(position).getUid();
                if (!TextUtils.isEmpty(uid)) {
                    deleteOccupation.append(uid).append(",");
                }
                businessList.remove(position);
                // A full refresh rather than notifyItemRemoved, so every row rebinds with its new
                // position after the removal.
                addBusinessAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.tv_request_register_new_address, R.id.btn_topbar_right, R.id.btn_topbar_left, R.id.btn_request_register_new_sub, R.id.tv_request_register_new_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_request_register_new_address:
                // Opens province selection; its result returns as an AddressSelectEvent handled
                // below.
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // Shows the popup of mPopupWindowBeanList; the chosen entry's position value picks
                // which sub-editor to open for the same requestId.
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int windowPosition) {
                        switch (windowPosition) {
                            case POPUP_WINDOW_POSITION_OCCUPATION:
                                RequestEditOccupationActivity.launch(RequestRegisterEditActivity.this, requestId);
                                break;
                            case POPUP_WINDOW_POSITION_IMAGE:
                                RequestEditImageActivity.launch(RequestRegisterEditActivity.this, requestId);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_request_register_new_sub:
                subRequestRegister();
                break;
            case R.id.tv_request_register_new_phone_code:
                selectPhoneCode();
                break;
            default:
                break;
        }
    }

    /**
     * First address step: the selected region ids and names replace the current lists, and the
     * details screen opens with empty group, street and house number, which later posts an
     * AddressDetailEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();

        // The fields now point to the event's own lists, so a later clear() in this activity
        // empties those lists too.
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();

        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");
    }

    /**
     * Final address step: stores the region ids, names and the three detail parts used by the
     * submit, and shows the full address text in place of the old one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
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

    private void selectPhoneCode() {
        // The dialog is built once and reused; each result writes the chosen code into the
        // phone-code view, which countryCode() later reads.
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String name) {
                    mTvPhoneCode.setText(name);
                }
            });
        }
        mCountryDialog.show();
    }


    @Override
    public void onAddBusinessListener(boolean clickedBtnIndex, String businessName, String businessIncome) {
        AppUtil.closeKeyboard(this, llRequestRegisterAdd);
        if (clickedBtnIndex) {
            AddBusiness addBusiness = new AddBusiness();
            addBusiness.setBusiness_name(businessName);
            addBusiness.setBusiness_income(businessIncome);
            businessList.add(addBusiness);
        }

        if (null != addBusinessDialog) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }
    }


    private void subRequestRegister() {
        // Checks run in order name, amount, address, and stop at the first failure with a toast;
        // the literal text "null" counts as empty as well.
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
        // Each append adds "uid," so a non-empty builder always ends with a comma; stripping it
        // turns "a1,b2," into "a1,b2", and nothing queued gives "".
        String imageStr = deleteImage.toString().trim();
        String delImage = "";
        if (imageStr.length() > 0 && imageStr.endsWith(",")) {
            delImage = imageStr.substring(0, imageStr.length() - 1);
        }
        String occupationStr = deleteOccupation.toString().trim();
        String delOccupation = "";
        if (occupationStr.length() > 0 && occupationStr.endsWith(",")) {
            delOccupation = occupationStr.substring(0, occupationStr.length() - 1);
        }

        // Shows the progress indicator; both callbacks hide it before finishing the screen or
        // reporting the failure through the superclass.
        onShowing();
        // Sends the edited fields, the address ids and parts, the request id and both deletion
        // lists in one call.
        new TaskAPI().submitNewRequestRegister(getName(), countryCode(), phoneNumber(),
                getAmount(), getCurrency(), getPurpose(), getIdSn(),
                mAddressSelectId, mGroup, mStreet, mHouseNo, requestId,
                delImage, delOccupation, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHideing();
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        onHideing();
                        // Calls the superclass handler explicitly, so any override of
                        // onUploadFailed in this class would not be used.
                        RequestRegisterEditActivity.super.onUploadFailed(errorCode, errorMsg);
                    }
                });
    }

    private String getName() {
        return mEditName.getText().toString().trim();
    }

    /**
     * Removes the "+" shown in the view, so "+86" is sent as "86"; getData adds it back when
     * displaying.
     */
    public String countryCode() {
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
        // Not trimmed, unlike the other field getters, so spaces alone pass the empty check in
        // subRequestRegister.
        return mTvAddress.getText().toString();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showPhoto() {
        // Photos are shown three per row with the remove icon on and the add tile off, so new
        // images are added only through the image sub-editor.
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mPhotosRvSubUpyunAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Rebuilt on every tap so the viewer gets the current list in the same order as
                // photoList, with the tapped position as start index.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    String path = photoList.get(i).getImage_url();
                    // "-1" marks an image without a remote url; fall back to its local path
                    if ("-1".equals(path)) {
                        path = photoList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(path);
                }
                ImageShowActivity.launch(RequestRegisterEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Same rule as the business list: a uid means a server-side image to delete on
                // submit; notifyItemRemoved animates only the removed cell.
                if (position < photoList.size()) {
                    String uid = photoList.get(position).getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        deleteImage.append(uid).append(",");
                    }
                    photoList.remove(position);
                    mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
                }
            }
        });
    }


    /**
     * Both lists are cleared and refilled from the response, so a reload replaces earlier
     * contents; removals queued in deleteImage and deleteOccupation are kept across reloads.
     */
    private void getData() {
        onShowing();
        new TaskAPI().getRequestRegisterDetail(requestId, new OnHttpBeanListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(RequestRegisterBean bean) {
                onHideing();
                photoList.clear();
                businessList.clear();
                if (bean != null) {
                    mEditName.setText(bean.getClient_name());
                    String phone_country = bean.getPhone_country();
                    // Phone fields, purpose and id number are set only when the server value is
                    // non-empty, so otherwise the current text stays.
                    if (!TextUtils.isEmpty(phone_country)) {
                        mTvPhoneCode.setText("+"+phone_country);
                    }
                    String phone_number = bean.getPhone_number();
                    if (!TextUtils.isEmpty(phone_number)) {
                        mEtPhoneNumber.setText(phone_number);
                    }
                    // Amount is formatted by AppUtil.formatAmountString before display; currency
                    // preselects the selector's entry.
                    mEditAmount.setText(AppUtil.formatAmountString(bean.getLoan_amount()));
                    mDownCurrency.setDefaultValue(bean.getCurrency());
                    String purpose = bean.getPurpose();
                    if (!TextUtils.isEmpty(purpose)) {
                        mEditPurpose.setText(purpose);
                    }
                    mTvAddress.setText(bean.getFull_text());
                    String id_sn = bean.getId_sn();
                    if (!TextUtils.isEmpty(id_sn)) {
                        mEditIdSn.setText(id_sn);
                    }
                    if (bean.getImage_list() != null) {
                        photoList.addAll(bean.getImage_list());
                    }
                    List<AddBusiness> business_list = bean.getBusiness_list();
                    if (business_list != null && business_list.size() > 0) {
                        businessList.addAll(business_list);
                    }
                    // Only the region ids are restored, always four of them; the name list stays
                    // empty until an address event supplies one.
                    mAddressSelectId.clear();
                    mAddressSelectName.clear();
                    mAddressSelectId.add(bean.getId1());
                    mAddressSelectId.add(bean.getId2());
                    mAddressSelectId.add(bean.getId3());
                    mAddressSelectId.add(bean.getId4());
                    mGroup = bean.getAddress_group();
                    mStreet = bean.getStreet();
                    mHouseNo = bean.getHouse_number();
                }
                // Adapters are refreshed even when bean is null, so cleared lists show as empty.
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
                addBusinessAdapter.notifyDataSetChanged();
            }


            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onHideing();
                // A failed load leaves the lists cleared and the form fields as they were.
                RequestRegisterEditActivity.super.onUploadFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the detail so changes made in a sub-editor appear here; any other request or
        // result code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST_REGISTER_RRQUEST
                && resultCode == EDIT_REQUEST_REGISTER_RRQUEST) {
            getData();
        }
    }
}
