/*
 * Declares a presenter that gets a typed result through onSuccess or an error through onFailure.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;

public interface BaiBaoxPresenter<T> extends IRxBusPresenter {
	
	public void onSuccess(T data);
	public void onFailure(String msg, Exception e);
}
