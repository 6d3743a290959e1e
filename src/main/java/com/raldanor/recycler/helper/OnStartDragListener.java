package com.raldanor.recycler.helper;

import android.support.v7.widget.RecyclerView;

/**
 * 处理拖动
 */

public interface OnStartDragListener {

    /**
     * 拖动或滑动改变顺便
     * @param viewHolder
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
