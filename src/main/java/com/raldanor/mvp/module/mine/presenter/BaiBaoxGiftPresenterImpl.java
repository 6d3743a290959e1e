/*
 * Presents the gift list. Page requests go to the model, and the view's loading flag is switched
 * on while a request is out. The model calls back onSuccess, onFailure or loadActionBack, and each
 * of these clears the flag again. RxBus subscriptions are registered under this presenter as the
 * key, so unregisterRxBus removes all of them in one call.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.BaiBaoxGiftModel;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.module.mine.view.BaibaoxGiftView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BaiBaoxGiftPresenterImpl implements BaiBaoxGiftPresenter<List<MyGiftTable>>{
	
	public final BaibaoxGiftView mView;
	private final RxBus mRxBus;
	private final BaiBaoxGiftModel mModel;
	
	public BaiBaoxGiftPresenterImpl(BaibaoxGiftView view,
			RxBus rxBus, BaiBaoxGiftModel model) {
		this.mView = view;
		this.mRxBus = rxBus;
		this.mModel = model;
	}
	

	@Override
	public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
		// Errors in the event stream are only logged and never reach the action.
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
	 * isRefresh is ignored; this always requests page 1 with size 15 and does not set the loading
	 * flag.
	 */
	@Override
	public void getData(boolean isRefresh) {
		// 第一次加载  1-15
		mModel.loadDataList(this, 1, 15);
		
	}

	@Override
	public void getMoreData() {
		
	}
	@Override
	public void loadData(int pageNum, int pageSize) {
		// The model request starts before the loading flag is set.
		mModel.loadDataList(this, pageNum, pageSize);
		mView.loadingNow(true);
	}

	@Override
	public void onSuccess(List<MyGiftTable> data) {
		// A null list and an empty list both show the no-data view.
		if(data!=null && data.size()!=0){
			mView.updataView(data);
		}else{
			// 无记录
			mView.showNoData();
		}
		mView.loadingNow(false);
	}
	
	@Override
	public void onFailure(String msg, Exception e) {
		mView.loadingNow(false);

	}

	@Override
	public void loadActionBack(int actionCode, Object obj) {
      // Codes 1, 2 and 3 mean show loading, hide loading and network error. Any other code is
      // passed to the view unchanged, and the loading flag is cleared in every case.
      if (actionCode == 1) {
          mView.showLoading();
	  }else if(actionCode == 2){
    	  mView.hideLoading();
    }else if(actionCode == 3){
    	mView.showNetError();
    }else{
    	mView.loadActionBack(actionCode, obj);
    }
		mView.loadingNow(false);
	}
	
	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return mView.bindToLife();
	}

}
