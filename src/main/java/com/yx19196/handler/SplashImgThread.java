/*
 * Requests splash image data off the main thread and passes the raw HttpPostResultVo to
 * SplashImgHandler as msg.obj, so it is handled on that handler's thread.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

public class SplashImgThread extends Thread {
    private Context context;
    private SplashImgHandler handler;

    public SplashImgThread(Context c, SplashImgHandler h) {
        context = c;
        handler = h;
    }

    public void run() {
        HttpPostResultVo response = HttpRequest.getInstance().getSplashImg(context);
        Message msg = handler.obtainMessage();
        msg.obj = response;
        handler.sendMessage(msg);
    }

}
