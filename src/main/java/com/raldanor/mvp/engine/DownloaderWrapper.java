/*
 * Ties FileDownloader to the ApkDownLoadInfo table and to RxBus through static methods. start,
 * stop and delete change the stored record and the caller's object, then ask FileDownloader to
 * act. The shared sListener receives FileDownloader's callbacks and routes most of them through
 * _update, which copies progress into the stored record and posts the FileInfo on the bus. Records
 * are looked up by apk URL in _query. init must run first, because most methods use sRxBus and
 * sDbDao directly.
 */
package com.raldanor.mvp.engine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.DownloadListener;
import com.raldanor.downloaderlib.FileDownloader;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.rxbus.event.DownLoadApkEvent;
import com.yx19196.yllive.AndroidApplication;

import java.io.File;
import java.util.List;

/**
 * 下载封装：用 FileDownloader 下载 apk，把下载状态保存到数据库 (ApkDownLoadInfo)，
 * 并通过 RxBus 发出进度 (FileInfo) 和数量变化 (DownLoadApkEvent)
 * <p>状态：0 未下载，1 等待，2 连接中，3 下载中，4 暂停，5 出错，6 完成，7 取消，9 已安装</p>
 */
public final class DownloaderWrapper {

    /**
     * Shared static state, set only by init and read by every method and by sListener.
     */
    private static RxBus sRxBus;
    private static ApkDownLoadInfoDao sDbDao;

    private DownloaderWrapper() {
        // Throwing here means no instance can be made, not even through reflection.
        throw new AssertionError();
    }

    /**
     * 初始化
     *
     * @param rxBus RxBus
     * @param dao   下载记录
     */
    public static void init(RxBus rxBus, ApkDownLoadInfoDao dao) {
        sRxBus = rxBus;
        sDbDao = dao;
    }

    /**
     * 开始或继续下载
     */
    public static void start(ApkDownLoadInfo info) {
        String url = info.getApkUrl();
        // A null or empty URL makes start do nothing, since the URL is the lookup key for both
        // _query and FileDownloader.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An existing record for this URL is reused, so its stored sizes and name are kept; only a
        // new URL stores the caller's object.
        ApkDownLoadInfo saved = _query(url);
        boolean isNew = saved == null;
        if (isNew) {
            saved = info;
        }
        // The path is reset to the current download directory on every start.
        saved.setPath(FileDownloader.getDownloadDir());
        saved.setDownloadStatus(FileInfo.STATUS_WAIT);
        // insertOrReplace handles both a new record and an existing one with the same call.
        sDbDao.insertOrReplace(saved);
        // The caller's object gets the same WAIT status as the stored record, without a re-read.
        info.setDownloadStatus(FileInfo.STATUS_WAIT);
        if (isNew) {
            // 通知下载界面刷新数量
            sRxBus.post(new DownLoadApkEvent(DownLoadApkEvent.CHECK_REFRESH_NUM));
        }
        // The stored record's apk name is passed, which for an existing record may differ from the
        // name in info.
        FileDownloader.start(url, saved.getApkName(), sListener);
    }

    /**
     * 暂停下载
     */
    public static void stop(ApkDownLoadInfo info) {
        String url = info.getApkUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // In the downloading branch the record is not touched here; it is updated when sListener's
        // onStop runs _update.
        if (FileDownloader.isDownloading(url)) {
            FileDownloader.stop(url);
        } else {
            // 没有在下载 (等待中的记录)，直接记为暂停
            ApkDownLoadInfo saved = _query(url);
            if (saved != null) {
                saved.setDownloadStatus(FileInfo.STATUS_STOP);
                sDbDao.update(saved);
                sRxBus.post(_toFileInfo(saved));
            }
        }
        // The caller's object is marked stopped in both branches.
        info.setDownloadStatus(FileInfo.STATUS_STOP);
    }

