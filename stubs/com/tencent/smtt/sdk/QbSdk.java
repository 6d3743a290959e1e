/*
 * Stand-in for com.tencent.smtt.sdk.QbSdk of the Tencent X5 browser kernel (TBS SDK), plain: the X5
 * kernel is not here, so initX5Environment does what the SDK does when the kernel cannot be loaded:
 * it reports the core as initialised and the X5 view as not loaded (false), and web pages run on the
 * system android.webkit kernel.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    private static Context sContext;

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core true when the X5 kernel loaded, false when the system kernel is used */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    static Context getContext() {
        return sContext;
    }
}
