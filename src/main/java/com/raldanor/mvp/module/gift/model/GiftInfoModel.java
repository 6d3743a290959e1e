/*
 * Declares the gift detail data operations: loading a page of entries for a gift and game, and
 * claiming a code or serial number by id, each reporting to a GiftInfoPresenter.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;

/**
 * description: 游戏礼包详情 CRUD
 */
public interface GiftInfoModel<T> {
    void loadData(GiftInfoPresenter<T> presenter, int giftId, int gameId, int pageNum, int loadNum);

    /**
     * 领取礼包码
     */
    void getGiftCode(GiftInfoPresenter<T> presenter, int id);

    /**
     * 领取礼包序号
     */
    void getGiftNum(GiftInfoPresenter<T> presenter, int id);
}
