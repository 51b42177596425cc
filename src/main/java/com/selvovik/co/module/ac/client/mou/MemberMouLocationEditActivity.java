/*
 * Shows a form for adding or editing one location under an MOU contract and sends it through
 * ClientPresenter. launch puts the contract id, an optional location id and a history flag into
 * the Intent. initViews reads them, picks add or edit mode, and has loadEditData fetch the
 * dropdown lists plus any saved or previous record. The dropdown and radio listeners store the
 * chosen keys in the mSelected fields, which submitData checks and sends with the trimmed text
 * fields. The rental section follows the ownership choice, and rental values are sent only when
 * ownership is renter, in any letter case.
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
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

public class MemberMouLocationEditActivity extends NetworkBaseActivity {

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    /**
     * Key for the location id string. It is left out of the Intent when adding.
     */
    private static final String EXTRA_LOCATION_BEAN = "extra_location_bean";
    /**
     * Read into mFromHistory in initViews.
     */
    private static final String EXTRA_FROM_HISTORY = "extra_from_history";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.down_location_type)
    DownSelectEditor downLocationType;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.down_phone_country)
    DownSelectEditor downPhoneCountry;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.down_ownership)
    DownSelectEditor downOwnership;
    @BindView(R.id.et_total_vehicle)
    EditText etTotalVehicle;
    @BindView(R.id.et_total_staff)
    EditText etTotalStaff;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_rental_section)
    LinearLayout llRentalSection;
    @BindView(R.id.tv_rental_start_date)
    TextView tvRentalStartDate;
    @BindView(R.id.tv_rental_end_date)
    TextView tvRentalEndDate;
    @BindView(R.id.tv_notice_rental)
    TextView tvNoticeRental;
    @BindView(R.id.tv_last_update_by)
    TextView tvLastUpdateBy;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * One presenter serves both the initial load and the submit.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();

    private String mMouContractId;
    /**
     * May be null, empty or "0" in add mode. The same value goes unchanged to both
     * getMouLocationEditData and submitMouLocation.
     */
    private String mMouLocationId;
    private boolean mIsEdit = false;
    private boolean mFromHistory = false;

    /**
     * These start empty and are replaced by the server lists. The dropdown listeners read these
     * fields at click time, so an index always maps into the latest list.
     */
    private List<CommonSelectBean> mLocationTypeList = new ArrayList<>();
    private List<CommonSelectBean> mOwnershipList = new ArrayList<>();
    private List<CommonSelectBean> mPhoneCodeList = new ArrayList<>();

    /**
     * These hold item keys, not display text. submitData reads them instead of the widgets.
     */
    private String mSelectedLocationTypeId;
    private String mSelectedState;
    private String mSelectedPhoneCountry;
    private String mSelectedOwnership;
    /**
     * Stays "" until fillForm sets a value or a date is picked.
     */
    private String mRentalStartDate = "";
    private String mRentalEndDate = "";

    /**
     * Passes no location id, so initViews sees an empty id and opens in add mode.
     */
    public static void launch(Context context, String mouContractId) {
        launch(context, mouContractId, null);
    }

    public static void launch(Context context, String mouContractId, String locationUid) {
        launch(context, mouContractId, locationUid, false);
    }

    public static void launch(Context context, String mouContractId, String locationUid, boolean fromHistory) {
        Intent intent = new Intent(context, MemberMouLocationEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        // With no extra, getStringExtra returns null in initViews, which also means add mode.
        if (locationUid != null) intent.putExtra(EXTRA_LOCATION_BEAN, locationUid);
        intent.putExtra(EXTRA_FROM_HISTORY, fromHistory);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_member_mou_location_edit;
    }

    @Override
    protected void initViews() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mMouLocationId = getIntent().getStringExtra(EXTRA_LOCATION_BEAN);
        mFromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
        // Edit mode needs a real id: null, "" and "0" all open add mode, while "42" opens edit
        // mode.
        mIsEdit = !TextUtils.isEmpty(mMouLocationId) && !"0".equals(mMouLocationId);

        tvTopbarTitle.setText(getString(mIsEdit ? R.string.edit_location : R.string.add_location));
        tvTopbarRight.setVisibility(View.GONE);
        if (mIsEdit) {
            // Only edit mode relabels the button; add mode keeps the label from the layout.
            btnSubmit.setText(getString(R.string.submit));
        }

        // Runs in both modes. In add mode it still fetches the lists and the previous record.
        loadEditData();
    }

    /**
     * Loads the dropdown lists, wires their listeners, sets the default state, then fills the
     * form. The three base-activity hooks handle progress and errors.
     */
    private void loadEditData() {
        mPresenter.getMouLocationEditData(mMouContractId, mMouLocationId, new IHttpBeanCallback<MouLocationEditWrapper>() {
            @Override
            public void onSuccess(MouLocationEditWrapper response) {
                // A null response returns before setupStateRadio runs, so mSelectedState stays
                // null and submitData stops at the state check.
                if (response == null) return;

                mLocationTypeList = response.getLocation_type_list();
                // A missing list becomes empty, so toArray yields a zero-length array and the
                // click guard rejects every index.
                if (mLocationTypeList == null) mLocationTypeList = new ArrayList<>();
                downLocationType.setItems(mLocationTypeList.toArray(new CommonSelectBean[0]));
                downLocationType.addClickListener(index -> {
                    // Guards against an index outside the current list.
                    if (index >= 0 && index < mLocationTypeList.size()) {
                        mSelectedLocationTypeId = mLocationTypeList.get(index).getItem_key();
                    }
                });

                // Must run before fillForm, so that a saved state replaces the default "100".
                setupStateRadio();

                mOwnershipList = response.getOwnership_list();
                if (mOwnershipList == null) mOwnershipList = new ArrayList<>();
                downOwnership.setItems(mOwnershipList.toArray(new CommonSelectBean[0]));
                downOwnership.addClickListener(index -> {
                    if (index >= 0 && index < mOwnershipList.size()) {
                        mSelectedOwnership = mOwnershipList.get(index).getItem_key();
                        // Choosing an ownership shows or hides the rental section straight away.
                        updateRentalVisibility();
                    }
                });

                mPhoneCodeList = response.getPhone_code_list();
                if (mPhoneCodeList == null) mPhoneCodeList = new ArrayList<>();
                downPhoneCountry.setItems(mPhoneCodeList.toArray(new CommonSelectBean[0]));
                downPhoneCountry.addClickListener(index -> {
                    if (index >= 0 && index < mPhoneCodeList.size()) {
                        mSelectedPhoneCountry = mPhoneCodeList.get(index).getItem_key();
                    }
                });

                // Edit mode with a record fills the form and shows who last updated it. Add mode
                // with a previous record prefills from it but hides the update line. Every other
                // case just hides that line.
                if (mIsEdit && response.getInfo() != null) {
                    fillForm(response.getInfo());
                    updateLastUpdateBy(response.getInfo().getUpdate_name_time());
                } else if (!mIsEdit && response.getLast_info() != null) {
                    fillForm(response.getLast_info());
                    updateLastUpdateBy("");
                } else {
                    updateLastUpdateBy("");
                }
            }

            @Override
            public void onShowing() {
                // Forwards progress show and hide to the activity's base handling.
                MemberMouLocationEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouLocationEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouLocationEditActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A key field (type, state, phone country, ownership) overwrites its selection only when
     * non-empty, so an empty one keeps the earlier choice. Text fields and dates are always
     * overwritten, with null becoming "".
     */
    private void fillForm(MouLocationEditWrapper.InfoBean info) {
        if (!TextUtils.isEmpty(info.getLocation_type_id())) {
            mSelectedLocationTypeId = info.getLocation_type_id();
            downLocationType.setDefaultValue(mSelectedLocationTypeId);
        }
        if (!TextUtils.isEmpty(info.getState())) {
            mSelectedState = info.getState();
            // "100" checks valid, and any other non-empty value checks invalid. Because check
            // fires the listener from setupStateRadio, a state such as "5" ends up stored as "-1".
            if ("100".equals(mSelectedState)) {
                rgState.check(R.id.rb_state_valid);
            } else {
                rgState.check(R.id.rb_state_invalid);
            }
        }
        etCompanyName.setText(emptyToDash(info.getCompany_name()));
        if (!TextUtils.isEmpty(info.getPhone_country())) {
            mSelectedPhoneCountry = info.getPhone_country();
            downPhoneCountry.setDefaultValue(info.getPhone_country());
        }
        etPhoneNumber.setText(emptyToDash(info.getPhone_number()));
        if (!TextUtils.isEmpty(info.getCompany_ownership())) {
            mSelectedOwnership = info.getCompany_ownership();
            downOwnership.setDefaultValue(info.getCompany_ownership());
            // Must follow the ownership assignment, since visibility is read from
            // mSelectedOwnership.
            updateRentalVisibility();
        }
        etTotalVehicle.setText(emptyToDash(info.getTotal_vehicle()));
        etTotalStaff.setText(emptyToDash(info.getTotal_staff()));
        etSize.setText(emptyToDash(info.getSize()));
        etRemark.setText(emptyToDash(info.getRemark()));

        // Null dates become "", and updateNoticeRental then works from those stored values.
        mRentalStartDate = emptyToDash(info.getRental_start_date());
        mRentalEndDate = emptyToDash(info.getRental_end_date());
        tvRentalStartDate.setText(mRentalStartDate);
        tvRentalEndDate.setText(mRentalEndDate);
        updateNoticeRental();
    }

    /**
     * An empty or null value hides the label; otherwise the label text is the prefix string
     * followed by the value.
     */
    private void updateLastUpdateBy(String updateNameTime) {
        if (TextUtils.isEmpty(updateNameTime)) {
            tvLastUpdateBy.setVisibility(View.GONE);
            tvLastUpdateBy.setText("");
        } else {
            tvLastUpdateBy.setVisibility(View.VISIBLE);
            tvLastUpdateBy.setText(getString(R.string.last_update_by_) + updateNameTime);
        }
    }

    private void updateRentalVisibility() {
        // The comparison ignores letter case, so "Renter" counts too. A null ownership gives false
        // and hides the section.
        boolean isRenter = "renter".equalsIgnoreCase(mSelectedOwnership);
        llRentalSection.setVisibility(isRenter ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener is installed before the check call, so later checks keep mSelectedState in
     * step. The explicit assignment covers the case where valid was already checked and no change
     * event fires.
     */
    private void setupStateRadio() {
        rgState.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_state_valid) {
                mSelectedState = "100";
            } else if (checkedId == R.id.rb_state_invalid) {
                mSelectedState = "-1";
            }
        });
        mSelectedState = "100";
        rgState.check(R.id.rb_state_valid);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    @OnClick(R.id.ll_rental_start_date)
    public void onRentalStartDateClick() {
        // The picker opens at the stored date, which may be "".
        DateSelectDialog dialog = new DateSelectDialog(this, false, 3);
        dialog.setInitialDate(mRentalStartDate);
        dialog.setOnSelectDateComplete((startDate, endDate) -> {
            // Only the first callback argument is used. The end-date picker below also stores that
            // first argument.
            mRentalStartDate = DateUtil.formatDatePad(startDate);
            tvRentalStartDate.setText(mRentalStartDate);
            updateNoticeRental();
        });
        dialog.show();
    }

    @OnClick(R.id.ll_rental_end_date)
    public void onRentalEndDateClick() {
        DateSelectDialog dialog = new DateSelectDialog(this, false, 3);
        dialog.setInitialDate(mRentalEndDate);
        dialog.setOnSelectDateComplete((startDate, endDate) -> {
            mRentalEndDate = DateUtil.formatDatePad(startDate);
            tvRentalEndDate.setText(mRentalEndDate);
            updateNoticeRental();
        });
        dialog.show();
    }

    /**
     * Called after any date change or fill, so the notice stays in step with both dates.
     */
    private void updateNoticeRental() {
        String notice = computeNoticeRental();
        tvNoticeRental.setText(notice);
    }

    private String computeNoticeRental() {
        int diff = DateUtil.monthsBetween(mRentalStartDate, mRentalEndDate);
        // A month count of 5 shows "5", 0 shows "0", and any negative result from
        // DateUtil.monthsBetween shows "".
        return diff >= 0 ? String.valueOf(diff) : "";
    }

    /**
     * Checks location type, then state, then company name. The first one missing shows a toast and
     * stops without a request.
     */
    private void submitData() {
        if (TextUtils.isEmpty(mSelectedLocationTypeId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_location_type));
            return;
        }
        if (TextUtils.isEmpty(mSelectedState)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_state));
            return;
        }
        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.messageToast(this, getString(R.string.please_enter_company_name));
            return;
        }
        // An unselected phone country or ownership is sent as "" rather than null.
        String phoneCountry = TextUtils.isEmpty(mSelectedPhoneCountry) ? "" : mSelectedPhoneCountry;
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String ownership = TextUtils.isEmpty(mSelectedOwnership) ? "" : mSelectedOwnership;
        String totalVehicle = etTotalVehicle.getText().toString().trim();
        String totalStaff = etTotalStaff.getText().toString().trim();
        String size = etSize.getText().toString().trim();
        // Stored dates and the notice are sent only for renter. With ownership "owner", for
        // example, all three go out as "" even if dates were picked earlier.
        String rentalStartDate = "renter".equalsIgnoreCase(ownership) ? mRentalStartDate : "";
        String rentalEndDate = "renter".equalsIgnoreCase(ownership) ? mRentalEndDate : "";
        String noticeRental = "renter".equalsIgnoreCase(ownership) ? computeNoticeRental() : "";
        String remark = etRemark.getText().toString().trim();

        mPresenter.submitMouLocation(mMouContractId, mMouLocationId, mSelectedLocationTypeId, mSelectedState,
                companyName, phoneCountry, phoneNumber, ownership, totalVehicle, totalStaff, size,
                rentalStartDate, rentalEndDate, noticeRental, remark, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // On success it returns RESULT_OK to the caller and closes. Failures go to
                        // the base onFailed, and the form stays open.
                        ToastUtil.messageToast(MemberMouLocationEditActivity.this, getString(R.string.save_success));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        MemberMouLocationEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouLocationEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        MemberMouLocationEditActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * Returns "" for null or empty input and the value unchanged otherwise, which keeps null out
     * of setText and the date fields.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
