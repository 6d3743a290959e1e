/*
 * Fetches version information off the main thread with HttpRequest.getVersion and posts the
 * unparsed result to UpdateVersionHandler as msg.obj. The blocking network call runs on this
 * thread, not on the caller's.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

/**
 * 升级版本号信息请求线程
 */
public class UpdateVersionThread extends Thread {
    private Context context;
    private UpdateVersionHandler handler;

    public UpdateVersionThread(Context c, UpdateVersionHandler h) {
        context = c;
        handler = h;
    }

    @Override
    public void run() {
        HttpPostResultVo response = HttpRequest.getInstance().getVersion(context);
        Message msg = handler.obtainMessage();
        msg.obj = response;
        handler.sendMessage(msg);
    }

}
