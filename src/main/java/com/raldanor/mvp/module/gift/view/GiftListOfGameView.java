/*
 * Declares callbacks that deliver typed data, toggle loading, and report action results by int
 * code.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface GiftListOfGameView<T> extends IBaseView {
    void updataView(T data);

    void loadingNow(boolean flag);

    void loadActionBack(int actionCode, Object object);
}
