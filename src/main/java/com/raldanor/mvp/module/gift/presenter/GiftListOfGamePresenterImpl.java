/*
 * Connects a gift-list model and view. Request methods hand the model this presenter as callback
 * and turn the view's loading flag on, while onSuccess, onFailure and loadActionBack report
 * results and turn it off. RxBus subscriptions are filed under one of two keys, the presenter
 * object itself or a per-instance string, and each key has its own register and unregister pair.
 * Lifecycle binding is delegated to the view.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GiftListOfGameModel;
import com.raldanor.mvp.module.gift.table.bean.GiftListBean;
import com.raldanor.mvp.module.gift.view.GiftListOfGameView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GiftListOfGamePresenterImpl implements GiftListOfGamePresenter<GiftListBean>{

    private final GiftListOfGameModel mMainModel;
    private final GiftListOfGameView mMainView;
    private final RxBus mRxBus;
    /**
     * Built from the default toString plus the creation time in milliseconds, so subscriptions
     * added through registerRxBusByKey are filed under a key other than this presenter object.
     */
    private final String downloadKey = toString() + System.currentTimeMillis();
    public GiftListOfGamePresenterImpl(GiftListOfGameModel mainModel, GiftListOfGameView mainView, RxBus rxBus){
        this.mMainModel = mainModel;
        this.mMainView = mainView;
        this.mRxBus = rxBus;
    }

    /**
     * Works like registerRxBus except that the subscription is stored under downloadKey, so
     * unregisterRxBusByKey cancels it by that key rather than by this.
     */
    public <T> void registerRxBusByKey(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType,
                action,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the event stream are only logged and are not shown in the
                        // view.
                        Logger.e(throwable.toString());
                    }
                });
        mRxBus.addSubscription(downloadKey,subscription);
    }

    public void unregisterRxBusByKey() {
        mRxBus.unSubscribe(downloadKey);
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
        // Ignores isRefresh and always requests game id 1, page 1, 15 items per page; unlike
        // loadData it does not set the loading flag.
        mMainModel.loadData(this,1,1,15);
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(int gameid, int pageNum, int pagesize) {
        // The model gets this presenter so it can call back; the view's loading flag is set right
        // after the request is issued.
        mMainModel.loadData(this,gameid,pageNum,pagesize);
        mMainView.loadingNow(true);
    }

    @Override
    public void onSuccess(GiftListBean list) {
        // Only a non-empty game_gifts list reaches updataView; a null or empty list shows the
        // no-data state instead.
        if(list.getGame_gifts() != null && list.getGame_gifts().size() > 0) {mMainView.updataView(list);} else {mMainView.showNoData();}
        mMainView.loadingNow(false);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // msg and e are not used; only the loading flag is reset.
        mMainView.loadingNow(false);
    }

    @Override
    public void getGiftCode(int id) {
        mMainModel.getGiftCode(this,id);
        mMainView.loadingNow(true);
    }

    @Override
    public void getGiftNum(int id) {
        mMainModel.getGiftNum(this,id);
        mMainView.loadingNow(true);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Codes 1, 2, 3 and 10 map to show loading, hide loading, no data and network error. Any
        // other code, e.g. 5, goes unchanged to the view's own loadActionBack. The loading flag is
        // cleared after every code.
        if(code == 1) {
            mMainView.showLoading();
        } else if(code == 2) {
            mMainView.hideLoading();
        } else if(code == 3) {
            mMainView.showNoData();
        } else if(code == 10) {
            mMainView.showNetError();
        } else {
            mMainView.loadActionBack(code,obj);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
