/*
 * Runs view animations: an endlessly repeating rotation that a returned callback can stop, and a
 * message that plays in, stays briefly, then plays out. The rotation restarts itself from its own
 * end listener, and the listener and the callback share a running flag and a pass counter held in
 * one-element arrays.
 */
package com.raldanor.mvp.utils;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.raldanor.mvp.module.task.callback.AnimCallback;
import com.yx19196.yllive.R;

/**
 * 动画
 */
public class AnimUtil {


    /**
     * @return 返回动画的控制根据回调实现接口的方法,动画是无限循环
     */
    public static AnimCallback flipAnimatorXViewShow(final View oldView, final long time) {
        oldView.setVisibility(View.VISIBLE);
        // One-element arrays let the anonymous listener and the returned callback both write these
        // values. cancelAnim clears isRun, and runCount counts finished passes.
        final boolean[] isRun = {true};
        final int[] runCount = {0};
        //当前元素的坐标
        int[] position = new int[2];
        //获取view在窗口的位置
        oldView.getLocationInWindow(position);

        //求出宽的一半
        int widthPosition = oldView.getMeasuredWidth() / 2;

        //求出高的一半
        int heighPosition = oldView.getMeasuredHeight() / 2;

        final Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(0, 0, 360.0f, widthPosition,
                heighPosition);
        rotateAnimation.setFillAfter(true);
        //添加监听
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Cancels a pass only once the flag is cleared and at least two passes have
                // finished.
                if (isRun[0] || runCount[0] < 2) {

                } else {
                    rotateAnimation.cancel();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart rule: if cancelAnim runs during the first pass, that pass's end raises
                // runCount to 1, and 1 < 2 starts another pass. The next end makes it 2 and stops,
                // so at least two passes always play.
                runCount[0]++;
                if (isRun[0] || runCount[0] < 2) {
                    rotateAnimation.setDuration(time);
                    oldView.startAnimation(rotateAnimation);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AnimCallback animCallback = new AnimCallback() {
            @Override
            public void cancelAnim() {
                isRun[0] = false;
            }
        };
        // The same duration is set on every restart, so time is the length of one pass.
        rotateAnimation.setDuration(time);
        oldView.startAnimation(rotateAnimation);
        return animCallback;
    }

    /**
     * 积分消息展示
     */
    public static void integralMessageShow(final View view) {

        // Each call loads fresh animation objects, so separate calls do not share listeners.
        final Animation inAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.message_in_anim);
        final Animation outAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.message_out_anim);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The view is made visible only after the in animation ends. The out animation
                // then starts 500 ms later through a Handler on the calling thread.
                view.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.startAnimation(outAnimation);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE also frees the view's layout space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(inAnimation);
    }


}
