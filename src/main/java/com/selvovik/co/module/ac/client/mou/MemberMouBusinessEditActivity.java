/*
 * Screen for adding or editing one business entry under a MOU contract, keyed by a contract id and
 * an optional business id passed in the launching intent. initViews reads both ids, decides
 * between edit and add mode, sets the title and requests the form data; the response fills the
 * four text fields. Submitting sends the trimmed field text with both ids through ClientPresenter
 * and closes the screen on success. Loading indicators and errors from both requests are handed to
 * the activity's own onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class MemberMouBusinessEditActivity extends NetworkBaseActivity {

	private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";

	private static final String EXTRA_BUSINESS_ID = "extra_business_id";

	@BindView(R.id.btn_topbar_left)
	ImageButton btnTopbarLeft;

	@BindView(R.id.tv_topbar_title)
	TextView tvTopbarTitle;

	@BindView(R.id.tv_topbar_right)
	TextView tvTopbarRight;

	@BindView(R.id.et_business_name)
	EditText etBusinessName;

	@BindView(R.id.et_terms)
	EditText etTerms;

	@BindView(R.id.et_income)
	EditText etIncome;

	@BindView(R.id.et_expense)
	EditText etExpense;

	@BindView(R.id.btn_submit)
	SimpleButton btnSubmit;

	private final ClientPresenter mPresenter = new ClientPresenter();

	private String mMouContractId;

	private String mBusinessId;

	private boolean mIsEdit = false;

	public static void launch(Context context, String mouContractId) {
		// The cast selects the String overload; a bare null would match both the String and the
		// MouBusinessBean versions and not compile.
		launch(context, mouContractId, (String) null);
	}

	public static void launch(Context context, String mouContractId, MouBusinessBean businessBean) {
		// A null bean gives a null business id, which initViews treats as add mode.
		String businessId = businessBean != null ? businessBean.getUid() : null;
		launch(context, mouContractId, businessId);
	}

	public static void launch(Context context, String mouContractId, String businessId) {
		Intent intent = new Intent(context, MemberMouBusinessEditActivity.class);
		intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
		intent.putExtra(EXTRA_BUSINESS_ID, businessId);
		context.startActivity(intent);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.layout_member_mou_business_edit;
	}

	@Override
	protected void initViews() {
		mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
		mBusinessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
		// A missing id or "0" means a new business is being added
		mIsEdit = !TextUtils.isEmpty(mBusinessId) && !"0".equals(mBusinessId);
		tvTopbarTitle.setText(mIsEdit ? R.string.edit_business : R.string.add_business);
		tvTopbarRight.setVisibility(View.GONE);
		loadEditData();
	}

	private void loadEditData() {
		// mBusinessId is sent in add mode too, where it may be null or "0".
		mPresenter.getMouBusinessEditData(mMouContractId, mBusinessId, new IHttpBeanCallback<MouBusinessEditWrapper>() {
			@Override
			public void onSuccess(MouBusinessEditWrapper bean) {
				if (bean == null) {
					return;
				}
				// Edit mode takes info and add mode takes last_info; if the one for the current
				// mode is null the other is not used as a fallback, and the fields keep their
				// current text.
				MouBusinessEditWrapper.InfoBean fillInfo = null;
				if (mIsEdit && bean.getInfo() != null) {
					fillInfo = bean.getInfo();
				} else if (!mIsEdit && bean.getLast_info() != null) {
					fillInfo = bean.getLast_info();
				}

				if (fillInfo != null) {
					etBusinessName.setText(emptyToDash(fillInfo.getBusiness_name()));
					etTerms.setText(emptyToDash(fillInfo.getTerms()));
					etIncome.setText(emptyToDash(fillInfo.getIncome()));
					etExpense.setText(emptyToDash(fillInfo.getExpense()));
				}
			}

			@Override
			public void onShowing() {
				MemberMouBusinessEditActivity.this.onShowing();
			}

			@Override
			public void onHideing() {
				MemberMouBusinessEditActivity.this.onHideing();
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				MemberMouBusinessEditActivity.this.onFailed(errorCode, errorMsg);
			}
		});
	}

	@OnClick({ R.id.btn_topbar_left, R.id.btn_submit })
	public void onViewClicked(View view) {
		// Only these two ids have listeners in the binding, so no other view reaches this switch.
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.btn_submit:
				submitData();
				break;
		}
	}

	private void submitData() {
		String businessName = etBusinessName.getText().toString().trim();
		String terms = etTerms.getText().toString().trim();
		String income = etIncome.getText().toString().trim();
		String expense = etExpense.getText().toString().trim();
		// Empty strings are sent unchanged; nothing here checks the values before the request.
		mPresenter.submitMouBusiness(mMouContractId, mBusinessId, businessName, terms, income, expense, new IHttpEmptyCallback() {
			@Override
			public void onSuccess() {
				ToastUtil.messageToast(MemberMouBusinessEditActivity.this, getString(R.string.save_success));
				// RESULT_OK is set before finish so it is delivered with the closing activity.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onShowing() {
				MemberMouBusinessEditActivity.this.onShowing();
			}

			@Override
			public void onHideing() {
				MemberMouBusinessEditActivity.this.onHideing();
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				MemberMouBusinessEditActivity.this.onFailed(errorCode, errorMsg);
			}
		});
	}

	/**
	 * Maps null to an empty string so setText never receives null; non-empty values pass through
	 * unchanged, e.g. "12" stays "12".
	 */
	private String emptyToDash(String value) {
		return TextUtils.isEmpty(value) ? "" : value;
	}
}
