/*
 * First sign-up step: collects a country code and phone number, asks SignUpPresenter whether the
 * number is registered, requests a verification code if it is not, and shows a code-input dialog
 * with a resend countdown. Presenter callbacks drive the flow: onSuccess(int) calls sendCode,
 * onSuccess(String, String) opens the dialog and starts the timer, the dialog's onResult calls
 * judgeCode, and onJudgeSuccess launches SignUp2Activity with a SignUpMember. mIsSendCode,
 * mCodeDialog and the countdown fields are shared state. Editing the number, picking a country or
 * a verified code resets that state.
 */
package com.selvovik.co.module.ac.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

/**
 * 注册输入手机号界面
 */
public class SignUp1Activity extends NetworkBaseActivity implements ISignUp1, IGetCodeCallback, IPhoneIsRegisteredCallback,
        IJudgeCodeCallback, View.OnFocusChangeListener {
    private String TAG = "SignUp1Activity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_sign_up1_phone)
    EditText mEditPhoneNumber;
    @BindView(R.id.tv_sign_up1_phone_user_text_hint)
    TextView mTvPhoneUserTextHint;
    @BindView(R.id.btn_sign_up1_next)
    SimpleButton mBtnNext;
    @BindView(R.id.ll_sign_up1)
    LinearLayout mLlSignUp1;

    /**
     * Id returned with the sent code; judgeCode receives it and it is copied into SignUpMember.
     */
    private String mVerifyId;
    private VerCodeDialog mCodeDialog = null;
    private boolean isShowPassword = false;

    /**
     * True while a sent code is pending for the current number. It decides whether Next reopens
     * the dialog or starts a new registration check, and whether Back goes to the home screen.
     */
    private boolean mIsSendCode;
    /**
     * Starts as the timer's total duration in milliseconds; after each tick it holds the whole
     * seconds left, for the dialog label.
     */
    private long mCountTime = Constants.COUNT_DOWN;
    private final int COUNT_DOWN_TIME = 100;
    private String mVerifyCode;
    private LoadingDialog mLoadingDialog;


    /**
     * Single-top start for result with Constants.ACTIVITY_REQUEST_CODE, so results set by this
     * screen reach the caller's onActivityResult.
     */
    public static void launch(BaseActivity context) {
        Intent intent = new Intent(context, SignUp1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_up1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks and drops queued countdown messages so neither touches the dialog after the
        // activity is gone.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a code pending, Back sends the app to the home screen instead of closing this step,
        // so the countdown and dialog state remain when the user returns.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsSendCode) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        mIsSendCode = false;
        mTvPhoneUserTextHint.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.register));
        setListener();
    }

    /**
     * 设置手机号输入框的焦点监听
     */
    private void setListener() {
        mEditPhoneNumber.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_phone_code, R.id.btn_sign_up1_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Result code 10001 is set for the caller before the screen closes.
                setResult(10001);
                finish();
                break;
            case R.id.tv_phone_code:
                // 选择手机区号
                selecterPhoneCode();
                break;
            case R.id.btn_sign_up1_next:
                // 成功则跳转至下一注册界面, 否则显示错误信息
                if (TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
                } else {
                    Log.d(TAG, "-----mIsSendCode-----" + mIsSendCode);
                    // If a code was already sent for this number, Next only reopens the input
                    // dialog and sends no new code. Otherwise it checks registration first. The
                    // button stays disabled until startCodeDialog, a failed request, a country pick
                    // or an edit to the number enables it again.
                    if (mIsSendCode) {
                        startCodeDialog();
                    } else {
                        mBtnNext.setEnabled(false);
                        new SignUpPresenter().phoneIsRegistered(countryCode(), phoneNumber(), this);
                    }
                }
                break;
        }
    }

    /**
     * 弹出输入验证码对话框
     */
    private void startCodeDialog() {
        // Re-enables Next so the user can reopen the dialog after dismissing it.
        mBtnNext.setEnabled(true);
        // The dialog is built once per number. Editing, picking a country or a verified code nulls
        // it, so the next call rebuilds it with the current country code and number. The 4 is
        // passed to VerCodeDialog as-is.
        if (mCodeDialog == null) {
            mCodeDialog = new VerCodeDialog(this, countryCode(), 4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String code) {
                    Logger.d(TAG, "--mVerifyId--" + mVerifyId);
                    mVerifyCode = code;
                    // Stores the typed code for SignUpMember, then verifies it against mVerifyId;
                    // the answer arrives in onJudgeSuccess or onJudgeFailed.
                    new SignUpPresenter().judgeCode(mVerifyId, code, 0, SignUp1Activity.this);
                    mCodeDialog.cancel();
                }
            });
        }
        mCodeDialog.show();
        AppUtil.closeKeyboard(this, getWindow());
        // Clearing these flags and requesting a visible soft input lets the dialog's own field
        // take keyboard focus after the activity's keyboard is closed.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (mCodeDialog != null) {
            // The resend label requests a new code directly and skips the registration check; the
            // handler enables it only when the countdown nears its end.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCode();
                }
            });
        }
    }

    @OnTextChanged(value = R.id.edit_sign_up1_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        mTvPhoneUserTextHint.setVisibility(View.GONE);
        timerFinish();
        mCodeDialog = null;
        mBtnNext.setEnabled(true);
    }

    /**
     * The duration is read from mCountTime when this field is initialised, so later changes to
     * mCountTime do not alter it; each start runs for Constants.COUNT_DOWN milliseconds with one
     * tick per second.
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {

        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 58700 ms becomes 58; the label update
            // goes through handler.
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        public void onFinish() {
            timerFinish();
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //判断是否为自定义的标识
            if (msg.what == COUNT_DOWN_TIME) {
                if (mCodeDialog != null) {
                    String time = mCountTime + "";
                    // Values of 1 or 0 count as finished. For example, 1900 ms left gives 1, so
                    // the label shows the resend text and becomes clickable. At 2 or more it shows
                    // text such as "2 s" and stays disabled.
                    if (mCountTime < 2) {
                        mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                        mCodeDialog.getTvTime().setEnabled(true);
                    } else {
                        mCodeDialog.getTvTime().setText(time + " s");
                        mCodeDialog.getTvTime().setEnabled(false);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 重置倒计时
     */
    private void timerFinish() {
        // Restores mCountTime to its initial millisecond value and clears the pending-code flag,
        // along with stopping the timer.
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10000 coming back marks a code as still pending, so Next reopens the dialog
        // instead of checking again. Either a request or a result code of 15000 passes 15000 up to
        // the caller and closes this screen.
        if (requestCode == 10000) {
            mIsSendCode = true;
        } else if (requestCode == 15000 || resultCode == 15000) {
            setResult(15000);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selecterPhoneCode() {
        // Changing the country invalidates any pending code and dialog, the same as editing the
        // number.
        timerFinish();
        mCodeDialog = null;
        CountryDialog dialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String name) {
                mTvPhoneCode.setText(name);
                mTvPhoneUserTextHint.setVisibility(View.GONE);
                mBtnNext.setEnabled(true);
            }
        });
        dialog.show();
    }

    @Override
    public String countryCode() {
        // Strips whitespace and any plus sign from the shown label, e.g. " +44 " becomes "44".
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
        // Result of phoneIsRegistered: 0 goes on to send a code, and any other value shows the
        // already-used hint. In that branch Next stays disabled until the number or the country
        // changes.
        if (phoneIsRegister == 0) {
            sendCode();
        } else {
            ToastUtil.messageToast(this, getString(R.string.phone_used));
            mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJudgeSuccess() {
        // Clears the countdown and the dialog so returning to this screen starts fresh, then hands
        // the phone, country code, verify id and typed code to the second step.
        timerFinish();
        mCodeDialog = null;

        SignUpMember signUpMember = new SignUpMember();
        signUpMember.setPhone(phoneNumber());
        signUpMember.setCountryCode(countryCode());
        signUpMember.setVerifyId(mVerifyId);
        signUpMember.setVerifyCode(mVerifyCode);
        SignUp2Activity.launch(this, signUpMember);
    }

    @Override
    public void onJudgeFailed(int errorCode, String errorMsg) {

        // For error 11013 the same dialog is shown again, reSet is called on it, and a long toast
        // shows the mapped message. Other errors go through AppUtil.errorHint, anchored on the
        // layout root.
        if (errorCode == 11013) {
            mCodeDialog.show();
            mCodeDialog.reSet();
            ToastUtil.messageToastLong(this, getString(AppUtil.getErrorMessageResId(this, errorCode)));
        } else {
            AppUtil.errorHint(this, errorCode, errorMsg, mLlSignUp1);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // Request failures re-enable Next so the user can retry.
        mBtnNext.setEnabled(true);
        AppUtil.errorHint(this, errorCode, errorMsg, mLlSignUp1);
    }

    @Override
    public void onShowing() {
        // The loading dialog is created once, lazily, and reused for every request.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this, false);
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mTvPhoneUserTextHint.setVisibility(View.GONE);
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The fixed 0 and empty-string arguments are passed as-is; the reply comes to
        // onSuccess(String, String) or onFailed.
        new SignUpPresenter().getCode(0, "", countryCode(), phoneNumber(), this);
    }
}
