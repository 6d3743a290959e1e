package com.raldanor.mvp.widget.selectzoneutils;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 * --选择地址的WheelView数据发生变化的接口监听--
 * 第一 设置当前WHeelView
 * 第二 WheelView发生滚动
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed  WHeelView变化的时候
     * @param wheel the wheel view whose state has changed 当前发生改变的WheelView
     * @param oldValue the old value of current item  改变前的值
     * @param newValue the new value of current item 现在的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
