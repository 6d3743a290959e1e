/*
 * Declares the calls a GhMainGiftH5Presenter makes for the gift home page: a page of gifts by
 * platform id, and follow-up pages of platform or guild gifts.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;

public interface GhMainGiftH5Model<T> {

    public void loadUserMsg(GhMainGiftH5Presenter<T> mPresenter, String platform_id, int page, int size);
    public void moreGame_pt(GhMainGiftH5Presenter<T> mPresenter,String platform_id,int page, int size);
    public void moreGame_gh(GhMainGiftH5Presenter<T> mPresenter,String guild_id,  int page, int size);
}
