/*
 * Base activity that sends opening and closing of screens through a BGASwipeBackHelper, so the
 * edge-swipe gesture and normal navigation share one mechanism. onCreateBefor creates and
 * configures the helper. launch, the back button and a completed swipe then all go through it.
 * Swipe back is always enabled, because isSupportSwipeBack returns true.
 */
package com.raldanor.mvp.module.base;

import android.content.Intent;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 带滑动返回的基类Activity（BGASwipeBackHelper）：打开界面用 mSwipeBackHelper.forward，返回用 backward
 */
public abstract class BaseSwipeBackHelperActivity<T extends IBasePresenter> extends BaseActivity<T> implements BGASwipeBackHelper.Delegate {

    /**
     * Null until onCreateBefor runs; onBackPressed, launch and the back callbacks dereference it
     * without a check.
     */
    public BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // 「必须在 Application 的 onCreate 方法中执行 BGASwipeBackHelper.init 来初始化滑动返回」
        // 在 super.onCreate(savedInstanceState) 之前调用该方法
        initSwipeBackFinish();
    }

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    private void initSwipeBackFinish() {
        // The activity is both host and Delegate, so the helper reports slide, cancel and executed
        // events to the methods below.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用。默认值为 true
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回。默认值为 true
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式。默认值为 true
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置是否显示滑动返回的阴影效果。默认值为 true
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变。默认值为 true
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值，默认值为 0.3f
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    }

    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset 从 0 到 1
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // Reached once a released swipe passes the 0.3 threshold configured in
        // initSwipeBackFinish.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // super.onBackPressed is not called; the press goes to onChildBackPressed, which closes
        // the screen through the helper.
        onChildBackPressed();
    }

    @Override
    public void launch(Intent intent, Class<?> clazz) {
        // An intent that already names a component keeps it; only an intent without one is pointed
        // at clazz.
        if (intent.getComponent() == null) {
            intent.setClass(this, clazz);
        }
        mSwipeBackHelper.forward(intent);
    }

    /**
     * 返回：关闭界面并执行返回动画
     */
    @Override
    public void onChildBackPressed() {
        mSwipeBackHelper.backward();
    }
}
