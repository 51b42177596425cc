/*
 * Asks the user to redraw their saved gesture pattern and acts on whether it matches. initViews
 * reads the stored pattern array, hands it to the gesture view as the answer and registers a
 * listener. On a match the screen either opens the screen for setting a new pattern (type 1) or
 * simply closes (type 2). On a miss it shows a red, shaking hint and decrements a counter. When
 * the view reports too many misses, a 30-second countdown disables the view and then enables it
 * again, and onDestroy cancels that timer.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

public class GesttureConfirmActivity extends NetworkBaseActivity {


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_login_hint)
    TextView mTvHint;
    @BindView(R.id.rl_gesture_confirm)
    RelativeLayout mRlGestureConfirm;

    private GestureLockViewGroup mGestureLockViewGroup;
    private CommonAnimationUtil mCommonAnimationUtil;
    private int[] setGestureLock;
    private String TAG = "GesttureConfirmActivity";
    /**
     * Counter shown in the hint after each miss; it starts at 5 and is set back to 5 when the miss
     * limit is reached.
     */
    private int mChange = 5;
    private int type;

    /**
     * @param type 1是设置手势密码，2是验证手势密码
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, GesttureConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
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

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        // A launch without the extra defaults to 2, so the screen only verifies the pattern.
        type = getIntent().getIntExtra("type", 2);
        mGestureLockViewGroup = findViewById(R.id.gv_login_gesture_gestureLockViewGroup);
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mTvHint.setText(getString(R.string.intput_gesture_password));
        setGestureLock = PreferenceUtil.getInstance().getGesturePasswordArr();
        Logger.d(TAG, "-----length------" + setGestureLock.length);
        mRlGestureConfirm.setClickable(false);
        mGestureLockViewGroup.setAnswer(setGestureLock);
        setListener();
    }

    private void setListener() {

        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    // Type values other than 1 and 2 leave the screen open, and nothing happens on
                    // a match.
                    switch (type) {
                        case 1:
                            GesttureSetInputActivity.launch(GesttureConfirmActivity.this);
                            finish();
                            break;
                        case 2:
                            finish();
                            break;
                    }
                } else {
                    mTvHint.setTextColor(getResources().getColor(R.color.colorRed1));
                    mTvHint.setVisibility(View.VISIBLE);
                    mCommonAnimationUtil.setShakeAnimation(mTvHint);
                    // Example: starting from 5, the first miss shows 4 in the hint; once the limit
                    // is hit, the countdown ticks replace this text.
                    mChange--;
                    mTvHint.setText(getString(R.string.try_again_after) + mChange + getString(R.string.sencond));
                    mGestureLockViewGroup.reset();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);
                mChange = 5;
                timer.start();
                // The view stays disabled for the whole countdown, and only the timer's onFinish
                // enables it again.
                mGestureLockViewGroup.setEnabled(false);
                mTvHint.setVisibility(View.VISIBLE);
                Toast.makeText(GesttureConfirmActivity.this, getString(R.string.input_five), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counts down 30 s in 1 s ticks, and each tick writes the whole seconds left; for example,
     * 12500 ms left shows 12.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            mTvHint.setText(millisUntilFinished / 1000 + "s" + getString(R.string.second_again_try));
        }

        public void onFinish() {
            mGestureLockViewGroup.setEnabled(true);
            mTvHint.setVisibility(View.GONE);
            timer.cancel();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not write to the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Both the back button and the forgot button just close the screen.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_login_gesture_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left://返回
                finish();
                break;
            case R.id.btn_login_gesture_forgot://忘掉原手势密码
                finish();
                break;

        }
    }


}
