/*
 * Declares the calls a GhMainGiftSYPresenter makes for the gift home page: a first page of gifts
 * by platform id, and further pages of platform gifts or of guild gifts by their ids.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;

public interface GhMainGiftSYModel<T> {

    public void loadUserMsg(GhMainGiftSYPresenter<T> mPresenter, String platform_id, int page, int size);
    public void moreGame_pt(GhMainGiftSYPresenter<T> mPresenter,String platform_id,int page, int size);
    public void moreGame_gh(GhMainGiftSYPresenter<T> mPresenter,String guild_id,  int page, int size);

}
