/*
 * Collects the login password plus a new trading password entered twice, and submits them through
 * PasswordPresenter only when all three are non-empty and the two new entries match. The two
 * code-input widgets report their finished contents through completion listeners registered in
 * initViews. Those listeners store the contents in fields that the confirm click later reads. The
 * shared callback forwards progress events to the activity, toasts success and closes the screen,
 * or passes failures to AppUtil.errorHint anchored on the root layout.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ITradingSetInputmember;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.VerificationCodeInput;

/**
 * Description：交易密码输入界面
 */

public class TradingSetInputActivity extends NetworkBaseActivity implements ITradingSetInputmember {
	@BindView(R.id.ll_trading_set_input)
	LinearLayout                       mLinearLayout;
	@BindView(R.id.btn_topbar_left)
	ImageButton                        mBtnLeft;
	@BindView(R.id.btn_topbar_right)
	ImageButton                        mBtnRight;
	@BindView(R.id.tv_topbar_title)
	TextView                           mTvTitle;
	@BindView(R.id.edit_old_password)
	EditText                           mEditLoginPassword;
	@BindView(R.id.edit_new_password)
	VerificationCodeInput              mEditNewPassword;
	@BindView(R.id.edit_confirm_password)
	VerificationCodeInput              mEditConfirmPassword;
	/**
	 * Last completed contents of the new-password widget; stays null until its onComplete fires,
	 * and this class never resets it.
	 */
	private String                     mTradingPassword;
	/**
	 * Same for the confirmation widget; a null here makes the confirm click show the "please
	 * input" toast.
	 */
	private String                     mConfirmTradingPassword;
	
	/**
	 * Handed to setTradingPassword, so every request from this screen reports through these four
	 * methods.
	 */
	private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
		@Override
		public void onSuccess() {
			ToastUtil.messageToast(TradingSetInputActivity.this,getString(R.string.success));
			// TradingSetStartActivity finishes itself right after launching this screen, so
			// closing here returns past the whole flow.
			finish();
		}
		@Override
		public void onShowing() { TradingSetInputActivity.this.onShowing(); }
		@Override
		public void onHideing() { TradingSetInputActivity.this.onHideing(); }
		@Override
		public void onFailed(int errorCode, String errorMsg) {
			AppUtil.errorHint(TradingSetInputActivity.this,errorCode,errorMsg,mLinearLayout);
		}
	};
	
	public static void launch(Context context){
		Intent intent=new Intent(context, TradingSetInputActivity.class);
		// With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task receives the
		// intent instead of a second one being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
	
	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_password_trading_set_input;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initViews() {
		mTvTitle.setText(getString(R.string.trading_password));
		// Needs the bound widgets, so it must run after view binding.
		setListeners();
	}
	
	private void setListeners() {
		mEditNewPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
			@Override
			public void onComplete(String content) {
				mTradingPassword=content;
			}
		});
		
		mEditConfirmPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
			@Override
			public void onComplete(String content) {
				mConfirmTradingPassword=content;
			}
		});
	}
	
	@OnClick({R.id.btn_topbar_left, R.id.btn_confirm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.btn_confirm:
				// Whitespace-only login text counts as empty because loginPassword trims. For
				// example, login "  abc ", new "123456" and confirm "123456" lead to
				// setTradingPassword("abc", "123456", callback). With new "123456" and confirm
				// "123457", the user gets the inconsistency toast and no request is sent.
				if (!TextUtils.isEmpty(loginPassword()) && !TextUtils.isEmpty(mTradingPassword) && !TextUtils.isEmpty
						(mConfirmTradingPassword)) {
					if (mTradingPassword.equals(mConfirmTradingPassword)) {
						// A fresh presenter per click; loginPassword() reads and trims the field
						// again, and the confirm value equals the new one by the check above.
						new PasswordPresenter().setTradingPassword(loginPassword(), mConfirmTradingPassword, callback);
					} else {
						ToastUtil.messageToast(this, getString(R.string.password_inconsistency));
					}
					
				} else {
					ToastUtil.messageToast(this, getString(R.string.plese_input_content));
				}
				break;
		}
	}
	
	@Override
	public String loginPassword() {
		return mEditLoginPassword.getText().toString().trim();
	}
}
