package com.raldanor.downloaderlib;

import com.raldanor.downloaderlib.entity.FileInfo;

/**
 * 下载回调
 */
public interface DownloadListener {

    /** 开始下载(连接中) */
    void onStart(FileInfo fileInfo);

    /** 进度更新 */
    void onUpdate(FileInfo fileInfo);

    /** 暂停, 进度已保存, 可继续下载 */
    void onStop(FileInfo fileInfo);

    /** 下载完成 */
    void onComplete(FileInfo fileInfo);

    /** 取消, 已下载的文件和进度已删除 */
    void onCancel(FileInfo fileInfo);

    /** 出错, 进度已保存, 可重新下载 */
    void onError(FileInfo fileInfo, String errorMsg);
}
