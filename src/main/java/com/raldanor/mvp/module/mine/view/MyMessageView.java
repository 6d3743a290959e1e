/*
 * Screen-side contract implemented by MyMessageActivity, where updateData triggers a reload of
 * both message pages.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 我的消息
 */
public interface MyMessageView<T> extends IBaseView {
    /** 全部消息已读后的结果 */
    void updateData(T data);

    void loadActionBack(int actionCode, Object obj);
}
