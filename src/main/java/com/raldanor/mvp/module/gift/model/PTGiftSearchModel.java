/*
 * Contract for a model that loads one page of gift search results into a presenter.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.PTGiftSearchPresenter;

public interface PTGiftSearchModel<T> {
    void loadGiftList(PTGiftSearchPresenter<T> presenter, String game_kind, String keyword, int page, int size);
}
