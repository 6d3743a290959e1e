/*
 * Presents the saved-address list and its edits: loading a page, marking an address as default and
 * deleting one. Each request sets the view's loading flag before calling the model. The callbacks
 * update the view and clear the flag. RxBus subscriptions are kept with this presenter as the key,
 * so they can all be removed together.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.GHMyAddressListModel;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.view.GHMyAddressListView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class GHMyAddressListPresenterImpl implements GHMyAddressListPresenter<List<AddressBean>>{
	
	private final RxBus mRxBus;
	private final GHMyAddressListView mView;
	private final GHMyAddressListModel mModel;
	
	public GHMyAddressListPresenterImpl(RxBus rxBus, GHMyAddressListView view, GHMyAddressListModel model){
		this.mRxBus = rxBus;
		this.mView = view;
		this.mModel = model;
	}
	
	@Override
	public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
		// Bus errors are logged instead of being delivered to the action.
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
	 * Does nothing; list loading goes through loadData instead.
	 */
	@Override
	public void getData(boolean isRefresh) {
		
	}
	@Override
	public void getMoreData() {
		
	}

	/**
	 * The flag is set before the model call, so a callback that runs at once still leaves it
	 * cleared.
	 */
	public void loadData(int pageNum, int pageSize) {
		mView.loadingNow(true);
		mModel.loadDataList(this,  pageNum, pageSize);
	}
	
	/** 修改为默认地址 */
	public void setDefaultAddress(int addressId){
		mView.loadingNow(true);
		mModel.setDefaultAddress(this, addressId);
	}
	/** 删除地址 */
	public void deleteAddress(int addressId){
		mView.loadingNow(true);
		mModel.deleteAddress(this, addressId);
	}

	@Override
	public void onSuccess(List<AddressBean> data) {
		// Shows no data when the list is null or empty.
		if(data!=null && data.size()>0){
			mView.updateData(data);
		}else{
			mView.showNoData();
		}
		mView.loadingNow(false);
	}

	@Override
	public void onFailure(String msg) {
		mView.loadingNow(false);
	}
	@Override
	public void loadActionBack(int actionCode, Object obj) {
	      // Code 1 shows loading and is also forwarded to the view, like every other code. The
	      // loading flag is then cleared in every case.
	      if (actionCode == 1) {
	            mView.showLoading();
		    }
			mView.loadActionBack(actionCode, obj);
		mView.loadingNow(false);
	}
	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return mView.bindToLife();
	}

}
