package com.raldanor.recycler.listener;

/**
 * 定义一个接口标识【预加载】
 */
public interface OnRequestDataListener {
    /**
     * 回调标识，需要刷新数据
     */
    void onLoadMore();
}
