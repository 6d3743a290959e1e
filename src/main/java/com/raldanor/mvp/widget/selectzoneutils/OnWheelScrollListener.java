package com.raldanor.mvp.widget.selectzoneutils;

/**
 * Wheel scrolled listener interface.
--------------WHeelView滚动的接口监听-------------------
 <li> onScrollingStarted()==onScrollingFinished()
 <li>    scroll开始滚动                        scroll停止滚动
 */
public interface OnWheelScrollListener {
    /**
        * Callback method to be invoked when scrolling started.
     *回调方法使scrolling start。
     * @param wheel the wheel view whose state has changed.  发生变化的WheelView
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     *回调方法使scrolling结束。
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
