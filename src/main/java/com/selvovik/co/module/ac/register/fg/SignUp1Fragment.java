/*
 * Runs the phone-number step of sign-up: the user picks a country code and enters a number, the
 * fragment asks SignUpPresenter whether the number is registered, requests a verification code for
 * an unregistered one, then opens VerCodeDialog and checks the code typed there. Presenter results
 * come back through the callback interfaces this class implements, and a verified code is reported
 * to the SignUpListener with the next button's id. mIsSendCode, mCodeDialog and mCountTime are
 * shared by the click path, the countdown and the callbacks; editing the number or picking a
 * country resets all three, so the next press starts again from the registration check.
 */
package com.selvovik.co.module.ac.register.fg;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.register.SignUpListener;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

public class SignUp1Fragment extends NetworkBaseFragment implements ISignUp1, IGetCodeCallback, IPhoneIsRegisteredCallback,
            IJudgeCodeCallback, View.OnFocusChangeListener {


    @BindView(R.id.edit_sign_up1_phone)
    EditText mEditPhoneNumber;
    @BindView(R.id.tv_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.btn_sign_up1_next)
    SimpleButton mBtnNext;
    @BindView(R.id.tv_sign_up1_phone_user_text_hint)
    TextView mTvPhoneUserTextHint;
    @BindView(R.id.ll_sign_up1)
    LinearLayout mLinearLayout;

    /**
     * Built lazily by startCodeDialog for the current number and set back to null whenever the
     * number or country changes, so a later press builds a fresh dialog.
     */
    private VerCodeDialog mCodeDialog = null;
    private boolean isShowPassword = false;
    /**
     * Seconds left in the resend countdown, read by the handler; onTick overwrites it and
     * timerFinish restores Constants.COUNT_DOWN.
     */
    private long mCountTime = Constants.COUNT_DOWN;
    private final int COUNT_DOWN_TIME = 100;
    /**
     * True once a code has been sent for the current number, so the next button reopens the dialog
     * instead of checking registration again.
     */
    private boolean mIsSendCode;
    private String mVerifyCode;
    /**
     * Id returned with a sent code; judgeCode needs it, so onSuccess(String, String) must have set
     * it before the dialog returns a code.
     */
    private String mVerifyId;
    private SignUpListener mSignUpListener;
    private LoadingDialog mLoadingDialog;

    public SignUp1Fragment() {

    }

    public static SignUp1Fragment getInstance(){
        return new SignUp1Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sign_up1;
    }

    @Override
    protected void initViews() {
        mIsSendCode = false;
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and drops queued tick messages so neither touches the dialog after
        // the fragment is destroyed.
        timer.cancel();
        handler.removeMessages(COUNT_DOWN_TIME);
        super.onDestroy();
    }

    private void setListener(){
        mEditPhoneNumber.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.tv_phone_code, R.id.btn_sign_up1_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_sign_up1_next:
                // An empty number, after trimming, only shows a toast; otherwise a code already
                // sent reopens the dialog, and if none was sent the registration check runs with
                // this fragment as callback.
                if (TextUtils.isEmpty(phoneNumber()))
                    ToastUtil.messageToast(getActivity(), getString(R.string.plese_input_content));
                else {
                    if (mIsSendCode) {
                        startCodeDialog();
                    } else {
                        new SignUpPresenter().phoneIsRegistered(countryCode(), phoneNumber(), this);
                    }
                }
                break;
        }
    }

    /**
     * Must be called by the host before a code is verified, because onJudgeSuccess calls the
     * listener without a null check.
     */
    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }

    //启动验证码对话框
    private void startCodeDialog(){
        // The dialog is reused while the number is unchanged; its result handler stores the code,
        // checks it against the stored verify id and closes the dialog before the answer comes
        // back.
        if (mCodeDialog == null) {
            mCodeDialog = new VerCodeDialog(getActivity(), countryCode(), 4,
                    phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String code) {
                    mVerifyCode = code;
                    new SignUpPresenter().judgeCode(mVerifyId, code , 0, SignUp1Fragment.this);
                    mCodeDialog.cancel();
                }
            });
        }
        mCodeDialog.show();
        // Clearing these flags and asking for a visible soft input mode lets the keyboard open on
        // the code dialog as soon as it shows.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (null != mCodeDialog) {
            // Tapping the time label asks for a new code; the handler enables the label only once
            // the countdown is below two seconds.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCode();
                }
            });
        }
    }

    @OnTextChanged(R.id.edit_sign_up1_phone)
    void onTextChanged(CharSequence text) {
        // Any edit to the number cancels the countdown and forgets the dialog, so the next press
        // rechecks the new number.
        timerFinish();
        mCodeDialog = null;
    }

    //计时器
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Updates the dialog's time label on each tick: mCountTime 45 shows "45 s" and
            // disables it, while 1 or 0 shows the again-get-code text and enables it. Ticks that
            // arrive with no dialog are ignored.
            if(msg.what == COUNT_DOWN_TIME && mCodeDialog != null) {
                String time = mCountTime+"" ;
                if (mCountTime < 2) {
                    mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                    mCodeDialog.getTvTime().setEnabled(true);
                } else {
                    mCodeDialog.getTvTime().setText(time+" s");
                    mCodeDialog.getTvTime().setEnabled(false);
                }
            }
            super.handleMessage(msg);
        }
    };

    //验证码计时器
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 45300 ms becomes 45.
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            timerFinish();
        }
    };

    //计时器结束 初始化参数
    private void timerFinish(){
        // Restores the countdown value and clears mIsSendCode, so a later press on next goes back
        // through phoneIsRegistered.
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 10000 the fragment treats a code as already sent, so the next press
        // opens the code dialog directly.
        if(requestCode == 10000) {
            mIsSendCode = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //选择国家
    private void selecterPhoneCode() {
        timerFinish();
        mCodeDialog = null;
        new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String name) {
                mTvPhoneCode.setText(name);
            }
        }).show();
    }

    @Override
    public String countryCode() {
        // Strips surrounding spaces and the plus sign from the label, so " +44" becomes "44".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    @Override
    public void onSuccess(String verifyId, String phoneId) {
        mVerifyId = verifyId;
        mIsSendCode = true;
        startCodeDialog();
        timer.start();

    }

    @Override
    public void onSuccess(int phoneIsRegister) {
        // 0 means the number may be used and a code is requested; any other value shows the
        // phone-used toast and the inline hint, which onFocusChange hides again.
        if (phoneIsRegister == 0) {
            sendCode();
        } else {
            ToastUtil.messageToast(getActivity(), getString(R.string.phone_used));
            mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onJudgeSuccess() {
        timerFinish();
        mCodeDialog =null;
        mSignUpListener.signUpClick(R.id.btn_sign_up1_next);
    }


    @Override
    public void onJudgeFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(getActivity(),errorCode,errorMsg,mLinearLayout);
        // The dialog was cancelled when the code was submitted, so for error code 11013 it is
        // shown again and reset for another try; other codes only get the error hint.
        if(errorCode == 11013){
            mCodeDialog.show();
            mCodeDialog.reSet();
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
       AppUtil.errorHint(getActivity(),errorCode,errorMsg,mLinearLayout);
    }

    @Override
    public void onShowing() {
        // One loading dialog is created on first use and reused across requests; onHideing
        // dismisses it only while it is showing.
        if(mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(getActivity(),false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            mTvPhoneUserTextHint.setVisibility(View.GONE);
        }
    }

    private void sendCode(){
        // Serves both the first request after the registration check and resends from the dialog's
        // time label; success arrives in onSuccess(String, String).
        new SignUpPresenter().getCode(0, "", countryCode(),phoneNumber() ,this);
    }
}
