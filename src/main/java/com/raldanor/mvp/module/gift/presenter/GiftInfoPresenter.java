/*
 * Presenter contract for paged gift loading by gift id and game id, with type-tagged results, a
 * code-and-payload callback, and per-gift code and claim requests.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GiftInfoPresenter<T> extends IRxBusPresenter {
    void loadData(int giftId, int gameId, int page, int size);

    void onSuccess(T list, int type);

    void loadActionBack(int code, Object obj);

    void getGiftCode(int giftId);

    void getGiftNum(int giftId);

    <T> LifecycleTransformer<T> bindToLife();
}
