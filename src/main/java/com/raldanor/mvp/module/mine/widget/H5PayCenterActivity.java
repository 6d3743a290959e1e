/*
 * Hosts a web top-up page for the coin balance, opened with the current user name as a query
 * parameter. A custom WebViewClient keeps navigation inside the view, sending a Referer taken from
 * the first intercepted URL, and hands two payment-app URL forms to other apps through intents.
 * Page loads drive the swipe-refresh indicator. Load errors swap in a bundled error page, and
 * script calls to the android bridge (reload the failed URL, refresh the coin balance) are routed
 * through the handler.
 */
package com.raldanor.mvp.module.mine.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBaseView;
import com.raldanor.mvp.utils.CommonConstant;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.net.URL;
import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * 龙币充值
 */

public class H5PayCenterActivity extends BaseSwipeBackHelperActivity implements IBaseView {

    @BindView(R.id.win_bbs_web)
    public WebView mWebView;

    /**
     * Pay URL built in initViews and loaded by updateViews.
     */
    private String mUrl;
    /**
     * Scheme and host of the first URL that shouldOverrideUrlLoading sees, sent as the Referer on
     * every in-view load after that.
     */
    private String Referer;

    /**
     * Last URL that failed to load. It is set by onReceivedError and loaded again when the
     * bridge's reloadURL() is called.
     */
    private String reloadURL;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_h5paycenter;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        String url = CommonConstant.LB_PAY_URL;
        String userName = AndroidApplication.getInstances().getmUserProvider().getUserInfo().getUserName();
        // Adds the user name as the first query parameter, so base becomes base?username=u1.
        url += "?username=" + userName;
        mUrl = url;

        setTitleText("龙币充值");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildBackPressed();
            }
        });

        // initViews loads nothing itself; the first page load comes from updateViews.
        setWebsetting(mWebView.getSettings());
        webviewSetting(mWebView);

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The indicator is cleared here, but onPageStarted turns it back on until onPageFinished.
        mWebView.loadUrl(mUrl);
        Log.i("H5PayCenterActivity","onPageStarted url为："+mUrl);
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // Reloads whatever page is current, which may be the error page or a later page rather
        // than mUrl.
        mWebView.reload();
    }

    private void setWebsetting(WebSettings settings) {
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        // 设置默认加载的可视范围是大视野范围
        settings.setUseWideViewPort(true);
        // 设置默认和html页面的大小，使页面内容全屏
        settings.setLoadWithOverviewMode(true);
        // 设置是否保存表单数据
        settings.setSaveFormData(true);
        // 是否支持访问文件
        settings.setAllowFileAccess(true);
        // 设置缓存是否可用
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // 关闭缩放支持
        settings.setSupportZoom(false);
        // Content access and file-URL access are set only on API levels that have these methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(true);
        }
        // 允许file协议的页面访问其他文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
        }
        // 设置自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Replaces the SINGLE_COLUMN choice above, so NARROW_COLUMNS is the algorithm in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }


    private void webviewSetting(final WebView webView) {
        // Page script reaches the bridge methods as window.android.reloadURL() and
        // window.android.refreshCoin().
        webView.addJavascriptInterface(new InJavaScriptLoacalObj(), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mSwipeRefresh.setRefreshing(true);
                Log.i("H5PayCenterActivity","onPageStarted url为："+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("H5PayCenterActivity", "shouldOverrideUrlLoading URL:" + url);
                if (TextUtils.isEmpty(Referer)) {
                    Referer = getHostName(url);
                    Log.i("H5PayCenterActivity", "Referer:" + getHostName(url));
                }
                Log.i("H5PayCenterActivity", "即将跳转url为："+url);
                // This pay scheme goes to whatever app handles ACTION_VIEW for it; startActivity
                // throws if no app does.
                if (url.contains("weixin://wap/pay?")) {
                    Log.i("H5PayCenterActivity", "即将跳转微信支付url为："+url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (parseScheme(url)) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other URL loads in this WebView with the Referer header. Returning true
                    // stops the WebView from loading the URL itself.
                    HashMap<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", Referer);
                    webView.loadUrl(url, extraHeaders);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("H5PayCenterActivity","onReceivedError url为："+failingUrl);
                // Remembers the failing URL and shows the bundled error page; the bridge's
                // reloadURL() loads the remembered URL again.
                reloadURL = failingUrl;
                view.loadUrl("file:///android_asset/19196error.html");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * 判断是否为支付宝相关的scheme
     */
    private boolean parseScheme(String url) {
        // Matches platformapi/startapp anywhere in the lower-cased URL. Above API 23 the two words
        // only need to appear separately, so platformapi/x/startapp also matches there.
        if (url.toLowerCase().contains("platformapi/startapp")
                || (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.toLowerCase().contains("platformapi") && url.toLowerCase().contains("startapp"))) {
            return true;
        } else {
            return false;
        }
    }

    public String getHostName(String urlString) {
        try {
            URL tempUrl = new URL(urlString);
            String hostName = tempUrl.getHost();
            String result = null;
            int index = urlString.indexOf("://");
            if (index != -1) {
                result = urlString.substring(0, index + 3);
            }
            urlString = result + hostName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlString;
    }

    /**
     * JavascriptInterface methods are called off the main thread, so neither method touches views
     * or the network; each only posts a message.
     */
    class InJavaScriptLoacalObj {
        @JavascriptInterface
        public void reloadURL() {
            //通过 handler 切回主线程刷新页面
            Message msg = handler.obtainMessage();
            msg.what = 2;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void refreshCoin() {
            // Message 100 makes the handler fetch fresh user info.
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * Created on the thread that builds the activity, so bridge messages are handled there.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 100:
                    // Requests user info, bound to the activity lifecycle, and stores the returned
                    // user in the user provider; errors are only logged.
                    BaseAction.request(RetrofitApiZG.getUserInfo(), new Action0() {
                        @Override
                        public void call() {

                        }
                    }, bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseEntity<UserInfo> data) {
                            //获取用户信息，更新龙币数
                            AndroidApplication.getInstances().getmUserProvider().updataUser(data.getData());
                        }
                    });
                    break;
                case 2:
                    //重新加载出错的页面
                    mWebView.loadUrl(reloadURL);
                    break;
            }
        }
    };

}
