/*
 * Declares loading one game's paged gift list and claiming a gift code or serial number by id,
 * each reporting to a GiftListOfGamePresenter.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;

/**
 * description: 单个游戏的礼包列表
 */
public interface GiftListOfGameModel<T> {
    void loadData(GiftListOfGamePresenter<T> presenter, int gameId, int pageNum, int loadNum);

    void getGiftCode(GiftListOfGamePresenter<T> presenter, int id);

    void getGiftNum(GiftListOfGamePresenter<T> presenter, int id);
}
