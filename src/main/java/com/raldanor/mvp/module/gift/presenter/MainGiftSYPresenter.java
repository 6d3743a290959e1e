/*
 * Declares a main gift presenter that loads by game kind, type and page size, gets the type back
 * with each success, and requests gift codes or counts.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface MainGiftSYPresenter<T> extends IRxBusPresenter{
    void loadData(String game_kind, int type, int pageSize);
    void onSuccess(T list, int type);
    void loadActionBack(int code, Object obj);
    void getGiftCode(int id);
    void getGiftNum(int id);
    <T> LifecycleTransformer<T> bindToLife();
}
