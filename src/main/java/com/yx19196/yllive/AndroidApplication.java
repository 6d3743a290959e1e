/*
 * Builds the process-wide services at startup and turns push payloads into screen launches.
 * attachBaseContext stores the context before onCreate runs. onCreate then calls the initializers
 * in a fixed order. The database step must come before the injector and config steps, because both
 * read mDaoSession. The static component and context, plus the instance getters, then hand these
 * shared objects to the rest of the app. startPushActivity picks a target activity from the push
 * type string. When MainActivity is not running, it routes through SplashActivity and passes along
 * the whole push bean.
 */
package com.yx19196.yllive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.DownloadConfig;
import com.raldanor.downloaderlib.FileDownloader;
import com.raldanor.mvp.api.ApiSwitch;
import com.raldanor.mvp.api.RetrofitService;
import com.raldanor.mvp.api.object.AppInformation;
import com.raldanor.mvp.api.object.bean.UmengPushBean;
import com.raldanor.mvp.api.object.table.DaoMaster;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.database.GreenDaoHelper;
import com.raldanor.mvp.database.UserProvider;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.injector.components.DaggerApplicationComponent;
import com.raldanor.mvp.injector.modules.ApplicationModule;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ChannelUtil;
import com.raldanor.mvp.utils.PreferencesUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.utils.UmengPushHelper;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.raldanor.mvp.widget.banner.BannerView;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.raldanor.mvp.widget.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends MultiDexApplication {

    /**
     * Built in _initInjector, so it is null until onCreate reaches that step.
     */
    private static ApplicationComponent sAppComponent;
    /**
     * Holds the base context passed to attachBaseContext, not the Application object itself. It is
     * set before onCreate, so initializers such as _initDatabase can already call getContext.
     */
    private static Context sContext;
    private DaoSession mDaoSession;
    private GreenDaoHelper mGreenDaoHelper;
    /**
     * Created at field initialization, so it already exists when _initInjector and _initConfig
     * pass it on. Those calls and getRxBus all share this one instance.
     */
    private RxBus mRxBus = new RxBus();
    private UserProvider mUserProvider;
    private AppInformation mAppInformation;
    /**
     * Assigned at the start of onCreate and read through getInstances. It stays null before
     * onCreate.
     */
    public static AndroidApplication instances;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        _initAutoLayout();
        // Must run before _initInjector and _initConfig. Moving it later would pass a null
        // mDaoSession into ApplicationModule and make mDaoSession.getApkDownLoadInfoDao() throw.
        _initDatabase();
        _initInjector();
        _initConfig();
        _initUmengConfig();
        _initX5WebView();
        _initUserInfo();
        _initFresco();
        _initBGASwipeBack();
    }

    public static ApplicationComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getContext() {
        return sContext;
    }

    private void _initInjector() {
        // The module receives this Application together with the session and bus built earlier.
        // Anything injected from it therefore shares the same DaoSession and RxBus as the getters
        // below.
        sAppComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this, mDaoSession, mRxBus)).build();
    }

    private void _initDatabase() {
        mGreenDaoHelper = new GreenDaoHelper(getContext());
        // Opens the writable database on the calling thread during onCreate. The single session
        // made here is shared by the injector and the downloader.
        mDaoSession = new DaoMaster(mGreenDaoHelper.getWritableDb()).newSession();
    }

    private void _initAutoLayout() {
        AutoLayoutConifg.getInstance().useDeviceSize();
    }

    private void _initConfig() {
        // The Logger is initialized only when ApiSwitch.LOG_DISABLE is true, and the Umeng debug
        // mode below follows the same switch.
        if (ApiSwitch.LOG_DISABLE) {
            Logger.init("YLGameBox");
        }
        RetrofitService.init();
        ToastUtils.init(getApplication());
        //初始化下载封装
        DownloaderWrapper.init(getRxBus(), mDaoSession.getApkDownLoadInfoDao());
        //下载管理器
        FileDownloader.init(getApplication());
        //下载apk
        String downloadDir = PreferencesUtils.getSavePath(getApplication()) + File.separator + "onAction/apk/";
        // canWrite is false both for a read-only directory and for one that does not exist yet. So
        // if the saved path plus onAction/apk/ has not been created, downloads go to
        // GmBox_MAIN/DownloadDir under external storage.
        if (!new File(downloadDir).canWrite()) {
            downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GmBox_MAIN/DownloadDir" + File.separator;
        }
        DownloadConfig config = new DownloadConfig.Builder().setDownloadDir(downloadDir).build();
        // Applied after FileDownloader.init, so the downloader is already initialized when the
        // directory is set.
        FileDownloader.setConfig(config);
    }

    private void _initUserInfo() {
        mUserProvider = new UserProvider();
        // The channel info read from the APK may be null. The three string getters below check for
        // that before using it.
        mAppInformation = ChannelUtil.getChannelFromApkNoCache(getApplicationContext());
    }

    private void _initUmengConfig() {
        if (ApiSwitch.LOG_DISABLE) {
            MobclickAgent.setDebugMode(true);
        }
        UmengPushHelper.getInstance().initPush(getApplicationContext());
        UmengSocialHelper.getInstance().initSocial(this);
        //场景类型设置接口
        MobclickAgent.setScenarioType(AndroidApplication.getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置session连续时间
        MobclickAgent.setSessionContinueMillis(300);
        //禁止默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        //设置是否对日志信息进行加密, 默认false(不加密).这个方法需要在统计产生之前调用,否则无效.
        MobclickAgent.enableEncrypt(true);
        // Asks the analytics agent to capture uncaught exceptions. This is set after encryption,
        // so it takes effect before any statistics are produced.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private void _initFresco() {
        Fresco.initialize(this);
    }

    private void _initBGASwipeBack() {
        List<Class<? extends View>> ignoredViewList = new ArrayList<>();
        ignoredViewList.add(ImageView.class);
        ignoredViewList.add(SimpleDraweeView.class);
        ignoredViewList.add(RoundedImageView.class);
        ignoredViewList.add(XCRoundRectImageView.class);
        ignoredViewList.add(ConvenientBanner.class);
        ignoredViewList.add(BannerView.class);
        // 初始化滑动返回，传入可能与滑动返回冲突的控件类型
        BGASwipeBackHelper.init(this, ignoredViewList);
    }

    private void _initX5WebView() {
        // x5内核初始化回调，只输出日志
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", "---x5內核初始化完成----- onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("app", "---x5內核初始化完成----- onCoreInitFinished");
            }
        };
        //设置x5内核初始化回调接口
        QbSdk.initX5Environment(getApplicationContext(),cb);
    }

    /**
     * Returns the same base context as getContext, so either getter works before onCreate
     * finishes.
     */
    public static Context getApplication() {
        return sContext;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public RxBus getRxBus() {
        return mRxBus;
    }

    public UserProvider getmUserProvider() {
        return mUserProvider;
    }

    /**
     * 获取版本渠道号
     *
     * @return
     */
    public String getIntroduction() {
        // Never returns null: a missing AppInformation or an empty introduction both give the
        // empty string.
        if (mAppInformation != null && !TextUtils.isEmpty(mAppInformation.getIntroduction())) {
            return mAppInformation.getIntroduction();
        }
        return "";
    }

    /**
     * 获取来源id
     *
     * @return
     */
    public String getSourceid() {
        // Follows the same rule as getIntroduction: null info or an empty source id yields "".
        if (mAppInformation != null && !TextUtils.isEmpty(mAppInformation.getSouceid())) {
            return mAppInformation.getSouceid();
        }
        return "";
    }

    /**
     * 整合渠道和来源
     *
     * @return
     */
    public String getOther() {
        // Likewise returns "" rather than null when the info or its other field is absent.
        if (mAppInformation != null && !TextUtils.isEmpty(mAppInformation.getOther())) {
            return mAppInformation.getOther();
        }
        return "";
    }

    public static AndroidApplication getInstances() {
        return instances;
    }

    /**
     * 处理推送信息
     * @param pushBean
     */
    public void startPushActivity(UmengPushBean pushBean){
        try{
            // YLActivityManager decides this flag. If it does not contain MainActivity's class
            // name, isReStart becomes true and every branch goes to SplashActivity.
            boolean isReStart = false;
            //是否已启动
            if (YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
                isReStart = false;
            }else{
                isReStart = true;
            }

            Intent intent = null;
            Bundle bundle = null;
            // Types 1, 4 and 6 open game details, 2 opens a gift, 3 a web page, 0 and 5 messages,
            // and 7 an order. Any other type string, or a null one, matches no branch and launches
            // nothing.
            if("1".equals(pushBean.getPushType())
                    || "4".equals(pushBean.getPushType())
                    || "6".equals(pushBean.getPushType())){//详情
                if(!isReStart){
                    // Long.parseLong runs here, inside the log call, before the intent is built. A
                    // null or non-numeric game id throws at this point, so no screen opens.
                    Log.i("zengge","app:"+Long.parseLong(pushBean.getPushGameId())+"--"+pushBean.getPushGameName()+"--"+pushBean.getPushGameKind());
                    intent = new Intent(getApplicationContext(), GameDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putLong(GameDetailActivity.GAME_ID_KEY,Long.parseLong(pushBean.getPushGameId()));
                    bundle.putString(GameDetailActivity.GAME_NAME_KEY, pushBean.getPushGameName());
                    bundle.putString("pagetag", pushBean.getPushGameKind());
                    intent.putExtras(bundle);
                    // The start comes from the application context rather than an activity, so the
                    // intent needs the new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }else{//重新启动
                    // On restart the whole bean is serialized under push_bean, so SplashActivity
                    // can redo this routing once the app is up.
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("push_bean",pushBean);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }else if("2".equals(pushBean.getPushType())){//礼包
                if(!isReStart){
                    //是否公会礼包
                    if("guild".equals(pushBean.getPushGiftType())){
                        intent = new Intent(getApplicationContext(), GHGiftInfoActivity.class);
                    } else if ("platform".equals(pushBean.getPushGiftType())){
                        //是否平台礼包
                        intent = new Intent(getApplicationContext(), GiftInfoActivity.class);
                    }else{
                        //默认版本通用
                        intent = new Intent(getApplicationContext(), GiftInfoActivity.class);
                    }

                    bundle = new Bundle();
                    // Both ids are parsed with Integer.parseInt before startActivity is called.
                    // For example, a gift id of 12a throws NumberFormatException here and the gift
                    // screen never opens.
                    bundle.putInt("Bandle_Gift_Id", Integer.parseInt(pushBean.getPushGiftId()));
                    bundle.putInt("Bandle_Game_Id", Integer.parseInt(pushBean.getPushGameId()));
                    bundle.putString("Bandle_Gift_GameType", pushBean.getPushGameKind());
                    bundle.putString("gift_type", pushBean.getPushGiftType());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                }else{//重新启动
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("push_bean",pushBean);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }else if("3".equals(pushBean.getPushType())){//星官网页
                if(!isReStart){
                    intent = new Intent(getApplicationContext(), NewsActivity.class);
                    bundle = new Bundle();
                    bundle.putString(NewsActivity.STAR_URL_KEY,pushBean.getPushNewUrl());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }else{//重新启动
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("push_bean",pushBean);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }else if("5".equals(pushBean.getPushType())
                    || "0".equals(pushBean.getPushType())){//站内信息
                if(!isReStart){
                    intent = new Intent(getApplicationContext(), MyMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle = new Bundle();
                    // Passes 1 under message_item_page, which tells MyMessageActivity which page
                    // to show.
                    bundle.putInt("message_item_page", 1);
                    intent.putExtras(bundle);
                    getApplicationContext().startActivity(intent);
                }else{//重新启动
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("push_bean",pushBean);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }else if("7".equals(pushBean.getPushType())){//订单
                if(!isReStart){
                    intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    bundle = new Bundle();
                    // The order id is passed as a string without parsing, so this branch cannot
                    // fail on number format.
                    bundle.putString("orderId",pushBean.getPushOrderId());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }else{//重新启动
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("push_bean",pushBean);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
