/*
 * Base activity for location-aware screens. It applies the language chosen by LanguageUnit,
 * inflates the subclass layout, binds views, registers with ActivityCollector and asks for
 * fine-location permission, closing itself if the user refuses. It implements the network callback
 * by showing or hiding one loading dialog and passing errors to AppUtil. AddressResultReceiver
 * passes an address string from a service to the listener set through setLocationAddressListener,
 * or an empty string if nothing arrives within six seconds, so that listener must be set before a
 * receiver is built.
 */
package com.selvovik.co.module.base;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.common.CrashHandler;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.imp.base.INetworkCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LanguageUnit;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

public abstract class BaseMapActivity extends FragmentActivity implements INetworkCallback {

    /**
     * Used as the log tag inside AddressResultReceiver.
     */
    private String TAG = "BaseMapActivity";

    private LoadingDialog mLoadingDialog;
    /**
     * True from onShowing until onHideing; isLoading reports it.
     */
    private boolean mIsLoading = false;


    /**
     * The only permission checked and requested in onCreate.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Gets every address result, plus the empty string sent on timeout or failure.
     */
    private LocationAddressListener mLocationAddressListener;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context through LanguageUnit before the framework stores it, so
        // resources this activity resolves later use that helper's language.
        Context context = LanguageUnit.attachBaseContext(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this);



        initViews();
        // Translucent status bar on 4.4 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        CrashHandler crashHandler = CrashHandler.getInstance();

        crashHandler.init(this);
        // Check permission
        if (!PermissionsUtil.hasPermission(this, PERMISSIONS)) {
            // request permission
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {

                }

                // Refusal shows a toast and finishes the activity, so a subclass never stays open
                // without fine location; on grant nothing is done because initViews has already
                // run.
                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.messageToast(BaseMapActivity.this, getString(R.string.please_open_permissions));
                    finish();
                }
            }, PERMISSIONS);
        }
    }

    @LayoutRes
    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of Back is handled here: the activity finishes and true is returned, so
        // the default back handling is skipped; other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();// back to view
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void onShowing() {
        mIsLoading = true;
        // The dialog is made once and reused, and show is called even when it is already visible.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        mIsLoading = false;
        if (null != mLoadingDialog && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    @Override
    public void onFailed(int errrCode, String errorMsg) {

        AppUtil.errorHint(this, errrCode, errorMsg, getWindow().getDecorView());
    }

    /**
     * This receiver class is a special wrapper class around ResultReceiver to make it easier to send information from a service to an activity
     *
     */
    public class AddressResultReceiver extends ResultReceiver {
        private String mAddressOutput;

        /**
         * Cleared when the timeout fires; after that, results that arrive are ignored.
         */
        private boolean isStart = true;

        /**
         * Field initializers run before this constructor body, so timer already exists when it is
         * started here.
         */
        public AddressResultReceiver(Handler handler) {
            super(handler);
            timer.start();
        }

        /**
         * Runs 6 × 1000 = 6000 ms with 1000 ms ticks; onTick does nothing, so only onFinish
         * matters.
         */
        private CountDownTimer timer = new CountDownTimer(6 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isStart = false;
                mLocationAddressListener.addressInfo("");
            }

        };

        /**
         * Receives the address result and passes it to the listener.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Cancelling stops the timeout, so it cannot also send an empty string after a real
            // result.
            if (isStart) {
                timer.cancel();
                // Display the address string
                // or an error message sent from the intent service.
                mAddressOutput = resultData.getString("com.example.mylocationdemo.RESULT_DATA_KEY");
                Logger.d(TAG, "---resultCode---" + resultCode);
                // Result code 0 passes the address on; any other code sends an empty string, the
                // same value as a timeout, so the listener cannot tell the two apart.
                if (resultCode == 0) {
                    mLocationAddressListener.addressInfo(mAddressOutput);
                } else {
                    mLocationAddressListener.addressInfo("");
                }
            }

        }
    }

    public void setLocationAddressListener(LocationAddressListener locationAddressListener) {
        this.mLocationAddressListener = locationAddressListener;
    }
}
