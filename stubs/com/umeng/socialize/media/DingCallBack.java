/*
 * Stand-in for com.umeng.socialize.media.DingCallBack of the Umeng share SDK 6.x: the activity the
 * DingTalk app returns to after a share. Plain: no platform app is here to hand a result back (ShareAction
 * answers its listener itself), so it closes at once and returns to the sharing screen.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DingCallBack extends Activity {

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
