/*
 * Checks a drawn gesture against the saved gesture password. In login mode a match sends the saved
 * gesture string to UserPresenter.login, and the main screen opens only if the callback reports
 * success. In protection mode a match opens the main screen at once. Each miss counts down a
 * displayed number of chances. When the gesture view reports too many misses, the token is removed
 * and password login is opened. Back needs a double press within 2 s to exit the app.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

/**
 * 手势密码登录及验证界面
 */
public class GestureLoginActivity extends NetworkBaseActivity {
    /**
     * These two values are compared with the "open_type" extra to pick what a successful match
     * does.
     */
    public static String GESTURE_PASSWORD_LOGIN = "login";
    public static String GESTURE_PASSWORD_PROTECTION = "protection";
    private String TAG = "GestureLoginActivity";
    private GestureLockViewGroup mGestureLockViewGroup;
    @BindView(R.id.tv_login_hint)
    TextView mTvHint;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.login_gesture_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_login_system)
    TextView mTvSystem;
    private int[] setGestureLock;
    /**
     * Remaining chances shown in the hint. A miss lowers it by one, and the over-limit handler
     * sets it back to 5. It is kept apart from the gesture view's own miss limit.
     */
    private int mChange = 5;
    private String mOpenType;
    private CommonAnimationUtil mCommonAnimationUtil;
    /**
     * Callback for the gesture login request. Loading show and hide are passed to the base
     * activity, and a failure is shown through AppUtil.errorHint, anchored on the login layout.
     */
    private IHttpBeanCallback<User> callback = new IHttpBeanCallback<User>() {
        @Override
        public void onSuccess(User bean) {
            MainActivity.launch(GestureLoginActivity.this);
            finish();
        }

        @Override
        public void onShowing() {
            GestureLoginActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GestureLoginActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(GestureLoginActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
    private long mExitTime = 0l;

    /**
     * 启动{@link GestureLoginActivity}界面的方法
     *
     * @param context `Activity`的`Context`对象
     * @param openType 打开方式：{@link #GESTURE_PASSWORD_LOGIN} 或 {@link #GESTURE_PASSWORD_PROTECTION}
     */
    public static void launch(Context context,String openType) {
        // Single-top stops a second copy from being stacked when this screen is already on top.
        Intent intent = new Intent(context, GestureLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("open_type",openType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_gesture_confirm;
    }

    @Override
    protected void initViews() {
        // The caller must supply "open_type", because a match calls equals on it without a null
        // check.
        mOpenType = getIntent().getStringExtra("open_type");
        // The footer shows the app name, app version and current year, separated by tabs.
        mTvSystem.setText(GestureLoginActivity.this.getString(R.string.app_name) + "\t" +
                AppUtil.getAppVersion(GestureLoginActivity.this) + "\t [ " +
                AppUtil.currentTime("yyyy") + " ]");
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mBtnLeft.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.gesture_password));
        // The gesture view is not a Butter Knife field, so it is looked up by hand after binding.
        mGestureLockViewGroup = findViewById(R.id.gv_login_gesture_gestureLockViewGroup);
        setGestureLock = PreferenceUtil.getInstance().getGesturePasswordArr();
        //设置手势路线
        mGestureLockViewGroup.setAnswer(setGestureLock);
        setListener();
    }


    /**
     * 设置手势密码验证加载监听事件
     */
    private void setListener() {
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    if(mOpenType.equals(GESTURE_PASSWORD_LOGIN)){
                        // Login type 1 sends only the stored gesture string, and the other
                        // credential arguments are left empty.
                        new UserPresenter().login(1,"","", PreferenceUtil.getInstance().getGesturePasswordString(),
                                "", callback);

                    } else {
                        MainActivity.launch(GestureLoginActivity.this);
                        finish();
                    }
                } else {
                    mTvHint.setVisibility(View.VISIBLE);
                    mCommonAnimationUtil.setShakeAnimation(mTvHint);
                    // Example: starting from 5, the first miss shows 4 and the third miss shows 2.
                    mChange--;
                    mTvHint.setText(getString(R.string.invalid_n_chance_left1)+" "+mChange+" "+getString(R.string.invalid_n_chance_left2));
                    mTvHint.setTextColor(getResources().getColor(R.color.colorRed1));
                    // Clears the drawn path so the user can try again right away.
                    mGestureLockViewGroup.reset();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                // Sets the view's miss limit to 5 again and blocks further input. The password
                // login screen opens while this activity stays in the stack.
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);
                mChange = 5;
                mGestureLockViewGroup.setEnabled(false);
                mTvHint.setVisibility(View.VISIBLE);
                LoginActivity.launch(GestureLoginActivity.this,false);
                PreferenceUtil.getInstance().removeToken();
                Toast.makeText(GestureLoginActivity.this, getString(R.string.
                        error_more_than_5_times_please_login_with_the_password), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 按钮点击事件
     */
    @OnClick(R.id.btn_login_gesture_forgot)
    public void onClick(View view) {
        switch (view.getId()) {
            // Forgot gesture switches to password login and closes this screen.
            case R.id.btn_login_gesture_forgot:
                LoginActivity.launch(this,false);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Same double-press rule as the other screens: a second back press within 2000 ms
                // exits every activity, and a later one only repeats the toast.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    mExitTime = System.currentTimeMillis();
                    ToastUtil.messageToast(GestureLoginActivity.this, getString(R.string.click_again_exit));
                } else {
                    ActivityCollector.finishAllActivity();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
