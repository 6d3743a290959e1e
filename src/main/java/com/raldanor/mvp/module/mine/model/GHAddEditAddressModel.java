/*
 * Contract for creating an address and for updating one, both from an AddressBean, with start and
 * result callbacks going to the presenter.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;

public interface GHAddEditAddressModel<T> {
    void addAddress(GHAddEditAddressPresenter<T> presenter, AddressBean addressBean);

    void editAddress(GHAddEditAddressPresenter<T> presenter, AddressBean addressBean);

}
