/*
 * Presenter contract for a keyword gift search. It has one combined load plus separate pt and gh
 * loads, and onSuccess and onFail carry a type that says which load answered.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GhGiftSearchPresenter<T> extends IRxBusPresenter {
    void loadData(String namecn, String gameKind,int pageNum, int pageSize);

    void moreGame_pt(String namecn, String gameKind, int pageNum, int pageSize);

    void moreGame_gh(String namecn, String gameKind, int pageNum, int pageSize);

    void onSuccess(T list, int type);

    void onFail(int type);

    void showLoading();

    <T> LifecycleTransformer<T> bindToLife();
}
