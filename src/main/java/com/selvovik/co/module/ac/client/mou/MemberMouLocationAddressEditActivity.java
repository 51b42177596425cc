/*
 * Screen for editing one address record of an MOU location. initViews reads three ids from the
 * launch intent, attaches the coordinate-source listener and starts the load. fillAddressForm
 * seeds the shared m* fields and views from either the current or the last address data, chosen by
 * is_edit. onActivityResult overwrites those fields with results from the region picker and the
 * location-library picker, and submitAddress reads them to build the save request. The
 * mIsCoordFromLib flag decides whether submission sends the stored coordinates with the library
 * id, or parses the manual coordinate field instead.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.mou.MouLocationAddressEditWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.common.address.SelectAddressActivity;
import com.selvovik.co.module.ac.common.lib.SelectLocationLibActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

/**
 * MOU 点位地址编辑页。
 */
public class MemberMouLocationAddressEditActivity extends NetworkBaseActivity {
    /**
     * Intent extra keys shared by launch and initViews; both sides must use the same constant or
     * the ids arrive as null.
     */
    private static final String EXTRA_MOU_LOCATION_ID = "extra_mou_location_id";
    private static final String EXTRA_MOU_PRIMARY_MEMBER_ID = "extra_mou_primary_member_id";
    private static final String EXTRA_LOCATION_ADDRESS_ID = "extra_location_address_id";
    /**
     * Request code compared in onActivityResult to recognise a result from the location-library
     * picker.
     */
    private static final int REQUEST_LOCATION_LIB = 4;

    /**
     * These views are assigned by the generated _ViewBinding class when the layout is bound, and
     * are set back to null by its unbind.
     */
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    @BindView(R.id.tv_addr_province)
    TextView tvProvince;
    @BindView(R.id.tv_addr_district)
    TextView tvDistrict;
    @BindView(R.id.tv_addr_commune)
    TextView tvCommune;
    @BindView(R.id.tv_addr_village)
    TextView tvVillage;
    @BindView(R.id.ll_addr_province)
    LinearLayout llAddrProvince;
    @BindView(R.id.ll_addr_district)
    LinearLayout llAddrDistrict;
    @BindView(R.id.ll_addr_commune)
    LinearLayout llAddrCommune;
    @BindView(R.id.ll_addr_village)
    LinearLayout llAddrVillage;

    @BindView(R.id.tv_addr_group)
    TextView tvAddrGroup;
    @BindView(R.id.tv_addr_street)
    TextView tvAddrStreet;
    @BindView(R.id.tv_addr_house_number)
    TextView tvAddrHouseNumber;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;

    /** 系统坐标选择（默认第一个） */
    @BindView(R.id.rg_coord_source)
    RadioGroup rgCoordSource;
    @BindView(R.id.ll_coord_from_lib)
    LinearLayout llCoordFromLib;
    @BindView(R.id.tv_coord_lib_name)
    TextView tvCoordLibName;
    @BindView(R.id.ll_coord_manual_input)
    LinearLayout llCoordManualInput;
    @BindView(R.id.et_coord_manual)
    EditText etCoordManual;

    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * One presenter instance serves both the load request and the submit request.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();


    /**
     * Ids from the launch intent: the location id goes to both the load and the submit call, the
     * primary member id to the library picker, and the address record id only to the load.
     */
    private String mMouLocationId;
    private String mMouPrimaryMemberId;
    private String mLocationAddressId;

    /**
     * Region ids for the four levels, in the order of the province, district, commune and village
     * rows; they start as "" so that submit sends empty strings when nothing was loaded or picked.
     */
    private String mId1 = "", mId2 = "", mId3 = "", mId4 = "";
    /**
     * Group, street and house number have no input field here; they come from the load or from the
     * region picker's extras and are sent as they are.
     */
    private String mGroup = "", mStreet = "", mHouseNumber = "";
    /**
     * Coordinates that submit uses in library mode; they are filled from the loaded address or
     * from a library pick.
     */
    private String mCoordX = "", mCoordY = "";
    /**
     * Copy of the detail text used by the toggle and the library pick; submit reads the detail
     * field itself, not this copy.
     */
    private String mAddressDetail = "";
    /**
     * Library entry id sent in library mode; after a load, an empty value or "0" is treated as no
     * linked library entry.
     */
    private String mLocationLibId = "";
    /** 用户是否选择“系统坐标”（默认第一个）；true=系统地址库，false=手动输入 */
    private boolean mIsCoordFromLib = true;
    /**
     * Name and coordinates last returned by the library picker, or copied from the loaded address
     * when that address already links a library entry.
     */
    private String mSelectedLibName = "";
    private String mSelectedLibCoordX = "";
    private String mSelectedLibCoordY = "";

