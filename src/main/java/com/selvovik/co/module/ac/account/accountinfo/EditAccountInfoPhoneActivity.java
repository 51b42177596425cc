/*
 * Changes the account's phone number through a verification-code flow. Submit asks SignUpPresenter
 * for a code unless one is already pending, then opens a VerCodeDialog. When the code request
 * succeeds, onSuccess stores the verifyId, marks a code as pending and starts the countdown. Each
 * tick posts to handler, which updates the dialog's resend label. The timer finishing, an edit to
 * the number and a new country code all reset through timerFinish(). An entered code is checked by
 * judgeCode. On success, onJudgeSuccess sends country code, number, verifyId and code to
 * AccountPresenter.editCoPhone, whose callback closes the screen and passes loading and errors
 * back here.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

public class EditAccountInfoPhoneActivity extends BaseActivity implements ISignUp1, IGetCodeCallback, IJudgeCodeCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.ll_edit_account)
    LinearLayout mLlEditAccount;

    @BindView(R.id.tv_edit_account_phone_code)
    TextView mTvPhoneCode;

    @BindView(R.id.edit_edit_account_phone)
    EditText mEditPhoneNumber;

    private String TAG = "EditAccountInfoPhoneActivity";
    /**
     * Created lazily by startCodeDialog(). It is set to null whenever the number, the country code
     * or the verification state changes, so the next dialog is built with current values.
     */
    private VerCodeDialog mCodeDialog = null;
    private LoadingDialog mLoadingDialog;
    private boolean isShowPassword = false;
    /**
     * Returned by the code request in onSuccess(); both judgeCode and editCoPhone need it.
     */
    private String mVerifyId;
    /**
     * The code last entered in the dialog, kept for the final editCoPhone call.
     */
    private String mVerifyCode;

    /**
     * Seconds left to show in the dialog. It starts at Constants.COUNT_DOWN and each tick
     * overwrites it with millisUntilFinished / 1000.
     */
    private long mCountTime = Constants.COUNT_DOWN;
    /**
     * True from a successful code request until timerFinish(). While it is true, submit reuses the
     * pending code instead of requesting another, and back goes to the home screen.
     */
    private boolean mIsSendCode = false;
    /**
     * The message what value, used both to post countdown updates and to remove them.
     */
    private final int COUNT_DOWN_TIME = 100;

    /**
     * Started for a result, so the caller receives the 10001 or 15000 result codes this screen
     * sets.
     */
    public static void launch(BaseActivity context){
        Intent intent = new Intent(context,EditAccountInfoPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The timer's and the handler's callbacks touch this activity and its dialog, so both are
        // stopped before the activity is destroyed.
        timer.cancel();
        handler.removeMessages(COUNT_DOWN_TIME);
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_account_info_edit_phone;
    }


    // While a code is pending, back sends the app to the home screen instead of closing this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsSendCode){
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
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
        mTvTitle.setText(getString(R.string.register));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_edit_account_phone_code, R.id.btn_edit_account_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                setResult(10001);
                finish();
                break;
            case R.id.tv_edit_account_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_edit_account_sub:
                // An empty number is rejected before any request. Otherwise the dialog opens
                // whether or not a new code was requested, so a second tap during the countdown
                // only shows the dialog again.
                if (TextUtils.isEmpty(phoneNumber())){
                    ToastUtil.messageToast(this,getString(R.string.plese_input_content));
                }else {
                    if (!mIsSendCode){
                        sendCode();
                    }
                    startCodeDialog();
                }
                break;
        }
    }


    private void startCodeDialog(){
        if (mCodeDialog == null) {
            mCodeDialog = new VerCodeDialog(EditAccountInfoPhoneActivity.this, countryCode(),
                    4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String code) {
                    mVerifyCode = code;
                    // judgeCode reports back through this activity's onJudgeSuccess or
                    // onJudgeFailed.
                    new SignUpPresenter().judgeCode(mVerifyId, code, 0, EditAccountInfoPhoneActivity.this);
                    mCodeDialog.cancel();
                }
            });
        }
        mCodeDialog.show();
        // Clearing these window flags after show() lets the dialog take keyboard focus, and
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard for code entry.
        mCodeDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        if (mCodeDialog != null){
            // The time label also works as the resend button. The handler enables it only once the
            // countdown drops below 2.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode();
                }
            });
        }
    }

    /**
     * Stops the countdown and restores the initial count, so the next code request gets a full
     * countdown and submit may request a code again.
     */
    private void timerFinish() {
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // Updates are skipped when no dialog exists, e.g. after the number was edited. With
            // mCountTime 1 the label switches to the get-code-again text and becomes clickable.
            // With 30 it reads "30 s" and stays disabled.
            if (msg.what == COUNT_DOWN_TIME && mCodeDialog != null){
                String time = mCountTime+"";
                if (mCountTime < 2){
                    mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                    mCodeDialog.getTvTime().setEnabled(true);
                }else {
                    mCodeDialog.getTvTime().setText(time +" s");
                    mCodeDialog.getTvTime().setEnabled(false);
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Field initializers run in order, so the length is mCountTime's initial value and the
     * interval is 1000 ms. onTick converts the remaining time to whole seconds by integer
     * division, e.g. 29500 ms becomes 29.
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            timerFinish();
        }
    };

    @OnTextChanged(value = R.id.edit_edit_account_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count){
        mCodeDialog = null;
        timerFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10000 marks a code as pending. A request or result code of 15000 is passed
        // on to this screen's caller, and the screen closes.
        if (requestCode == 10000){
            mIsSendCode = true;
        }else if (requestCode == 15000 || resultCode == 15000){
            setResult(15000);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selecterPhoneCode() {
        mCodeDialog = null;
        new CountryDialog(EditAccountInfoPhoneActivity.this, new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String name) {
                mTvPhoneCode.setText(name);
                timerFinish();
            }
        }).show();
    }

    @Override
    public String countryCode() {
        // Trims and strips the plus sign, e.g. "+86 " becomes "86".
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
        timer.start();
    }

    @Override
    public void onJudgeSuccess() {
        timerFinish();
        mCodeDialog = null;
        new AccountPresenter().editCoPhone(countryCode(),phoneNumber(),mVerifyId,mVerifyCode,editPhoneSubcallback);
    }


    @Override
    public void onJudgeFailed(int errorCode, String errorMsg) {
        Logger.d(TAG, "---------------errorCode------------------" + errorCode);
        AppUtil.closeKeyboard(this, getWindow());
        AppUtil.errorHint(this, errorCode, errorMsg, mLlEditAccount);
        // For error code 11013 the same dialog is shown again with its input reset, so the user
        // can retry without requesting a new code.
        if (errorCode == 11013) {
            mCodeDialog.show();
            mCodeDialog.reSet();
        }
    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, mLlEditAccount);
    }

    @Override
    public void onShowing() {
        // Created on first use and reused for every later request.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        // Checking isShowing makes a hide without an earlier show do nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void sendCode() {
        // The result arrives in onSuccess(verifyId, phoneId) or onFailed.
        new SignUpPresenter().getCode(0, "", countryCode(), phoneNumber(), this);
    }

    /**
     * A separate callback is needed because this activity's own onSuccess has the code-request
     * signature. On success it closes the screen without setting a result, and it sends loading
     * and errors back to the activity's handlers.
     */
    private IHttpEmptyCallback editPhoneSubcallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            finish();

        }

        @Override
        public void onShowing() {
            EditAccountInfoPhoneActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            EditAccountInfoPhoneActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            EditAccountInfoPhoneActivity.this.onFailed(errorCode,errorMsg);
        }
    };
}
