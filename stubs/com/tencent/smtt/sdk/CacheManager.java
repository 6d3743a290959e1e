/*
 * Stand-in for com.tencent.smtt.sdk.CacheManager of the Tencent X5 browser kernel (TBS SDK), plain:
 * with the system kernel in use (see QbSdk) the web cache is the system WebView's, kept in the app's
 * cache directory under "WebView"; null before QbSdk.initX5Environment has named the app.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;

public class CacheManager {

    public static File getCacheFileBaseDir() {
        Context context = QbSdk.getContext();
        if (context == null) {
            return null;
        }
        return new File(context.getCacheDir(), "WebView");
    }
}
