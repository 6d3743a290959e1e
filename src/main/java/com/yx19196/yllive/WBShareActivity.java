/*
 * Empty subclass of Umeng's Weibo share callback activity; all behavior is inherited.
 */
package com.yx19196.yllive;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
