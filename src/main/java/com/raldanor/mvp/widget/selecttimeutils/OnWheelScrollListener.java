package com.raldanor.mvp.widget.selecttimeutils;

/**
 * Wheel scrolled listener interface.
 <li> onScrollingStarted()  =======  >> wheelview开始滚动时
 <li> onScrollingFinished()  =======  >>wheelview结束滚动时
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
