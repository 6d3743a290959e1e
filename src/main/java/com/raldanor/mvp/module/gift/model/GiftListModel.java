/*
 * Declares gift list loading and claims of a code or serial number, where isChannel picks which
 * backend variant an implementation calls.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GiftListPresenter;

/**
 * description: 礼包列表管理
 */
public interface GiftListModel<T> {
    void loadList(GiftListPresenter<T> presenter, boolean isChannel, int gameId, int pageNum, int pageSize);

    //获取礼包码
    void getGiftCode(GiftListPresenter<T> presenter, boolean isChannel, int id);

    //获取礼包序列码
    void getGiftNum(GiftListPresenter<T> presenter,boolean isChannel, int id);
}
