/*
 * Base fragment for screens that make network calls. It keeps one reusable loading dialog tied to
 * the host activity and sends errors to AppUtil.errorHint with the activity's decor view.
 * setPullDownRefreshDownListener fits a SuperSwipeRefreshLayout with a header that shows pull,
 * release and loading states and calls the given listener on refresh. All of these use
 * getActivity, so they need the fragment to be attached.
 */
package com.selvovik.co.module.base;

import android.annotation.SuppressLint;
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

public abstract class NetworkBaseFragment extends BaseFragment implements INetworkCallback {
    private LoadingDialog mLoadingDialog;

    /**
     * Set true in onShowing and false in onHideing.
     */
    private boolean mIsLoading = false;
    private RelativeLayout relativeLayout;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;


    @Override
    public void onShowing() {
        mIsLoading = true;
        if (mLoadingDialog == null) {
            // The dialog is built on the host activity the first time and kept for later calls,
            // even after it is dismissed.
            mLoadingDialog = new LoadingDialog(getActivity(), false);
        }
        // No isShowing check here, so show is called again when the dialog is already visible.
        mLoadingDialog.show();

    }

    @Override
    public void onHideing() {
        mIsLoading = false;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFailed(int errrCode, String errorMsg) {
        // Uses the host activity's decor view, so the fragment must be attached when a failure is
        // reported.
        AppUtil.errorHint(getActivity(), errrCode, errorMsg, getActivity().getWindow().getDecorView());
    }

    public interface RefreshDataListener {
        public void refreshData();
    }

    /**
     * Unlike the activity version, this takes no background color, so the header keeps its layout
     * color.
     */
    public void setPullDownRefreshDownListener(SuperSwipeRefreshLayout mSwipe, final RefreshDataListener listener) {
        LayoutInflater inflater = LayoutInflater.from(mSwipe.getContext());
        @SuppressLint("InflateParams") View headerView = inflater.inflate(R.layout.layout_head, null);
        relativeLayout = headerView.findViewById(R.id.head_container);
        progressBar = headerView.findViewById(R.id.pb_view);
        textView = headerView.findViewById(R.id.text_view);
        textView.setText(getString(R.string.pull_to_refresh));
        imageView = headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.pull_down);
        progressBar.setVisibility(View.GONE);
        mSwipe.setHeaderView(headerView);
        // A pull of 200 triggers a refresh on release.
        mSwipe.setDistanceToTriggerSync(200);
        //set listeners
        mSwipe.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                //do some refresh work
                textView.setText(getString(R.string.loading));
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Runs after the header has switched to its loading state, so the listener's
                // reload work happens while the spinner is visible.
                listener.refreshData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(getString(enable ? R.string.release_to_refresh : R.string.pull_to_refresh));
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }

        });
    }
}
