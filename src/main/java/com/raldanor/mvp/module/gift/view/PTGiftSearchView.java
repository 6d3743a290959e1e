/*
 * Declares view callbacks for a typed request result and a loading flag.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface PTGiftSearchView<T> extends IBaseView {
    void requestResult(T data);

    void loadingNow(boolean flag);
}
