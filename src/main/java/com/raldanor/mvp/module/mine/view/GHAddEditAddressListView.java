/*
 * Screen-side contract that carries only action results identified by an integer code and a
 * boolean loading flag, with no data callback.
 */
package com.raldanor.mvp.module.mine.view;

import com.raldanor.mvp.module.base.IBaseView;

/**
 * 新增/修改收货地址
 */
public interface GHAddEditAddressListView<T> extends IBaseView {
    void loadActionBack(int actionCode, Object obj);

    void loadingNow(boolean flag);
}
