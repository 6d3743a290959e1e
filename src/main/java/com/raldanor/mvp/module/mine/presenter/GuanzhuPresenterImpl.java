/*
 * Asks GuanzhuModel for pages of GuanzhuTable rows and sends the model's callbacks on to
 * GuanzhuView. Every list request carries the channel flag set at construction. Each request turns
 * the view's loading indicator on, and onSuccess, onFailure and loadActionBack each turn it off.
 * Bus subscriptions are stored under this presenter instance.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.GuanzhuModel;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.module.mine.view.GuanzhuView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class GuanzhuPresenterImpl implements GuanzhuPresenter<List<GuanzhuTable>> {

    private final RxBus mRxBus;
    private final GuanzhuView mView;
    private final GuanzhuModel mModel;
    /**
     * Set once in the constructor and sent with every list request; unwatch uses its own flag
     * argument instead.
     */
    private boolean mIsChannel;



    public GuanzhuPresenterImpl(RxBus rxBus, GuanzhuView view, GuanzhuModel model,boolean isChannel) {
        mRxBus = rxBus;
        mView = view;
        mModel = model;
        mIsChannel = isChannel;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Subscription errors are only logged.
        final Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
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
        // A refresh always asks for page 1 with 10 items, whatever isRefresh says.
        mModel.loadDataList(this, 1, 10,mIsChannel);
    }

    @Override
    public void getMoreData() {}

    @Override
    public void loadData(int pageNum, int countPage) {
        mModel.loadDataList(this, pageNum, countPage,mIsChannel);
        // The indicator is turned on after the request is passed to the model; a callback turns it
        // off.
        mView.loadingNow(true);
    }

    @Override
    public void unwatch(int watchType, int gid, boolean isChannel) {
        mModel.unWatch(this,watchType,gid,isChannel);
        mView.loadingNow(true);
    }

    @Override
    public void onSuccess(List<GuanzhuTable> list) {
        // A null list and an empty list both lead to showNoData.
        if(list!=null && list.size()!=0){
            mView.updateData(list);
        }else{
            mView.showNoData();
        }
        mView.loadingNow(false);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // The message and exception are dropped; only the loading indicator is cleared.
        mView.loadingNow(false);
    }

    // 1: request started, 2: finished, 3: network error, 4: no data; other codes go to the view
    @Override
    public void loadActionBack(int code, Object obj) {
        if (code == 1) {
            mView.showLoading();
        } else if(code==2){
            mView.hideLoading();
        }else if(code==3){
            mView.showNetError();
        }
        else if(code==4){
            mView.showNoData();
        }else{
            mView.loadActionBack(code,obj);
        }
        // Runs after every code, including 1, so the inline indicator is turned off even when
        // showLoading was just called.
        mView.loadingNow(false);
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
