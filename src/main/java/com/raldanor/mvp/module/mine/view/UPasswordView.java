/*
 * Screen-side contract that receives typed result data and action results identified by an integer
 * code.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 修改密码
 */
public interface UPasswordView<T> extends IBaseView {
    void updateData(T data);

    void loadActionBack(int actionCode, Object obj);
}
