/*
 * Declares view callbacks for typed data, a loading flag, and action results keyed by an int code.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface GiftInfoView<T> extends IBaseView {
    void updataView(T data);

    void loadingNow(boolean flag);

    void loadActionBack(int actionCode, Object object);
}
