/*
 * A WebView with a thin horizontal ProgressBar added as a child view, shown while progress is
 * below 100 and hidden at 100. The bar is repositioned on every scroll so it stays at the visible
 * top. init also applies shared WebSettings, and doOnResume/doOnPause pair the view's own
 * lifecycle calls with the WebView timers.
 */
package com.raldanor.mvp.widget.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView: setProgress 由 WebChromeClient 的进度回调驱动, 到 100 时收起.
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        // 3 dp in pixels: at density 3.0 the bar is 9 px tall.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView lays children out as an AbsoluteLayout, so the bar needs these params; x and y
        // start at 0, the top-left of the content.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Hidden until the first progress below 100 arrives.
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
    }

    public void setProgress(int newProgress) {
        // At 100 or more the bar fills and hides; below that it shows, and negatives are clamped
        // to 0. Example: 40 shows the bar at 40, 120 hides it.
        if (newProgress >= 100) {
            mProgressBar.setProgress(100);
            mProgressBar.setVisibility(View.GONE);
        } else {
            // Skips the visibility call when the bar is already showing.
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(Math.max(newProgress, 0));
        }
    }

    public void doOnResume() {
        onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one.
        resumeTimers();
    }

    public void doOnPause() {
        onPause();
        pauseTimers();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域的顶部
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
        // The scroll offset moves the content, so placing the bar at that offset keeps it at the
        // visible top; after scrolling down 500 px the bar sits at y = 500.
        lp.x = l;
        lp.y = t;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
