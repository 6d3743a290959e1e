/*
 * Declares a paged address-list presenter contract with loading, default-address and delete
 * requests, and success or failure callbacks.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GHMyAddressListPresenter<T> extends IRxBusPresenter {
	
	void onSuccess(T data);

	void onFailure(String msg);
	
	void loadActionBack(int actionCode, Object obj);
	/** 加载数据 */
	void loadData(int pageNum, int pageSize);
	/** 修改为默认地址 */
	void setDefaultAddress(int addressId);
	/** 删除地址 */
	void deleteAddress(int addressId);
	
	<T> LifecycleTransformer<T> bindToLife();
}
