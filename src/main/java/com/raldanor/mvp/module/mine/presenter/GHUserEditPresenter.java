/*
 * Declares a presenter contract for editing the user profile: the avatar is uploaded from a
 * Bitmap, its outcome comes back as a result code and URL, and UserInfo changes are submitted
 * separately.
 */
package com.raldanor.mvp.module.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GHUserEditPresenter<T> extends IRxBusPresenter {
	
	public void onSuccess();
	
	public void onFailure(String msg);
	
	public void loadActionBack(int actionCode, Object obj);
	
	void uploadHeanToOSS(Context mContext, Bitmap mBitmap);
	
	/**
	 * Receives an int code and a URL for the uploaded avatar.
	 */
	void uploadHeadResult(int result, String url);
	
	void finishActivity();

	void updateUserInfo(UserInfo mUserInfo);
	
	public <T> LifecycleTransformer<T> bindToLife();
	
	/**
	 * Exposes the RxBus instance to callers.
	 */
	RxBus getRxBus();
}
