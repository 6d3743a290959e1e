/*
 * Hosts an H5 game in a progress web view. launchH5PlayActivity packs the URL and game id into
 * extras, and initViews reads them back and installs web clients that report to this activity.
 * updateViews loads the page with extra request headers and, for a positive id and a logged-in
 * user, reports the play to the server. The callbacks update the progress bar and title, hand
 * download links and phone numbers to other apps, and route back presses through a confirm dialog.
 * onDestroy detaches and destroys the web view.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.raldanor.mvp.widget.widget.web.ProgressClientCallback;
import com.raldanor.mvp.widget.widget.web.ProgressWebChromeClient;
import com.raldanor.mvp.widget.widget.web.ProgressWebView;
import com.raldanor.mvp.widget.widget.web.ProgressWebViewClient;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.HashMap;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * H5游戏界面：打开游戏地址，并上报游戏开启记录（玩过游戏）
 */
public class H5PlayActivity extends BaseSwipeBackHelperActivity implements ProgressClientCallback {

    public static String GAME_URL_KEY = "game_url";
    public static String GAME_ID_KEY = "game_id";

    @BindView(R.id.swipe)
    LinearLayout layoutContent;
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    private String gameUrl;
    private long gameId;
    ProgressWebChromeClient chromeClient;
    ProgressWebViewClient webViewClient;

    /**
     * An empty or null URL only shows a toast, and no activity is started.
     */
    public static void launchH5PlayActivity(Context context, String url, long game_id) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("游戏地址为空");
            return;
        }
        Intent intent = new Intent(context, H5PlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GAME_URL_KEY, url);
        bundle.putLong(GAME_ID_KEY, game_id);
        intent.putExtras(bundle);
        // A context that is not an activity has no task to join, so the new activity needs its own
        // task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Swipe-back activities open the page through their helper's forward and return here,
            // skipping the startActivity and transition below.
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        // Only plain activities that are not swipe-back ones reach this point, and they get the
        // slide-in transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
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
        // Expects the extras written by launchH5PlayActivity. If the id is absent it reads as 0,
        // which later skips the play report.
        Bundle bundle = getIntent().getExtras();
        gameUrl = bundle.getString(GAME_URL_KEY);
        gameId = bundle.getLong(GAME_ID_KEY);
        chromeClient = new ProgressWebChromeClient(this, this);
        webViewClient = new ProgressWebViewClient(this, this);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // These headers go only with this first load. Pages navigated to afterwards are loaded by
        // the web view without them.
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("systemos", "android");
        headMap.put("app_id", "66666");
        mWebView.loadUrl(gameUrl, headMap);
        // The play is reported only for a real id (above 0) and a logged-in user. This runs on
        // every updateViews call.
        if (gameId > 0 && AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            addGamePlayInfo();
        }
    }

    /**
     * 上报游戏开启记录
     */
    private void addGamePlayInfo() {
        // Fire-and-forget report: the start action is empty, and bindToLife ties the request to
        // this activity's lifecycle. Errors and success are only logged.
        BaseAction.request(RetrofitApi.addGamePlayInfo(gameId), new Action0() {
            @Override
            public void call() {
            }
        }, bindToLife(), new Subscriber<BaseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(BaseEntity data) {
                Logger.d("game " + gameId + " play recorded");
            }
        });
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    /**
     * Forwards the page load percentage straight to the web view's own progress bar.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        mWebView.setProgress(newProgress);
    }

    @Override
    public void cancelProgressBar() {
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW. If none resolves, startActivity throws
     * and the toast is shown instead.
     */
    @Override
    public void onDownLoadApk(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("当前手机无浏览器");
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call.
     */
    @Override
    public void onCallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onMailTo(String mail) {
    }

    /**
     * An empty title is ignored, so the current title text stays.
     */
    @Override
    public void onReceivedTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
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
     * Back waits for the dialog. OK runs the base back handling, and cancel keeps the game open.
     */
    @Override
    public void onChildBackPressed() {
        DialogHelper.showH5CancelDialog(this, new ActionCallback() {
            @Override
            public void callbackOk() {
                // The qualified super call reaches the activity's base implementation from inside
                // the anonymous callback.
                H5PlayActivity.super.onChildBackPressed();
            }

            @Override
            public void callbackCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped, emptied and removed from layoutContent before destroy(), since
        // a WebView should leave the view hierarchy before it is destroyed.
        super.onDestroy();
        mWebView.setVisibility(View.GONE);
        mWebView.stopLoading();
        mWebView.clearFormData();
        mWebView.clearHistory();
        mWebView.removeAllViews();
        layoutContent.removeView(mWebView);
        mWebView.destroy();
    }
}
