/*
 * Shows the details of a new app version, passed in as an UpdateBean, and lets the user download
 * and install it. The confirm button checks storage permission on newer platform levels, then the
 * unknown-sources install permission, before startUpdate hands the download URL to DownUtil. The
 * listener callbacks set isUpdate and swap the hint panel for the progress panel. On success,
 * installApk opens the package installer on the saved file and all activities are finished. While
 * a download runs, or when the update is required, the back key exits the app only after two
 * presses within two seconds. Otherwise the user moves on to the main screen or to login.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.File;

public class UpdateActivity extends BaseActivity {
    private String TAG = "UpdateActivity";
    /**
     * The download writes to saveFileName and installApk reads the same path, so both sides must
     * keep using these constants.
     */
    private static final String savePath = Constants.CACHE_DIR;
    private static final String saveFileName = Constants.CACHE_DIR + "/credit_officer_dev.apk";

    private PromptDialog mPromptDialog;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rl_update_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.rl_update_hint)
    RelativeLayout mRlHint;
    @BindView(R.id.pb_update_progress)
    NumberProgressBar mNumberProgress;
    @BindView(R.id.tv_update_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_update_version)
    TextView mTvVersion;
    @BindView(R.id.tv_update_remark)
    TextView mTvRemark;

    /**
     * Set in initViews from the "newBean" intent extra and read by the key handler, the click
     * handler and startUpdate.
     */
    private UpdateBean newBean;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * True from downloadStart until success or failure; onResume reads it to restore the right
     * panel when the activity comes back, for example from the settings screen.
     */
    private boolean isUpdate;

    @Override
    protected void onResume() {
        // Only one of the two panels is visible at a time; the back handlers read the hint panel's
        // visibility as the sign that a download is running.
        if (isUpdate) {
            mRlProgress.setVisibility(View.VISIBLE);
            mRlHint.setVisibility(View.GONE);
        } else {
            mRlProgress.setVisibility(View.GONE);
            mRlHint.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_update;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.new_version));
        // A missing extra leaves newBean null, and the next line then fails, so the launching code
        // must always put "newBean".
        newBean = (UpdateBean) getIntent().getSerializableExtra("newBean");
        mTvVersion.setText(getString(R.string.new_version) + ": " + newBean.getVersion());
        mTvRemark.setText(newBean.getRemark());
    }

    /**
     * The back key and the top-bar button both use this field, so one press of each within two
     * seconds also counts as a double press. Starting at 0 makes the first press always fall
     * outside the window.
     */
    private long mExitTime = 0;//标示第一次按返回按钮的时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // downloadStart hides the hint panel, so GONE means a download is in progress.
            if (mRlHint.getVisibility() == View.GONE) {//当前正在进行更新
                // Example: a first press at time t shows the toast and stores t. A second press at
                // t+1500 has a gap of 1500, which is not above 2000, so every activity is
                // finished. A second press at t+2500 only restarts the window.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    mExitTime = System.currentTimeMillis();
                    ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                } else {// 当两次点击事件小于2秒时退出程序
                    ActivityCollector.finishAllActivity();
                }
                return true;
            } else {
                // Only the value 1 blocks leaving. Any other value lets the user continue through
                // login().
                if (newBean.getIsRequired() == 1) {//强制更新
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                    } else {// 当两次点击事件小于2秒时退出程序
                        ActivityCollector.finishAllActivity();
                    }
                    return true;
                } else {
                    // login() finishes this activity, and the event then still reaches
                    // super.onKeyDown below.
                    login();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the main screen when GlobalModel reports a login, otherwise the login flow, and
     * finishes this screen in either case so it does not stay behind them.
     */
    private void login() {
        if (GlobalModel.getInstance().isLogined()) {
            MainActivity.launch(this);
        } else {
            AppUtil.login(this, false);
        }
        finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.btn_topbar_left, R.id.btn_update_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_confirm:
                // Build.VERSION.SDK holds the API level as a string.
                String version__sdk = Build.VERSION.SDK;
                // The runtime storage permission is requested only when the value derived by
                // AppUtil.formatVersionInt is above 21; lower levels go straight to permission().
                if (AppUtil.formatVersionInt(version__sdk) > 21) {
                    if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                        permission();
                    } else {
                        PermissionsUtil.requestPermission(this, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                permission();
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                // Denying the permission closes this screen without downloading.
                                finish();
                            }
                        }, PERMISSIONS);
                    }
                } else {
                    permission();
                }
                break;
            case R.id.btn_topbar_left:
                if (mRlHint.getVisibility() == View.GONE) {//当前正在进行更新
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                        ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                    } else {// 当两次点击事件小于2秒时退出程序
                        ActivityCollector.finishAllActivity();
                    }
                } else {
                    if (newBean.getIsRequired() == 1) {//强制更新
                        // The dialog is built once and reused. Its listener acts only on button
                        // index 1, which finishes every activity; other indexes do nothing here.
                        if (mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(this, getString(R.string.current_version_not_user), true, new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int clickedBtnIndex) {
                                    if (clickedBtnIndex == 1) {
                                        ActivityCollector.finishAllActivity();
                                    }
                                }
                            });
                        }
                        // The positive label is set again before every show.
                        mPromptDialog.setPositiveBtnStr(getString(R.string.quit));
                        mPromptDialog.show();
                    } else {
                        login();
                    }
                }
                break;
        }
    }

    /**
     * On API 26 and later, the download starts only if canRequestPackageInstalls is true.
     * Otherwise a non-cancelable dialog sends the user to settings, and after returning they must
     * press confirm again, because nothing here restarts the flow.
     */
    private void permission() {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean hasInstallPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hasInstallPermission = getApplication().getPackageManager().canRequestPackageInstalls();
            }
            if (!hasInstallPermission) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("Prompt");
                builder.setMessage("To install an app, you need to open the Unknown source permission. Please open the app permission in Settings to allow the app from this source to be installed.");
                builder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            // The "package:" URI opens the settings page for this app alone.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
                builder.show();
            } else {
                startUpdate();
            }
        } else {
            startUpdate();
        }
    }

    /**
     * DownUtil reports back through the four listener callbacks; they drive isUpdate and the panel
     * visibility that the back handlers and onResume read.
     */
    private void startUpdate() {
        Logger.d(TAG, "----newBean.getDownloadUrl()---" + newBean.getDownloadUrl());
        DownUtil.startDownload(UpdateActivity.this, newBean.getDownloadUrl(), savePath, saveFileName, new DownUtil.downLoadListener() {

            @Override
            public void downloadStart() {
                // Hiding the hint panel here switches the back key and top-bar button into the
                // during-download behaviour.
                isUpdate = true;
                mRlHint.setVisibility(View.GONE);
                mRlProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void downloadProgress(int progress) {
                // 获取当前下载量
                mNumberProgress.setProgress(progress);
                // The progress value is shown as a number with a percent sign, so 45 becomes
                // "45%".
                mTvProgress.setText(progress + "%");
                isUpdate = true;
            }

            @Override
            public void downloadSuccess() {
                // The installer intent is started first, and only then are all activities,
                // including this one, finished.
                installApk();
                ActivityCollector.finishAllActivity();
                isUpdate = false;
            }

            @Override
            public void downloadFailure(int errorCode, String errorMsg) {
                // Bringing the hint panel back lets the user retry with the confirm button. A null
                // error message shows no toast.
                isUpdate = false;
                mRlProgress.setVisibility(View.GONE);
                mRlHint.setVisibility(View.VISIBLE);
                if (errorMsg != null) {
                    ToastUtil.messageToast(UpdateActivity.this, errorMsg);
                }
            }
        });
    }

    /**
     * Returns silently when the file is absent. The URI depends on the API level: on 24–25 it is a
     * FileProvider content URI with a read grant; on 26 and later it is the same only when install
     * is allowed, otherwise the unknown-sources settings page opens; below 24 it is a plain file
     * URI. The authority string must match a FileProvider declared in the manifest.
     */
    public void installApk() {
        File apkFile = new File(saveFileName);
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the intent is started from the application context at the end
        // of this method.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //兼容7.0
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri uri = FileProvider.getUriForFile(UpdateActivity.this,
                    "com.khbuy.operator.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hasInstallPermission = getApplication().getPackageManager().canRequestPackageInstalls();
            }
            if (!hasInstallPermission) {
                // This opens the general unknown-sources settings screen, not one scoped to this
                // package.
                Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            } else {
                Uri uri = FileProvider.getUriForFile(this,
                        "com.khbuy.operator.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
        } else {
            //正常
            intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
        }
        getApplicationContext().startActivity(intent);
    }

    /**
     * Handles only REQUEST_CODE_ASK_PERMISSIONS (100); any other code goes to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Reads only the first result and expects at least one entry. A grant starts the
                // download, and a denial shows a non-cancelable dialog whose close button just
                // dismisses it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    Log.d(TAG, "---------onRequestPermissionsResult---打开了权限------------");
                    startUpdate();
                } else {
                    // Permission Denied
                    Log.d(TAG, "---------onRequestPermissionsResult---禁止时也会执行此处------------");
                    new AlertDialog.Builder(UpdateActivity.this)
                            .setMessage(getString(R.string.no_camera_permission))
                            .setTitle("")
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
