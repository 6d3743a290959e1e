/*
 * Declares a paged gift load by game kind, plus claiming a gift code or serial number by id, each
 * reporting to a MainGiftSYPresenter.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;

/**
 * description: 礼包简易CRUD
 */
public interface MainGiftSYModel<T> {
    void loadUserMsg(MainGiftSYPresenter<T> presenter, String gameKind, int pageNum, int pageSize);

    /**
     * 领取礼包码
     */
    void getGiftCode(MainGiftSYPresenter<T> presenter, int id);
    /**
     * 领取礼包序号
     */
    void getGiftNum(MainGiftSYPresenter<T> presenter, int id);
}
