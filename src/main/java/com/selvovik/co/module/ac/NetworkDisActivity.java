/*
 * Shown while the network is unavailable. A refresh tap reruns InitPresenter.initData with this
 * activity as the callback, which then receives progress, success and failure. On success it opens
 * MainActivity if GlobalModel reports a login, otherwise the login flow, and then finishes; on
 * failure AppUtil shows the error against the root layout so the user can tap again.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.InitPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.ProgressDialog;

public class NetworkDisActivity extends BaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.rl_network)
    RelativeLayout mRelativeLayout;

    private ProgressDialog mProgressDialog;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking another when
     * this is called repeatedly.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NetworkDisActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_network_dis;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.tv_network_click_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_network_click_refresh:
                // Each tap starts a fresh InitPresenter; results come back through the
                // IHttpEmptyCallback methods below.
                new InitPresenter().initData(this);
                break;
        }
    }

    /**
     * Same two-press rule as MainActivity: presses more than 2000 ms apart only show the hint.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(NetworkDisActivity.this, getString(R.string.click_again_exit));
            } else {
                ActivityCollector.finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishing after either launch keeps this screen out of the back stack.
     */
    @Override
    public void onSuccess() {
        if (GlobalModel.getInstance().isLogined()) {
            MainActivity.launch(this);
        } else {
            AppUtil.login(this, false);
        }
        finish();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppUtil.errorHint(this, errorCode, errorMsg, mRelativeLayout);
    }

    @Override
    public void onShowing() {
        // The dialog is created on the first request and reused for later retries.
        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(this, getString(R.string.init_data));
        mProgressDialog.show();
    }

    @Override
    public void onHideing() {
        // Dismisses only a dialog that exists and is showing, so a failure before onShowing does
        // nothing here.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
