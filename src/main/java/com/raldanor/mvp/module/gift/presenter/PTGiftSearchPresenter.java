/*
 * Declares a gift search presenter: a search by game kind, keyword, type and page size, a success
 * callback, a direct loading call and a status-code callback.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface PTGiftSearchPresenter<T> extends IRxBusPresenter{
    void loadData(String game_kind,String keyword, int type, int pageSize);
    void onSuccess(T list);
    void showLoading();
    void loadActionBack(int code, Object obj);
    <T> LifecycleTransformer<T> bindToLife();
}
