/*
 * Shows an announcement text that is handed in as an UpdateBean. A double back press exits the
 * whole app, and so does the confirm button. The top-bar left button picks the next screen from
 * the login state, the token and any saved gesture password, then closes this screen. The back
 * handling and login routing do not depend on each other, and they only share the activity's
 * lifecycle.
 */
package com.selvovik.co.module.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 官方公告界面
 */
public class AnnouncementActivity extends BaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_announcement_remark)
    TextView mTvRemark;
    /**
     * Time of the last back press. It starts at 0, so the first press always counts as more than
     * 2000 ms ago and shows the toast.
     */
    private long mExitTime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_announcement;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getResources().getString(R.string.announcement));
        // The caller must put an UpdateBean under "newBean", because its remark is read without a
        // null check.
        UpdateBean newBean = (UpdateBean) getIntent().getSerializableExtra("newBean");
        mTvRemark.setText(newBean.getRemark());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms stores 10000. A second press at 11500 (difference 1500)
            // exits every activity, while one at 12500 (difference 2500) only shows the toast
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(this, getString(R.string.click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            // Back is consumed in both branches, so this screen is never closed by the default
            // back action.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.btn_topbar_left,R.id.btn_announcement_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_announcement_confirm:
                ActivityCollector.finishAllActivity();
                break;
            case R.id.btn_topbar_left:
                login();
                break;
        }
    }

    /**
     * Goes to the gesture screen in protection mode if the user is logged in with a usable token
     * and a gesture is saved, to the main screen if no gesture is saved, and to password login
     * otherwise. This screen is finished in every case.
     */
    private void login() {
        String token = GlobalModel.getInstance().getCurUser().getToken();
        if (GlobalModel.getInstance().isLogined()) {
            // The literal text "null", in any case, counts as no token, the same as an empty one.
            if (!TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) {
                int[] password = PreferenceUtil.getInstance().getGesturePasswordArr();
                if (password != null) {
                    GestureLoginActivity.launch(AnnouncementActivity.this, GestureLoginActivity.GESTURE_PASSWORD_PROTECTION);
                } else {
                    MainActivity.launch(AnnouncementActivity.this);
                }
            } else {
                AppUtil.login(AnnouncementActivity.this, false);
            }
        } else {
            AppUtil.login(AnnouncementActivity.this, false);
        }
        finish();
    }
}
