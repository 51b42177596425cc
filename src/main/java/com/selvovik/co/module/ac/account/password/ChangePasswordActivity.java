/*
 * Shows the login code passed in by launch, checks the three password fields on the device and,
 * once they pass, sends them through ClientPresenter.changePassword. launch stores the code under
 * the "loginCode" extra, and initViews reads it back with the same key, so the two keys must stay
 * equal. The top-bar back button and the cancel button close the screen, and the confirm button
 * runs submit. The request callbacks pass progress and errors to the base activity and close the
 * screen on success.
 */
package com.selvovik.co.module.ac.account.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ChangePasswordActivity extends NetworkBaseActivity {

    @BindView(R.id.edit_login_code)
    EditText editLoginCode;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;

    /**
     * Replaced in initViews with the launch extra; the empty default only holds until then.
     */
    String loginCode = "";

    /**
     * Starts this screen with the login code in the "loginCode" extra. With
     * FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the stack is reused instead of a
     * second one being created.
     */
    public static void launch(Context context, String loginCode) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("loginCode", loginCode);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        loginCode = getIntent().getStringExtra("loginCode");
        tvTopbarTitle.setText(R.string.change_password);
        editLoginCode.setText(loginCode);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: an old password that is blank
     * after trimming, then a blank new password, then a mismatch between new and confirm. A
     * request is sent only when all three checks pass. Example: new "abc " and confirm "abc" both
     * trim to "abc", so they count as matching.
     */
    private void submit(){
        if (editOldPassword.getText().toString().trim().isEmpty()){
            editOldPassword.setHint(R.string.must_input);
        }else if (editNewPassword.getText().toString().trim().isEmpty()){
            editNewPassword.setHint(R.string.must_input);
        }else if (!editNewPassword.getText().toString().trim().equals(editConfirmPassword.getText().toString().trim())){
            // The confirm field is cleared so that the hint set next becomes visible.
            editConfirmPassword.setText("");
            editConfirmPassword.setHint(R.string.conflict);
        }else {
            ClientPresenter clientPresenter = new ClientPresenter();
            // All four values are sent trimmed. This includes the login code, which the user may
            // have edited since initViews filled it in.
            clientPresenter.changePassword(editLoginCode.getText().toString().trim(),
                    editOldPassword.getText().toString().trim(),
                    editNewPassword.getText().toString().trim(),
                    editConfirmPassword.getText().toString().trim(),
                    new IHttpEmptyCallback() {
                        @Override
                        public void onSuccess() {
                            // The screen closes only on success; on failure it stays open with the
                            // input kept, and the base activity handles the error.
                            ToastUtil.messageToast(ChangePasswordActivity.this, "success");
                            finish();
                        }

                        @Override
                        public void onShowing() {
                            ChangePasswordActivity.this.onShowing();
                        }

                        @Override
                        public void onHideing() {
                            ChangePasswordActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            ChangePasswordActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        }
    }

}
