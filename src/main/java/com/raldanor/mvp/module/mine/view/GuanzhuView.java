/*
 * Screen-side contract for the followed list: it receives typed data, action results identified by
 * an integer code and a boolean loading flag.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 我的关注
 */
public interface GuanzhuView<T> extends IBaseView {
    void updateData(T data);

    void loadActionBack(int actionCode, Object obj);

    void loadingNow(boolean flag);
}
