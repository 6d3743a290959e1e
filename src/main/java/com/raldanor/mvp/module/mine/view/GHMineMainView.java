/*
 * Screen-side contract for the guild-style personal centre: it receives typed data, a failure
 * message and action results identified by an integer code.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 个人中心（公会版）
 */
public interface GHMineMainView<T> extends IBaseView {
    void updateView(T data);

    void loadFail(String msg);

    void loadActionBack(int actionCode, Object obj);
}
