/*
 * Declares a gift-list presenter whose load, gift code and gift count requests each carry a
 * channel flag, plus success and status-code callbacks.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * As in the sibling interfaces, bindToLife's own type parameter shadows T.
 */
public interface GiftListPresenter<T> extends IRxBusPresenter{
    void loadData(boolean isChannel,int zongheid, int tab, int pagesize);
    void onSuccess(T list);
    void loadActionBack(int code, Object obj);
    void getGiftCode(boolean isChannelGift, int id);
    void getGiftNum(boolean isChannelGift, int id);
    <T> LifecycleTransformer<T> bindToLife();
}
