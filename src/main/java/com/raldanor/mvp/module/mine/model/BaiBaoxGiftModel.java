/*
 * Contract for fetching one page of gift records, given a page number and page size, and passing
 * the results to a presenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.BaiBaoxGiftPresenter;

public interface BaiBaoxGiftModel<T> {
    void loadDataList(BaiBaoxGiftPresenter<T> presenter, int pageNum, int loadNum);
}
