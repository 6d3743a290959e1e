/*
 * Screen-side contract for the address list: it receives typed list data, action results
 * identified by an integer code and a boolean loading flag.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 收货地址列表
 */
public interface GHMyAddressListView<T> extends IBaseView {
    void updateData(T data);

    void loadActionBack(int actionCode, Object obj);

    void loadingNow(boolean flag);
}
