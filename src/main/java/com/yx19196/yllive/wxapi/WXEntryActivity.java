/*
 * Empty subclass of Umeng's WeChat callback activity; all behavior is inherited.
 */
package com.yx19196.yllive.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
