/*
 * Holds static app-wide API settings: the log tag, an encoded string constant, the target
 * platform, and a logging flag parsed as false, which leaves logging on.
 */
package com.raldanor.mvp.api;

/**
 * Api设置
 */
public class ApiSwitch {
    // 日志TAG
    public static final String LOG_TAG = "YLGameBox";

    public static final String ENCODED_STRING = "YETVj70b3RB89K9JmVrCNtOggv/R8TSKyKEpegjiBFBkgH9n0kcZQAnOazem+uwh2buJjdUkuEO9ty4gvDay4r+Ncje9G";

    // 平台
    public static final ApiPlatform PLATFORM = ApiPlatform.RELEASE;

    // 日志 true关闭日志,false 打开日志
    public static final boolean LOG_DISABLE = Boolean.parseBoolean("false");

}
