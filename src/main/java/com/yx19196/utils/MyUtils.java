/*
 * Decides how in-app URLs are handled: detail pages and numeric game pages get the shared
 * Constant.GAMETOKEN appended as a Token query parameter, and shop or numeric coupon URLs are
 * flagged to open in a new screen.
 */
package com.yx19196.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yx19196.global.Constant;

public class MyUtils {
    static final String TOKEN = "Token";
    static final String DETEAIL_STR = "/hd/";
    static final String COUPON_STR = "/coupon/";
    static final String SHOP_STR = "#sdkblank";
    static final String GAME_STR = "/game/";

    /**
     * 在URL后拼接Token
     * 
     * @param context
     * @param url
     * @return
     */
    public static String sendTokenToServer(Context context, String url) {
        String str = null;
        int indexOf = url.indexOf(DETEAIL_STR);
        // Detail pages return null when no token is set, rather than the original URL.
        if (indexOf != -1) {
            if (!TextUtils.isEmpty(Constant.GAMETOKEN)) {
                // Any URL already containing "Token" is returned unchanged, so the token is not
                // appended twice.
                if (url.contains(TOKEN)) {
                    return url;
                }
                str = url + "?" + TOKEN + "=" + Constant.GAMETOKEN;
                return str;
            }
            return str;
        }
        // 判断是否是游戏详情页面
        indexOf = url.indexOf(GAME_STR);
        if (indexOf != -1) {
            String strs[] = null;
            strs = url.split(GAME_STR, -1);
            // Takes the text after the first "/game/" up to its first dot, e.g.
            // ".../game/123.html" gives "123", which is numeric, while ".../game/list.html" gives
            // "list", which is not.
            strs = strs[1].split("\\.");
            // The pattern also accepts an empty segment, as in ".../game/.html".
            boolean hasGameId = strs[0].matches("^[0-9]*$");
            if (hasGameId) {
                if (TextUtils.isEmpty(Constant.GAMETOKEN)) {
                    str = url;
                } else {
                    str = url + "?" + TOKEN + "=" + Constant.GAMETOKEN;
                }
            } else {
                // 游戏分类页面
                str = url;
            }
        }
        else {
            str = url;
        }
        return str;
    }

    // 判断URL是否需要在新页面中打开
    public static boolean isNewActivityURL(Context context, String url) {
        int indexOf = url.indexOf(SHOP_STR);
        if (indexOf != -1)
            return true;
        indexOf = url.indexOf(COUPON_STR);
        if (indexOf != -1) {
            String strs[] = null;
            strs = url.split(COUPON_STR, -1);
            strs = strs[1].split("\\.");
            // Uses the same numeric test as game pages, e.g. ".../coupon/45.html" returns true.
            boolean hasGameId = strs[0].matches("^[0-9]*$");
            if (hasGameId) {
                return true;
            }
        }
        return false;
    }
}
