/*
 * Static entry point for the downloader. init creates the SQLite progress store and a default
 * config. start builds a FileInfo seeded with saved progress and hands a DownloadTask to the
 * shared pool. stop, cancel and isDownloading delegate to that pool by URL. init must run before
 * start, getDownloadDir or getFileInfo, which otherwise throw DownloadException; stop and
 * isDownloading make no such check.
 */
package com.raldanor.downloaderlib;

import android.content.Context;

import com.raldanor.downloaderlib.db.FileDAO;
import com.raldanor.downloaderlib.db.FileDAOImpl;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.downloaderlib.exception.DownloadException;
import com.raldanor.downloaderlib.helper.ListenerDecorator;
import com.raldanor.downloaderlib.service.DownloadTask;
import com.raldanor.downloaderlib.service.DownloadThreadPool;

import java.io.File;

/**
 * 文件下载器: 多任务 HTTP 下载, 支持暂停后从保存的位置继续、取消
 */
public final class FileDownloader {

    /**
     * Both are set by init or setConfig and read by every later call; they are plain static fields
     * with no locking.
     */
    private static FileDAO sDao;
    private static DownloadConfig sConfig;

    private FileDownloader() {
        throw new AssertionError();
    }

    /**
     * 初始化, 在 Application 中调用
     */
    public static void init(Context context) {
        // Prefers the application context so the database helper is not tied to a shorter-lived
        // context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDao = new FileDAOImpl(appContext);
        // A config set before init is kept. Otherwise the directory is the external app "download"
        // folder, or files/download in internal storage when getExternalFilesDir returns null.
        if (sConfig == null) {
            File dir = appContext.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(appContext.getFilesDir(), "download");
            }
            setConfig(new DownloadConfig.Builder().setDownloadDir(dir.getAbsolutePath()).build());
        }
    }

    public static void setConfig(DownloadConfig config) {
        sConfig = config;
        // Resizes the pool so a new task limit also applies to an executor that already exists.
        DownloadThreadPool.getInstance().setMaxTasks(config.getMaxTasks());
    }

    public static DownloadConfig getConfig() {
        return sConfig;
    }

    public static String getDownloadDir() {
        _checkInit();
        return sConfig.getDownloadDir();
    }

    /**
     * 开始或继续下载, 在主线程回调
     *
     * @param url      下载地址
     * @param name     保存的文件名
     * @param listener 回调
     */
    public static void start(String url, String name, DownloadListener listener) {
        start(url, name, listener, true);
    }

    /**
     * 开始或继续下载
     *
     * @param isUiThread 是否在主线程回调, 否则在下载线程回调
     * @return 是否加入了新的任务(同一地址正在下载时不重复加入)
     */
    public static boolean start(String url, String name, DownloadListener listener, boolean isUiThread) {
        _checkInit();
        FileInfo fileInfo = new FileInfo(url, name, sConfig.getDownloadDir());
        // The saved byte counts are only a hint; DownloadTask queries the store again and checks
        // the file length before it resumes.
        FileInfo saved = sDao.query(url);
        if (saved != null) {
            fileInfo.setLoadBytes(saved.getLoadBytes());
            fileInfo.setTotalBytes(saved.getTotalBytes());
        }
        fileInfo.setStatus(FileInfo.STATUS_WAIT);
        DownloadTask task = new DownloadTask(fileInfo, sConfig, sDao, new ListenerDecorator(listener, isUiThread));
        // Returns false when the URL already has a registered task; the new task is then dropped
        // and this listener gets no callbacks.
        return DownloadThreadPool.getInstance().execute(task);
    }

    /**
     * 暂停下载, 保存进度
     */
    public static void stop(String url) {
        DownloadThreadPool.getInstance().stop(url);
    }

    /**
     * 取消下载, 删除已下载的文件和进度
     */
    public static void cancel(String url) {
        // With no registered task, no doCancel will run, so any leftover file and row are removed
        // here. A registered task deletes them itself.
        if (!DownloadThreadPool.getInstance().cancelTask(url) && sDao != null) {
            FileInfo saved = sDao.query(url);
            if (saved != null) {
                File file = new File(saved.getPath(), saved.getName());
                if (file.exists()) {
                    file.delete();
                }
                sDao.delete(url);
            }
        }
    }

    /**
     * 该地址是否正在下载或等待下载
     */
    public static boolean isDownloading(String url) {
        return DownloadThreadPool.getInstance().isRunning(url);
    }

    /**
     * 已保存的下载进度, 没有时返回 null
     */
    public static FileInfo getFileInfo(String url) {
        _checkInit();
        return sDao.query(url);
    }

    private static void _checkInit() {
        if (sDao == null || sConfig == null) {
            throw new DownloadException("FileDownloader 未初始化, 请先调用 FileDownloader.init(context)");
        }
    }
}
