/*
 * Opens the trading-password flow and gates entry to TradingSetInputActivity on a stored flag that
 * says whether a trading password was set. On every resume it reloads the flag from PreferenceUtil
 * and adjusts which sections are visible. Tapping the set entry either reveals a login-password
 * field (flag 0) or opens the input screen directly. When the login field is shown, confirming
 * sends the entered password to PasswordPresenter for verification; a true result opens the input
 * screen and closes this one. An eye icon switches the login password between masked and plain
 * text.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IGestureSetStart;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 描述：交易密码设置第一个界面
 */

public class TradingSetStartActivity extends NetworkBaseActivity implements IGestureSetStart{
	
	private String  TAG = "TradingSetStartActivity";
	@BindView(R.id.trading_layout)
	LinearLayout                    mLinearLayout;
	@BindView(R.id.btn_topbar_left)
	ImageButton                     mBtnLeft;
	@BindView(R.id.btn_topbar_right)
	ImageButton                     mBtnRight;
	@BindView(R.id.tv_topbar_title)
	TextView                        mTvTitle;
	@BindView(R.id.tv_trading_password_forgot)
	TextView                        mTvForgotPassword;   //忘记交易密码
	@BindView(R.id.rl_trading_password_login_password)
	RelativeLayout                  mRlLoginPassword;    //登录密码输入框
	@BindView(R.id.edit_trading_password_login_password)
	EditText                        mEditLoginPassword;  //登录密码
	@BindView(R.id.iv_trading_password_login_password)
	ImageView                       mIvLoginPasssword;   //密码显示与不显示按钮
	/**
	 * Flipped together with the transformation method and the icon on each eye tap, so the three
	 * always agree.
	 */
	private boolean                             isShowPassword = false;   //密码小眼睛按钮当前状态   是否为显示元文进状态
	/**
	 * Refreshed in onResume, so a change stored while another screen was in front is picked up on
	 * return.
	 */
	private int                                 mIsSetTradingPassword;//是否设置过交易密码,0是没有设置过
	
	//请求忘记交易密码回调
	private IHttpEmptyCallback forgotTradingPasswordCallback = new IHttpEmptyCallback() {
		@Override
		public void onSuccess() {
			mRlLoginPassword.setVisibility(View.VISIBLE);
			mTvForgotPassword.setVisibility(View.GONE);
		}
		
		@Override
		public void onShowing() { TradingSetStartActivity.this.onShowing(); }
		@Override
		public void onHideing() { TradingSetStartActivity.this.onHideing(); }
		@Override
		public void onFailed(int errorCode, String errorMsg) {
			AppUtil.errorHint(TradingSetStartActivity.this,errorCode,errorMsg,mLinearLayout);
		}
	};
	
	//验证登录密码
	private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback = new IHttpBeanCallback<Boolean>() {
		@Override
		public void onSuccess(Boolean bean) {
			if(bean){
				TradingSetInputActivity.launch(TradingSetStartActivity.this);
				finish();
			}else{
				ToastUtil.messageToastLong(TradingSetStartActivity.this,getString(R.string.password_error_try));
			}
		}
		@Override
		public void onShowing() { TradingSetStartActivity.this.onShowing(); }
		@Override
		public void onHideing() { TradingSetStartActivity.this.onHideing(); }
		@Override
		public void onFailed(int errorCode, String errorMsg) {
			AppUtil.errorHint(TradingSetStartActivity.this,errorCode,errorMsg,mLinearLayout);
		}
	};
	
	public static void launch(Context context){
		Intent intent=new Intent(context, TradingSetStartActivity.class);
		// FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
		// stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_password_trading_set_start;
	}
	
	@Override
	protected void initViews() {
		mTvTitle.setText(getString(R.string.trading_password));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in initViews keeps the layout in step with the stored flag
		// every time the screen comes to the front.
		mIsSetTradingPassword = PreferenceUtil.getInstance().getIsSetTradingPassword();
		isSetTradingPassword();
	}
	
	@OnClick({R.id.btn_topbar_left, R.id.tv_trading_password_set, R.id.tv_trading_password_forgot, R.id
			.iv_trading_password_login_password, R.id.btn_reset_login_password_confirm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.tv_trading_password_set:
				// With flag 0, the tap only reveals the login field and the user stays here to
				// verify it. With any other value, such as 1, the input screen opens at once with
				// no verification.
				if (mIsSetTradingPassword == 0) {
					mRlLoginPassword.setVisibility(View.VISIBLE);
					mTvForgotPassword.setVisibility(View.GONE);
				}else{
					TradingSetInputActivity.launch(TradingSetStartActivity.this);
					finish();
				}
				break;
			case R.id.btn_reset_login_password_confirm:    //密码确认
				// password() trims, so whitespace-only input gets the "please input password"
				// toast and no request is made.
				if (!TextUtils.isEmpty(password())) {
					new PasswordPresenter().verifyLoginPassword(password(), verificationLoginPasswordCallback);   //验证登录密码是否正确
				}else {
					ToastUtil.messageToast(this, getString(R.string.plese_input_password));
				}
				break;
			case R.id.iv_trading_password_login_password: //切换密码显示与隐藏
				// Both branches move the cursor to the end after switching, so further typing
				// continues after the existing text.
				if (isShowPassword) {   //密码当前为显示状态  点击后密码不显示
					mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					isShowPassword = false;
					mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);
					mEditLoginPassword.setSelection(mEditLoginPassword.getText().length()); //使光标选在内容后面
				} else {   //密码当前为不显示状态  点击后密码显示
					mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					isShowPassword = true;
					mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);
					mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());  //使光标选在内容后面
				}
				break;
		}
	}
	
	//根据是否设置过交易密码更新界面
	private void isSetTradingPassword() {
		// The forgot link is hidden in both branches. A non-zero flag also hides the login field,
		// leaving only the set entry. Flag 0 leaves the login field as the layout defines it.
		if (mIsSetTradingPassword != 0) {
			mTvForgotPassword.setVisibility(View.GONE);
			mRlLoginPassword.setVisibility(View.GONE);
		} else {
			mTvForgotPassword.setVisibility(View.GONE);
		}
	}
	
	@Override
	public String password() {
		return mEditLoginPassword.getText().toString().trim();
	}
}