    /**
     * 删除下载：取消任务，删除记录和文件
     */
    public static void delete(ApkDownLoadInfo info) {
        if (info == null || TextUtils.isEmpty(info.getApkUrl())) {
            return;
        }
        String url = info.getApkUrl();
        // isRunning is captured before cancel, so it reflects the task's state at the moment
        // delete was called.
        boolean isRunning = FileDownloader.isDownloading(url);
        FileDownloader.cancel(url);

        // With no stored record, the caller's path and name are used to locate the file instead.
        ApkDownLoadInfo saved = _query(url);
        if (saved == null) {
            saved = info;
        } else {
            sDbDao.delete(saved);
        }
        // The file is deleted only when both path and name are non-empty; it is resolved as new
        // File(path, name).
        if (!TextUtils.isEmpty(saved.getPath()) && !TextUtils.isEmpty(saved.getApkName())) {
            File file = new File(saved.getPath(), saved.getApkName());
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        saved.setDownloadStatus(FileInfo.STATUS_CANCEL);
        info.setDownloadStatus(FileInfo.STATUS_CANCEL);
        if (!isRunning) {
            // 运行中的任务由 onCancel 通知
            sRxBus.post(_toFileInfo(saved));
        }
        // The count refresh is posted even when no stored record existed.
        sRxBus.post(new DownLoadApkEvent(DownLoadApkEvent.CHECK_REFRESH_NUM));
    }

    /**
     * 暂停所有未完成的下载 (如上次退出时留下的)，记为暂停
     *
     * @param isRefreshUI 是否通知界面刷新
     */
    public static void stopAllAndNotRefreshUI(boolean isRefreshUI) {
        // Returns quietly if init has not run yet.
        if (sDbDao == null) {
            return;
        }
        List<ApkDownLoadInfo> list = sDbDao.loadAll();
        if (list == null) {
            return;
        }
        for (ApkDownLoadInfo info : list) {
            int status = info.getDownloadStatus();
            // Only WAIT, START and DOWNLOADING records are changed; stopped, failed and completed
            // records are left as they are. Their speed is reset to 0.
            if (status == FileInfo.STATUS_WAIT || status == FileInfo.STATUS_START || status == FileInfo.STATUS_DOWNLOADING) {
                FileDownloader.stop(info.getApkUrl());
                info.setDownloadStatus(FileInfo.STATUS_STOP);
                info.setDownloadSpeed(0);
                sDbDao.update(info);
                if (isRefreshUI) {
                    sRxBus.post(_toFileInfo(info));
                }
            }
        }
        if (isRefreshUI) {
            sRxBus.post(new DownLoadApkEvent(DownLoadApkEvent.CHECK_REFRESH_NUM));
        }
    }

    private static ApkDownLoadInfo _query(String url) {
        List<ApkDownLoadInfo> list = sDbDao.queryBuilder()
                .where(ApkDownLoadInfoDao.Properties.ApkUrl.eq(url))
                .build().list();
        // Returns the first record if several share the URL, and null if none does.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static FileInfo _toFileInfo(ApkDownLoadInfo info) {
        // The speed is not carried over, so bus subscribers get sizes and status only.
        return new FileInfo(info.getApkUrl(), info.getApkName(), info.getPath(),
                info.getLoadedSize(), info.getTotalSize(), info.getDownloadStatus());
    }

    /**
     * 更新数据库记录并发出进度
     */
    private static void _update(FileInfo fileInfo) {
        // The record is looked up fresh on every callback, so a record deleted meanwhile is
        // detected here.
        ApkDownLoadInfo saved = _query(fileInfo.getUrl());
        if (saved != null) {
            saved.setDownloadStatus(fileInfo.getStatus());
            saved.setTotalSize(fileInfo.getTotalBytes());
            saved.setLoadedSize(fileInfo.getLoadBytes());
            saved.setDownloadSpeed(fileInfo.getSpeed());
            // The stored path is overwritten only when the callback carries a non-empty one.
            if (!TextUtils.isEmpty(fileInfo.getPath())) {
                saved.setPath(fileInfo.getPath());
            }
            // On completion the speed is zeroed and the package name is read from the downloaded
            // file; it becomes "" if the file cannot be parsed.
            if (fileInfo.getStatus() == FileInfo.STATUS_COMPLETE) {
                saved.setDownloadSpeed(0);
                saved.setPackageName(_getPackageName(fileInfo.getFilePath()));
            }
            sDbDao.update(saved);
        } else {
            // 记录已删除 (停止中被删除)，按取消通知
            fileInfo.setStatus(FileInfo.STATUS_CANCEL);
        }
        // The FileInfo is posted in both branches, so subscribers see CANCEL for a URL whose
        // record is gone.
        sRxBus.post(fileInfo);
    }

    /**
     * 安装包的包名
     */
    private static String _getPackageName(String apkPath) {
        try {
            PackageManager pm = AndroidApplication.getApplication().getPackageManager();
            // With flags 0 only basic package data is read; a null result means the archive could
            // not be parsed.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
            if (packageInfo != null) {
                return packageInfo.packageName;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        // An empty string covers both an unparsable archive and any exception thrown.
        return "";
    }

    /**
     * Created during class initialisation, but it reads sRxBus and sDbDao only when a callback
     * arrives, so init must run before any download starts.
     */
    private static final DownloadListener sListener = new DownloadListener() {
        @Override
        public void onStart(FileInfo fileInfo) {
            _update(fileInfo);
        }

        @Override
        public void onUpdate(FileInfo fileInfo) {
            _update(fileInfo);
        }

        @Override
        public void onStop(FileInfo fileInfo) {
            _update(fileInfo);
        }

        @Override
        public void onComplete(FileInfo fileInfo) {
            _update(fileInfo);
            // A completed download changes the counts, so a refresh event follows the progress
            // post.
            sRxBus.post(new DownLoadApkEvent(DownLoadApkEvent.CHECK_REFRESH_NUM));
        }

        @Override
        public void onCancel(FileInfo fileInfo) {
            // Does not touch the database, because delete has already removed the record; it only
            // forwards the cancel.
            sRxBus.post(fileInfo);
        }

        @Override
        public void onError(FileInfo fileInfo, String errorMsg) {
            Logger.e(errorMsg);
            // The error status carried by fileInfo is saved to the record and posted like any
            // other progress update.
            _update(fileInfo);
        }
    };
}
