/*
 * Shows short toasts from any thread once init has stored the application context and a
 * main-thread Handler. Calls made before init are dropped. Calls from other threads are posted to
 * that Handler, so sToast is only touched on the main thread, where each new toast cancels the
 * previous one.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具, 可在任意线程调用, 新的提示替换正在显示的提示
 */
public final class ToastUtils {

    private static Context sContext;
    private static Toast sToast;
    private static Handler sHandler;

    private ToastUtils() {
        throw new AssertionError();
    }

    public static void init(Context context) {
        // The application context outlives activities, so this static field does not keep an
        // activity alive.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(final String msg) {
        if (sContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _show(msg);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    _show(msg);
                }
            });
        }
    }

    public static void showToast(int resId) {
        if (sContext != null) {
            showToast(sContext.getString(resId));
        }
    }

    private static void _show(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
