/*
 * Shows a web page in a progress web view and, when the launch URL's query carries game details, a
 * bottom bar for that game. launchNewsActivity puts the URL into the intent; initViews reads it
 * back, wires the clients and a JavaScript bridge, and parses query parameters into mGameInfo.
 * That object then drives the bottom bar, the download button and its RxBus progress subscription,
 * and updateViews loads the URL with extra headers. Back navigation reopens MainActivity when
 * YLActivityManager is not tracking it. JavaScript calls reach the UI through a main-thread
 * Handler, and onDestroy unsubscribes and tears down the web view.
 */
package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebIconDatabase;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.raldanor.mvp.widget.widget.web.ProgressClientCallback;
import com.raldanor.mvp.widget.widget.web.ProgressWebChromeClient;
import com.raldanor.mvp.widget.widget.web.ProgressWebView;
import com.raldanor.mvp.widget.widget.web.ProgressWebViewClient;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.net.URLDecoder;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class NewsActivity extends BaseSwipeBackHelperActivity implements ProgressClientCallback {

    /**
     * Extras key under which the page URL travels from launchNewsActivity to initViews.
     */
    public static String STAR_URL_KEY = "starUrl";
    private String starUrl;

    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @BindView(R.id.swipe)
    RelativeLayout layoutContent;

    ProgressWebChromeClient chromeClient;
    ProgressWebViewClient webViewClient;

    /**
     * An empty URL only shows a toast and starts nothing.
     */
    public static void launchNewsActivity(Context context, String x5Url) {
        if (TextUtils.isEmpty(x5Url)) {
            ToastUtils.showToast("资讯地址为空");
        } else {
            Intent intent = new Intent(context, NewsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(STAR_URL_KEY, x5Url);
            intent.putExtras(bundle);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Swipe-back hosts hand the intent to their helper and return early, so neither
                // startActivity nor the slide transition below runs for them.
                if (context instanceof BaseSwipeBackHelperActivity) {
                    ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                    return;
                }
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
            }
        }
    }

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // With no MainActivity in the tracked stack, swipe-back is turned off, so leaving must go
        // through the back handlers, which reopen MainActivity first.
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            mSwipeBackHelper.setSwipeBackEnable(false);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_webview;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // If MainActivity is not tracked, it is started and this screen's own back runs 1000 ms
        // later, giving the new activity time to appear; otherwise back runs at once.
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
                    Intent intent = new Intent(NewsActivity.this, MainActivity.class);
                    startActivity(intent);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NewsActivity.super.onChildBackPressed();
                        }
                    }, 1000);
                } else {
                    NewsActivity.super.onChildBackPressed();
                }

            }
        });
        // Requires extras on the intent; launchNewsActivity always supplies them.
        starUrl = getIntent().getExtras().getString(STAR_URL_KEY);
        chromeClient = new ProgressWebChromeClient(NewsActivity.this, this);
        webViewClient = new ProgressWebViewClient(NewsActivity.this, this);
        // Page scripts reach the bridge as the global object named android.
        mWebView.addJavascriptInterface(new InJavaScriptLoacalObj(), "android");
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);

        // In channel mode the bar is hidden and any game info is dropped, whatever the URL holds.
        if(isChannel){
            mLayoutBottom.setVisibility(android.view.View.GONE);
            mGameInfo=null;
        }else{
            try {
                Uri uri = Uri.parse(starUrl);
                // Prefixing "" turns a missing parameter into the text "null". With no game_id,
                // for example, Long.parseLong("null") throws and lands in the catch with mGameInfo
                // null. game_log, game_adown and game_brief default to an empty string instead.
                String game_id = "" + uri.getQueryParameter("game_id");
                String game_log = uri.getQueryParameter("game_log") == null ? "" : uri.getQueryParameter("game_log");
                String game_name = "" + uri.getQueryParameter("game_name");
                String game_kind = "" + uri.getQueryParameter("game_kind");
                String game_link = "" + uri.getQueryParameter("game_link");
                String game_adown = uri.getQueryParameter("game_adown") == null ? "" : uri.getQueryParameter("game_adown");
                String game_brief = uri.getQueryParameter("game_brief") == null ? "" : uri.getQueryParameter("game_brief");
                mGameInfo = new GameInfo();
                mGameInfo.setGame_id(Long.parseLong(URLDecoder.decode(game_id)));
                mGameInfo.setGame_log(URLDecoder.decode(game_log));
                mGameInfo.setGame_name(URLDecoder.decode(game_name));
                mGameInfo.setGame_kind(URLDecoder.decode(game_kind));
                mGameInfo.setGame_link(URLDecoder.decode(game_link));
                mGameInfo.setGame_adown(URLDecoder.decode(game_adown));
                mGameInfo.setGame_adown(URLDecoder.decode(game_adown));
                mGameInfo.setGame_brief(URLDecoder.decode(game_brief));
            } catch (Exception e) {
                e.printStackTrace();
                mGameInfo = null;
            }
            // The bar is shown only for a positive id, a non-empty kind and a real name. The
            // "null" name check catches a missing game_name, which the "" prefix above turned into
            // "null".
            if (mGameInfo != null && mGameInfo.getGame_id() > 0 && !TextUtils.isEmpty(mGameInfo.getGame_kind()) && !TextUtils.isEmpty(mGameInfo.getGame_name()) && !mGameInfo.getGame_name().toLowerCase().equals("null")) {
                mLayoutBottom.setVisibility(android.view.View.VISIBLE);
                FrescoUtils.loadRoundIcon10(this, mGameInfo.getGame_log(), mImgIcon);
                mTvName.setText(mGameInfo.getGame_name());
                mTvDes.setText(mGameInfo.getGame_brief());

                // "sy" games get a download button; with no download URL it is disabled, otherwise
                // its status is refreshed and taps are handed to ApkDownLoadHelper.
                if ("sy".equals(mGameInfo.getGame_kind())) {
                    if (TextUtils.isEmpty(mGameInfo.getGame_adown())) {
                        mBtDownload.setEnabled(false);
                        ApkDownLoadHelper._switchViewsEnable(NewsActivity.this, mBtDownload);
                    } else {
                        mBtDownload.setEnabled(true);
                        ApkDownLoadHelper.refreshStatus(mGameInfo);
                        ApkDownLoadHelper._switchViews(NewsActivity.this, mBtDownload, mGameInfo);
                        mBtDownload.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                ApkDownLoadHelper._handleClick(NewsActivity.this, mGameInfo);
                            }
                        });

                    }
                    // Download progress arrives as FileInfo events, and only those whose URL
                    // equals this game's game_adown update the button. The subscription is stored
                    // under this activity and released in onDestroy.
                    RxBus mRxBus = AndroidApplication.getInstances().getRxBus();
                    Subscription subscription = mRxBus.doSubscribe(FileInfo.class, new Action1<FileInfo>() {
                        @Override
                        public void call(FileInfo fileInfo) {
                            if (!TextUtils.isEmpty(fileInfo.getUrl()) && mGameInfo != null && !TextUtils.isEmpty(mGameInfo.getGame_adown()) && fileInfo.getUrl().equals(mGameInfo.getGame_adown())) {
                                ApkDownLoadHelper.refreshStatus(fileInfo, mGameInfo);
                                ApkDownLoadHelper._switchViews(NewsActivity.this, mBtDownload, mGameInfo);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(throwable.toString());
                        }
                    });
                    mRxBus.addSubscription(this, subscription);
                } else if ("h5".equals(mGameInfo.getGame_kind())) {
                    ApkDownLoadHelper._switchViewsH5(NewsActivity.this, mBtDownload);
                    mBtDownload.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            H5PlayActivity.launchH5PlayActivity(NewsActivity.this, mGameInfo.getGame_link(), mGameInfo.getGame_id());
                        }
                    });
                }
            } else {
                // Incomplete game info hides the bar and clears mGameInfo.
                mLayoutBottom.setVisibility(android.view.View.GONE);
                mGameInfo = null;
            }
        }
    }

    /**
     * A GONE view takes no clicks, and the bar is visible only with a valid mGameInfo, so the
     * detail launch can read its fields.
     */
    @OnClick({R.id.layout_bottom})
    protected void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_bottom:
                GameDetailActivity.launchGameDetailActivity(this, mGameInfo.getGame_id(), mGameInfo.getGame_name(), mGameInfo.getGame_kind());
                break;
            default:
                break;
        }

    }

    @Override
    protected void updateViews(boolean isRefresh) {

        // Every page load sends these two headers along with the URL.
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("systemos", "android");
        headMap.put("app_id", "YOUR_APP_ID");
        mWebView.loadUrl(starUrl, headMap);
    }


    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    /**
     * Only loading progress is forwarded to the web view; the other page callbacks here do
     * nothing.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        mWebView.setProgress(newProgress);
    }

    @Override
    public void cancelProgressBar() {
    }

    /**
     * Download links go to whatever app handles ACTION_VIEW; if none resolves, startActivity
     * throws and a toast is shown instead.
     */
    @Override
    public void onDownLoadApk(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception exception) {
            ToastUtils.showToast("当前手机无浏览器");
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    @Override
    public void onCallPhone(String phone) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    @Override
    public void onMailTo(String url) {
    }

    /**
     * A page title is applied only while the title view is blank, so later titles passed here do
     * not replace the first non-empty one.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (TextUtils.isEmpty(mTvTitle.getText().toString().trim()) && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

    }


    /**
     * Keeps the web view in step with the activity's resume and pause.
     */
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

    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Message 1 reloads the client's reload URL and message 2 sets the title text.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(Message msg) {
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


    /**
     * 提供给js调用的方法
     */
    class InJavaScriptLoacalObj {

        /**
         * Bridge methods are called on a WebView background thread, so each one only posts a
         * message to handler and does no view work itself.
         */
        @JavascriptInterface
        public void reloadURL() {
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


    /**
     * Hardware back follows the same MainActivity rule as the toolbar back button, including the
     * 1000 ms delay.
     */
    @Override
    public void onChildBackPressed() {
        if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NewsActivity.super.onChildBackPressed();
                }
            }, 1000);
        } else {
            super.onChildBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every RxBus subscription stored under this activity, including the download
        // listener set up in initViews.
        AndroidApplication.getInstances().getRxBus().unSubscribe(this);

        WebIconDatabase.getInstance().close();
        mWebView.setVisibility(android.view.View.GONE);
        // Loading is stopped and data cleared, then the view is detached from layoutContent, and
        // only after that is it destroyed.
        mWebView.stopLoading(); // 先停止加载url
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.removeAllViews();
        layoutContent.removeView(mWebView);
        mWebView.destroy();// 销毁该webview

    }

    @BindView(R.id.tv_game_name)
    TextView mTvName;

    @BindView(R.id.tv_game_des)
    TextView mTvDes;

    @BindView(R.id.img_game_image)
    SimpleDraweeView mImgIcon;

    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;

    @BindView(R.id.bt_download)
    DownloadProgressButton mBtDownload;

    /**
     * Null whenever the bar is hidden; set only in initViews from the launch URL's query.
     */
    private GameInfo mGameInfo;


}
