/*
 * Shows a web page in a WebView hosted by MainActivity, adding source and language query
 * parameters to every URL it loads. getInstance stores the URL and title as arguments. initViews
 * reads them, sets up the WebView, loads the page and links the host's right-hand button to a
 * sign-up screen opened for a result. The WebViewClient sends URLs containing search or detail to
 * WebViewActivity and loads others in place. It also records the last finished URL, and
 * onActivityResult reloads that URL after sign-up. Both progress bars stay visible from page start
 * to page finish.
 */
package com.selvovik.co.module.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.CrashHandler;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.search.SearchActivity;
import com.selvovik.co.module.ac.register.SignUp1Activity;

public class BaseWebFragment extends BaseFragment {
    private String TAG = "BaseWebFragment";

    @BindView(R.id.fg_web_webView)
    WebView mWebView;

    @BindView(R.id.npb_fg_web_progress)
    NumberProgressBar mNumberProgressBar;

    @BindView(R.id.pb_fg_web_progress)
    ProgressBar mProgressBar;

    /**
     * Read from the fragment arguments, so each instance keeps its own URL and title.
     */
    private String mUrl;
    private String mTitle;
    private String mRefreshUrl;
    private ImageButton mBtnRight;
    private ImageButton mBtnRight2;

    public static BaseWebFragment getInstance(String url, String title) {
        BaseWebFragment webFragment = new BaseWebFragment();
        Bundle args = new Bundle();
        // Joined with "&", so the URL should already have a query string: "page?id=1" becomes
        // "page?id=1&source=app".
        args.putString("url", url + "&source=app");
        args.putString("title", title);
        webFragment.setArguments(args);
        return webFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_layout_base_web;
    }

    @Override
    protected void initViews() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getActivity());
        Bundle args = getArguments();
        // With no arguments mUrl stays null, and the first load is then skipped by loadPage's
        // empty check.
        if (args != null) {
            mUrl = args.getString("url");
            mTitle = args.getString("title");
        }
        initWebView();
        setListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mRefreshUrl is null until a page has finished, and in that case loadPage does nothing.
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE || resultCode == 10001) {
            // Reload the page after returning from sign-up
            loadPage(mRefreshUrl);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setListener() {
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mBtnRight = mainActivity.getBtnRight();
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SignUp1Activity.class);
                // SINGLE_TOP reuses the sign-up activity if it is already at the top of the stack
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
            }
        });

        mBtnRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.launch(getActivity());
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Keeps the spinner drawn above the WebView, which shares its layout.
        mProgressBar.bringToFront();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true); // Enable JS
        webSettings.setSupportZoom(true); // Support Zoom
        webSettings.setBuiltInZoomControls(true); // Zoom button
        webSettings.setDefaultTextEncodingName("UTF-8");// Text encode format
        // Uses cached resources whenever they exist, even if expired, and goes to the network only
        // for uncached ones.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // Render priority
        mWebView.requestFocus();
        mWebView.setWebViewClient(mWbViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is mirrored directly on the numbered bar.
                mNumberProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // runOnUiThread runs the load at once when already on the UI thread, and otherwise posts
        // it there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CurrentLangModeLoadURL(mUrl);
            }
        });
    }

    /**
     * With LANGMODEL "en", "page?id=1&source=app" is loaded as "page?id=1&source=app&lang=en".
     */
    public void CurrentLangModeLoadURL(String url) {
        loadPage(url + getCurLanguage());
    }

    private String getCurLanguage() {
        String lang = GlobalModel.LANGMODEL;
        return "&lang=" + lang;
    }

    public void loadPage(String url) {
        // Empty or null URLs, and calls after the view is unbound, are ignored.
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing with true also removes disk-cached files; destroy must come last, because the
        // WebView cannot be used afterwards.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.destroy();
    }

    /**
     * Created with the fragment and installed in initWebView.
     */
    public MWbViewClient mWbViewClient = new MWbViewClient();

    public class MWbViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true, so the WebView never loads the raw URL itself. "list?q=a"
            // is reloaded in place as "list?q=a&source=app&lang=en", while a URL containing
            // "detail" opens in WebViewActivity with the same suffix.
            if (url.contains("search") || url.contains("detail")) {
                String urls = url + "&source=app" + getCurLanguage();
                WebViewActivity.launch(getActivity(), urls, "", getString(R.string.search_client), 0);
            } else {
                view.loadUrl(url + "&source=app" + getCurLanguage());
                Log.d(TAG, "-----shouldOverrideUrlLoading--------" + url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mNumberProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            Log.e(TAG, "-----onPageStarted--------" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e(TAG, "-----onPageFinished--------" + url);
            // Remembered so that onActivityResult can reload this page.
            mRefreshUrl = url;
            mProgressBar.setVisibility(View.GONE);
            mNumberProgressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }


}
