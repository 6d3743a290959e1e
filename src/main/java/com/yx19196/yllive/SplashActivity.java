/*
 * Shows a splash screen that requests a splash image and system config from the server, caches
 * both in local DAO tables on background threads, and then opens MainActivity. initViews chooses
 * between a guide-image layout and a content layout by isChannel, and reads an optional push bean
 * from the launching intent. updateViews sends the request. In the channel case the screen leaves
 * after one second. Otherwise, once the image loads or fails, a one-second timer counts down on
 * the skip button and calls _doSkip, which the skip button and the error path can also call; the
 * mIsSkip guard means only its first call starts MainActivity.
 */
package com.yx19196.yllive;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.bean.BaseEntity3;
import com.raldanor.mvp.api.object.bean.UmengPushBean;
import com.raldanor.mvp.api.object.table.SplashImageDao;
import com.raldanor.mvp.api.object.table.SysConfigDao;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.widget.SimpleButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.functions.Action0;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.sb_skip)
    SimpleButton mSbSkip;
    @BindView(R.id.img_splash)
    ImageView mImgSplash;
    @BindView(R.id.content_panel_splash)
    LinearLayout layuotContent;
    @BindView(R.id.img_guild)
    ImageView mImgGuild;

    /**
     * Set by the first _doSkip call so that the countdown, the skip button and the error path
     * cannot start MainActivity more than once.
     */
    private boolean mIsSkip = false;

    private SplashImage mSplashImage;

    /**
     * Seconds left on the countdown; decremented on each timer tick and shown on the skip button.
     */
    private int recLen = 5;
    /**
     * Created only when the image load succeeds or fails, so it is null before that; hence the
     * null checks before cancel.
     */
    Timer timer;

    /**
     * Push payload from the launching intent, passed on to MainActivity under the same "push_bean"
     * key.
     */
    private UmengPushBean mBean = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The skip button starts hidden in both layouts and only appears after the splash image
        // load finishes.
        if(isChannel) {
            mSbSkip.setVisibility(View.GONE);
            layuotContent.setVisibility(View.GONE);
            mImgGuild.setVisibility(View.VISIBLE);
        } else {
            mSbSkip.setVisibility(View.GONE);
            layuotContent.setVisibility(View.VISIBLE);
            mImgGuild.setVisibility(View.GONE);
        }

        if(getIntent()!=null){
            if(getIntent().getExtras()!=null){
                // Stays null when the intent has no extras.
                mBean = (UmengPushBean)getIntent().getExtras().getSerializable("push_bean");
            }
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Counts the skip button down once a second and skips when it runs out
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 5, the ticks at 1s to 4s show 4, 3, 2, 1; the fifth tick
                        // at 5s sees 1, cancels the timer and skips, then the label shows 0.
                        if (recLen == 1) {
                            timer.cancel();
                            _doSkip();
                        }
                        recLen--;
                        mSbSkip.setText("跳过 " + recLen);
                        if(recLen < 0){
                            timer.cancel();
                        }
                    }
                });
            }
        };

        // The response carries the splash image in getData and the config in getConfig.
        BaseAction.requestNoCheckUser2(RetrofitApi.loadSplash(), new Action0() {
            @Override
            public void call() {

            }
        }, bindToLife(), new Subscriber<BaseEntity3<SplashImage, SysConfig>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                _doSkip();
            }

            @Override
            public void onNext(final BaseEntity3<SplashImage, SysConfig> data) {
                final SysConfigDao sysConfigDao = AndroidApplication.getInstances().getDaoSession().getSysConfigDao();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SysConfig sysConfig = data.getConfig();
                        if(null == sysConfig) sysConfig = new SysConfig();
                        // Uses a fixed id after clearing the table, so the table holds one config
                        // row; an empty SysConfig is stored when the response has none.
                        sysConfig.setScId(1991L);
                        sysConfigDao.deleteAll();
                        sysConfigDao.insert(sysConfig);
                    }
                }).start();

                // A missing image goes through onError, which logs and skips straight to
                // MainActivity.
                if (data!=null&&data.getData()!=null) {
                    mSplashImage = data.getData();
                    saveSplash();

                    // In channel mode the image is never displayed; the guide layout stays up for
                    // one second.
                    if(isChannel) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                _doSkip();
                            }
                        }, 1000);
                    } else {
                        // Falls back to ic_splash; success and failure both reveal the skip button
                        // and start the countdown, so the countdown waits for the load to finish.
                        ImageLoader.loadFitCenterListener(SplashActivity.this, mSplashImage.getPic(), new GlideDrawableImageViewTarget(mImgSplash){
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                mSbSkip.setVisibility(View.VISIBLE);

                                timer = new Timer();
                                // First tick after one second, then one tick every second.
                                timer.schedule(task, 1000, 1000);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                mSbSkip.setVisibility(View.VISIBLE);

                                timer = new Timer();
                                timer.schedule(task, 1000, 1000);
                            }

                            @Override
                            public void onStop() {
                                super.onStop();
                            }
                        }, R.drawable.ic_splash);
                    }
                }else{
                    onError(new Exception());
                }
            }
        });
    }

    /**
     * Opens MainActivity, stops the countdown and posts finish one second later instead of
     * finishing at once.
     */
    private void _doSkip() {
        if(!mIsSkip) {
            mIsSkip = true;

            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            // The bundle is attached only when a push bean came in, so MainActivity gets no extras
            // otherwise.
            if(mBean!=null){
                bundle.putSerializable("push_bean",mBean);
                intent.putExtras(bundle);
            }
            startActivity(intent);

            if(null != timer) timer.cancel();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Replaces the cached splash row on a background thread, reading mSplashImage when the thread
     * runs; any exception is printed and ignored.
     */
    private void saveSplash() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SplashImageDao splashImageDao = AndroidApplication.getInstances().getDaoSession().getSplashImageDao();
                    splashImageDao.deleteAll();
                    splashImageDao.insert(mSplashImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onChildBackPressed() {
    }

    @OnClick({R.id.sb_skip, R.id.img_splash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_skip:
                // Disabling the button stops repeated taps during the one-second delay before
                // finish.
                mSbSkip.setEnabled(false);
                _doSkip();

                break;
            case R.id.img_splash:
                // Taps only do something after a splash image arrived and outside channel mode.
                if (null != mSplashImage && !isChannel) {
                    // An empty URL means the splash links to a game detail page; otherwise it
                    // opens the URL as a news page.
                    if (TextUtils.isEmpty(mSplashImage.getUrl())) {
                        GameDetailActivity.launchGameDetailActivity(this, mSplashImage.getGame_id(), mSplashImage.getGame_name(),mSplashImage.getGame_kind());
                    } else {
                        NewsActivity.launchNewsActivity(this, mSplashImage.getUrl());
                    }
                    // Cancelling the countdown keeps it from also calling _doSkip and starting
                    // MainActivity over the opened page.
                    if (null != timer) timer.cancel();
                    MobclickAgent.onEvent(getBaseContext(), "click_splash");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
                break;
        }
    }
}
