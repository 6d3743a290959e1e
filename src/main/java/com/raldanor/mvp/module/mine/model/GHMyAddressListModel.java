/*
 * Contract for the address list: paging through addresses, marking one address as the default by
 * its id, and deleting one by its id, each reporting to the presenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;

public interface GHMyAddressListModel<T> {
    void loadDataList(GHMyAddressListPresenter<T> presenter, int pageNum, int loadNum);

    void setDefaultAddress(GHMyAddressListPresenter<T> presenter, int id);

    void deleteAddress(GHMyAddressListPresenter<T> presenter, int id);
}
