/*
 * Declares two view callbacks: one for typed data, one toggling loading.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface MainGiftH5View<T> extends IBaseView {

    void updataView(T data);

    void loadingNow(boolean flag);

}
