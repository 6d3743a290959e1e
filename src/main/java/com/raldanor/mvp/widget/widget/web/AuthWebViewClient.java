/*
 * Routes every in-WebView http/https navigation of ProgressWebViewClient through loadPage with a
 * fixed header map. The map is built once in the constructor and sent with each such load.
 */
package com.raldanor.mvp.widget.widget.web;

import android.app.Activity;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权页用的 WebViewClient: 页面内跳转也带上授权页首次加载时的请求头(systemos, app_id).
 */
public class AuthWebViewClient extends ProgressWebViewClient {

    private final Map<String, String> mHeaders = new HashMap<>();

    public AuthWebViewClient(Activity activity, ProgressClientCallback callback) {
        super(activity, callback);
        mHeaders.put("systemos", "android");
        mHeaders.put("app_id", "66666");
    }

    @Override
    protected void loadPage(WebView view, String url) {
        // Replaces the plain loadUrl of the base class so the same headers go with every page
        // followed inside the WebView.
        view.loadUrl(url, mHeaders);
    }
}
