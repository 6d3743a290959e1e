/*
 * Contract for loading collection data into a presenter; unlike the gift and voucher models, it
 * takes no paging arguments.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;

public interface BaiBaoxModel<T> {
    void loadDataList(BaiBaoxPresenter<T> presenter);
}
