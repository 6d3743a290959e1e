/*
 * Stand-in for com.umeng.weixin.callback.WXCallbackActivity of the Umeng share SDK 6.x (WeChat part):
 * the activity WeChat returns to after a share or login (the app's wxapi.WXEntryActivity). Plain: no
 * WeChat app is here to hand a result back (ShareAction answers its listener itself), so it closes at
 * once and returns to the sharing screen.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
