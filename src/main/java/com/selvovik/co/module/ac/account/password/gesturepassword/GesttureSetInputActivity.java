/*
 * Lets the user set a new gesture pattern by drawing it twice. Each selected block id is appended
 * to passwordList as the user draws. When a gesture ends with fewer than four blocks, the screen
 * goes back to the first pass. The first drawing that is long enough is saved as a digit string,
 * and the second is compared with it. If they agree, the string is sent through PasswordPresenter
 * and the success callback shows a toast and closes the screen. If they disagree, the title turns
 * red and shakes, and the drawing is reset after two seconds. isOnce tracks which pass comes next,
 * and the bottom button either cancels or returns to the first pass.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GestureLockViewGroup;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class GesttureSetInputActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_set_gesture2_title)
    TextView mTvGestureTitle;
    @BindView(R.id.tv_set_gesture2_button)
    SimpleButton mBtnCancalOrAgain;
    @BindView(R.id.setting_layout)
    LinearLayout mLinearLayout;

    private GestureLockViewGroup mGestureLockViewGroup;
    private CommonAnimationUtil mCommonAnimationUtil;
    /**
     * True while the next complete gesture is the first drawing; false once a first drawing has
     * been saved.
     */
    private boolean isOnce;
    private String TAG = "GesttureSetInputActivity";
    /**
     * Block ids of the gesture being drawn, in order; the list is cleared after every finished
     * gesture.
     */
    private List<Integer> passwordList = new ArrayList<>();
    /**
     * The first drawing as produced by password(), which the second drawing is compared against.
     */
    private String mSetPassword1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GesttureSetInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_password_gestture_set_input;
    }

    @Override
    protected void initViews() {
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mGestureLockViewGroup = findViewById(R.id.gv_set_gesture2_gestureLockViewGroup);
        isOnce = true;
        setListener();
    }

    /**
     * Joins the ids into one string by stripping the brackets, commas and spaces from the list's
     * toString; for example, [0, 4, 8, 5] becomes 0485.
     */
    private String password() {
        return passwordList.toString().replace("[", "").replace("]", "").replace(",", "").replace(" ", "");
    }


    private void setListener() {

        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

                passwordList.add(cId);
            }

            @Override
            public void onGestureEvent(boolean matched) {

                // matched is only logged, because no answer is set on the view here and the
                // comparison is done with passwordList instead.
                Logger.d(TAG, "-----matched------" + matched);
                // A gesture that is too short discards both passes and returns to the first
                // drawing.
                if (passwordList.size() < 4) {
                    passwordList.clear();
                    ToastUtil.messageToast(GesttureSetInputActivity.this, getString(R.string.four_point));
                    //第一次输入手势密码
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                } else {
                    if (isOnce) {
                        mBtnCancalOrAgain.setText(getString(R.string.again_set));
                        mSetPassword1 = password();
                        Logger.d(TAG, "-----mSetPassword1------" + mSetPassword1);
                        mGestureLockViewGroup.reset();
                        mTvGestureTitle.setText(getString(R.string.again_input_password));
                    } else {
                        if (password().equals(mSetPassword1)) {
                            Logger.d(TAG, "-----说明密码一致------");
                            PasswordPresenter passwordPresenter = new PasswordPresenter();
                            // password() is called again here and still sees the drawn ids,
                            // because passwordList is cleared only after this branch.
                            passwordPresenter.setGesturePassword(password(), setGesturePassword);
                        } else {//密码不一致
                            Logger.d(TAG, "-----说明密码不一致------");
                            mTvGestureTitle.setText(getString(R.string.password_inconsistency));
                            mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorRed1));
                            mCommonAnimationUtil.setShakeAnimation(mTvGestureTitle);
                            // The view reset waits 2 s after the mismatch message appears, while
                            // passwordList is cleared at once below, so the next drawing starts
                            // empty.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mGestureLockViewGroup.reset();
                                }
                            }, 2000);
                        }
                    }
                    // This line is also reached after a mismatch, so the next drawing is compared
                    // with the same first drawing rather than replacing it.
                    isOnce = false;
                    passwordList.clear();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_set_gesture2_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // On the first pass the button cancels; later it returns to the first pass, whose next
            // valid gesture overwrites mSetPassword1.
            case R.id.tv_set_gesture2_button://如果跳转重绘就是取消，否则跳转到输入第一次画的图的结果
                if (isOnce) {
                    finish();
                } else {
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                }
                break;
        }
    }

    /**
     * Receives the result of sending the new pattern. Loading state is forwarded to the activity's
     * own onShowing and onHideing. Failures are reported through AppUtil.errorHint together with
     * the root layout.
     */
    private IHttpEmptyCallback setGesturePassword = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(GesttureSetInputActivity.this, getString(R.string.gesture_set_success));
            finish();
        }

        @Override
        public void onShowing() {
            GesttureSetInputActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetInputActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(GesttureSetInputActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
}
