/*
 * Runs the update download on a single worker thread: the body is streamed into a .tmp file next
 * to the target, which is renamed into place once complete. Progress snapshots go through a
 * main-looper Handler to the default EventBus at most every 300 ms, held at 99 until the rename
 * succeeds. Failures show a toast and stop the service; onDestroy interrupts the worker, which
 * checks the flag after each read.
 */
package com.raldanor.mvp.module.mine.dialog.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.raldanor.mvp.module.mine.table.UploadApkBean;
import com.raldanor.mvp.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包：Intent 带 "update_model" (UploadApkBean)，
 * 存为 GmBox_MAIN/Update/Lbwan_{版本名}{地址 hashCode}.apk，进度以 DownLoadModel 在主线程发出，"100" 为完成
 */
public class DownloadService extends Service {

    public static final String KEY_UPDATE_MODEL = "update_model";
    private static final String TAG = "DownloadService";
    private static final long NOTIFY_INTERVAL = 300;

    /**
     * Lets the worker thread run EventBus posts, toasts and stopSelf on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Thread mDownloadThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a missing bean or a blank URL ends this start request without any
        // download.
        UploadApkBean bean = intent == null ? null : (UploadApkBean) intent.getSerializableExtra(KEY_UPDATE_MODEL);
        if (bean == null || bean.getApk_url() == null || bean.getApk_url().trim().length() == 0) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // While a download is alive, a new request is dropped rather than queued, even for a
        // different bean.
        if (mDownloadThread == null || !mDownloadThread.isAlive()) {
            mDownloadThread = new Thread(new DownloadRunnable(bean), "apk-update-download");
            mDownloadThread.start();
        }
        // If the process is killed, the system does not restart the service to resume the
        // download.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mDownloadThread != null) {
            mDownloadThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Example: version "2.1" and a URL hash of -987 give Lbwan_2.1-987.apk; the hash keeps
     * different URLs for one version apart.
     */
    public static File getApkFile(UploadApkBean bean) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GmBox_MAIN/Update" + File.separator;
        return new File(path + "Lbwan_" + bean.getVersion_name() + bean.getApk_url().hashCode() + ".apk");
    }

    private static String toMb(long bytes) {
        // Binary megabytes with two decimals, in US locale so the separator is always a dot:
        // 2,464,153 bytes gives 2.35M.
        return String.format(Locale.US, "%.2fM", bytes / 1024f / 1024f);
    }

    private void post(final DownLoadModel model) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(model);
            }
        });
    }

    private void fail(final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
                stopSelf();
            }
        });
    }

    private class DownloadRunnable implements Runnable {
        private final UploadApkBean mBean;

        DownloadRunnable(UploadApkBean bean) {
            mBean = bean;
        }

        @Override
        public void run() {
            File apk = getApkFile(mBean);
            File temp = new File(apk.getAbsolutePath() + ".tmp");
            // The directory is created only if absent; a failed mkdirs aborts with a toast before
            // any network call.
            if (!apk.getParentFile().exists() && !apk.getParentFile().mkdirs()) {
                fail("无法创建下载目录");
                return;
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Response response = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                // Blocks this worker; connecting is limited to 10 s and each read to 30 s.
                response = client.newCall(new Request.Builder().url(mBean.getApk_url()).build()).execute();
                if (!response.isSuccessful()) {
                    fail("下载失败(" + response.code() + ")");
                    return;
                }
                // contentLength is -1 when the server does not send it; percent then stays 0 and
                // the final event reports the received bytes as the size.
                long total = response.body().contentLength();
                in = response.body().byteStream();
                out = new FileOutputStream(temp);
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastNotify = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Returning here skips the rename and the completion event; finally still
                    // closes the streams.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    long now = System.currentTimeMillis();
                    // lastNotify starts at 0, so the first chunk always produces an event.
                    if (now - lastNotify >= NOTIFY_INTERVAL) {
                        lastNotify = now;
                        // Example: 4,194,304 of 16,777,216 bytes gives 25; the cap at 99 reserves
                        // 100 for after the rename.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        post(model(Math.min(percent, 99), done, total));
                    }
                }
                out.flush();
                // Closed before renameTo so all bytes are written; set to null so finally does not
                // close it again.
                out.close();
                out = null;
                if (apk.exists() && !apk.delete()) {
                    Log.w(TAG, "旧安装包删除失败: " + apk);
                }
                if (!temp.renameTo(apk)) {
                    fail("安装包保存失败");
                    return;
                }
                post(model(100, done, total > 0 ? total : done));
                // Handler posts from one thread run in order, so the 100 event is posted to
                // EventBus before stopSelf runs.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopSelf();
                    }
                });
            } catch (IOException e) {
                Log.w(TAG, "下载失败: " + e.getMessage());
                fail("下载失败，请检查网络");
            } finally {
                closeQuietly(in);
                closeQuietly(out);
                if (response != null) {
                    response.close();
                }
            }
        }

        private DownLoadModel model(int percent, long done, long total) {
            DownLoadModel model = new DownLoadModel();
            model.setProgress(String.valueOf(percent));
            model.setDownSize(toMb(done));
            model.setApkSize(toMb(total));
            model.setSpeed(String.format(Locale.US, "%.4f", done / 1024f / 1024f));
            return model;
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
