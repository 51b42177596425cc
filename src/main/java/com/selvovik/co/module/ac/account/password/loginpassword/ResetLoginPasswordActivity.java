/*
 * Runs the login password change screen: old, new and confirmation fields, each with an eye icon
 * that toggles masking. Every click first closes the soft keyboard. Confirm sends the request only
 * when the trimmed new and confirmation values match. PasswordPresenter.resetLoginPassword gets
 * the activity itself as its IHttpEmptyCallback, and onSuccess shows a toast and finishes. A child
 * result with code 10001 also finishes the screen.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IResetLoginPassword;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

public class ResetLoginPasswordActivity extends NetworkBaseActivity implements IResetLoginPassword, IHttpEmptyCallback {

    /**
     * Each flag records whether its own field currently shows plain text. All three start false
     * and are flipped only by their own eye icon.
     */
    private boolean isShowYourPassword = false;        //切换显示模式的旧密码
    private boolean isShowNewPassword = false;     //切换显示模式的新密码
    private boolean isShowConfirmPassword = false;  //切换显示模式的确认密码

    /*基础的TopBar的三个控件*/
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    /*重置密码界面*/
    @BindView(R.id.rl_reset_login_password)
    RelativeLayout mRlResetLoginPassword;
    @BindView(R.id.edit_old_password)
    EditText mEditOldPassword;                 //输入旧密码的EditText
    @BindView(R.id.iv_old_password)
    ImageView mIvOldPassword;                  //旧密码的切换显示模式小眼睛
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;                 //输入新密码的EditText
    @BindView(R.id.iv_new_password)
    ImageView mIvNewPassword;                  //输入新密码的切换显示模式小眼睛
    @BindView(R.id.edit_confirm_password)
    EditText mEditConfirmPassword;             //确认新密码的EditText
    @BindView(R.id.iv_confirm_password)
    ImageView mIvConfirmPassword;             //确认新密码的显示模式小眼睛

    /**
     * [启动重置登录密码界面]
     *
     * @param context [当前界面跳转活动]
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ResetLoginPasswordActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of opening another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password_reset_login_password;
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.reset_login_password);             //设置头标题上的文字
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 closes this screen. Other codes, and the request code, are
        // ignored.
        if (resultCode == 10001) {
            finish();
        }
    }

    /**
     * 重置登录密码的界面中的点击事件
     *
     * @param view View
     */
    @OnClick({R.id.btn_reset_login_password_confirm, R.id.btn_topbar_left, R.id.iv_old_password,
            R.id.iv_new_password, R.id.iv_confirm_password})
    public void onClick(View view) {
        // Runs before the switch, so the back button and eye icons also hide the keyboard.
        AppUtil.closeKeyboard(this, this.getWindow());  //点击就主动关闭系统键盘
        switch (view.getId()) {
            /*左侧导航按钮事件*/
            case R.id.btn_topbar_left:
                finish();
                break;
            /*确认重置登录密码按钮*/
            case R.id.btn_reset_login_password_confirm:
                /*新密码与确认密码一致才提交*/
                if (this.newPassword().equals(this.confirmPassword())) {
                    // The activity is passed as the callback, so onSuccess below handles a
                    // successful reset.
                    new PasswordPresenter().resetLoginPassword(this.oldPassword(), this.newPassword(), this);
                } else {
                    ToastUtil.messageToastLong(ResetLoginPasswordActivity.this, getString(R.string.password_inconsistency));
                }
                break;
            /*查看旧密码时的显示和隐藏密码的监听器*/
            case R.id.iv_old_password:
                // Tap toggles masking and the icon. The selection goes back to the end so further
                // typing appends to the text.
                if (isShowYourPassword) {
                    /*变成隐藏状态*/
                    mEditOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowYourPassword = false;
                    mIvOldPassword.setImageResource(R.drawable.eye_on_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                } else {
                    /*变成可视状态*/
                    mEditOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowYourPassword = true;
                    mIvOldPassword.setImageResource(R.drawable.eye_off_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                }
                break;
            /*查看新密码时的显示和隐藏密码的监听器*/
            case R.id.iv_new_password:
                // Same toggle as the old password field, driven by its own flag and icon.
                if (isShowNewPassword) {
                    /*变成隐藏状态*/
                    mEditNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowNewPassword = false;
                    mIvNewPassword.setImageResource(R.drawable.eye_on_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                } else {
                    /*变成可视状态*/
                    mEditNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowNewPassword = true;
                    mIvNewPassword.setImageResource(R.drawable.eye_off_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                }
                break;
            /*查看确认密码时的显示和隐藏密码的监听器*/
            case R.id.iv_confirm_password:
                // Same toggle again, for the confirmation field.
                if (isShowConfirmPassword) {
                    /*变成隐藏状态*/
                    mEditConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowConfirmPassword = false;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_on_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                } else {
                    /*变成可视状态*/
                    mEditConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowConfirmPassword = true;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_off_gay);

                    /*设置密码焦点始终定位在末尾*/
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码成功的回调
     */
    @Override
    public void onSuccess() {
        // Reached through IHttpEmptyCallback after resetLoginPassword succeeds. Finishing returns
        // to the previous screen.
        ToastUtil.messageToastLong(this, this.getString(R.string.password_update_success));
        finish();
    }


    @Override
    public String oldPassword() {
        // Backs IResetLoginPassword. Like the other two getters it trims, so the compared and sent
        // values carry no leading or trailing spaces.
        return mEditOldPassword.getText().toString().trim();
    }

    @Override
    public String newPassword() {
        return mEditNewPassword.getText().toString().trim();
    }

    @Override
    public String confirmPassword() {
        return mEditConfirmPassword.getText().toString().trim();
    }
}
