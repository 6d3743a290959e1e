/*
 * Wraps a DownloadListener so each download event first stamps the matching status onto the shared
 * FileInfo and then forwards it to the wrapped listener. The forward runs directly on the
 * reporting thread, or is posted through MainHandler when the decorator is built with isUiThread
 * true. The status write happens on the caller's thread before the forward, so a posted callback
 * finds that status already set, though a later event may overwrite it before the callback runs.
 * Completion, cancel and error also tell DownloadThreadPool to cancel the task keyed by the file's
 * URL.
 */
package com.raldanor.downloaderlib.helper;

import com.raldanor.downloaderlib.DownloadListener;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.downloaderlib.service.DownloadThreadPool;

public final class ListenerDecorator implements DownloadListener {
    /**
     * Wrapped listener that receives every event; it must be non-null, since no event checks it.
     */
    private final DownloadListener mListener;
    /**
     * When true, callbacks are posted via MainHandler.runInMainThread instead of running on the
     * thread that reported the event.
     */
    private final boolean mIsUiThread;


    public ListenerDecorator(DownloadListener listener, boolean isUiThread) {
        mListener = listener;
        mIsUiThread = isUiThread;
    }


    @Override
    public void onStart(final FileInfo fileInfo) {
        // Status is set before dispatch so it is already visible when a posted callback runs
        // later.
        fileInfo.setStatus(FileInfo.STATUS_START);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onStart(fileInfo);
                }
            });
        } else {
            mListener.onStart(fileInfo);
        }

    }


    @Override
    public void onUpdate(final FileInfo fileInfo) {
        fileInfo.setStatus(FileInfo.STATUS_DOWNLOADING);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onUpdate(fileInfo);
                }
            });
        } else {
            mListener.onUpdate(fileInfo);
        }
    }

    @Override
    public void onStop(final FileInfo fileInfo) {
        fileInfo.setStatus(FileInfo.STATUS_STOP);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onStop(fileInfo);
                }
            });
        } else {
            mListener.onStop(fileInfo);
        }

    }

    @Override
    public void onComplete(final FileInfo fileInfo) {
        fileInfo.setStatus(FileInfo.STATUS_COMPLETE);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onComplete(fileInfo);
                }
            });
        } else {
            mListener.onComplete(fileInfo);
        }
        // Runs right after the forward; with mIsUiThread set, the posted onComplete may not have
        // run yet when the pool cancels this URL's task.
        DownloadThreadPool.getInstance().cancel(fileInfo.getUrl(), false);
    }

    @Override
    public void onCancel(final FileInfo fileInfo) {
        fileInfo.setStatus(FileInfo.STATUS_CANCEL);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onCancel(fileInfo);
                }
            });
        } else {
            mListener.onCancel(fileInfo);
        }
        // Only the cancel path passes true as the second argument; completion and error pass
        // false.
        DownloadThreadPool.getInstance().cancel(fileInfo.getUrl(), true);
    }


    @Override
    public void onError(final FileInfo fileInfo, final String errorMsg) {
        fileInfo.setStatus(FileInfo.STATUS_ERROR);
        if (mIsUiThread) {
            MainHandler.getInstance().runInMainThread(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(fileInfo, errorMsg);
                }
            });
        } else {
            mListener.onError(fileInfo, errorMsg);
        }
        DownloadThreadPool.getInstance().cancel(fileInfo.getUrl(), false);
    }

}
