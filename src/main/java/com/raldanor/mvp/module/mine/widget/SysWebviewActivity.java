/*
 * Shows a web page in a WebView, adding the logged-in user's token, device identifiers,
 * introduction value and app version as query parameters to the URL taken from the launching
 * Intent. Page JavaScript calls methods on an object registered as javascriptCall, and each call
 * wraps its arguments in a Message and posts it to mHandler. onPageFinished is the exception: it
 * posts only when the page HTML holds one fixed error text. mHandler acts only while the shown
 * page has the same host as mUrl. A login event on the bus rebuilds the query and reloads, and the
 * token-error message drops the query. initViews must set mRxBus before registering that event,
 * and must configure the client and settings before the first load.
 */
package com.raldanor.mvp.module.mine.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.dialog.ShareM1Dialog;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;
import java.io.Serializable;

import rx.Subscription;
import rx.functions.Action1;

public class SysWebviewActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {

    /**
     * Bound from the layout by ButterKnife, so it is only usable once the base class has bound
     * views, before initViews runs.
     */
    @BindView(R.id.wb_syswebview)
    WebView mWebView;
    @BindView(R.id.llay_webview_body)
    LinearLayout mLlayBody;

    /**
     * Set in initViews before any bus registration; registerRxBus, unregisterRxBus and the logout
     * message all use it.
     */
    RxBus mRxBus;
    /**
     * Holds the base URL plus the login query. The login event and the token-error message rewrite
     * it, and isTrustedPage reads its host as the reference host.
     */
    String mUrl;
    String mTitle;
    /**
     * Set in setWebsetting and passed to the folder delete in onDestroy.
     */
    private String mCacheDirPath;//webview缓存目录

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_syswebview;
    }

    /**
     * Left empty: nothing is injected for this screen.
     */
    @Override
    protected void initInjector() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        // Both extras may be absent, leaving null; a null URL leads to finish() in the logged-in
        // branch below.
        mUrl = getIntent().getStringExtra("sys_webview_url");
        mTitle = getIntent().getStringExtra("sys_webview_title");
        // The record button is added only when the passed title equals the prize string resource.
        // Tapping it either sends a logged-out user to login or opens another instance of this
        // activity on the record page.
        if (getString(R.string.prize).toString().equals(mTitle)) {
            setRightTextAndListener("中奖纪录", v -> {
                if (!AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    launch(LoginActivity.class, null);
                } else {
                    String record = "http://web.example/lottery/record";
                    IntentUtil.toSysWebviewActivity(SysWebviewActivity.this, record, getString(R.string.record).toString());
                }
            });
        }

        // Any exception from reading the token or device values is only printed, and
        // initialization carries on with mUrl as it stands.
        try {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                if (mUrl != null) {
                    // Example: a base of "a/b" becomes
                    // "a/b?user_token=T&user_imei=I&user_imsi=S&user_introduction=N&app_version=V",
                    // with each value concatenated as returned.
                    mUrl += "?user_token=" + AndroidApplication.getInstances().getmUserProvider().getUserToken() + "&" +
                            "user_imei=" + TelephoneUtil.getIMEI(AndroidApplication.getApplication()) + "&" +
                            "user_imsi=" + TelephoneUtil.getIMSI(AndroidApplication.getApplication()) + "&" +
                            "user_introduction=" + AndroidApplication.getInstances().getIntroduction() + "&" +
                            "app_version=" + String.valueOf(TelephoneUtil.getVerName(AndroidApplication.getApplication()));
                } else {
                    finish();
                }
            } else {
                // finish() only schedules the close, so the toast still shows and the rest of
                // initViews still runs.
                finish();
                ToastUtils.showToast("请先登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitleText(mTitle);
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back button goes through onChildBackPressed rather than closing
                // directly.
                onChildBackPressed();
            }
        });

        mRxBus = AndroidApplication.getInstances().getRxBus();
        // Runs whenever another screen posts a LoginEvent, for example after the login launched by
        // message 1 succeeds, so the page reloads with the new token.
        registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                if (mUrl != null) {
                    // Splitting on the escaped "?" and keeping part 0 drops the old query.
                    // Example: "a/b?user_token=old" becomes "a/b", and the fresh parameters are
                    // then appended.
                    mUrl = mUrl.split("\\?")[0] + "";
                    // 去掉旧参数后拼接新的登录参数
                    mUrl += "?user_token=" + AndroidApplication.getInstances().getmUserProvider().getUserToken() + "&" +
                            "user_imei=" + TelephoneUtil.getIMEI(AndroidApplication.getApplication()) + "&" +
                            "user_imsi=" + TelephoneUtil.getIMSI(AndroidApplication.getApplication()) + "&" +
                            "user_introduction=" + AndroidApplication.getInstances().getIntroduction() + "&" +
                            "app_version=" + String.valueOf(TelephoneUtil.getVerName(AndroidApplication.getApplication()));
                    // Only the part before "?" is logged, so the token and device values stay out
                    // of the log.
                    Log.d("SysWebview", "重新登录：" + mUrl.split("\\?")[0]);
                    mWebView.loadUrl(mUrl);
                } else {
                    finish();
                }
            }
        });

        // The client and settings must be in place before loadUrl so the first page already gets
        // URL interception, the page-finished hook and JavaScript.
        setWebClient();
        setWebsetting();
        //定义js接口以便于js回调该Android相关的方法
        JavascriptCallAndroidIn jsShare = new JavascriptCallAndroidIn();
        // Page scripts reach the methods of JavascriptCallAndroidIn as window.javascriptCall.
        mWebView.addJavascriptInterface(jsShare, "javascriptCall");  //设置js接口类
        Log.d("SysWebview", "初始化：" + (mUrl != null ? mUrl.split("\\?")[0] : null));
        mWebView.loadUrl(mUrl);
    }


    /**
     * Bridge exposed to page JavaScript. Its methods run on a WebView thread rather than the main
     * thread, so they touch no views and only post a Message with a fixed what code (1 to 7) to
     * mHandler after 100 ms.
     */
    class JavascriptCallAndroidIn {

        //html回调android的方法
        @JavascriptInterface
        public void toLogin() {
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessageDelayed(message, 100);
        }

        @JavascriptInterface
        public void toLogout() {
            Message message = Message.obtain();
            message.what = 2;
            mHandler.sendMessageDelayed(message, 100);
        }

        @JavascriptInterface
        public void onPageFinished(String html) {
            // Fed by the script injected in the client's onPageFinished, which passes the whole
            // page HTML here. Message 3 is posted only when that HTML contains this exact JSON
            // error text.
            if (html.contains("{\"state\":\"4\",\"errMsg\":\"tokenErr\",\"errcMsg\":\"\\u8be5\\u7528\\u6237\\u4e0d\\u5b58\\u5728\"}")) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = html;
                mHandler.sendMessageDelayed(message, 100);
            }
        }

        /**
         * 初始化分享
         *
         * @param shareTitle   分享标题
         * @param shareContent 分享内容
         * @param shareImgUrl  分享图片地址
         * @param shareTag     分享标签
         * @param shareStyle   1：纯文本 2：网络图片 3：文字和图片 4：WEB
         */
        @JavascriptInterface
        public void share(String shareTitle, String shareContent, String shareImgUrl, String shareTag, int shareStyle) {
            ShareBean shareBean = new ShareBean();

            // Concatenating with "" turns a null argument into the text "null" rather than leaving
            // the field null.
            shareBean.setShareTitle("" + shareTitle);
            shareBean.setShareContent("" + shareContent);
            shareBean.setShareImgUrl("" + shareImgUrl);
            shareBean.setShareTag("" + shareTag);

            // Any shareStyle outside 1 to 4 leaves the style unset on the bean.
            if (shareStyle == 1) {
                shareBean.setShareStyle(UmengSocialHelper.TEXT);
            } else if (shareStyle == 2) {
                shareBean.setShareStyle(UmengSocialHelper.IMAGEURL);
            } else if (shareStyle == 3) {
                shareBean.setShareStyle(UmengSocialHelper.TEXTANDIMAGE);
            } else if (shareStyle == 4) {
                shareBean.setShareStyle(UmengSocialHelper.WEB11);
            }

            Message message = Message.obtain();
            message.what = 4;
            message.obj = shareBean;
            mHandler.sendMessageDelayed(message, 100);
        }

        /**
         * h5请求在当前webview中加载url
         *
         * @param url 为"localhost"时刷新当前页面
         */
        @JavascriptInterface
        public void loadUrl(String url) {
            // Handled as message 5: "localhost" reloads the current page, http or https URLs load,
            // and anything else is ignored.
            Message message = Message.obtain();
            message.what = 5;
            message.obj = url;
            mHandler.sendMessageDelayed(message, 100);
        }

        @JavascriptInterface
        public void toAppPage(int pageCode, String gamekind, String gamename, long gameid, String newsurl, int giftid, String giftType) {
            Message message = Message.obtain();
            message.what = 6;
            // The seven arguments travel together in one ActivityBean as message.obj, and message
            // 6 reads back the fields that its pageCode needs.
            ActivityBean ab = new ActivityBean();
            ab.pageCode = pageCode;
            ab.jsGameKind = gamekind;
            ab.jsGameName = gamename;
            ab.jsGameId = gameid;
            ab.jsNewsUrl = newsurl;
            ab.jsGiftId = giftid;
            ab.jsGiftType = giftType;
            message.obj = ab;
            mHandler.sendMessageDelayed(message, 100);
        }

        @JavascriptInterface
        public void refreshScore(int newScore) {
            Message message = Message.obtain();
            message.what = 7;
            // The score travels in arg1, so no object is allocated; message 7 writes it into the
            // cached UserInfo.
            message.arg1 = newScore;
            mHandler.sendMessageDelayed(message, 100);
        }
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, the main
     * thread. That is why bridge calls are posted here before touching views or starting screens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, including the address message from shouldOverrideUrlLoading, is
            // dropped when the current page's host differs from mUrl's host or either URL is null.
            if (!isTrustedPage()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    launch(LoginActivity.class, null);
                    break;
                case 2:
                    // The user info is read before clearUser because the alias removal needs the
                    // user name, which clearing removes.
                    UserInfo userInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
                    UmengPushHelper.getInstance().removeAlias(userInfo.getUserName());
                    AndroidApplication.getInstances().getmUserProvider().clearUser();
                    // Other subscribers learn of the logout through the bus before this screen
                    // closes.
                    mRxBus.post(new LogoutEvent());
                    MobclickAgent.onEvent(getBaseContext(), "action_logout_login");
                    finish();
                    break;
                case 3:
                    ToastUtils.showToast("账号信息已过期");
                    // Drops the query so the page reloads with no token parameters after the token
                    // error.
                    mUrl = mUrl.split("\\?")[0] + "";
                    Log.d("SysWebview", "账号信息已过期：" + mUrl);
                    mWebView.loadUrl("" + mUrl);
                    break;
                case 4:
                    ShareBean shareBean = (ShareBean) msg.obj;
                    ShareM1Dialog shareM1Dialog = new ShareM1Dialog();
                    shareM1Dialog.setData(shareBean, SysWebviewActivity.this);
                    shareM1Dialog.show(getSupportFragmentManager(), "");
                    break;
                case 5:
                    String url = (String) msg.obj;
                    if ("localhost".equals(url)) {
                        mWebView.reload();
                    } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        mWebView.loadUrl(url);
                    }
                    break;
                case 6:
                    ActivityBean activityBean = (ActivityBean) msg.obj;
                    //1：游戏  2：礼包  3：新闻  4：任务 5：收货地址 6：新增收货地址
                    if (activityBean.pageCode == 1) {
                        GameDetailSecondActivity.launchGameDetailSecondActivity(SysWebviewActivity.this, activityBean.jsGameId, activityBean.jsGameName, activityBean.jsGameKind);
                    } else if (activityBean.pageCode == 2) {
                        // A "platform" type and any other or null type open the same gift screen;
                        // only "guild" opens the other one. The long game id is cast to int for
                        // both.
                        if ("guild".equals(activityBean.jsGiftType)) {
                            IntentUtil.toGHGiftInfoActivity(SysWebviewActivity.this, (int) activityBean.jsGameId, activityBean.jsGiftId, activityBean.jsGameKind);
                        } else if ("platform".equals(activityBean.jsGiftType)) {
                            IntentUtil.toGiftInfoActivity(SysWebviewActivity.this, (int) activityBean.jsGameId, activityBean.jsGiftId, activityBean.jsGameKind);
                        } else {
                            IntentUtil.toGiftInfoActivity(SysWebviewActivity.this, (int) activityBean.jsGameId, activityBean.jsGiftId, activityBean.jsGameKind);
                        }
                    } else if (activityBean.pageCode == 3) {
                        NewsSecondActivity.launchNewsSecondActivity(SysWebviewActivity.this, activityBean.jsNewsUrl);
                    } else if (activityBean.pageCode == 4) {
                        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                            launch(TaskMainActivity.class, null);
                        } else {
                            launch(LoginActivity.class, null);
                        }

                    } else if (activityBean.pageCode == 5) {
                        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                            launch(GHMyAddressListActivity.class, null);
                        } else {
                            launch(LoginActivity.class, null);
                        }

                    } else if (activityBean.pageCode == 6) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("address_add_or_edit", 1);
                        // The value 1 under "address_add_or_edit" is passed to the address screen;
                        // this branch does not check login.
                        launch(GHAddEditAddressActivity.class, bundle);
                    }
                    break;
                case 7:
                    int newScore = msg.arg1;
                    AndroidApplication.getInstances().getmUserProvider().getUserInfo().setUser_bonus(newScore);
                    break;
                default:
                    // Any what code outside 1 to 7 reloads the page.
                    mWebView.reload();
                    break;
            }
        }
    };

    /**
     * Returns true only when both URLs are known and their hosts parsed by Uri are equal; a URL
     * with no host, such as an unparseable one, yields false.
     */
    private boolean isTrustedPage() {
        String current = mWebView.getUrl();
        if (current == null || mUrl == null) {
            return false;
        }
        String host = Uri.parse(mUrl).getHost();
        return host != null && host.equals(Uri.parse(current).getHost());
    }

    /**
     * Bundles toAppPage arguments for message 6. The address interception in
     * shouldOverrideUrlLoading fills only pageCode.
     */
    class ActivityBean implements Serializable {
        public int pageCode;
        public String jsGameKind;
        public String jsGameName;
        public long jsGameId;
        public String jsNewsUrl;
        public int jsGiftId;
        public String jsGiftType;
    }


    @Override
    protected void updateViews(boolean isRefresh) {
    }


    public void setWebClient() {

        // shouldOverrideUrlLoading always returns true, so the WebView never navigates on its own.
        // The code either hands the URL to another app, posts message 6, or calls loadUrl itself.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
                        url.startsWith("mailto://") || url.startsWith("tel://")) {
                    // These four schemes are opened with ACTION_VIEW by whatever app on the device
                    // handles them.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Any URL containing "lottery/address" is not loaded; it opens the native
                    // add-address screen through message 6 with pageCode 6.
                    if (url.contains("lottery/address")) {
                        Message message = Message.obtain();
                        message.what = 6;
                        ActivityBean ab = new ActivityBean();
                        ab.pageCode = 6;
                        message.obj = ab;
                        mHandler.sendMessageDelayed(message, 100);
                    } else {
                        Log.d("SysWebview", "跳转url：" + url);
                        wv.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load this script reads the html element's innerHTML, wraps it in
                // html tags and passes it to the bridge's onPageFinished, which checks it for the
                // token error.
                view.loadUrl("javascript:window.javascriptCall.onPageFinished('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        };
        mWebView.setWebViewClient(webViewClient);

        // A plain WebChromeClient gives default handling for page chrome events.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setWebsetting() {
        final WebSettings webSetting = mWebView.getSettings();
        // A fixed suffix is appended to the default user agent, so pages can tell requests from
        // this app apart from those of a browser.
        String ua = webSetting.getUserAgentString() + ";android19196";
        webSetting.setUserAgentString(ua);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE places no app-side limit on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 creates, or reuses, a private app directory named geolocation for the
        // location database.
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //允许访问content provider
        webSetting.setAllowContentAccess(true);

        //是否允许file域url中的js访问其他file域url内容
        webSetting.setAllowFileAccessFromFileURLs(true);
        //提高渲染优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //关闭webview中缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 可用设置的缓存模式：
        //LOAD_DEFAULT：默认，可根据cache-control决定是否从网络上取数据。
        //LOAD_CACHE_ELSE_NETWORK：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //LOAD_NO_CACHE：不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ONLY：不使用网络，只读取本地缓存数据

        /**开启 DOM storage API 功能 */
        webSetting.setDomStorageEnabled(true);

        /**开启 database storage API 功能 */
        webSetting.setDatabaseEnabled(true);

        // The directory sits on external storage and is created if missing. mkdirs' result is not
        // checked, so a failure still leaves the path set below.
        mCacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GmBox_MAIN/WebviewCache";
        File file = new File(mCacheDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        webSetting.setDatabasePath(mCacheDirPath);
        webSetting.setAppCachePath(mCacheDirPath);
        // App cache is enabled again after its path is set; it was also turned on earlier before
        // any path existed.
        webSetting.setAppCacheEnabled(true);
    }

    /**
     * 分享结果回调
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes share activity results on to the social helper, which needs them to finish the
        // share started from ShareM1Dialog.
        UmengSocialHelper.getInstance().activityResult(SysWebviewActivity.this, requestCode, resultCode, data);
    }


    /**
     * 注册RxBus事件
     */
    protected <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Throwables from the event stream are only logged, so a failing handler does not crash
        // the screen.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this activity, which is the key unregisterRxBus later
        // uses to remove it.
        mRxBus.addSubscription(this, subscription);
    }

    /**
     * 注销RxBus事件
     */
    protected void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops login events from reaching this activity after it is destroyed.
        unregisterRxBus();
        // The WebView cache folder is deleted each time the screen is destroyed, so cached data
        // does not carry over between visits.
        FileUtils.DeleteFolderMain(mCacheDirPath);
    }
}
