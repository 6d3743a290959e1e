/*
 * Minimal screen-side contract that receives either typed data or a failure message.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 个人中心
 */
public interface MineMainView<T> extends IBaseView {
    void updateView(T data);

    void loadFail(String msg);
}
