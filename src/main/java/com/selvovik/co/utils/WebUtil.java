package com.selvovik.co.utils;

import android.webkit.WebView;

public class WebUtil {

    /**
     * Drops the cached pages and the history, so the next load fetches fresh content.
     */
    public static void clearWebViewCache(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.clearCache(true);
        webView.clearHistory();
    }
}
