/*
 * Process-wide singleton that posts Runnables onto the Android main looper's queue, so code on any
 * thread can run work later on the main thread.
 */
package com.raldanor.downloaderlib.helper;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private final Handler mHandler;

    private MainHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return HolderClass.instance;
    }

    public void runInMainThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class HolderClass {
        private static final MainHandler instance = new MainHandler();
    }

}
