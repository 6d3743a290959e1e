/*
 * Presenter contract for gift loading by game_kind with page and size. It has a combined load, pt
 * and gh page loads, and success and failure callbacks tagged with a type.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GhMainGiftSYPresenter<T> extends IRxBusPresenter {
    void loadData(String game_kind, int page, int size);

    void moreGame_pt(String game_kind, int page, int size);

    void moreGame_gh(String game_kind, int page, int size);

    void onSuccess(T list, int type);

    void onFail(int type);

    void showLoading();

    <T> LifecycleTransformer<T> bindToLife();
}
