/*
 * Drives the gesture password entry screen. onResume reloads the stored pattern from
 * PreferenceUtil into mGesturePassword and chooses whether the forgot link or the login-password
 * panel is shown. With a pattern stored, "set" opens GesttureConfirmActivity. Without one, or
 * after a successful forgot request, the user must type the login password. A server-confirmed
 * login password opens GesttureSetInputActivity and closes this screen. Both network callbacks
 * forward progress to the activity's onShowing/onHideing and report errors through
 * AppUtil.errorHint, anchored on mLinearLayout.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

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

public class GesttureSetStartActivity extends NetworkBaseActivity implements IGestureSetStart {

    private String TAG = "GesttureSetStartActivity";

    /*界面所需要使用的数据*/
    private boolean isShowPassword = false;    //切换显示模式的登录密码
    /**
     * Null means no gesture pattern is stored. The value is refreshed on every onResume and read
     * by the set click and isSetGesturePassword.
     */
    private int[] mGesturePassword;                 //手势密码

    /*基础的TopBar的三个控件*/
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /*手势密码设置的界面*/
    @BindView(R.id.tv_gesture_password_forgot)
    TextView mTvForgotPassword;
    @BindView(R.id.rl_gesture_password_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.edit_gesture_password_login_password)
    EditText mEditLoginPassword;
    @BindView(R.id.iv_gesture_password_login_password)
    ImageView mIvLoginPasssword;

    /*添加统一的mLinearLayout,优化错误示图的弹出*/
    @BindView(R.id.genture_layout)
    LinearLayout mLinearLayout;

    /**
     * 启动本界面
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GesttureSetStartActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password_gestture_set_start;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(this.getString(R.string.gesture_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initViews, so a pattern saved or cleared on another screen is
        // seen when this one returns to the front.
        mGesturePassword = PreferenceUtil.getInstance().getGesturePasswordArr();
        //验证用户是否设置了手势密码
        isSetGesturePassword();
    }

    /**
     * [点击事件集合]
     *
     * @param view [当前点击控件]
     */
    @OnClick({R.id.btn_reset_login_password_confirm, R.id.btn_topbar_left, R.id.iv_gesture_password_login_password,
            R.id.tv_gesture_password_set, R.id.tv_gesture_password_forgot})
    public void onClick(View view) {
        // Every bound clickable view lands here; the view id picks the action.
        switch (view.getId()) {

            /*左侧导航按钮事件*/
            case R.id.btn_topbar_left:
                finish();
                break;

            /*忘记手势密码的选择事件,请求成功后显示登录密码的输入*/
            case R.id.tv_gesture_password_forgot:
                // A new presenter is made per request. On success the callback below swaps the
                // forgot link for the login-password panel, so the user has to prove the login
                // password before setting a new pattern.
                new PasswordPresenter().forgotGesturePassword(forgotGesturePasswordCallback);
                break;

            /*判断用户是否设置了手势密码,如果设置了跳往确认界面,如果没有显示登录密码*/
            case R.id.tv_gesture_password_set:
                // With no stored pattern the panel is shown at once, with no server request. This
                // mirrors what the forgot callback does after success.
                if (mGesturePassword == null) {
                    mRlLoginPassword.setVisibility(View.VISIBLE);
                    mTvForgotPassword.setVisibility(View.GONE);
                } else {
                    GesttureConfirmActivity.launch(this, 1);
                }
                break;
            /*验证用户的登录密码是否正确*/
            case R.id.btn_reset_login_password_confirm:
                // password() trims, so input of only spaces counts as empty and gets a toast
                // instead of a request.
                if (!TextUtils.isEmpty(this.password())) {
                    PasswordPresenter mPasswordPresenter = new PasswordPresenter();
                    mPasswordPresenter.verifyLoginPassword(this.password(), verificationLoginPasswordCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_password));
                }
                break;
            /*查看登录密码时的显示和隐藏密码的监听器*/
            case R.id.iv_gesture_password_login_password:
                // Each tap flips between masked and plain text and swaps the eye icon. The
                // selection is then put back at the end of the text, so typing continues after the
                // last character.
                if (isShowPassword) {
                    /*变成隐藏状态*/
                    mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                } else {
                    /*变成可视状态*/
                    mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     *  已设置手势密码判断
     */

    private void isSetGesturePassword() {

        // Pattern stored: offer the forgot link and hide the login panel. Otherwise only the
        // forgot link is hidden, and the panel keeps the visibility set by the layout or an
        // earlier click.
        if (mGesturePassword != null) {
            mTvForgotPassword.setVisibility(View.VISIBLE);
            mRlLoginPassword.setVisibility(View.GONE);
        } else {
            mTvForgotPassword.setVisibility(View.GONE);
        }
    }

    /**
     * 忘记手势密码请求的回调
     *
     */
    private IHttpEmptyCallback forgotGesturePasswordCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            //显示登录密码的输入
            mRlLoginPassword.setVisibility(View.VISIBLE);
            mTvForgotPassword.setVisibility(View.GONE);
        }

        @Override
        public void onShowing() {
            // Progress display is delegated to the activity's own onShowing/onHideing, so both
            // callbacks share one indicator.
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Failures are shown by AppUtil.errorHint with mLinearLayout as the anchor view, and
            // the panels are left as they were.
            AppUtil.errorHint(GesttureSetStartActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };

    /**
     * 发送登录密码之后验证，如果正确跳转到手势密码设置界面
     */
    private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback = new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean bean) {
            // True means the server accepted the login password: the pattern input screen opens
            // and this one finishes, so back does not return here. False keeps the user here with
            // a retry toast.
            if (bean) {
                GesttureSetInputActivity.launch(GesttureSetStartActivity.this);
                finish();
            } else {
                ToastUtil.messageToastLong(GesttureSetStartActivity.this, getString(R.string.password_error_try));
            }
        }

        @Override
        public void onShowing() {
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(GesttureSetStartActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };


    /**
     * Backs IGestureSetStart. Trimming means leading and trailing spaces never reach
     * verifyLoginPassword or the emptiness check.
     */
    @Override
    public String password() {
        /*获取页面中控件所输入的数据*/
        return mEditLoginPassword.getText().toString().trim();
    }
}
