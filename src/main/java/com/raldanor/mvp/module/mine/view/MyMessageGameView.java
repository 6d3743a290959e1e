/*
 * Screen-side contract for game messages: it receives typed message data, action results
 * identified by an integer code and a loading flag.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 我的消息：游戏消息
 */
public interface MyMessageGameView<T> extends IBaseView {
    void updateData(T data);

    void loadActionBack(int actionCode, Object obj);

    void loadingNow(boolean flag);
}
