/*
 * Shows a "finished" screen after a successful sign-up, with the back button hidden. After 1500
 * ms, or on a back press, it returns result 15000. SignUpLoadHeadActivity passes that result on to
 * its own caller and also finishes.
 */
package com.selvovik.co.module.ac.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;

public class SignUpSuccessActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private SignUpMember mSignUpMember;

    /**
     * Request code 15000 matches the branch in SignUpLoadHeadActivity.onActivityResult that passes
     * the result on.
     */
    public static void launch(BaseActivity context, SignUpMember signUpMember) {
        Intent intent = new Intent(context, SignUpSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("signUpMember", signUpMember);
        context.startActivityForResult(intent, 15000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_sign_up_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen early with the same 15000 result the timer would give.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(15000);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.finished));
        mBtnLeft.setVisibility(View.GONE);

        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");

        // The Handler is created on the main thread and runs the close after 1500 ms; a back press
        // before then has already finished the screen.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                setResult(15000);
                finish();
            }
        }, 1500);
    }
}
