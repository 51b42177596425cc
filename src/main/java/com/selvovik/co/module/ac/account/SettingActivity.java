/*
 * Settings screen: shows the app version and the current language name, and routes to the
 * language, password, update check and logout actions. It registers with EventBus in onCreate and
 * unregisters in onDestroy, so it finishes when a LanguageEvent with value 1 is posted, which the
 * language screen does on Android N and later. onResume refreshes the language label each time the
 * screen returns. The update check compares the installed version with the one returned by
 * UpdataAPI. A successful logout through UserPresenter reaches onSuccess, which clears stored user
 * data and calls AppUtil.login.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.LanguageEvent;
import com.selvovik.co.http.api.UpdataAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.UpdateActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends NetworkBaseActivity implements IHttpEmptyCallback {
    private String TAG = "SettingActivity";
    private PromptDialog mPromptDialog;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_setting_langeuage)
    TextView mTvLangeuage;
    @BindView(R.id.tv_setting_check_for_updates_version)
    TextView mTvVersion;
    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish is called from the UI
     * thread even if the event was posted elsewhere; other values leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageEvent event) {
        if (event.getIsSetSccess() == 1) {
            this.finish();

        }
    }


    /**
     * Setting the label here rather than in initViews updates it when the user comes back from the
     * language screen. A LANGMODEL other than "zh_cn", "en" or "kh" leaves the label as it was,
     * and a null value throws on equals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String currentLanguage = GlobalModel.LANGMODEL;
        if (currentLanguage.equals("zh_cn"))
            mTvLangeuage.setText(getString(R.string.chinese));
        else if (currentLanguage.equals("en"))
            mTvLangeuage.setText(getString(R.string.english));
        else if (currentLanguage.equals("kh"))
            mTvLangeuage.setText(getString(R.string.khmer));



    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_setting;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.setting));
        // For example, an installed version of 1.2.3 is shown as "V 1.2.3".
        String curAppVersion = AppUtil.getAppVersion(this);
        mTvVersion.setText("V " + curAppVersion);

    }

    /**
     * These ids must match the R.id cases below. An id with no case falls through to default
     * and does nothing.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_setting_password, R.id.ll_setting_langeuage, R.id.tv_setting_langeuage, R.id.ll_setting_check_for_updates, R.id.tv_setting_Logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;

            case R.id.ll_setting_check_for_updates:
                // The installed version is passed in, and the callback reads it again for the
                // comparison.
                checkAppVersion(AppUtil.getAppVersion(this));
                break;
            case R.id.ll_setting_langeuage:
                LaguageActivity.launch(this);
                break;
            case R.id.tv_setting_password:
                PasswordActivity.launch(this);
                break;
            case R.id.tv_setting_Logout:
                // The result returns through this activity's IHttpEmptyCallback methods; only
                // onSuccess is overridden here.
                new UserPresenter().logout("", this);
                break;

            default:
                break;
        }
    }

    private void checkAppVersion(String curAppVersion) {
        if (getPackageName() != "com.selvovik.co") {
            // A null bean shows the current_new_version toast. Otherwise both version strings are
            // converted to ints by AppUtil and compared: an equal or lower server version shows
            // the latest_version snackbar, and a higher one opens UpdateActivity.
            new UpdataAPI().checkAppVersion(curAppVersion, new OnHttpBeanListener<UpdateBean>() {
                @Override
                public void onSuccess(final UpdateBean newBean) {
                    if (newBean != null) {
                        String curAppVersion = AppUtil.getAppVersion(SettingActivity.this);
                        // The installed version goes through formatVersion before
                        // formatVersionString, while the server version goes only through
                        // formatVersionString, so both conversions must yield comparable ints.
                        int curVersion = AppUtil.formatVersionString(AppUtil.formatVersion(curAppVersion));
                        int newVersion = AppUtil.formatVersionString(newBean.getVersion());
                        if (curVersion >= newVersion) {
                            Snackbar.make(mSettingLayout, getString(R.string.latest_version), Snackbar.LENGTH_SHORT).show();
                        } else {
                            if ("live".equals("dev")) {
                                Intent intentLive = new Intent(Intent.ACTION_VIEW);
                                intentLive.setData(Uri.parse("market://details?id=com.selvovik.co"));
                                startActivity(intentLive);
                            }
                            // UpdateActivity receives the whole bean under the "newBean" extra.
                            Intent intentDev = new Intent();
                            intentDev.setClass(getApplicationContext(), UpdateActivity.class);
                            intentDev.putExtra("newBean",newBean);
                            startActivity(intentDev);
                        }

                    } else {
                        ToastUtil.messageToast(SettingActivity.this, getString(R.string.current_new_version));
                    }

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // The server's error message is shown unchanged in a short snackbar.
                    Snackbar.make(mSettingLayout, errorMsg, Snackbar.LENGTH_SHORT).show();

                }
            });
        }


    }


    /**
     * Runs after logout succeeds. Stored user data is removed before AppUtil.login, so whatever
     * starts next finds no saved user, and then this screen closes.
     */
    @Override
    public void onSuccess() {
        PreferenceUtil.getInstance().removeUserAllData();
        AppUtil.login(this, false);
        this.finish();
    }


    /**
     * This pairs with the register call in onCreate; without it EventBus would keep a reference to
     * the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
