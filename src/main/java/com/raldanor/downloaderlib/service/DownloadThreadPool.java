/*
 * Process-wide singleton that maps each URL to at most one DownloadTask and runs tasks on a lazily
 * created fixed-size executor with an unbounded queue. The map and executor are guarded by the
 * instance lock. stop and cancelTask signal the task first; if it was still queued, they pull it
 * from the queue and finish it on the calling thread. Tasks call remove when they end, so the URL
 * can be started again.
 */
package com.raldanor.downloaderlib.service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载线程池: 按下载地址登记任务, 同时运行的任务数有上限, 其余排队
 */
public class DownloadThreadPool {

    private final Map<String, DownloadTask> mTaskMap = new HashMap<>();
    private ThreadPoolExecutor mExecutor;
    /**
     * Used when the executor is created; stays 3 until setMaxTasks changes it.
     */
    private int mMaxTasks = 3;

    private DownloadThreadPool() {
    }

    public static DownloadThreadPool getInstance() {
        return HolderClass.instance;
    }

    /**
     * 设置同时下载的最大任务数
     */
    public synchronized void setMaxTasks(int maxTasks) {
        if (maxTasks <= 0) {
            return;
        }
        mMaxTasks = maxTasks;
        if (mExecutor != null) {
            // The order matters: ThreadPoolExecutor rejects a core size above the maximum, so
            // growing raises the maximum first and shrinking lowers the core first.
            if (maxTasks > mExecutor.getMaximumPoolSize()) {
                mExecutor.setMaximumPoolSize(maxTasks);
                mExecutor.setCorePoolSize(maxTasks);
            } else {
                mExecutor.setCorePoolSize(maxTasks);
                mExecutor.setMaximumPoolSize(maxTasks);
            }
        }
    }

    /**
     * 加入任务, 同一地址已有任务时不重复加入
     *
     * @return 是否加入
     */
    public synchronized boolean execute(DownloadTask task) {
        String url = task.getUrl();
        // A duplicate URL is refused even when the existing task is only queued.
        if (mTaskMap.containsKey(url)) {
            return false;
        }
        mTaskMap.put(url, task);
        _executor().execute(task);
        return true;
    }

    /**
     * 该地址是否有任务(下载中或排队中)
     */
    public synchronized boolean isRunning(String url) {
        return mTaskMap.containsKey(url);
    }

    public synchronized DownloadTask getTask(String url) {
        return mTaskMap.get(url);
    }

    /**
     * 移除地址对应的任务
     *
     * @param url         下载地址
     * @param isInterrupt 任务仍在运行时是否让它取消
     */
    public void cancel(String url, boolean isInterrupt) {
        // The entry is removed under the lock but the task is signalled outside it; the task's own
        // remove then finds no entry, or a different task, and leaves the map alone.
        DownloadTask task;
        synchronized (this) {
            task = mTaskMap.remove(url);
            if (task != null && mExecutor != null) {
                mExecutor.remove(task);
            }
        }
        if (task != null && isInterrupt) {
            task.cancel();
        }
    }

    /**
     * 暂停地址对应的任务, 还在排队的任务直接以暂停结束
     *
     * @return 是否有该任务
     */
    public boolean stop(String url) {
        DownloadTask task = getTask(url);
        if (task == null) {
            return false;
        }
        task.stop();
        // removeWaiting succeeds only for a task no thread has taken yet. Such a task never runs,
        // so doStop reports it here; a running task reports its own stop.
        if (removeWaiting(task)) {
            task.doStop();
        }
        return true;
    }

    /**
     * 取消地址对应的任务, 还在排队的任务直接以取消结束
     *
     * @return 是否有该任务
     */
    public boolean cancelTask(String url) {
        DownloadTask task = getTask(url);
        if (task == null) {
            return false;
        }
        task.cancel();
        if (removeWaiting(task)) {
            task.doCancel();
        }
        return true;
    }

    /**
     * 任务结束时移除自己(只在登记的仍是该任务时)
     */
    synchronized void remove(DownloadTask task) {
        // The identity check keeps a finishing task from unregistering a newer task for the same
        // URL.
        if (mTaskMap.get(task.getUrl()) == task) {
            mTaskMap.remove(task.getUrl());
        }
    }

    /**
     * 从排队中移除还没开始的任务
     *
     * @return 任务是否还没开始
     */
    synchronized boolean removeWaiting(DownloadTask task) {
        boolean removed = mExecutor != null && mExecutor.remove(task);
        if (removed) {
            remove(task);
        }
        return removed;
    }

    private ThreadPoolExecutor _executor() {
        if (mExecutor == null) {
            mExecutor = new ThreadPoolExecutor(mMaxTasks, mMaxTasks, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "FileDownloader #" + mCount.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                }
            });
            // Core threads also expire after 30 seconds idle, so no threads remain while nothing
            // downloads. Being daemons, they do not keep the JVM alive.
            mExecutor.allowCoreThreadTimeOut(true);
        }
        return mExecutor;
    }

    private static class HolderClass {
        private static final DownloadThreadPool instance = new DownloadThreadPool();
    }
}
