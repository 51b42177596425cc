/*
 * Loads one page into a WebView and keeps a progress bar and the top-bar title in step with
 * loading. initViews reads the url, params and act extras, decides whether act is a query (it
 * holds an "=") or a title, sets up the WebView settings and clients, and then loads the joined
 * address. The system back key and the top-bar left button both step back through the WebView's
 * history before closing the screen.
 */
package com.selvovik.co.module.ac;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.Logger;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows a back-office page. The page is url + act + params: callers pass a base URL ending in "?"
 * with the "act=…&op=…" query in act and the officer's id and token in params, or a whole URL. An
 * act that is no query ("Suggest for credit") is the screen's title instead.
 */
public class WebViewActivity extends BaseActivity {
    private String TAG = "WebViewActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.wv_web_view)
    WebView mWebView;
    @BindView(R.id.pb_web_view)
    ProgressBar mProgressBar;

    /**
     * Packs the four arguments as extras. A context that is not an Activity, such as the
     * application context, needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is added
     * only in that case.
     */
    public static void launch(Context context, String url, String params, String act, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("act", act);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("url");
        String params = getIntent().getStringExtra("params");
        String act = getIntent().getStringExtra("act");
        // Example: act "act=a&op=b" holds "=", so it joins the address and the title starts empty.
        // Act "Suggest for credit" has none, so it becomes the title and is left out of the
        // address. A null act is treated as a title and shows no text.
        boolean isQuery = act != null && act.contains("=");
        mTvTitle.setText(isQuery ? "" : act);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible while loading and hides once progress reaches 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fills the title only when act left it empty, so a title given by the caller is
                // never replaced by the page's own title.
                if (TextUtils.isEmpty(mTvTitle.getText())) {
                    mTvTitle.setText(title);
                }
            }
        });
        // Example: url "base?" plus act "act=a&op=b" plus params "&id=1&token=t" loads
        // "base?act=a&op=b&id=1&token=t". A title act adds nothing, and neither does a null
        // params.
        String page = url + (isQuery ? act : "") + (params == null ? "" : params);
        Logger.d(TAG, "-----load-----" + page);
        mWebView.loadUrl(page);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Goes back through pages visited inside the WebView first, and closes the screen only
        // when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
