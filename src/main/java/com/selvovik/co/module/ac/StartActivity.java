package com.selvovik.co.module.ac;

import android.content.Intent;
import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.UpdataAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * The launcher: the system settings' init, then the version check. A newer version opens the
 * update screen, a remark for this version the announcement, else the officer goes on into the app.
 */
public class StartActivity extends BaseActivity implements OnHttpEmptyListener {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_start;
    }

    @Override
    protected void initViews() {
        new InitAPI(this).dataInit(this);
    }

    @Override
    public void onSuccess() {
        final String curAppVersion = AppUtil.getAppVersion(this);
        new UpdataAPI().checkAppVersion(curAppVersion, new OnHttpBeanListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean newBean) {
                if (newBean == null) {
                    login();
                } else if (AppUtil.formatVersionString(AppUtil.formatVersion(curAppVersion)) < AppUtil.formatVersionString(newBean.getVersion())) {
                    open(UpdateActivity.class, newBean);
                } else if (!TextUtils.isEmpty(newBean.getRemark())) {
                    open(AnnouncementActivity.class, newBean);
                } else {
                    login();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                StartActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, findViewById(R.id.fl_start));
    }

    /** UpdateActivity and AnnouncementActivity read the version reply under "newBean". */
    private void open(Class<?> screen, UpdateBean newBean) {
        startActivity(new Intent(this, screen).putExtra("newBean", newBean));
        finish();
    }

    /** As AnnouncementActivity goes on: the gesture check or the main screen with a kept login, else login. */
    private void login() {
        String token = GlobalModel.getInstance().getCurUser().getToken();
        if (GlobalModel.getInstance().isLogined() && !TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) {
            if (PreferenceUtil.getInstance().getGesturePasswordArr() != null) {
                GestureLoginActivity.launch(this, GestureLoginActivity.GESTURE_PASSWORD_PROTECTION);
            } else {
                MainActivity.launch(this);
            }
        } else {
            AppUtil.login(this, false);
        }
        finish();
    }
}
