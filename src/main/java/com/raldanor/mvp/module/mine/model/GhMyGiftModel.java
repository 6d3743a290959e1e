/*
 * Contract for gift lists: moreGame_gh and moreGame_pt each take a type and a page number, and
 * loadUserMsg takes an id and a second int, with all results going to the presenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;

public interface GhMyGiftModel<T> {

    void moreGame_gh(GhMyGiftPresenter<T> presenter, int type, int pageNum);

    void moreGame_pt(GhMyGiftPresenter<T> presenter, int type, int pageNum);

    void loadUserMsg(GhMyGiftPresenter<T> presenter,  int id, int i);
}
