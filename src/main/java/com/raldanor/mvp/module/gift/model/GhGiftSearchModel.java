/*
 * Declares the search calls a GhGiftSearchPresenter makes with a game kind, keyword, page and
 * size: one full search and follow-up pages of platform and guild gifts.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;

public interface GhGiftSearchModel<T> {

    public void loadUserMsg(GhGiftSearchPresenter<T> mPresenter,String game_kind,String keyword, int page, int size);
    public void moreGame_pt(GhGiftSearchPresenter<T> mPresenter,String game_kind,String keyword, int page, int size);
    public void moreGame_gh(GhGiftSearchPresenter<T> mPresenter,String game_kind,String keyword, int page, int size);

}
