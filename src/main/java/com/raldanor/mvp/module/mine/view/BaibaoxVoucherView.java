/*
 * Screen-side contract for the voucher list: it receives typed data, a failure message, a boolean
 * loading flag and action results identified by an integer code.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 百宝箱：我的代金券
 */
public interface BaibaoxVoucherView<T> extends IBaseView {
    void updataView(T data);

    void loadFail(String msg);

    void loadingNow(boolean flag);

    void loadActionBack(int actionCode, Object obj);
}
