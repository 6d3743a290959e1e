/*
 * Declares the model calls a GHGiftInfoPresenter makes: paged gift info for a game and city, and a
 * gift's code or count by id.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GHGiftInfoPresenter;

public interface GHGiftInfoModel<T> {
    public void loadData(GHGiftInfoPresenter<T> mPresenter, int gameId, int pageIndex, int pageSize, int city_id);
    public void getGiftCode(GHGiftInfoPresenter<T> mPresenter, int gift_id);
    public void getGiftNum(GHGiftInfoPresenter<T> mPresenter, int gift_id);

}
