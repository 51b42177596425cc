/*
 * Runs the signed-in user's main screen. A bottom tab bar switches among four fragments in one
 * container, a top-right button opens an action that depends on the current tab, and a red badge
 * on the task sub-button shows a count fetched through TaskPresenter. initViews restores tagged
 * fragments, picks the start tab from the stored user's position, prepares the badge, configures
 * the WebView and cookies, and registers for EventBus. indexPage records the selected tab and
 * drives both the top-right action and the tab re-sync after the MOU screen opens. The badge count
 * is refreshed on every resume and every activity result.
 */
package com.selvovik.co.module.ac;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.LanguageEvent;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity;
import com.selvovik.co.module.ac.register.SignUp1Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.AccountFragment;
import com.selvovik.co.module.fg.ClientFragment;
import com.selvovik.co.module.fg.LibFragment;
import com.selvovik.co.module.fg.TaskFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.WebUtil;
import com.selvovik.co.widget.dialog.AddLibDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.ll_main_client)
    Button mBtnClientSub;
    @BindView(R.id.ll_lib_client)
    Button mBtnLibSub;
    @BindView(R.id.ll_task_client)
    Button mBtnTaskSub;
    @BindView(R.id.ll_account_client)
    Button mBtnAccountSub;
    @BindView(R.id.ll_main_mou)
    Button mBtnMouSub;

    @BindView(R.id.web)
    WebView mWebView;

    @BindView(R.id.btn_main_client)
    RadioButton mBtnClient;

    @BindView(R.id.btn_main_lib)
    RadioButton mBtnLib;

    @BindView(R.id.btn_main_task)
    RadioButton mBtnTask;

    @BindView(R.id.btn_main_account)
    RadioButton mBtnAccount;

    @BindView(R.id.btn_main_mou)
    RadioButton mBtnMou;

    /**
     * Red count badge attached to the task sub-button; it is created in initViews and stays null
     * before that, which is why requestContractNum checks it before binding.
     */
    private BadgeView badgeView;
    private AccountFragment mAccountFragment;
    private ClientFragment mClientFragment;
    private LibFragment mLibFragment;
    private TaskFragment mTaskFragment;
    /**
     * Created lazily on the first lib-tab right-button press and reused afterwards; its button
     * listener is replaced on each press.
     */
    private AddLibDialog mAddLibDialog;
    private User mUser;

    /**
     * Assigned in initViews; every page-switch method and findRestoredFragments dereference it, so
     * they depend on initViews having run.
     */
    private FragmentManager mFragmentManager;

    private String taskSubInformation;

    private String TAG = MainActivity.class.getSimpleName();

    /**
     * Shows the badge only when the text is non-empty and not "0"; for example "3" shows it, while
     * "0", "" or null hide it.
     */
    private SubInformationChangeListener listener = new SubInformationChangeListener() {
        public void informationChanged(BadgeView badge, String information) {
            if (!TextUtils.isEmpty(information) && !TextUtils.equals(information, "0")) {
                badge.show();
            } else {
                badge.hide();
            }
        }
    };

    /**
     * Visibility is decided before the text is set, so a zero count still becomes the badge text
     * but the badge stays hidden.
     */
    private void bindInformationToBadge(BadgeView badge, String information) {
        listener.informationChanged(badge, information);
        badge.setText(information);
    }

    /**
     * Fetches task counts and copies getTaskOverContract into the badge. On failure the server
     * message is shown as a toast and the badge keeps its old value. onShowing and onHideing are
     * empty here, so no progress indicator appears.
     */
    private void requestContractNum() {
        TaskPresenter presenter = new TaskPresenter();
        presenter.getCheckApplicationTaskNum(new IHttpBeanCallback<Task>() {
            @Override
            public void onSuccess(Task bean) {
                onHideing();
                if (badgeView != null)
                    bindInformationToBadge(badgeView, String.valueOf(bean.getTaskOverContract()));
            }

            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onHideing();
                ToastUtil.messageToast(MainActivity.this, errorMsg);
            }
        });
    }

    /**
     * Single-method hook used by the listener field to decide badge visibility before the text is
     * bound.
     */
    interface SubInformationChangeListener {
        void informationChanged(BadgeView badge, String information);
    }


    /**
     * Starts this screen with no extras; what it shows comes from the stored user and from network
     * calls.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Layout the base activity inflates; it must contain every view id bound above, plus the
     * fl_main container the page methods add fragments to.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_main;
    }

    public void setBtnRight(ImageButton btnRight) {
        mBtnRight = btnRight;
    }

    public ImageButton getBtnRight() {
        return mBtnRight;
    }

    /**
     * The start tab depends on the stored user's position. A branch manager starts on the lib tab
     * with the client buttons hidden; anyone else starts on the client tab with client and task
     * buttons shown. findRestoredFragments runs before either page method so that fragments the
     * system re-created are reused instead of being added a second time under the same tag.
     */
    @Override
    protected void initViews() {
        setBtnRight(mBtnRight);
        mBtnLeft.setVisibility(View.GONE);

        mUser = PreferenceUtil.getInstance().getUser();
        mFragmentManager = getFragmentManager();
        findRestoredFragments();

        User mUser = PreferenceUtil.getInstance().getUser();
        if (Constants.userPosition.branch_manager.toString().equals(mUser.getUser_position())) {
            libPage();
            mTvTitle.setText(getString(R.string.lib));
            indexPage = 2;
            mBtnClient.setVisibility(View.GONE);
            mBtnClientSub.setVisibility(View.GONE);
            // Badge setup is the same in both branches and only happens while badgeView is still
            // null, so at most one badge is attached to the task sub-button.
            if (badgeView == null) {
                badgeView = new BadgeView(this, mBtnTaskSub);
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setBadgeMargin(30, 8);
                badgeView.setBadgeBackgroundColor(Color.RED);
            }
        } else {
            clientPage();
            indexPage = 1;
            mTvTitle.setText(getString(R.string.client));
            mBtnTask.setVisibility(View.VISIBLE);
            mBtnTaskSub.setVisibility(View.VISIBLE);
            mBtnClient.setVisibility(View.VISIBLE);
            mBtnClientSub.setVisibility(View.VISIBLE);
            if (badgeView == null) {
                badgeView = new BadgeView(this, mBtnTaskSub);
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setBadgeMargin(30, 8);
                badgeView.setBadgeBackgroundColor(Color.RED);
            }
        }
        // Cache is cleared before the WebView settings are applied; the page itself is loaded in
        // web() only when IS_VALID_TOKEN is false.
        WebUtil.clearWebViewCache(mWebView);
        web();
        setCookie();
        // Pairs with the unregister in onDestroy; between the two, a LanguageEvent can recreate
        // this activity.
        EventBus.getDefault().register(this);

    }

    /**
     * Refreshes the badge count each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestContractNum();
    }

    /**
     * Delivered on the main thread. The activity is recreated only when the event reports a value
     * of 1, and rebuilding it reloads every resource and tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageEvent event) {
        if (event.getIsSetSccess() == 1) {
            recreate();
        }
    }

    /**
     * After the system restores saved state, the screen moves to the account tab and sets
     * indexPage to 4, replacing the tab chosen in initViews.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        accountPage();
        mTvTitle.setText(getString(R.string.account));
        indexPage = 4;
    }

    /**
     * Uploads the crash log at a fixed path if it exists and deletes it only after a successful
     * upload, so after a failure the file remains.
     */
    private void uploadLogcat() {
        String directoryPath = "/sdcard/crash";
        String filePath = directoryPath + "/" + "crash-demo-credit-officer.log";
        final File file = new File(filePath);
        if (file.exists()) {
            UpLoadFileAPI api = new UpLoadFileAPI();
            api.upLoadLogCat("", filePath, new OnHttpEmptyListener() {
                @Override
                public void onSuccess() {
                    file.delete();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * Current tab number: 1 client, 2 lib, 3 task, 4 account. The MOU button never changes it
     * because MOU opens a separate activity.
     */
    private int indexPage = 1;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long mExitTime = 0;

    /**
     * Each tab has both a radio button and a sub-button, and both ids share a case. Every tab
     * switch sets the global Constants.IS_VALID_TOKEN flag to true, which web() reads to decide
     * whether to load its page.
     */
    @OnClick({R.id.btn_main_client, R.id.btn_main_lib, R.id.btn_main_task, R.id.btn_main_home, R.id.btn_main_account,
            R.id.ll_main_client, R.id.ll_lib_client, R.id.ll_task_client, R.id.ll_account_client, R.id.btn_main_mou, R.id.ll_main_mou,
            R.id.btn_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_client:
            case R.id.ll_main_client:
                clientPage();
                mTvTitle.setText(getString(R.string.client));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 1;
                break;
            case R.id.btn_main_lib:
            case R.id.ll_lib_client:
                libPage();
                mTvTitle.setText(getString(R.string.lib));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 2;
                break;
            case R.id.btn_main_task:
            case R.id.ll_task_client:
                taskPage();
                mTvTitle.setText(getString(R.string.task));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 3;
                break;
            case R.id.btn_main_account:
            case R.id.ll_account_client:
                accountPage();
                mTvTitle.setText(getString(R.string.account));
                Constants.IS_VALID_TOKEN = true;
                indexPage = 4;
                break;
            case R.id.btn_main_mou:
            case R.id.ll_main_mou:
                // MOU opens its own activity, so the radio group is reset to the tab held in
                // indexPage; otherwise the MOU radio would stay checked when the user comes back.
                MemberMouIndexActivity.launch(this);
                syncMainTabRadioFromIndexPage();
                break;

            // The action depends on the tab. On client it starts sign-up with request code 10002,
            // and onActivityResult then refreshes the badge. On lib it opens the add dialog. On
            // task and account the button is hidden and no case applies.
            case R.id.btn_topbar_right:
                switch (indexPage) {
                    case 1:
                        Intent intent = new Intent(MainActivity.this, SignUp1Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 10002);

                        break;
                    case 2:
                        if (mAddLibDialog == null)
                            mAddLibDialog = new AddLibDialog(MainActivity.this);

                        // indexPage becomes 2 only right after libPage has created or restored
                        // mLibFragment, so the confirm callback can hand the name, country code
                        // and phone to it.
                        mAddLibDialog.setDialogButtonListeners(new AddLibDialog.DialogButtonListeners() {
                            @Override
                            public void onConfirmListeners(String clientName, String countryCode, String phoneNum) {
                                mLibFragment.creditDocumentLib(clientName, countryCode, phoneNum);
                                mAddLibDialog.dismiss();
                            }
                        });

                        mAddLibDialog.show();
                        break;
                }
                break;
        }
    }

    /**
     * 根据当前 indexPage 恢复底部 Tab 的选中状态
     */
    private void syncMainTabRadioFromIndexPage() {
        mBtnClient.setChecked(indexPage == 1);
        mBtnLib.setChecked(indexPage == 2);
        mBtnTask.setChecked(indexPage == 3);
        mBtnAccount.setChecked(indexPage == 4);
        mBtnMou.setChecked(false);
    }

    /**
     * Any returning child activity triggers a badge refresh, whatever the request code. A result
     * of Constants.FINISH_ACTIVITY also closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestContractNum();
        if (resultCode == Constants.FINISH_ACTIVITY) {
            finish();
        }
    }

    /**
     * Each page method hides every known fragment, adds the target under its tag only on first
     * use, shows it, then sets the top-right button and checks the tab. commitAllowingStateLoss
     * does not throw if state was already saved, but such a switch may be lost on restore.
     */
    private void clientPage() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (mClientFragment == null) {
            mClientFragment = ClientFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_main, mClientFragment, "client");
        }
        mFragmentTransaction.show(mClientFragment);
        mFragmentTransaction.commitAllowingStateLoss();

        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);
        mBtnClient.setChecked(true);
        mBtnAccount.setChecked(false);
    }

    private void libPage() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (mLibFragment == null) {
            mLibFragment = LibFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_main, mLibFragment, "lib");
        }
        mFragmentTransaction.show(mLibFragment);
        mFragmentTransaction.commitAllowingStateLoss();

        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);
        mBtnLib.setChecked(true);
    }

    private void taskPage() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (mTaskFragment == null) {
            mTaskFragment = TaskFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_main, mTaskFragment, "task");
        }
        mFragmentTransaction.show(mTaskFragment);
        mFragmentTransaction.commitAllowingStateLoss();

        // Task and account have no top-right action, so the button is hidden on those pages.
        mBtnRight.setVisibility(View.GONE);
        mBtnTask.setChecked(true);
    }

    private void accountPage() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (mAccountFragment == null) {
            mAccountFragment = AccountFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_main, mAccountFragment, "account");
        }
        mFragmentTransaction.show(mAccountFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        mBtnRight.setVisibility(View.GONE);
        mBtnAccount.setChecked(true);
    }

    /**
     * Picks up fragments the FragmentManager kept across re-creation, using the same tags the page
     * methods add them with. A fragment not found stays null and is created on its first visit, so
     * the tags here and in the page methods must match.
     */
    private void findRestoredFragments() {
        mClientFragment = (ClientFragment) mFragmentManager.findFragmentByTag("client");
        mLibFragment = (LibFragment) mFragmentManager.findFragmentByTag("lib");
        mTaskFragment = (TaskFragment) mFragmentManager.findFragmentByTag("task");
        mAccountFragment = (AccountFragment) mFragmentManager.findFragmentByTag("account");
    }

    /**
     * Hides only the fragments that exist; the caller then shows one, so after commit only the
     * chosen one of the four is visible.
     */
    private void hideFragment(FragmentTransaction mFragmentTransaction) {
        if (mTaskFragment != null) {
            mFragmentTransaction.hide(mTaskFragment);
        }
        if (mLibFragment != null) {
            mFragmentTransaction.hide(mLibFragment);
        }
        if (mClientFragment != null) {
            mFragmentTransaction.hide(mClientFragment);
        }
        if (mAccountFragment != null) {
            mFragmentTransaction.hide(mAccountFragment);
        }
    }


    /**
     * Back needs two presses within 2000 ms to exit. For example, presses at 10000 and 11500 ms
     * are 1500 apart, so every activity is closed; presses at 10000 and 12500 ms are 2500 apart,
     * so the hint shows again and the time resets. Returning true consumes the key, so the default
     * finish does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(MainActivity.this, getString(R.string.click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drops session cookies and persists the change, using the API 21+ calls where available and
     * CookieSyncManager below that, then keeps cookie acceptance on.
     */
    private void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Configures a wide viewport with zoom, JavaScript, UTF-8 and cache-first loading, then loads
     * the page only while Constants.IS_VALID_TOKEN is false.
     */
    private void web() {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Uses any cached copy, even an expired one, before going to the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebView.requestFocus();

        // Both overrides only call super, so progress and title changes have no effect here.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        runOnUiThread(new Runnable() {
            public void run() {
                if (!Constants.IS_VALID_TOKEN) {
                    // Uses the mUser field read in initViews; the user's token and uid go into the
                    // URL as query parameters.
                    String webUrl = "https://demo.server.example/microbank/wap_operator/index.php?act=client&op=index&token=" + mUser.getToken() + "&id=" + mUser.getUid() + "&login=1";
                    MainActivity.this.loadPage(webUrl);
                }
                Logger.d(TAG, "--isTaskToken--" + Constants.IS_VALID_TOKEN);
            }
        });
    }

    /**
     * Ignores an empty URL or an unbound WebView instead of loading.
     */
    public void loadPage(String mWebUrl) {
        if (!TextUtils.isEmpty(mWebUrl) && mWebView != null) mWebView.loadUrl(mWebUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
