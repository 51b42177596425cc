/*
 * Base activity for screens that make network calls. It shows one loading dialog at a time and
 * dismisses it, skipping work when the activity is finishing or destroyed. General errors go to
 * AppUtil.errorHint and publish errors to AppUtil.videoErrorHint. setPullDownRefreshDownListener
 * fits a SuperSwipeRefreshLayout with a header that shows pull, release and loading states, and
 * calls the given listener when a refresh starts.
 */
package com.selvovik.co.module.base;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.presenter.imp.base.INetworkCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

public abstract class NetworkBaseActivity extends BaseActivity implements INetworkCallback {

    private LoadingDialog mLoadingDialog;

    private ImageView mIvPullDownImg;
    private RelativeLayout mRlPullDown;
    private TextView mTvPullDownContent;
    private ProgressBar mPbPullDown;
    @Override
    public void onShowing() {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call does nothing
        // then.
        if (isActivityUnavailable()) {
            return;
        }

        if(mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(this, false);
        }

        // Guarded so repeated onShowing calls do not show the dialog twice.
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if(null != mLoadingDialog && mLoadingDialog.isShowing()) {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached; that case is only logged.
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("NetworkBaseActivity", "dismiss loading dialog failed", e);
            } finally {
                // Dropped even if dismiss failed, so the next onShowing builds a fresh dialog for
                // the current window.
                mLoadingDialog = null;
            }
        }

    }

    private boolean isActivityUnavailable() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onFailed(int errrCode, String errorMsg) {

        AppUtil.errorHint(this, errrCode, errorMsg, getWindow().getDecorView());
    }

    public void onPublishError(int retCode, String descMsg){
        // Publish errors go to a different AppUtil hint than onFailed, with the same decor view as
        // anchor.
        AppUtil.videoErrorHint(this, retCode, descMsg, getWindow().getDecorView());
    }

    public interface RefreshDataListener {
        public void refreshData();
    }

    /**
     * resId is a color resource used for the header background. Each call inflates a new header
     * and replaces the fields, so the last swipe layout set up owns them.
     */
    public void setPullDownRefreshDownListener(int resId, SuperSwipeRefreshLayout mSwipe, final RefreshDataListener listener) {
        LayoutInflater inflater = LayoutInflater.from(mSwipe.getContext());
        @SuppressLint("InflateParams") View headerView = inflater.inflate(R.layout.layout_head, null);
        mRlPullDown = headerView.findViewById(R.id.head_container);
        mPbPullDown = headerView.findViewById(R.id.pb_view);
        mTvPullDownContent = headerView.findViewById(R.id.text_view);
        mTvPullDownContent.setText(getString(R.string.pull_to_refresh));
        mIvPullDownImg = headerView.findViewById(R.id.image_view);
        mIvPullDownImg.setVisibility(View.VISIBLE);
        mIvPullDownImg.setImageResource(R.drawable.pull_down);
        mPbPullDown.setVisibility(View.GONE);
        mSwipe.setHeaderView(headerView);
        // The pull distance that triggers a refresh when the user lets go.
        mSwipe.setDistanceToTriggerSync(200);
        mRlPullDown.setBackgroundColor(getResources().getColor(resId));

        //set listeners
        mSwipe.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            // On release past the threshold the header switches to the loading text and spinner,
            // hides the arrow, and then asks the listener to reload.
            @Override
            public void onRefresh() {
                //do some refresh work
                mTvPullDownContent.setText(getString(R.string.loading));
                mPbPullDown.setVisibility(View.VISIBLE);
                mIvPullDownImg.setVisibility(View.GONE);
                listener.refreshData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // Past the threshold the text reads "release" and the arrow turns 180°; back under
                // it, "pull" and 0°.
                mTvPullDownContent.setText(getString(enable ? R.string.release_to_refresh : R.string.pull_to_refresh));
                mIvPullDownImg.setVisibility(View.VISIBLE);
                mPbPullDown.setVisibility(View.GONE);
                mIvPullDownImg.setRotation(enable ? 180 : 0);
            }

        });
    }
}
