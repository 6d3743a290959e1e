/*
 * Passes the WebView's load progress and page title on to a ProgressClientCallback after the base
 * WebChromeClient has handled them. Both fields are protected for subclasses.
 */
package com.raldanor.mvp.widget.widget.web;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把页面加载进度和标题交给 ProgressClientCallback.
 */
public class ProgressWebChromeClient extends WebChromeClient {

    protected Activity mActivity;
    protected ProgressClientCallback mCallback;

    public ProgressWebChromeClient(Activity activity, ProgressClientCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // With no callback the events are simply dropped; newProgress is passed unchanged, so it
        // stays in the WebView's 0–100 range.
        if (mCallback != null) {
            mCallback.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mCallback != null) {
            // The title may be whatever the page declares, including an empty string.
            mCallback.onReceivedTitle(title);
        }
    }
}
