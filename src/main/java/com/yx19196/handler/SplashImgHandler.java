/*
 * Applies the splash settings returned by the server to SplashActivity's image view. On a "1"
 * state it shows the remote image through Universal Image Loader, or the bundled splash drawable
 * when no image URL is given. It also installs a click listener that opens AdvWebViewActivity with
 * the link URL. A non-OK result or a non-"1" state shows the bundled drawable.
 */
package com.yx19196.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.activity.AdvWebViewActivity;
import com.yx19196.activity.SplashActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.SplashInfoVo;
import com.yx19196.yllive.R;

/**
 * 开机图片逻辑处理
 */
public class SplashImgHandler extends Handler {

    SplashActivity activity;

    public SplashImgHandler(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // msg.obj must hold an HttpPostResultVo.
        HttpPostResultVo result = (HttpPostResultVo) msg.obj;
        if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
            Gson gson = new Gson();
            SplashInfoVo response = null;
            try {
                response = gson.fromJson(result.getResultContent(), SplashInfoVo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (response != null) {
                if (response.getState().equals("1")) {
                    // Declared final because the anonymous click listener below captures it.
                    final String intoUrl = response.getData().getUrl();
                    String imgUrl = response.getData().getImg();

                    // An empty or null image URL falls back to the bundled splash drawable, so the
                    // view is never left on a blank remote load.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        ImageLoader.getInstance().displayImage(imgUrl, activity.getIvSplash());
                    } else {
                        activity.getIvSplash().setImageResource(R.drawable.splash);
                    }

                    // 调转广告页面
                    activity.getIvSplash().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The listener is installed whenever the state is "1", but a tap does
                            // nothing if the link URL is empty or null.
                            if (!TextUtils.isEmpty(intoUrl)) {
                                // Stops the activity's timer so it does not keep running once the
                                // splash has been left for the ad page.
                                activity.getTimer().cancel();
                                Intent intent = new Intent(activity, AdvWebViewActivity.class);
                                intent.putExtra("url", intoUrl);
                                activity.startActivity(intent);
                                // Finishing the splash removes it from the back stack, so pressing
                                // back on the ad page does not return to it.
                                activity.finish();
                            }
                        }
                    });

                } else {
                    // 加载默认图片
                    activity.getIvSplash().setImageResource(R.drawable.splash);
                }
            }
        } else {
            // 加载默认图片
            activity.getIvSplash().setImageResource(R.drawable.splash);
        }

    }
}
