/*
 * The URL is computed once, when this class is first initialized, from
 * RetrofitService.getBaseUrl().
 */
package com.raldanor.mvp.utils;

import com.raldanor.mvp.api.RetrofitService;

/**
 * 常量
 */
public final class CommonConstant {

    /** 龙币充值页面(H5), 在游戏服务器的页面下 */
    public static final String LB_PAY_URL = RetrofitService.getBaseUrl() + "page/lb_pay";

    private CommonConstant() {
        throw new AssertionError();
    }
}
