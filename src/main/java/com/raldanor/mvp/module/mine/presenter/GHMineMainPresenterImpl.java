/*
 * Presents the personal center screen. It asks the model for the user's profile and for prize
 * data, returns the model's SysConfig unchanged, and passes results to the view. Subscriptions are
 * stored on RxBus with this presenter as the key, so unregisterRxBus drops all of them at once.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.api.object.table.UserInfoDao;
import com.raldanor.mvp.module.mine.model.GHMineMainModel;
import com.raldanor.mvp.module.mine.view.GHMineMainView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

/*
个人中心
 */
public class GHMineMainPresenterImpl implements GHMineMainPresenter<UserInfo>{
	
	private final GHMineMainModel mModel;
	private final GHMineMainView mView;
	private final UserInfoDao mDbDao;
	private final RxBus mRxBus;
	
	public GHMineMainPresenterImpl(GHMineMainView view, UserInfoDao dbDao, RxBus rxBus, GHMineMainModel model){
		this.mModel = model;
		this.mView = view;
		this.mDbDao = dbDao;
		this.mRxBus = rxBus;
	}

	/**
	 * isRefresh is ignored; each call reloads the profile through the model.
	 */
	@Override
	public void getData(boolean isRefresh) {
		mModel.loadUserMsg(this);
	}

	@Override
	public void getMoreData() {
		
	}
	
	@Override
	public void getPrizeData() {
		mModel.getPrizeData(this);
	}
	
	@Override
	public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
		// Failures in the subscribed stream are only logged.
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

	@Override
	public void onSuccess(UserInfo data) {
		mView.updateView(data);
	}

	/**
	 * The view gets only the message; the exception is dropped.
	 */
	@Override
	public void onFailure(String msg, Exception e) {
		mView.loadFail(msg);
	}

	@Override
	public void loadActionBack(int actionCode, Object obj) {
        // Code 1 shows the loading view and is not passed on. Every other code goes to the view
        // unchanged.
        if (actionCode == 1) {
            mView.showLoading();
		}else{
		mView.loadActionBack(actionCode, obj);
		}
	}
	
	/**
	 * Hands back whatever the model returns, with no caching here.
	 */
	@Override
	public SysConfig getSysConfig() {
		return mModel.getSysConfig();
	}

	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return mView.bindToLife();
	}



}
