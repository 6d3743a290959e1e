/*
 * Presents the profile edit screen. It passes profile load, head-image upload, profile update and
 * finish requests to the model, and sends the model's answers on to the view. getRxBus exposes the
 * shared bus so callers can post events on the same instance this presenter subscribes through.
 */
package com.raldanor.mvp.module.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.api.object.table.UserInfoDao;
import com.raldanor.mvp.module.mine.model.GHUserEditModel;
import com.raldanor.mvp.module.mine.view.GHUserEditView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

/*
个人中心
 */
public class GHUserEditPresenterImpl implements GHUserEditPresenter<UserInfo>{
	
	private final GHUserEditModel mModel;
	private final GHUserEditView mView;
	private final UserInfoDao mUserDao;
	private final RxBus mRxBus;
	
	public GHUserEditPresenterImpl(GHUserEditView view, RxBus rxBus , UserInfoDao userDao, GHUserEditModel model){
		mView = view;
		mRxBus = rxBus;
		mUserDao = userDao;
		mModel = model;
	}

	/**
	 * isRefresh is ignored, so every call reloads the profile.
	 */
	@Override
	public void getData(boolean isRefresh) {
		mModel.loadUserMsg(this);
	}

	@Override
	public void getMoreData() {
		
	}
	@Override
	public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
		// Errors from the bus stream are logged and then dropped.
		Subscription subscription = mRxBus.doSubscribe(eventType, action,
				new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						Logger.e(throwable.toString());
					}
				});
		
		mRxBus.addSubscription(this, subscription);
	}

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

	/**
	 * The model calls this when a profile update succeeds, and the view reports the change as
	 * done.
	 */
	@Override
	public void onSuccess() {
		mView.changeSuccess();
	}

	/**
	 * Only the failure message is passed to the view.
	 */
	@Override
	public void onFailure(String msg) {
		mView.changeFail(msg);
	}

	@Override
	public void uploadHeanToOSS(Context mContext, Bitmap mBitmap) {
		mModel.uploadHeanToOSS(this, mContext, mBitmap);
		
	}

	@Override
	public void uploadHeadResult(int result, String url) {
		mView.uploadHeadResult(result, url);
	}

	/**
	 * Lets the model stop its pending work when the screen closes.
	 */
	@Override
	public void finishActivity() {
		mModel.finishActivity();
	}

	/**
	 * Every action code is forwarded to the view, with no codes handled here.
	 */
	@Override
	public void loadActionBack(int actionCode, Object obj) {
		mView.loadActionBack(actionCode ,obj);
	}
	
	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return mView.bindToLife();
	}

	/**
	 * The outcome comes back through onSuccess or onFailure.
	 */
	@Override
	public void updateUserInfo(UserInfo mUserInfo) {
		mModel.updateUserInfo(this, mUserInfo);
	}


	@Override
	public RxBus getRxBus() {
		return mRxBus;
	}


}
