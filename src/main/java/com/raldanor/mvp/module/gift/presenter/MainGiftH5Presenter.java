/*
 * Declares a presenter that loads main gift data by game kind, type and page size, with success
 * and status-code callbacks and lifecycle binding.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface MainGiftH5Presenter<T> extends IRxBusPresenter{
    void loadData(String game_kind, int type, int pageSize);
    void onSuccess(T list);
    void loadActionBack(int code, Object obj);
    <T> LifecycleTransformer<T> bindToLife();
}
