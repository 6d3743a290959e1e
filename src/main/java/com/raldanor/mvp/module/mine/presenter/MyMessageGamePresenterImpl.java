/*
 * Presenter for the game-message list: loadData asks MyMessageGameModel for one page and marks the
 * view busy. The model replies through onSuccess with the list and through loadActionBack with
 * status codes. messageRead forwards one message's id and type to the model, with this presenter
 * as callback.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.MyMessageGameModel;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.view.MyMessageGameView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MyMessageGamePresenterImpl implements MyMessageGamePresenter<List<MessageBean>> {
    private final RxBus mRxBus;
    private final MyMessageGameView mView;
    private final MyMessageGameModel mModel;

    public MyMessageGamePresenterImpl(RxBus rxBus, MyMessageGameView view, MyMessageGameModel model) {
        mRxBus = rxBus;
        mView = view;
        mModel = model;
    }

    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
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
    public void loadData(int pageNum, int countPage) {
        // pageNum and countPage go to the model unchanged.
        mModel.loadDataList(this,pageNum,countPage);
        mView.loadingNow(true);
    }

    // 1: request started, 3: network error; every code is also passed on to the view
    @Override
    public void loadActionBack(int code, Object obj) {
        // Loading is never hidden here; after the local step, every code, including 1 and 3, is
        // also passed to the view.
        if (code == 1) {
            mView.showLoading();
        } else if(code==3){
            mView.showNetError();
        }
        mView.loadActionBack(code, obj);
    }

    @Override
    public void onSuccess(List<MessageBean> list) {
        // A null or zero-size list shows the empty state instead of calling updateData; the busy
        // flag is cleared either way.
        if(list!=null && list.size()!=0){
            mView.updateData(list);
        }else{
            mView.showNoData();
        }
        mView.loadingNow(false);
    }

    @Override
    public void messageRead(int msgId, String type ) {
        mModel.messageRead(this,msgId,type);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
