/*
 * Second step of address entry: it shows the four levels chosen in SelectAddressActivity
 * (province, city, district, village), takes a typed number, street and group, and returns
 * everything through the activity result. launch must pass a list of at least four
 * AddressSelectBean entries; initViews reads positions 0 to 3 into the level strings.
 * submitAddress later joins those strings with the typed fields through getFullAddress. Leaving by
 * the back key or the top-bar button goes through one reused confirmation dialog, whose choice
 * sets a result code that SelectAddressActivity's onActivityResult acts on.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.List;

public class AddressDetailActivity extends NetworkBaseActivity {

	@BindView(R.id.ll_address_detail_page)
	LinearLayout mLinearLayout;
	@BindView(R.id.tv_topbar_title)
	TextView mTvTitle;
	@BindView(R.id.tv_address_detail_province)
	protected TextView mTvProvince;
	@BindView(R.id.tv_address_detail_city)
	protected TextView mTvCity;
	@BindView(R.id.tv_address_detail_district)
	protected TextView mTvDistrict;
	@BindView(R.id.tv_address_detail_village)
	protected TextView mTvVillage;
	@BindView(R.id.et_address_detail_street)
	protected EditText mEtStreet;
	@BindView(R.id.et_address_detail_group)
	protected EditText mEtGroup;
	@BindView(R.id.et_address_detail_no)
	protected EditText mEtNo;
	/**
	 * Level names come from list entries 0 to 3 in initViews. They stay null when the list is
	 * missing or shorter than four, and getFullAddress then never reads them.
	 */
	private String mProvince;
	private String mCity;
	private String mDistrict;
	private String mVillage;

	private PromptDialog mFinishPromptDialog;
    protected List<AddressSelectBean> addSelectResultList;

	public static void launch(BaseActivity context, List<AddressSelectBean> addSelectResultList) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast relies on the runtime list being Serializable; SelectAddressActivity passes its
        // ArrayList.
        intent.putExtra("addSelectResultList", (Serializable) addSelectResultList);
        context.startActivityForResult(intent, Constants.SELECT_ADDRESS_REQUEST_CODE);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_address_detail;
	}

	@Override
	protected void initViews() {
		mTvTitle.setText(getString(R.string.detailed_address));

		addSelectResultList = (List<AddressSelectBean>) getIntent().getSerializableExtra("addSelectResultList");
		// With fewer than four entries the four level views stay blank and no error is shown here.
		if (addSelectResultList != null && addSelectResultList.size() >= 4) {
			AddressSelectBean bean;
			bean = addSelectResultList.get(0);
			mProvince = bean.getAddress();
			bean = addSelectResultList.get(1);
			mCity = bean.getAddress();
			bean = addSelectResultList.get(2);
			mDistrict = bean.getAddress();
			bean = addSelectResultList.get(3);
			mVillage = bean.getAddress();

			mTvProvince.setText(mProvince);
			mTvCity.setText(mCity);
			mTvDistrict.setText(mDistrict);
			mTvVillage.setText(mVillage);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back press is consumed by returning true, so the default back handling does not run
		// and the dialog decides the result; other keys go to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				confirmReturn();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/** 二次确认，返回详细地址页或者返回编辑地址页 */
	private void confirmReturn() {
		// The dialog and its listener are built once on first use and shown again on later back
		// presses.
		if (mFinishPromptDialog == null) {
			mFinishPromptDialog = new PromptDialog(AddressDetailActivity.this,
					getString(R.string.BACK_TO_DETAIL_OR_BACK_TO_EDIT), true);
			mFinishPromptDialog.setPositiveBtnStr(getString(R.string.BACK_TO_DETAIl));
			mFinishPromptDialog.setNegativeBtnStr(getString(R.string.BACK_TO_EDIT));
			mFinishPromptDialog
					.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {

						@Override
						public void onResult(int clickedBtnIndex) {
							// Index 1 sets result code 10003, which makes SelectAddressActivity
							// finish as well. Any other index sets RESELECT_ADDRESS, which makes
							// it drop the last chosen level and show the village choices again.
							if (clickedBtnIndex == 1) {
								mFinishPromptDialog.dismiss();
								setResult(10003);
								finish();
							} else {
								mFinishPromptDialog.dismiss();
								setResult(Constants.RESELECT_ADDRESS);
								finish();
							}
						}
					});
		}
		mFinishPromptDialog.show();
	}

	@OnClick({
			R.id.btn_topbar_left,
			R.id.sb_address_detail_submit
	})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topbar_left:
			confirmReturn();
			break;
		case R.id.sb_address_detail_submit:
			submitAddress();
			break;
		default:
			break;
		}
	}

	protected void submitAddress() {
		String group = mEtGroup.getText().toString();
		String street = mEtStreet.getText().toString();
		String no = mEtNo.getText().toString();

		String fullAddress = getFullAddress(group, street, no);
		// getFullAddress is empty only when the level list is null or shorter than four, because
		// otherwise it always appends the separators; the toast therefore reports a missing
		// selection, not blank input fields.
		if (!TextUtils.isEmpty(fullAddress)) {
			Intent intent = new Intent();
			intent.putExtra("addSelectResultList", (Serializable)addSelectResultList);
			intent.putExtra("fullAddress", fullAddress);
			intent.putExtra("group", group);
			intent.putExtra("street", street);
			intent.putExtra("no", no);
			setResult(Constants.SELECT_ADDRESS_RESULT_CODE, intent);
			finish();
		} else {
			ToastUtil.messageToastLong(this, getResources().getString(R.string.get_address_fail));
		}
	}

    /**
     * Appends number, street and group, each only if non-empty and each followed by a bare comma,
     * then the four levels from village up to province joined by comma-space. Example: no "12",
     * street "Main" and an empty group give "12,Main," followed by village, district, city and
     * province.
     */
    private String getFullAddress(String group, String street, String no) {
		String address = "";
		if (addSelectResultList != null && addSelectResultList.size() >= 4) {
			if (!TextUtils.isEmpty(no)) {
				address += no + ",";
			}
			if (!TextUtils.isEmpty(street)) {
				address += street + ",";
			}
			if (!TextUtils.isEmpty(group)) {
				address += group + ",";
			}

			address += mVillage + ", " + mDistrict + ", " + mCity + ", " + mProvince;
		}
		return address;
	}

}
