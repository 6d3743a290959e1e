/*
 * Declares a presenter contract for the main profile screen that reports typed results, exposes
 * system configuration and requests prize data.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GHMineMainPresenter<T> extends IRxBusPresenter {
	
	public void onSuccess(T data);
	
	public void onFailure(String msg, Exception e);
	
	/**
	 * Returns the config directly rather than through a callback.
	 */
	public SysConfig getSysConfig();
	
	public <T> LifecycleTransformer<T> bindToLife();

	void loadActionBack(int actionCode, Object obj);
	
	void getPrizeData();

}
