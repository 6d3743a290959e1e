/*
 * Event carrying a status code that receivers compare against CHECK_REFRESH_NUM. The no-argument
 * constructor leaves it at CHECK_INVALID (0).
 */
package com.raldanor.mvp.rxbus.event;

/**
 * 下载管理事件: checkStatus 为 400 时只刷新进行中/已完成的数量
 */
public class DownLoadApkEvent {

    public static final int CHECK_INVALID = 0;
    public static final int CHECK_REFRESH_NUM = 400;

    public int checkStatus = CHECK_INVALID;

    public DownLoadApkEvent() {
    }

    public DownLoadApkEvent(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
