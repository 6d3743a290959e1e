package com.raldanor.mvp.module.base;

import java.util.List;

/**
 * 加载本地数据的界面接口
 */
public interface ILocalView<T> {

    /**
     * 显示数据
     *
     * @param dataList
     */
    void loadData(List<T> dataList);

    /**
     * 没有数据
     */
    void noData();
}
