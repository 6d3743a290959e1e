/*
 * Presenter contract for paged gift loading keyed by a game id and a guild id, with one-argument
 * results, a code-and-payload callback and per-gift code and claim requests.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GHGiftInfoPresenter<T> extends IRxBusPresenter {
    void loadData(int gameId,int guild_id, int page, int size);

    void onSuccess(T list);

    void loadActionBack(int code, Object obj);

    void getGiftCode(int giftId);

    void getGiftNum(int giftId);

    <T> LifecycleTransformer<T> bindToLife();
}
