/*
 * Callbacks that let a list row change its own look when it is selected and when that state is
 * cleared.
 */
package com.raldanor.recycler.helper;

/**
 * 处理自身的表现效果
 */

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
