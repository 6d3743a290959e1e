/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK 6.x, plain: no platform app is
 * installed here, and the shares of ShareAction answer their listener themselves, so there is no
 * platform result to pass on in onActivityResult.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
