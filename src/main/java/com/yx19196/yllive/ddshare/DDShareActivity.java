/*
 * Empty subclass of Umeng's DingCallBack activity; all behavior comes from the base class.
 */
package com.yx19196.yllive.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
