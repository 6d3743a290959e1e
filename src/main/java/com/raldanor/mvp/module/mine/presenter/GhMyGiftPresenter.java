/*
 * Declares a paged gift presenter contract in which each success or failure callback names the
 * page it answers.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GhMyGiftPresenter<T> extends IRxBusPresenter {
	void loadData(int pageNum, int pageSize);
	/**
	 * Pairs each result with the page number it belongs to.
	 */
	void onSuccess(T t, int pageNum);
	/**
	 * Carries only the page number, with no error details.
	 */
	void onFail(int pageNum);
	void showLoading();
	void moreGame_gh(int pageNum, int pageSize);
	void moreGame_pt(int pageNum, int pageSize);
	<T> LifecycleTransformer<T> bindToLife();
}
