package com.selvovik.co.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that shows an HTML string; a tapped link goes to the url-click listener.
 */
public class HtmlView extends WebView {
    private OnUrlClickListener mOnUrlClickListener;

    public HtmlView(Context context) {
        this(context, null);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mOnUrlClickListener != null) {
                    return mOnUrlClickListener.onUrlClick(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public HtmlView urlClick(OnUrlClickListener listener) {
        mOnUrlClickListener = listener;
        return this;
    }

    public HtmlView setHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return this;
    }

    public interface OnUrlClickListener {
        /**
         * @return true when the click is handled and the page must not follow the link
         */
        boolean onUrlClick(String url);
    }
}
