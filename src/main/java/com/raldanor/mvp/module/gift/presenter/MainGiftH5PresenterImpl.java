/*
 * Passes main gift requests to its model and turns the returned MainGiftBean into view updates.
 * loadData sets the view's loading flag before calling the model with this presenter as callback,
 * and onSuccess and loadActionBack clear it. getData and getMoreData have empty bodies, so loading
 * runs only through loadData.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.MainGiftBeanDao;
import com.raldanor.mvp.module.gift.model.MainGiftH5Model;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.gift.view.MainGiftH5View;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class MainGiftH5PresenterImpl implements MainGiftH5Presenter<MainGiftBean> {

    private final MainGiftH5Model mMainModel;
    private final MainGiftH5View mMainView;
    private final RxBus mRxBus;
    private final MainGiftBeanDao mDao;

    public MainGiftH5PresenterImpl(MainGiftH5Model mainModel, MainGiftH5View mainView, RxBus rxBus, MainGiftBeanDao dao){
        this.mMainModel = mainModel;
        this.mMainView = mainView;
        this.mRxBus = rxBus;
        mDao = dao;

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType,
                action,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        mRxBus.addSubscription(this,subscription);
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
    public void loadData(String game_kind, int type, int pageSize) {
        // Setting the flag first means that even a synchronous callback from the model ends with
        // the flag cleared.
        mMainView.loadingNow(true);
        mMainModel.loadUserMsg(this,game_kind, type,pageSize);
    }

    @Override
    public void onSuccess(MainGiftBean list) {
        // The checks run left to right, so a null bean short-circuits before getGift_games is
        // called. A null gift_games list or one with zero entries also shows no data.
        if(list != null && list.getGift_games() != null && list.getGift_games().size() != 0) {mMainView.updataView(list);} else {mMainView.showNoData();}
        mMainView.loadingNow(false);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Code 1 shows loading and 2 shows the network error; other codes are not passed on to the
        // view, yet the loading flag is cleared for every code.
        if(code == 1) {
            mMainView.showLoading();
        } else if(code == 2) {
            mMainView.showNetError();
        }
        mMainView.loadingNow(false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
