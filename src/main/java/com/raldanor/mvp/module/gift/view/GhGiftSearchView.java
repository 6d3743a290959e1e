/*
 * Declares view callbacks for paged typed data, a loading flag, and a failed or empty page.
 */
package com.raldanor.mvp.module.gift.view;

import com.raldanor.mvp.module.base.IBaseView;

public interface GhGiftSearchView<T> extends IBaseView {
    void updateData(T data, int page);

    void loadingNow(boolean flag);

    void loadError(int page);

    void noneData(int page);
}