    /**
     * Region list returned by the address picker; it must hold at least four entries before any
     * region id is replaced.
     */
    private List<AddressSelectBean> mAddressSelectList;

    /**
     * 启动编辑页。
     * mouLocationId：MOU 点位 ID
     * mouPrimaryMemberId：主客户ID
     * locationAddressId：当前编辑的地址记录 id（不是地址库 id）。
     */
    public static void launch(Context context, String mouLocationId, String mouPrimaryMemberId, String locationAddressId) {
        // The ids travel as string extras and are read back in initViews; an id passed as null is
        // read back as null.
        Intent i = new Intent(context, MemberMouLocationAddressEditActivity.class);
        i.putExtra(EXTRA_MOU_LOCATION_ID, mouLocationId);
        i.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, mouPrimaryMemberId);
        i.putExtra(EXTRA_LOCATION_ADDRESS_ID, locationAddressId);
        context.startActivity(i);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_location_address_edit;
    }

    @Override
    protected void initViews() {
        // The extras are read first because loadAddressData below sends two of them in its
        // request.
        mMouLocationId = getIntent().getStringExtra(EXTRA_MOU_LOCATION_ID);
        mMouPrimaryMemberId = getIntent().getStringExtra(EXTRA_MOU_PRIMARY_MEMBER_ID);
        mLocationAddressId = getIntent().getStringExtra(EXTRA_LOCATION_ADDRESS_ID);
        tvTopbarTitle.setText(getString(R.string.edit_address));
        tvTopbarRight.setVisibility(View.GONE);

        // The listener is attached before the load so that the rgCoordSource.check calls in
        // fillAddressForm also fire it and update mIsCoordFromLib.
        setupCoordSourceToggle();
        loadAddressData();
    }

    /**
     * 配置系统坐标选择：默认第一个（使用系统地址库），第二个（手动输入）显示输入框。
     */
    private void setupCoordSourceToggle() {
        // Choosing the library option shows the library row and hides the manual box. Choosing
        // manual does the reverse, and also writes mAddressDetail back into the detail field,
        // which replaces whatever text the field held.
        rgCoordSource.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_coord_from_lib) {
                mIsCoordFromLib = true;
                llCoordFromLib.setVisibility(View.VISIBLE);
                llCoordManualInput.setVisibility(View.GONE);
            } else {
                mIsCoordFromLib = false;
                llCoordFromLib.setVisibility(View.GONE);
                llCoordManualInput.setVisibility(View.VISIBLE);
                etAddrDetail.setText(mAddressDetail);
            }
        });
    }

    private void loadAddressData() {
        // Progress and errors from the load are forwarded to the activity's own onShowing,
        // onHideing and onFailed.
        mPresenter.getMouLocationAddressEditData(
                mMouLocationId,
                mLocationAddressId,
                new IHttpBeanCallback<MouLocationAddressEditWrapper>() {
                    @Override
                    public void onSuccess(MouLocationAddressEditWrapper bean) {
                        // A null bean leaves the form at its defaults: empty ids, dashes not yet
                        // set, and mIsCoordFromLib still true.
                        if (bean == null) {
                            return;
                        }
                        // Only is_edit equal to 1 selects address_data and map_data. Any other
                        // value, for example 0, selects last_address_data and last_map_data, so
                        // the form is prefilled in both cases.
                        boolean isEdit = bean.getIs_edit() == 1;
                        MouLocationAddressEditWrapper.AddressData addr = isEdit ? bean.getAddress_data() : bean.getLast_address_data();
                        MouLocationAddressEditWrapper.MapData mapData = isEdit ? bean.getMap_data() : bean.getLast_map_data();
                        // mapData may be null; fillAddressForm then keeps mLocationLibId
                        // unchanged.
                        if (addr != null) {
                            fillAddressForm(addr, mapData);
                        }
                    }

                    @Override
                    public void onShowing() {
                        MemberMouLocationAddressEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouLocationAddressEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MemberMouLocationAddressEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                }
        );
    }

    /**
     * Copies one address into the fields and views, normalising missing values: stored ids become
     * "" through emptyToStr, and shown texts become "-" through emptyToDash. It then picks the
     * coordinate source. A linked library id wins; otherwise a complete x/y pair selects manual
     * mode; otherwise library mode is selected with no entry chosen. For example, lib id "0" with
     * x "104.9" and y "11.5" selects manual mode and shows "11.5, 104.9".
     */
    private void fillAddressForm(MouLocationAddressEditWrapper.AddressData addr, MouLocationAddressEditWrapper.MapData mapData) {
        mId1 = emptyToStr(addr.getId1());
        mId2 = emptyToStr(addr.getId2());
        mId3 = emptyToStr(addr.getId3());
        mId4 = emptyToStr(addr.getId4());
        tvProvince.setText(emptyToDash(addr.getId1_text()));
        tvDistrict.setText(emptyToDash(addr.getId2_text()));
        tvCommune.setText(emptyToDash(addr.getId3_text()));
        tvVillage.setText(emptyToDash(addr.getId4_text()));

        mGroup = emptyToStr(addr.getAddress_group());
        mStreet = emptyToStr(addr.getStreet());
        mHouseNumber = emptyToStr(addr.getHouse_number());
        tvAddrGroup.setText(emptyToDash(mGroup));
        tvAddrStreet.setText(emptyToDash(mStreet));
        tvAddrHouseNumber.setText(emptyToDash(mHouseNumber));

        mCoordX = emptyToStr(addr.getCoord_x());
        mCoordY = emptyToStr(addr.getCoord_y());
        mAddressDetail = emptyToStr(addr.getAddress_detail());
        etAddrDetail.setText(mAddressDetail);

        if (mapData != null) {
            mLocationLibId = emptyToStr(mapData.getLocation_lib_id());
        }
        if (!TextUtils.isEmpty(mLocationLibId) && !"0".equals(mLocationLibId)) {
            mIsCoordFromLib = true;
            rgCoordSource.check(R.id.rb_coord_from_lib);
            llCoordFromLib.setVisibility(View.VISIBLE);
            llCoordManualInput.setVisibility(View.GONE);
            // The loaded detail text is shown as the library name, and the loaded coordinates
            // become the selected library coordinates, so submitting without a new pick sends the
            // same values back.
            mSelectedLibName = emptyToDash(mAddressDetail);
            mSelectedLibCoordX = mCoordX;
            mSelectedLibCoordY = mCoordY;
            tvCoordLibName.setText(mSelectedLibName);
        } else if (!TextUtils.isEmpty(mCoordX) && !TextUtils.isEmpty(mCoordY)) {
            mIsCoordFromLib = false;
            rgCoordSource.check(R.id.rb_coord_manual);
            llCoordFromLib.setVisibility(View.GONE);
            llCoordManualInput.setVisibility(View.VISIBLE);
            // Manual text is written as "y, x", the same order in which submitAddress splits it
            // back into y and x.
            etCoordManual.setText(mCoordY + ", " + mCoordX);
        } else {
            mIsCoordFromLib = true;
            rgCoordSource.check(R.id.rb_coord_from_lib);
            llCoordFromLib.setVisibility(View.VISIBLE);
            llCoordManualInput.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves every clickable view wired by the generated binding; results from both
     * pickers come back through onActivityResult.
     */
    @OnClick({
            R.id.btn_topbar_left,
            R.id.btn_submit,
            R.id.ll_addr_province,
            R.id.ll_addr_district,
            R.id.ll_addr_commune,
            R.id.ll_addr_village,
            R.id.ll_coord_from_lib
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_topbar_left) {
            finish();
        } else if (id == R.id.btn_submit) {
            submitAddress();
        } else if (id == R.id.ll_addr_province
                || id == R.id.ll_addr_district
                || id == R.id.ll_addr_commune
                || id == R.id.ll_addr_village) {
            // All four rows make the same call, so the picker is not told which level was tapped.
            SelectAddressActivity.launch(this);
        } else if (id == R.id.ll_coord_from_lib) {
            SelectLocationLibActivity.launch(this, mMouPrimaryMemberId, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a region pick, only the matching result code updates the form; any other result code
        // leaves every field unchanged.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE) {
            if (resultCode == Constants.SELECT_ADDRESS_RESULT_CODE) {
                mAddressSelectList = (List<AddressSelectBean>) data.getSerializableExtra("addSelectResultList");
                // The four levels are replaced only when the list has at least four items. With a
                // shorter or missing list, the previous ids and texts stay, but group, street and
                // house number below are still overwritten.
                if (mAddressSelectList != null && mAddressSelectList.size() >= 4) {
                    mId1 = mAddressSelectList.get(0).getUid();
                    mId2 = mAddressSelectList.get(1).getUid();
                    mId3 = mAddressSelectList.get(2).getUid();
                    mId4 = mAddressSelectList.get(3).getUid();
                    tvProvince.setText(mAddressSelectList.get(0).getAddress());
                    tvDistrict.setText(mAddressSelectList.get(1).getAddress());
                    tvCommune.setText(mAddressSelectList.get(2).getAddress());
                    tvVillage.setText(mAddressSelectList.get(3).getAddress());
                }
                // If these extras are absent the fields become null, and emptyToDash shows "-" for
                // them.
                mGroup = data.getStringExtra("group");
                mStreet = data.getStringExtra("street");
                mHouseNumber = data.getStringExtra("no");
                tvAddrGroup.setText(emptyToDash(mGroup));
                tvAddrStreet.setText(emptyToDash(mStreet));
                tvAddrHouseNumber.setText(emptyToDash(mHouseNumber));
            }
        } else if (requestCode == REQUEST_LOCATION_LIB && resultCode == android.app.Activity.RESULT_OK && data != null) {
            mLocationLibId = data.getStringExtra("location_lib_id");
            mSelectedLibName = data.getStringExtra("location_lib_name");
            mSelectedLibCoordX = data.getStringExtra("coord_x");
            mSelectedLibCoordY = data.getStringExtra("coord_y");
            // With an empty id, the label and mCoordX/mCoordY keep their old values, but
            // mLocationLibId and the selected name and coordinates above have already been
            // overwritten.
            if (!TextUtils.isEmpty(mLocationLibId)) {
                tvCoordLibName.setText(mSelectedLibName);
                mCoordX = mSelectedLibCoordX;
                mCoordY = mSelectedLibCoordY;
                // The detail text follows the library name only while library mode is active; in
                // manual mode the user's detail entry is kept.
                if (mIsCoordFromLib) {
                    mAddressDetail = mSelectedLibName;
                    etAddrDetail.setText(mAddressDetail);
                }
            }
        }
    }

    /**
     * Builds the save request from the stored fields and the two text inputs, then sends it; on
     * success it shows a toast, sets RESULT_OK and closes. Library mode sends mCoordX, mCoordY and
     * mLocationLibId. Manual mode sends the parsed pair with an empty library id.
     */
    private void submitAddress() {
        String addressGroup = mGroup;
        String street = mStreet;
        String houseNumber = mHouseNumber;
        // The detail field is read at submit time, so typed edits are sent even though
        // mAddressDetail is never updated from typing.
        String addressDetail = etAddrDetail.getText().toString().trim();

        String finalCoordX = "";
        String finalCoordY = "";
        String finalLibId = "";

        if (mIsCoordFromLib) {
            finalCoordX = mCoordX;
            finalCoordY = mCoordY;
            finalLibId = mLocationLibId;
        } else {
            // Manual text must have the form "y, x": "11.5, 104.9" gives y "11.5" and x "104.9".
            // Empty text sends empty coordinates. Text with one or three parts, such as "11.5" or
            // "1,2,3", shows a format error and nothing is sent. The parts are trimmed but not
            // checked as numbers.
            String manual = etCoordManual.getText().toString().trim();
            if (!TextUtils.isEmpty(manual)) {
                String[] parts = manual.split(",");
                if (parts.length != 2) {
                    ToastUtil.messageToast(this, getString(R.string.coord_format_error));
                    return;
                }
                finalCoordY = parts[0].trim();
                finalCoordX = parts[1].trim();
            }
        }

        // Arguments are positional, and street, house number and group are passed in a different
        // order from their declaration above; keep this order in step with the presenter's
        // parameter list.
        mPresenter.submitMouLocationAddress(
                mMouLocationId,
                mId1,
                mId2,
                mId3,
                mId4,
                street,
                houseNumber,
                addressGroup,
                finalCoordX,
                finalCoordY,
                addressDetail,
                finalLibId,
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(MemberMouLocationAddressEditActivity.this, getString(R.string.save_success));
                        setResult(android.app.Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouLocationAddressEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouLocationAddressEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        MemberMouLocationAddressEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                }
        );
    }

    /**
     * Turns null, empty or the literal text "null" in any case into "" for values that are stored
     * and sent; anything else is returned unchanged, so "NULL" gives "" while " " is kept.
     */
    private String emptyToStr(String s) {
        if (s == null || TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s)) {
            return "";
        }
        return s;
    }

    /**
     * Same test as emptyToStr, but returns "-" for display, so a missing value shows a dash
     * instead of a blank.
     */
    private String emptyToDash(String s) {
        if (s == null || TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s)) {
            return "-";
        }
        return s;
    }
}
