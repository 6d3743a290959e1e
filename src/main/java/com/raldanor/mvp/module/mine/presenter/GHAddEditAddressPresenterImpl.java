/*
 * Presenter for adding or editing a delivery address: each action marks the view busy and hands
 * the AddressBean to GHAddEditAddressModel with this presenter as callback. Results come back
 * through loadActionBack or onSuccess/onFailure. Each of these ends by hiding loading and clearing
 * the busy flag, except code 1, which only shows the loading UI.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.GHAddEditAddressModel;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.view.GHAddEditAddressListView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 新增/修改收货地址
 */
public class GHAddEditAddressPresenterImpl implements GHAddEditAddressPresenter<List<AddressBean>> {

    private final RxBus mRxBus;
    private final GHAddEditAddressListView mView;
    private final GHAddEditAddressModel mModel;

    public GHAddEditAddressPresenterImpl(RxBus rxBus, GHAddEditAddressListView view, GHAddEditAddressModel model) {
        this.mRxBus = rxBus;
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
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
    public void getData(boolean isRefresh) {
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void addAddress(AddressBean bean) {
        // The busy flag is set before the model call, so it is already on if the model reports
        // back synchronously.
        mView.loadingNow(true);
        mModel.addAddress(this, bean);
    }

    @Override
    public void editAddress(AddressBean bean) {
        mView.loadingNow(true);
        mModel.editAddress(this, bean);
    }

    @Override
    public void onSuccess() {
        // Only UI state is reset; no data or message reaches the view.
        mView.hideLoading();
        mView.loadingNow(false);
    }

    @Override
    public void onFailure(String msg) {
        mView.hideLoading();
        mView.loadingNow(false);
    }

    // 1: request started; 2: added, 3: add failed, 4: changed, 5: change failed
    @Override
    public void loadActionBack(int actionCode, Object obj) {
        // Code 1 returns early and leaves the busy flag on. Any other code, e.g. 3 for a failed
        // add, hides loading, goes to the view with obj, then clears the flag.
        if (actionCode == 1) {
            mView.showLoading();
            return;
        }
        mView.hideLoading();
        mView.loadActionBack(actionCode, obj);
        mView.loadingNow(false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
