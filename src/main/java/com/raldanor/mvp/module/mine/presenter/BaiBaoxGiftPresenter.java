/*
 * Declares a paged presenter contract for gift data, where loadData asks for a page and the answer
 * returns through onSuccess or onFailure.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface BaiBaoxGiftPresenter<T> extends IRxBusPresenter {
	
	public void onSuccess(T data);
	public void onFailure(String msg, Exception e);
	public void loadData(int pageNum, int pageSize);
	public void loadActionBack(int actionCode, Object obj);
	
	/**
	 * This method's own type parameter T hides the interface's T, so the two are unrelated.
	 */
	public <T> LifecycleTransformer<T> bindToLife();
}
