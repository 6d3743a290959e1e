package com.raldanor.recycler.listener;

/**
 * RecyclerView 条目移动
 */
public interface OnItemMoveListener {
    /**
     * 回调方法
     *
     * @param fromPosition 原来位置
     * @param toPosition   新的位置
     */
    void onItemMove(int fromPosition, int toPosition);
}
