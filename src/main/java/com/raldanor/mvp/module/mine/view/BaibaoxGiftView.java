/*
 * Screen-side contract for the gift list: it receives a typed page of data, a loading flag and
 * action results; BaibaoxGiftFragment implements it.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 百宝箱：我的礼包
 */
public interface BaibaoxGiftView<T> extends IBaseView {
    void updataView(T data);

    void loadingNow(boolean flag);

    void loadActionBack(int actionCode, Object obj);
}
