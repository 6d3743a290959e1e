/*
 * Empty subclass of Umeng's ShareCallbackActivity; all behavior comes from the base class.
 */
package com.yx19196.yllive.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
