/*
 * Mutable holder for one download-progress snapshot whose values are all preformatted strings; the
 * initial values describe a download that has not begun.
 */
package com.raldanor.mvp.module.mine.dialog.upload;

/**
 * 新版本安装包的下载进度，由 DownloadService 经 EventBus 发给 UploadDialog
 */
public class DownLoadModel {

    /** 已下载的百分比 "0" - "100" */
    private String progress = "0";
    /** 已下载大小，如 "2.35M" */
    private String downSize = "0M";
    /** 安装包大小，如 "18.6M" */
    private String apkSize = "0M";
    /** 已下载的兆字节数 (UploadDialog 每秒取差值算出速度) */
    private String speed = "0";

    public String getProgress() {
        return progress;
    }

    /**
     * No parsing or range check; DownloadService only sets whole numbers as text, e.g. "37", from
     * 0 to 100.
     */
    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDownSize() {
        return downSize;
    }

    public void setDownSize(String downSize) {
        this.downSize = downSize;
    }

    public String getApkSize() {
        return apkSize;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public String getSpeed() {
        return speed;
    }

    /**
     * Example: 2.5 MiB received is stored as "2.5000".
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
