/*
 * Shows an authorization web page inside a progress-reporting web view. Callers start it through
 * launchWebAuthActivity with the URL in the extras. initViews wipes cookies and web caches when
 * the logged-in user differs from the one stored on the last visit, then installs the clients and
 * a JavaScript bridge. updateViews loads the URL with extra headers. Calls from page script go
 * through the bridge into a Handler before they touch views.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebIconDatabase;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.raldanor.mvp.widget.widget.web.AuthWebViewClient;
import com.raldanor.mvp.widget.widget.web.ProgressClientCallback;
import com.raldanor.mvp.widget.widget.web.ProgressWebChromeClient;
import com.raldanor.mvp.widget.widget.web.ProgressWebView;
import com.tencent.smtt.sdk.CacheManager;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;
import java.util.HashMap;

public class WebAuthActivity extends BaseSwipeBackHelperActivity implements ProgressClientCallback {

    public static String STAR_URL_KEY = "starUrl";
    @BindView(R.id.swipe)
    LinearLayout layoutContent;
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    private String starUrl;
    ProgressWebChromeClient chromeClient;
    AuthWebViewClient webViewClient;

    /**
     * An empty or null URL stops here with a toast, so the activity never starts with nothing to
     * load.
     */
    public static void launchWebAuthActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("授权地址为空");
            return;
        }
        Intent intent = new Intent(context, WebAuthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STAR_URL_KEY, url);
        intent.putExtras(bundle);
        // A non-Activity context has no task to join, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        // A swipe-back activity forwards the intent through its helper and returns, skipping
        // startActivity and the slide animation. Only other activities get the slide-in-from-right
        // entry below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else
        if (context instanceof BaseSwipeBackHelperActivity) {
            BaseSwipeBackHelperActivity actbase = (BaseSwipeBackHelperActivity) context;
           actbase.mSwipeBackHelper.forward(intent);
            return;
        }

        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_auth_webview;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Any failure while reading the stored id or the current user, a missing user included, is
        // caught and printed, so the web view is still set up.
        try {
            String h5UserIdCache= AppSharedPreferences.getInstance(this).loadKey("H5_CACHE_USER_ID");
            String userId=AndroidApplication.getInstances().getmUserProvider().getUserInfo().getUser_id();
            // When the user differs from the one recorded on the last visit, cookies and cached
            // pages are wiped before the new id is saved, so the page does not start with the
            // previous user's session.
            if(!userId.equals(h5UserIdCache)){
                deleteCache();
            }
            AppSharedPreferences.getInstance(this).saveKey("H5_CACHE_USER_ID",userId);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        Bundle bundle = getIntent().getExtras();
        starUrl = bundle.getString(STAR_URL_KEY);
        chromeClient = new ProgressWebChromeClient(this,this);
        webViewClient = new AuthWebViewClient(this,this);
        // Page script sees the bridge as "android"; its methods only post messages to handler.
        mWebView.addJavascriptInterface(new InJavaScriptLoacalObj(), "android");
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // These headers go with this first request only; the reload in handler case 1 calls plain
        // loadUrl.
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("systemos", "android");
        headMap.put("app_id", "66666");
        mWebView.loadUrl(starUrl,headMap);


    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onProgressChanged(int newProgress) {
        mWebView.setProgress(newProgress);
    }

    @Override
    public void cancelProgressBar() {

    }

    /**
     * Hands the link to any app that can view it; if no app can, startActivity throws and a toast
     * is shown instead.
     */
    @Override
    public void onDownLoadApk(String downLoadUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(downLoadUrl));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("当前手机无浏览器");
        }
    }

    @Override
    public void onCallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    public void onMailTo(String url) {
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.doOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.doOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebIconDatabase.getInstance().close();
        mWebView.setVisibility(View.GONE);
        mWebView.stopLoading();
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.removeAllViews();
        layoutContent.removeView(mWebView);
        mWebView.destroy();
    }

    @Override
    public void onChildBackPressed() {
        // Back only takes effect once the user confirms in the dialog; cancelling leaves the page
        // open.
        DialogHelper.showH5CancelDialog(this, new ActionCallback() {
            @Override
            public void callbackOk() {
               WebAuthActivity.super.onChildBackPressed();
            }

            @Override
            public void callbackCancel() {
            }
        });
    }

    private void deleteCache(){
        // Clears all cookies, deletes the files directly inside the web cache base directory and
        // then the directory itself, and finally the two web view databases. A missing cache path
        // skips only the file step.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        File file = CacheManager.getCacheFileBaseDir();
        if (file != null && file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                item.delete();
            }
            file.delete();
        }
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }


    class InJavaScriptLoacalObj {

        @JavascriptInterface
        public void reloadURL() {
            // The handler was built on the thread that created the activity, so the reload and the
            // title change run there rather than on the thread that delivered the JavaScript call.
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = title;
            handler.sendMessage(msg);
        }
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 1 reloads the address the web client returns from getReloadURL; a what of
            // 2 sets the text passed from the page as the screen title.
            switch (msg.what) {
                case 1:
                    mWebView.loadUrl(webViewClient.getReloadURL());
                    break;
                case 2:
                    setTitleText(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

}
