/*
 * Declares a presenter contract for adding or editing one AddressBean, with outcomes reported back
 * through onSuccess or onFailure.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GHAddEditAddressPresenter<T> extends IRxBusPresenter {
	
	void addAddress(AddressBean bean);
	
	void editAddress(AddressBean bean);

	/**
	 * Takes no data, so a caller learns only that the add or edit finished.
	 */
	void onSuccess();
	
	void loadActionBack(int actionCode, Object obj);

	/**
	 * Carries only a message, with no exception.
	 */
	void onFailure(String msg);

	<T> LifecycleTransformer<T> bindToLife();
}
