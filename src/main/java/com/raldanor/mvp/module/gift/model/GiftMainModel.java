/*
 * Declares loading main gift data, with both methods given a MainGiftBeanDao to work from.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.api.object.table.MainGiftBeanDao;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;

/**
 * description: 礼包简易CRUD
 */
public interface GiftMainModel<T> {
    void loadUserMsg(GiftMainPresenter<T> presenter, MainGiftBeanDao dao);

    void loadDaoData(GiftMainPresenter<T> presenter, MainGiftBeanDao dao);
}
