/*
 * Presenter contract for paged gift loading by game kind: one combined load plus separate pt and
 * gh loads, each reported back through onSuccess or onFail with a type code.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GhMainGiftH5Presenter<T> extends IRxBusPresenter {
    void loadData(String gameKind, int pageNum, int pageSize);

    void moreGame_pt(String gameKind, int pageNum, int pageSize);

    void moreGame_gh(String gameKind, int pageNum, int pageSize);

    void onSuccess(T list, int type);

    void onFail(int type);

    void showLoading();

    <T> LifecycleTransformer<T> bindToLife();
}
