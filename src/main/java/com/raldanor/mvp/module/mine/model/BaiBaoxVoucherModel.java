/*
 * Contract for paging through the user's vouchers and for redeeming a voucher by its code, with
 * every result delivered to the presenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;

public interface BaiBaoxVoucherModel<T> {
    void loadDataList(BaiBaoxVoucherPresenter<T> presenter, int pageNum, int loadNum);

    void exchangeVoucher(BaiBaoxVoucherPresenter<T> presenter, String code);
}
