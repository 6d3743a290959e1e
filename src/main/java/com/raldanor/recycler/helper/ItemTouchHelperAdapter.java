/*
 * Callbacks an adapter implements to apply item moves and dismissals by position.
 */
package com.raldanor.recycler.helper;

public interface ItemTouchHelperAdapter {
    // 当Item被拖动的时候调用
    boolean onItemMove(int fromPosition, int toPosition);
    // 当Item被删除的时候调用
    void onItemDismiss(int position);
}
