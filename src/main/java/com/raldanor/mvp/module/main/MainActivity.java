/*
 * Hosts the app's main screen: four bottom tabs in a FragmentTabHost whose fragments are shown in
 * fl_container. initViews chooses the icon set, text color and fragment classes from isChannel and
 * isNewSkin, builds the tabs and their single and double tap handling, then requests storage
 * permission, routes any push payload in the launch intent, checks for a new version, starts the
 * online timer and subscribes to login, logout and stop-timer bus events. updateViews fetches
 * share info and search keywords into shared preferences, stops downloads and removes APKs of
 * installed apps on a worker thread. The timer receiver field is the state shared by login events,
 * logout events and the two-press exit.
 */
package com.raldanor.mvp.module.main;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.DownloadConfig;
import com.raldanor.downloaderlib.FileDownloader;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.api.object.bean.UmengPushBean;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.database.dao.ApkDownloadInfoDaoUtils;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.widget.GiftMainFragment;
import com.raldanor.mvp.module.gift.widget.gh.GhMainGiftFragment;
import com.raldanor.mvp.module.home.HomeMainFragment;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.home.OpenServiceMainFragment;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mine.dialog.UploadDialog;
import com.raldanor.mvp.module.mine.table.UploadApkBean;
import com.raldanor.mvp.module.mine.widget.GHMineMainFragment;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;
import com.raldanor.mvp.module.receiver.TimeChangeReceiver;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.raldanor.mvp.rxbus.event.SearchKeyEvent;
import com.raldanor.mvp.rxbus.event.UnTimeEvent;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.widget.FragmentTabHost;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class MainActivity extends BaseSwipeBackHelperActivity {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    //再按一次退出
    private long mExitTime = 0;
    /**
     * Time in milliseconds of the last single tap on a tab; it is reset to 0 after a double tap so
     * a third quick tap counts as a new single tap.
     */
    private long mClickTime = 0;
    /**
     * Index of the tab last tapped once; a second tap counts as a double tap only if it lands on
     * this same index.
     */
    private long mClickIndex = 0;

    //底部的Fragemnt类
    private final Class[] mFragmentArrayDefault = new Class[]{HomeMainFragment.class,OpenServiceMainFragment.class, GiftMainFragment.class, GHMineMainFragment.class};
    /**
     * Fragment set for channel builds; its order must match mTextviewArray because tabs are built
     * by index from both arrays.
     */
    private final Class[] mFragmentArrayGuild = new Class[]{HomeMainGuildFragment.class,OpenServiceMainFragment.class, GhMainGiftFragment.class, GHMineMainFragment.class};
    //底部按钮中的文字
    private String[] mTextviewArray = new String[]{"游戏","开服", "礼包", "我的"};
    //底部按钮ICON
    private final int[] mImageviewArrayDefault = new int[]{R.drawable.sel_radiobtn_home, R.drawable.sel_radiobtn_server,R.drawable.sel_radiobtn_gift, R.drawable.sel_radiobtn_mine};
    /**
     * Color selector for the tab label; getTabItemView loads it as a ColorStateList so the label
     * color follows the tab's selected state.
     */
    private final int mImageviewTextColorDefault = R.color.sel_color_main_bottom;

    private final int[] mImageviewArraySkin = new int[]{R.drawable.sel_radiobtn_home_skin, R.drawable.sel_radiobtn_server_skin,R.drawable.sel_radiobtn_gift_skin, R.drawable.sel_radiobtn_mine_skin};
    private final int mImageviewTextColorSkin = R.color.sel_color_main_bottom_skin;

    private final int[] mImageviewArrayGuild = new int[]{R.drawable.sel_radiobtn_guild, R.drawable.sel_radiobtn_server,R.drawable.sel_radiobtn_gift, R.drawable.sel_radiobtn_mine};
    private final int mImageviewTextColorGuild = R.color.sel_color_main_bottom;

    /**
     * The three working choices below start as the default set and are always overwritten in
     * initViews before any tab is built.
     */
    private int[] mImageviewArray = mImageviewArrayDefault;
    private int mImageviewTextColor = R.color.sel_color_main_bottom;
    private Class[] mFragmentArray = mFragmentArrayDefault;
    //布局
    private LayoutInflater mLayoutInflater;
    /**
     * Non-null only while the receiver is registered, so the null check in unregisterTimerReceiver
     * keeps a second unregister from reaching the system.
     */
    private TimeChangeReceiver timeChangeReceiver;
    private IntentFilter intentFilter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // Swipe-back is turned off so the root screen cannot be swiped closed.
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    protected void initViews() {
        // Start of the 1500 ms window in which onChildBackPressed ignores back presses.
        beginTime = SystemClock.elapsedRealtime();
        //如果是渠道包 就固定几个页面
        if(isChannel){
            mImageviewArray = mImageviewArrayGuild;
            mImageviewTextColor = mImageviewTextColorGuild;
            mFragmentArray = mFragmentArrayGuild;
        }else if(isNewSkin){
            mImageviewArray = mImageviewArraySkin;
            mImageviewTextColor = mImageviewTextColorSkin;
            mFragmentArray = mFragmentArrayDefault;
        }else{
            mImageviewArray = mImageviewArrayDefault;
            mImageviewTextColor = mImageviewTextColorDefault;
            mFragmentArray = mFragmentArrayDefault;
        }

        mLayoutInflater = LayoutInflater.from(this);
        //绑定底部导航
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_container);
        final int count = mFragmentArray.length;
        for (int i = 0; i < count; i++) {
            // Each tab's tag is its title text, which onTabChanged maps back to an index and the
            // double-tap handler uses to find the shown fragment.
            TabHost.TabSpec tab = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tab, mFragmentArray[i], null);
            mTabHost.getTabWidget().setDividerDrawable(null);
        }
        for (int i=0; i<count; i++) {
            final int finalI = i;
            // Setting this listener replaces the tab view's normal click handling, so the handler
            // has to call setCurrentTab itself.
            mTabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a tap on tab 2 at time 1000 stores index 2 and time 1000; another
                    // tap on tab 2 at 1500 is 500 ms later, under 700, so it is a double tap. At
                    // start both fields are 0, so the first tap on tab 0 is a single tap because
                    // the time gap is large.
                    if (mClickIndex == finalI && ((System.currentTimeMillis() - mClickTime < 700))) {
                        //双击tab
                        String tag = mTabHost.getCurrentTabTag();
                        // The cast assumes every tab fragment extends BaseFragment; the fragment
                        // can be null if it is not attached yet, and then the double tap does
                        // nothing.
                        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
                        if (fragment != null) {
                            fragment.onDoubleClickTab();
                        }
                        mClickTime = 0;
                    }else {
                        mTabHost.setCurrentTab(finalI);
                        mClickTime = System.currentTimeMillis();
                        mClickIndex = finalI;
                    }
                }
            });
        }

        // Maps the changed tag back to its index by matching the title strings and selects that
        // tab; the loop stops at the first match.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < mTextviewArray.length; i++) {
                    if (mTextviewArray[i].equals(tabId)) {
                        mTabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        });

        mTabHost.setCurrentTab(0);

        // Startup order: storage permission, push routing, version check, online timer, then the
        // bus subscriptions that later start or stop the timer.
        _getPermission();
        startFromPush();
        //检测版本
        checkVersion();
        //计时器
        registerTimerReceiver();
        //rx
        registerRxBus();
    }

    /**
     * Builds one tab button: the title at this index, the label color selector, and the icon above
     * the text. It reads mImageviewArray and mImageviewTextColor, so it must run after initViews
     * has chosen them.
     */
    private View getTabItemView(int index) {
        View view = mLayoutInflater.inflate(R.layout.layout_tab_button, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_bottom);
        tv.setText(mTextviewArray[index]);
        ColorStateList colorStateList = getResources().getColorStateList(mImageviewTextColor);  // 文字选择器
        tv.setTextColor(colorStateList);
        tv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(mImageviewArray[index]), null, null);
        return view;
    }

    /**
     * Sends the installed versionCode and the channel flag to the version check; the reply can
     * open an UploadDialog. A missing package or any other exception is caught and printed, so
     * startup goes on.
     */
    private void checkVersion(){
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pf = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            BaseAction.requestNoCheckUser(RetrofitApiZG.checkVersion(pf.versionCode, isChannel),
                    new Action0() {
                        @Override
                        public void call() {

                        }
                    }, super.bindToLife(), new Subscriber<BaseEntity2<UploadApkBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseEntity2<UploadApkBean> data) {
                            // The dialog opens only when the update field is "0" and the payload
                            // is non-null; any other reply is ignored.
                            if(data != null && "0".equals(data.getUpdate())) {
                                if(data.getData() == null) return;
                                UploadDialog uploadDialog = new UploadDialog();
                                uploadDialog.init(1, data.getData());
                                uploadDialog.show(getSupportFragmentManager(), "");
                            }
                        }

                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads a serializable "push_bean" from the launch extras and opens the screen matching its
     * push type; types not listed do nothing. A bad numeric id is caught as NumberFormatException
     * and the routing is dropped.
     */
    private void startFromPush() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                UmengPushBean bean = (UmengPushBean) getIntent().getExtras().getSerializable("push_bean");
                if (bean != null) {
                    // Types 1, 4 and 6 all open game detail, with the game id parsed as a long.
                    if (UmengPushBean.TYPE_1.equals(bean.getPushType()) || UmengPushBean.TYPE_4.equals(bean.getPushType()) || UmengPushBean.TYPE_6.equals(bean.getPushType())) {
                        //游戏
                        GameDetailSecondActivity.launchGameDetailSecondActivity(this, Long.parseLong(bean.getPushGameId()), bean.getPushGameName(), bean.getPushGameKind());
                    } else if (UmengPushBean.TYPE_2.equals(bean.getPushType())) {
                        //礼包
                        if ("guild".equals(bean.getPushGiftType())) {
                            //公会礼包
                            IntentUtil.toGHGiftInfoActivity(this, Integer.parseInt(bean.getPushGameId()), Integer.parseInt(bean.getPushGiftId()), bean.getPushGameKind());
                        } else if ("platform".equals(bean.getPushGiftType())) {
                            //平台礼包
                            IntentUtil.toGiftInfoActivity(this, Integer.parseInt(bean.getPushGameId()), Integer.parseInt(bean.getPushGiftId()), bean.getPushGameKind());
                        } else {
                            // Any gift type other than "guild" or "platform" falls back to the
                            // platform gift page.
                            IntentUtil.toGiftInfoActivity(this, Integer.parseInt(bean.getPushGameId()), Integer.parseInt(bean.getPushGiftId()), bean.getPushGameKind());
                        }
                    } else if (UmengPushBean.TYPE_3.equals(bean.getPushType())) {
                        //资讯
                        NewsSecondActivity.launchNewsSecondActivity(this, bean.getPushNewUrl());
                    } else if (UmengPushBean.TYPE_5.equals(bean.getPushType()) || UmengPushBean.TYPE_0.equals(bean.getPushType())) {
                        //系统公告
                        Bundle bundle = new Bundle();
                        // Opens the message screen on page 1.
                        bundle.putInt("message_item_page", 1);
                        launch(MyMessageActivity.class, bundle);
                    } else if (UmengPushBean.TYPE_7.equals(bean.getPushType())) {
                        //订单状态
                        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                            OrderDetailActivity.launchOrderDetailActivity(this, bean.getPushOrderId());
                        } else {
                            launch(LoginActivity.class, null);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //用户在线时间 注册计时器
    private void registerTimerReceiver() {
        // Runs only for a logged-in user. The system sends ACTION_TIME_TICK once a minute to the
        // registered receiver.
        if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            unregisterTimerReceiver();
            timeChangeReceiver = new TimeChangeReceiver();
            timeChangeReceiver.setInitTime();
            registerReceiver(timeChangeReceiver, intentFilter);
            AppSharedPreferences.getInstance(this).saveLongKey("USER_ONLINE_START_TIME", SystemClock.elapsedRealtime());
        }
    }

    //注销计时器
    private void unregisterTimerReceiver() {
        // Safe to call repeatedly; it also removes USER_ONLINE_START_TIME so no stale start time
        // stays stored.
        if (timeChangeReceiver != null) {
            unregisterReceiver(timeChangeReceiver);
            timeChangeReceiver = null;
            AppSharedPreferences.getInstance(this).removeKey("USER_ONLINE_START_TIME");
        }
    }

    /**
     * A login event starts the timer, and logout and stop-timer events stop it. All three
     * subscriptions are stored under this activity as the key, so unSubscribe(this) in onDestroy
     * releases them together.
     */
    private void registerRxBus(){
        Subscription subscriptionLogin = AndroidApplication.getInstances().getRxBus().doSubscribe(LoginEvent.class,
                new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        registerTimerReceiver();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        Subscription subscriptionLogout = AndroidApplication.getInstances().getRxBus().doSubscribe(LogoutEvent.class,
                new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        unregisterTimerReceiver();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        Subscription subscriptionUnTime = AndroidApplication.getInstances().getRxBus().doSubscribe(UnTimeEvent.class,
                new Action1<UnTimeEvent>() {
                    @Override
                    public void call(UnTimeEvent unTimeEvent) {
                        unregisterTimerReceiver();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });

        AndroidApplication.getInstances().getRxBus().addSubscription(this, subscriptionLogin);
        AndroidApplication.getInstances().getRxBus().addSubscription(this, subscriptionLogout);
        AndroidApplication.getInstances().getRxBus().addSubscription(this, subscriptionUnTime);
    }

    /**
     * Runs the four follow-up tasks; the share and keyword requests are bound to the activity's
     * life cycle through bindToLife.
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        //全局分享信息
        _getAppShare();
        //全局搜索类型接口
        _getSearchKey();
        //停止所有任务 不刷新界面
        DownloaderWrapper.stopAllAndNotRefreshUI(false);
        //删除已安装应用的安装包
        _deleteAllDownloadFile();
    }



    private long beginTime = 0;
    @Override
    public void onChildBackPressed() {
        // Back presses within 1500 ms of initViews are ignored; later ones go to the two-press
        // exit.
        long now = SystemClock.elapsedRealtime();
        if(now-beginTime >= 1500) {
            _exit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for both storage permissions together; the single boolean is true only when both are
     * granted.
     */
    private void _getPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // Always true pre-M
                            File file = new File(FileDownloader.getDownloadDir());
                            if (!file.exists() || !file.isDirectory()) {
                                // Deleting first clears a plain file that would occupy the path,
                                // so mkdirs can create the download directory there.
                                file.delete();
                                file.mkdirs();
                            }
                        } else {
                            // Oups permission denied
                            SnackbarUtils.showSnackbar(MainActivity.this,"获取读写文件权限失败", true);
                        }
                    }
                });
    }

    private void _exit(){
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 is 1500
        // ms later, not over 2000, so the app exits; a press at 12500 would show the toast again.
        // With mExitTime starting at 0, the first press always shows the toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            //注销计时器
            unregisterTimerReceiver();
            // Stops the timer, tells the analytics library the process is ending, then kills the
            // process.
            MobclickAgent.onKillProcess(getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onChildBackPressed();
        }
    }

    //搜索关键字
    private void _getSearchKey(){
        // Channel builds skip fetching search keywords.
        if(!isChannel) {
            BaseAction.requestNoCheckUser(RetrofitApi.getSearchKeyword(), new Action0() {
                @Override
                public void call() {

                }
            }, bindToLife(), new Subscriber<BaseEntity<List<String>>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.toString());
                }

                @Override
                public void onNext(BaseEntity<List<String>> data) {
                    // Joins the keywords with "@": ["a","b","c"] becomes "a@b@c", and an empty
                    // list stores an empty string. The post that follows tells subscribers to read
                    // the new list.
                    String value = "";
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (i < data.getData().size() - 1) {
                            value += data.getData().get(i) + "@";
                        } else {
                            value += data.getData().get(i);
                        }
                    }
                    AppSharedPreferences.getInstance(AndroidApplication.getApplication()).saveKey("SEARCH_KEY_LIST", value);
                    AndroidApplication.getInstances().getRxBus().post(new SearchKeyEvent());
                }
            });
        }
    }
    //分享信息
    private void _getAppShare(){
        BaseAction.requestNoCheckUser(RetrofitApi.getAppShare(), new Action0() {
            @Override
            public void call() {

            }
        }, bindToLife(), new Subscriber<BaseEntity<AppShareInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(BaseEntity<AppShareInfo> data) {
                // The share info is stored as JSON under APP_SHARE_INFO; a missing payload is
                // passed to onError so it is logged.
                if(data != null && data.getData() != null) {
                    String info = new Gson().toJson(data.getData());
                    AppSharedPreferences.getInstance(AndroidApplication.getApplication()).saveKey("APP_SHARE_INFO", info);
                }else{
                    onError(new Exception());
                }
            }
        });
    }

    //删除所有已完成的apk文件(如果已经安装)
    private void _deleteAllDownloadFile(){
        // Runs on a new thread so the database query and file deletes stay off the main thread. A
        // null list does nothing; an empty table deletes the whole download directory.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ApkDownLoadInfo> list = new ApkDownloadInfoDaoUtils().selectAll();
                if(list != null) {
                    if(list.size() == 0) {
                        DownloadConfig downloadConfig = FileDownloader.getConfig();
                        FileUtils.deleteFile(downloadConfig.getDownloadDir());
                    }else {
                        for(ApkDownLoadInfo info:list) {
                            // A non-null launch intent means the package is installed with a
                            // launchable activity, so its downloaded APK is deleted.
                            if(!TextUtils.isEmpty(info.getPackageName()) && AndroidApplication.getApplication().getPackageManager().getLaunchIntentForPackage(info.getPackageName()) != null) {
                                String path = info.getPath() + File.separator +info.getApkName();
                                FileUtils.deleteFile(path);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        RxBus mRxBus = AndroidApplication.getInstances().getRxBus();
        // Releases the three bus subscriptions registered under this activity.
        mRxBus.unSubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a share result counts, and only a shareCode of 1 reports the task; if the extra is
        // missing, the default value is not 1 and nothing is sent.
        if(resultCode == IntentUtil.SHARE_RESULT_CODE && requestCode == IntentUtil.SHARE_REQUEST_CODE){
            int shareCode = data.getIntExtra("share_bean_data", 666666);
            //shareCode:1分享成功
            //上报积分任务完成
            if(shareCode == 1) {
                // The reply body is ignored and failures are only logged.
                BaseAction.request(RetrofitApi.reportingTask(0L, 1), new Action0() {
                    @Override
                    public void call() {

                    }
                }, bindToLife(), new Subscriber<BaseEntity<AppShareInfo>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<AppShareInfo> data) {

                    }
                });
            }
        }
    }
}
