/*
 * A TextView that counts whole seconds down by posting itself as a Runnable once every 1000 ms,
 * for a resend-code style button. starRun marks the view as running, disables it and runs the
 * first tick right away. Each tick decrements msecond through computeTime, shows the number with
 * the loadingText suffix and posts again. When the count reaches zero, stopRun restores the end
 * styling, shows loadingOverText and re-enables the view. The drawable, color and text setters
 * only store values, so they take effect from the next tick or stop.
 */
package com.raldanor.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 运行倒计时
 */

@SuppressLint("AppCompatCustomView")
public class TimeRunView extends TextView implements Runnable {
    /**
     * 执行时的drawable
     */
    private Drawable runDrawable = null;
    /**
     * 执行结束时的drawable
     */
    private Drawable endDrawable = null;

    /**
     * 执行时的文字颜色
     */
    private int runTextColor = 0;
    /**
     * 结束时的文字颜色
     */
    private int endTextColor = 0;
    /**
     * 倒计时的时间（单位：秒）
     */
    private long msecond = 60;
    /**
     * 是否开启运行，不设置的话，默认不运行
     */
    private boolean run = false;
    /**
     * 是不是请求Code
     */
    private boolean isRequestCode = false;
    /**
     * 是否刷新倒计时的背景
     */
    public boolean isRefreshCanvas = true;
    /**
     * 文字中s自定义
     */
    private String loadingText = "s";
    /**
     * 初始文字
     */
    private String loadingOverText = "重新获取";
    /**
     * Background resource used by the constructors, and by stopRun when no end drawable and end
     * color are both set.
     */
    private int runBackgroundDrawable = R.drawable.ic_time_run_light;

    private Context mContext;

    public TimeRunView(Context context) {
        super(context);
        this.mContext = context;
        // All three constructors apply the same start styling: this background with white text.
        setBackgroundDrawable(mContext.getResources().getDrawable(runBackgroundDrawable));
        setTextColor(this.mContext.getResources().getColor(R.color.white));
    }

    public TimeRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setBackgroundDrawable(mContext.getResources().getDrawable(runBackgroundDrawable));
        setTextColor(this.mContext.getResources().getColor(R.color.white));
    }

    public TimeRunView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        setBackgroundDrawable(mContext.getResources().getDrawable(runBackgroundDrawable));
        setTextColor(this.mContext.getResources().getColor(R.color.white));
    }

    /**
     * Applies the new background immediately and also keeps it as stopRun's fallback.
     */
    public void setRunBackgroundDrawable(int runBackgroundDrawable) {
        this.runBackgroundDrawable = runBackgroundDrawable;
        setBackgroundDrawable(mContext.getResources().getDrawable(runBackgroundDrawable));
    }
    /**
     * 设置倒计时的时间（单位：秒）
     * @param times 时间
     */
    public void setTimes(long times) {
        // With the default of 60, the first tick already shows 59s, and stopRun fires on the tick
        // that reaches 0, so the screen shows 59s down to 1s. A value of 1 therefore stops on the
        // very first tick.
        this.msecond = times;
    }

    /**
     * 是否刷新倒计时的背景
     * @param isRefreshCanvas 是否刷新
     */
    public void setIsRefreshCanvas(boolean isRefreshCanvas) {
        this.isRefreshCanvas = isRefreshCanvas;
    }

    /**
     * 设置文字
     * @param loadingText 文字中的自定义
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /**
     * 初始的文字
     * @param loadingOverText 初始文字
     */
    public void setLoadingOverText(String loadingOverText) {
        this.loadingOverText = loadingOverText;
    }

    /**
     * Drawable正在运行
     * @param runDrawable 正在运行的drawable
     */
    public void setRunDrawable(Drawable runDrawable) {
        this.runDrawable = runDrawable;
    }

    /**
     * Drawable结束运行
     * @param endDrawable 结束时的drawable
     */
    public void setEndDrawable(Drawable endDrawable) {
        this.endDrawable = endDrawable;
    }

    /**
     * 结束时的文字颜色
     * @param endTextColor 文字颜色
     */
    public void setEndTextColor(int endTextColor) {
        this.endTextColor = endTextColor;
    }

    /**
     * 执行中的文字颜色
     * @param runTextColor 文字颜色
     */
    public void setRunTextColor(int runTextColor) {
        this.runTextColor = runTextColor;
    }

    /**
     * Restyles the view before each decrement, so a custom run style replaces the dark default one
     * on every tick.
     */
    private void computeTime() {
        if (this.isRefreshCanvas) {
            // A color of 0 counts as unset. Both a non-zero color and a drawable are needed,
            // otherwise the dark background with white text is used.
            if (this.runTextColor != 0&& this.runDrawable != null) {
                setTextColor(runTextColor);
                setBackgroundDrawable(runDrawable);

            } else {
                setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_time_run_dark));
                setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }
        this.msecond--;
    }

    /**
     * 是否运行
     * @return 是否运行
     */
    public boolean isRun() {
        return run;
    }

    /**
     * 是否请求了验证码
     * @return 是否开始了
     */
    public boolean isRequestCode() {
        return isRequestCode;
    }
    /**
     * 开始倒计时
     */
    public void starRun() {
        // isRequestCode is never reset, so after the first start it stays true for the life of the
        // view.
        this.run = true;
        this.isRequestCode = true;
        // Disabled while counting so that clicks cannot start a second, overlapping posting chain.
        this.setEnabled(false);
        // Runs the first tick on the calling thread, so the first number appears before starRun
        // returns.
        this.run();
    }

    /**
     * 结束倒计时
     */
    public void stopRun() {
        // As in computeTime, the custom end style applies only when both the end color and the end
        // drawable are set.
        if (this.isRefreshCanvas) {
            if (this.endTextColor != 0 && this.endDrawable != null) {
                setTextColor(endTextColor);
                setBackgroundDrawable(endDrawable);
            } else {
                setBackgroundDrawable(mContext.getResources().getDrawable(runBackgroundDrawable));
                setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
        // The count is reset to 60, not to the value given to setTimes, so a custom duration must
        // be set again before the next starRun.
        this.msecond = 60;
        this.run = false;
        this.setText(loadingOverText);
        this.setEnabled(true);
    }

    @Override
    public void run() {
        // run is false once stopRun has been called. A tick that was already posted then lands in
        // the else branch and ends the chain without touching the text.
        if (this.run) {
            this.computeTime();
            if (this.msecond != 0) {
                // Example: with msecond at 59 and the default suffix, the view shows "59s".
                String strTime = msecond + loadingText;
                this.setText(strTime);
                // This view is posted again, so exactly one chain stays alive as long as run is
                // true.
                postDelayed(this, 1000);
            } else {
                // Removes any other pending posts of this view before stopRun restores the idle
                // state.
                removeCallbacks(this);
                this.stopRun();
            }
        } else {
            removeCallbacks(this);
        }
    }
}
