/*
 * Defines the share-style names and configures the share SDK's platforms. initSocial registers
 * each platform's keys with PlatformConfig and obtains the UMShareAPI, only once for the
 * singleton. activityResult then passes results from the platforms' activities back to that API.
 */
package com.raldanor.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * 友盟分享: 各分享平台的配置和分享类型.
 * 分享类型(ShareBean.shareStyle): 纯文本、网络图片、文字和图片、网页
 */
public class UmengSocialHelper {

    /** 纯文本 */
    public static final String TEXT = "text";
    /** 网络图片 */
    public static final String IMAGEURL = "imageurl";
    /** 文字和图片 */
    public static final String TEXTANDIMAGE = "textandimage";
    /** 网页(标题、描述、缩略图和链接) */
    public static final String WEB11 = "web11";

    // 分享平台的应用 key, 由各平台的开放平台分配
    private static final String WEIXIN_APP_ID = "wx_yl_game_box";
    private static final String WEIXIN_APP_SECRET = "wx_yl_game_box_secret";
    private static final String QQ_APP_ID = "qq_yl_game_box";
    private static final String QQ_APP_KEY = "qq_yl_game_box_key";
    private static final String SINA_APP_KEY = "sina_yl_game_box";
    private static final String SINA_APP_SECRET = "sina_yl_game_box_secret";
    private static final String SINA_REDIRECT_URL = "http://sns.whalecloud.com";
    private static final String ALIPAY_APP_ID = "alipay_yl_game_box";
    private static final String DING_APP_ID = "ding_yl_game_box";

    /**
     * Read and set only inside the synchronized initSocial, so concurrent or repeated calls
     * configure the platforms once.
     */
    private boolean mInitialized = false;

    private UmengSocialHelper() {
    }

    public static UmengSocialHelper getInstance() {
        return HolderClass.instance;
    }

    /**
     * 配置分享平台, 在 Application 中调用
     */
    public synchronized void initSocial(Context context) {
        if (mInitialized) {
            return;
        }
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);
        PlatformConfig.setAlipay(ALIPAY_APP_ID);
        PlatformConfig.setDing(DING_APP_ID);
        // Obtains the share API for this context after every platform above has been configured.
        UMShareAPI.get(context);
        mInitialized = true;
    }

    /**
     * 把分享平台返回的结果交给分享 SDK, 在分享页面的 onActivityResult 中调用
     */
    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The arguments pass through unchanged; the activity is used only to look up the share
        // API.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    private static class HolderClass {
        /**
         * Created once, when getInstance first loads HolderClass.
         */
        private static final UmengSocialHelper instance = new UmengSocialHelper();
    }
}
