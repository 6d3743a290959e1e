/*
 * Declares what a presenter for a game's gift list offers: paged loading, success and failure
 * callbacks, status codes, gift code or count requests, and lifecycle binding.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * T is the success payload type; bindToLife declares its own T, which shadows this one.
 */
public interface GiftListOfGamePresenter<T> extends IRxBusPresenter{
    void loadData(int gameid, int pageNum, int pageSize);
    void onSuccess(T list);
    void onFailure(String msg, Exception e);
    void loadActionBack(int code, Object obj);
    void getGiftCode(int id);
    void getGiftNum(int id);
    <T> LifecycleTransformer<T> bindToLife();
}
