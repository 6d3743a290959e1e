/*
 * A single callback that carries the position of the item whose data is being removed.
 */
package com.raldanor.recycler.listener;

/**
 * 自定义接口去除数据,回调方法,通知刷新UI
 */
public interface OnRemoveDataListener {
    void onRemove(int position);
}
