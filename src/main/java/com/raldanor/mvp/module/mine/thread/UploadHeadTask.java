/*
 * Compresses the bitmap to JPEG in the background and PUTs it with OkHttp to a URL built from
 * imageHost, HEAD_DIR and a name made of user and time. doInBackground returns that name or
 * UPLOAD_FAIL, and onPostExecute turns it into one callback on the main thread. cacelTask cancels
 * both the AsyncTask and the HTTP call. Once the task is cancelled, AsyncTask calls onCancelled
 * instead of onPostExecute, so the callback does not fire.
 */
package com.raldanor.mvp.module.mine.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.raldanor.mvp.api.RetrofitService;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.cb.ActionCallBack;
import com.yx19196.yllive.AndroidApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传头像：把头像压成 JPEG，存为图片服务器上的 CloudPhoto/myhead_{name}.jpeg。
 * 结束后回调 onActionResult(1, msg, data)：data 为头像名 name，失败时为 "Upload Fail"。
 * 图片服务器地址同 RetrofitService 的服务器设置 (系统属性 yllive.server)，未设置时为 IMAGE_HOST。
 */
public class UploadHeadTask extends AsyncTask<Void, Void, String> {

    public static final String UPLOAD_FAIL = "Upload Fail";
    public static final String IMAGE_HOST = "http://img.example/";
    public static final String HEAD_DIR = "CloudPhoto/";

    private static final String TAG = "UploadHeadTask";
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private final Context mContext;
    private final Bitmap mBitmap;
    private final ActionCallBack mCallBack;
    /**
     * Assigned on the worker thread so cacelTask can abort a request in progress; null until the
     * request is built.
     */
    private Call mCall;

    public UploadHeadTask(Context context, Bitmap bitmap, ActionCallBack callBack) {
        mContext = context;
        mBitmap = bitmap;
        mCallBack = callBack;
    }

    @Override
    protected String doInBackground(Void... params) {
        // A recycled bitmap cannot be compressed, so this fails before any network work.
        if (mBitmap == null || mBitmap.isRecycled()) {
            return UPLOAD_FAIL;
        }
        String name = headName();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100; the whole image is held in memory as one byte array.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(imageHost() + HEAD_DIR + "myhead_" + name + ".jpeg")
                .put(RequestBody.create(JPEG, out.toByteArray()))
                .build();
        Response response = null;
        try {
            mCall = client.newCall(request);
            // A cancel before this point stops here; one after it reaches mCall through cacelTask.
            if (isCancelled()) {
                return UPLOAD_FAIL;
            }
            response = mCall.execute();
            // Only a 2xx status returns the name; e.g. 403 gives UPLOAD_FAIL.
            return response.isSuccessful() ? name : UPLOAD_FAIL;
        } catch (IOException e) {
            Log.w(TAG, "头像上传失败: " + e.getMessage());
            return UPLOAD_FAIL;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (mCallBack != null) {
            // The code is always 1; the message depends only on whether result equals UPLOAD_FAIL,
            // and result itself is passed on.
            mCallBack.onActionResult(1, UPLOAD_FAIL.equals(result) ? "上传失败" : "上传成功", result);
        }
    }

    /**
     * 取消上传 (页面关闭时)
     */
    public void cacelTask() {
        // mCall.cancel() makes a running execute throw IOException, which doInBackground turns
        // into UPLOAD_FAIL.
        cancel(true);
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * 头像名：用户 ID 加时间，每次上传都是新地址
     */
    private String headName() {
        String userId = null;
        AndroidApplication application = AndroidApplication.getInstances();
        if (application != null && application.getmUserProvider() != null) {
            UserInfo userInfo = application.getmUserProvider().getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUser_id();
            }
        }
        // Example: user 42 at 1234567 ms gives 42_1234567; with no user id it gives 0_1234567.
        return (TextUtils.isEmpty(userId) ? "0" : userId) + "_" + System.currentTimeMillis();
    }

    /**
     * 图片服务器地址 (以 / 结尾)：头像存在 imageHost() + HEAD_DIR + "myhead_" + name + ".jpeg"
     */
    public static String imageHost() {
        String server = System.getProperty(RetrofitService.SERVER_PROPERTY);
        // A value without a trailing slash gets one appended; an unset or empty property falls
        // back to IMAGE_HOST.
        if (!TextUtils.isEmpty(server)) {
            return server.endsWith("/") ? server : server + "/";
        }
        return IMAGE_HOST;
    }
}
