/*
 * Shows the web page named by a URL extra, and can show a bottom bar promoting a game whose
 * details are carried in that URL's query string. The bar's button offers either an APK download
 * or H5 play. launchNewsSecondActivity builds the intent; initViews parses the URL, installs the
 * web clients and the "android" JavaScript bridge, and configures the bar; updateViews loads the
 * page with extra headers. Bridge calls are handed to the main-thread handler as message codes 1
 * and 2. Download progress arrives as FileInfo events on the app's RxBus. The subscription is
 * registered under this activity and released in onDestroy, before the web view is torn down.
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

public class NewsSecondActivity extends BaseSwipeBackHelperActivity implements ProgressClientCallback {

    public static String STAR_URL_KEY = "starUrl";

    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.swipe)
    RelativeLayout layoutContent;

    //下载相关View
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.bt_download)
    DownloadProgressButton mBtDownload;
    @BindView(R.id.img_game_image)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.tv_game_name)
    TextView mTvName;
    @BindView(R.id.tv_game_des)
    TextView mTvDes;

    //Web相关
    ProgressWebChromeClient chromeClient;
    ProgressWebViewClient webViewClient;

    private GameInfo mGameInfo;
    private String starUrl;

    /**
     * Created on the thread that constructs the activity, so messages from the JavaScript bridge
     * are handled there; code 1 reloads the client's reload URL, code 2 sets the title text.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWebView.loadUrl(webViewClient.getReloadURL());
                    break;
                case 2:
                    setTitleText(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * An empty or null URL only shows a toast. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK. A swipe-back activity forwards the intent through its helper and
     * returns early, so the slide-in transition is applied only for other activities.
     */
    public static void launchNewsSecondActivity(Context context, String str_url) {
        if (TextUtils.isEmpty(str_url)) {
            ToastUtils.showToast("资讯地址为空");
            return;
        }
        Intent intent = new Intent(context, NewsSecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(NewsSecondActivity.STAR_URL_KEY, str_url);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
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
        // The back button runs the base class's onChildBackPressed rather than any override in
        // this class.
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsSecondActivity.super.onChildBackPressed();
            }
        });
        starUrl = getIntent().getExtras().getString(STAR_URL_KEY);
        chromeClient = new ProgressWebChromeClient(this, this);
        webViewClient = new ProgressWebViewClient(this, this);
        mWebView.addJavascriptInterface(new InJavaScriptLoacalObj(), "android");
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Channel mode never shows the bar and keeps mGameInfo null.
        if (isChannel) {
            mLayoutBottom.setVisibility(View.GONE);
            mGameInfo = null;
        } else {
            //其它
            try {
                // "" + null gives the string "null", so a missing game_id makes Long.parseLong
                // throw and lands in the catch; a missing game_name becomes "null" and is rejected
                // by the check below.
                Uri gameUri = Uri.parse(starUrl);
                String game_id = "" + gameUri.getQueryParameter("game_id");
                String game_log = gameUri.getQueryParameter("game_log") == null ? "" : gameUri.getQueryParameter("game_log");
                String game_name = "" + gameUri.getQueryParameter("game_name");
                String game_kind = "" + gameUri.getQueryParameter("game_kind");
                String game_link = "" + gameUri.getQueryParameter("game_link");
                String game_adown = gameUri.getQueryParameter("game_adown") == null ? "" : gameUri.getQueryParameter("game_adown");
                String game_brief = gameUri.getQueryParameter("game_brief") == null ? "" : gameUri.getQueryParameter("game_brief");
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
            // The bar is shown only with a positive id, a non-blank kind and a name that is not
            // "null" in any case. For example, ?game_id=12&game_name=Foo&game_kind=h5 passes and
            // takes the H5 branch. A missing kind becomes "null", passes this check, matches
            // neither branch and leaves the button unwired.
            if (mGameInfo != null && mGameInfo.getGame_id() > 0
                    && !TextUtils.isEmpty(mGameInfo.getGame_kind())
                    && !TextUtils.isEmpty(mGameInfo.getGame_name())
                    && !mGameInfo.getGame_name().toLowerCase().equals("null")) {
                mLayoutBottom.setVisibility(View.VISIBLE);
                FrescoUtils.loadRoundIcon10(this, mGameInfo.getGame_log(), mImgIcon);
                mTvName.setText(mGameInfo.getGame_name());
                mTvDes.setText(mGameInfo.getGame_brief());
                if ("sy".equals(mGameInfo.getGame_kind())) {
                    // With no download address the button stays disabled and gets no click
                    // listener.
                    if (TextUtils.isEmpty(mGameInfo.getGame_adown())) {
                        //空下载地址
                        mBtDownload.setEnabled(false);
                        ApkDownLoadHelper._switchViewsEnable(NewsSecondActivity.this, mBtDownload);
                    } else {
                        mBtDownload.setEnabled(true);
                        // Status is refreshed before _switchViews draws the button.
                        ApkDownLoadHelper.refreshStatus(mGameInfo);
                        ApkDownLoadHelper._switchViews(NewsSecondActivity.this, mBtDownload, mGameInfo);
                        mBtDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApkDownLoadHelper._handleClick(NewsSecondActivity.this, mGameInfo);
                            }
                        });
                    }
                    RxBus mRxBus = AndroidApplication.getInstances().getRxBus();
                    // The subscription is made even when the download address is empty, but then
                    // the filter rejects every event. Events update the button only when their URL
                    // equals the game's download address.
                    Subscription subscription = mRxBus.doSubscribe(FileInfo.class, new Action1<FileInfo>() {
                        @Override
                        public void call(FileInfo fileInfo) {
                            if (!TextUtils.isEmpty(fileInfo.getUrl()) && mGameInfo != null && !TextUtils.isEmpty(mGameInfo.getGame_adown())
                                    && fileInfo.getUrl().equals(mGameInfo.getGame_adown())) {
                                ApkDownLoadHelper.refreshStatus(fileInfo, mGameInfo);
                                ApkDownLoadHelper._switchViews(NewsSecondActivity.this, mBtDownload, mGameInfo);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(throwable.toString());
                        }
                    });
                    // Registered under this activity so that unSubscribe(this) in onDestroy
                    // releases it.
                    mRxBus.addSubscription(this, subscription);
                } else if ("h5".equals(mGameInfo.getGame_kind())) {
                    ApkDownLoadHelper._switchViewsH5(this, mBtDownload);
                    mBtDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5PlayActivity.launchH5PlayActivity(NewsSecondActivity.this, mGameInfo.getGame_link(), mGameInfo.getGame_id());
                        }
                    });
                }
            } else {
                mLayoutBottom.setVisibility(View.GONE);
                mGameInfo = null;
            }
        }
    }

    /**
     * The bar is only made visible together with a non-null mGameInfo, which is what the game id,
     * name and kind read here come from.
     */
    @OnClick(R.id.layout_bottom)
    protected void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.layout_bottom:
                GameDetailActivity.launchGameDetailActivity(this, mGameInfo.getGame_id(), mGameInfo.getGame_name(), mGameInfo.getGame_kind());
                break;
        }
    }

    /**
     * The headers go only with this initial load of starUrl, not with later navigations inside the
     * page.
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        // Extra request headers for the page
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("systemos", "android");
        headMap.put("app_id", "66666");
        mWebView.loadUrl(starUrl, headMap);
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
     * ACTION_VIEW hands the URL to whatever app can open it; if none can, startActivity throws and
     * the toast is shown instead.
     */
    @Override
    public void onDownLoadApk(String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        } catch (Exception e) {
            ToastUtils.showToast("当前手机无浏览器");
        }
    }

    @Override
    public void onCallPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; unlike onDownLoadApk, a
        // failure here is not caught.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onMailTo(String url) {

    }

    /**
     * A page title is applied only while the title view is blank, so a title already shown is not
     * replaced.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (TextUtils.isEmpty(mTvTitle.getText().toString().trim())) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }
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

    /**
     * The bus subscription goes first. The web view is then stopped and cleared, and removed from
     * layoutContent before destroy is called.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidApplication.getInstances().getRxBus().unSubscribe(this);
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

    /**
     * Exposed to page scripts as window.android. WebView calls these methods on a background
     * thread, so each one only posts a message to the handler, where the view work is done.
     */
    class InJavaScriptLoacalObj {
        @JavascriptInterface
        public void reloadURL() {
            // Code 1 matches the handler's reload case.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            Message message = handler.obtainMessage();
            // Code 2 matches the handler's title case, which calls toString on obj.
            message.what = 2;
            message.obj = title;
            handler.sendMessage(message);
        }
    }

}
