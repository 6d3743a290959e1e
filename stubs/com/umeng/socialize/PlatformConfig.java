/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK 6.x, plain: keeps the app
 * keys of the share platforms (the platforms themselves are not here).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * The keys are only stored, since nothing reads this private map, whereas the Umeng SDK hands
     * them to each platform when sharing.
     */
    private static final Map<SHARE_MEDIA, String[]> sConfigs = new EnumMap<SHARE_MEDIA, String[]>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        sConfigs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
        sConfigs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, appSecret});
        sConfigs.put(SHARE_MEDIA.WEIXIN_FAVORITE, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        sConfigs.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
        sConfigs.put(SHARE_MEDIA.QZONE, new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sConfigs.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setAlipay(String appId) {
        sConfigs.put(SHARE_MEDIA.ALIPAY, new String[]{appId});
    }

    public static void setDing(String appId) {
        sConfigs.put(SHARE_MEDIA.DINGTALK, new String[]{appId});
    }
}
