/*
 * Decides where each link a page opens goes. tel: and mailto: links and http/https links to .apk
 * files go to the ProgressClientCallback. Other http/https links load in the same WebView through
 * the overridable loadPage, and every remaining scheme goes to the system as an ACTION_VIEW
 * Intent. mReloadURL follows both the links it loads and each page start, so getReloadURL returns
 * the latest address.
 */
package com.raldanor.mvp.widget.widget.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在本 WebView 里打开网页链接, 电话/邮件/apk 下载交给 ProgressClientCallback,
 * 其他协议(支付、应用跳转)交给系统; 记下当前地址供页面要求重新加载时使用.
 */
public class ProgressWebViewClient extends WebViewClient {

    protected Activity mActivity;
    protected ProgressClientCallback mCallback;
    /**
     * The last address loaded or started; null until the first navigation.
     */
    private String mReloadURL;

    public ProgressWebViewClient(Activity activity, ProgressClientCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
    }

    public String getReloadURL() {
        return mReloadURL;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty url is left to the WebView itself.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Lower-cased only for matching schemes and the .apk suffix; the callbacks and loads
        // receive the url as written.
        String lower = url.toLowerCase();
        if (lower.startsWith("tel:")) {
            if (mCallback != null) {
                // substring(4) strips the "tel:" prefix, so "tel:123" hands over "123".
                mCallback.onCallPhone(url.substring(4));
            }
            return true;
        }
        if (lower.startsWith("mailto:")) {
            if (mCallback != null) {
                // The whole mailto: url is passed, query part included.
                mCallback.onMailTo(url);
            }
            return true;
        }
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            // Checked before loading so a download link never opens as a page.
            if (isApkUrl(lower)) {
                if (mCallback != null) {
                    mCallback.onDownLoadApk(url);
                }
                return true;
            }
            mReloadURL = url;
            // Subclasses such as AuthWebViewClient change how the page is requested here.
            loadPage(view, url);
            return true;
        }
        // 其他协议交给能处理它的应用
        try {
            // FLAG_ACTIVITY_NEW_TASK is set on the Intent. If no app can take the url,
            // startActivity throws; the exception is only printed, and true is still returned so
            // the WebView does not try the url itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    protected void loadPage(WebView view, String url) {
        view.loadUrl(url);
    }

    private boolean isApkUrl(String lowerUrl) {
        int query = lowerUrl.indexOf('?');
        String path = query >= 0 ? lowerUrl.substring(0, query) : lowerUrl;
        return path.endsWith(".apk");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Also records loads that never passed through shouldOverrideUrlLoading, such as the first
        // loadUrl or a redirect.
        if (!TextUtils.isEmpty(url)) {
            mReloadURL = url;
        }
        if (mCallback != null) {
            mCallback.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mCallback != null) {
            mCallback.onPageFinished(url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mCallback != null) {
            // A failed load never reaches 100, so the callback is told to hide the bar.
            mCallback.cancelProgressBar();
        }
    }
}
