/*
 * Declares view callbacks for paged typed data, a loading flag, and empty or failed pages.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface GhMainGiftH5View<T> extends IBaseView {

    void updataView(T data,int page);

    void loadingNow(boolean flag);

    void noneData(int page);

    void loadError(int page);
}
