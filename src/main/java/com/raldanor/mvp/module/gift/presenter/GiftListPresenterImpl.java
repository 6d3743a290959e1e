/*
 * Mediates between a gift-list model and view for lists of GiftInfoTable rows. Requests set the
 * view's loading flag and pass this presenter and the caller's channel flag to the model;
 * onSuccess and loadActionBack clear the flag again. Event-bus subscriptions are keyed by the
 * presenter object, so unregisterRxBus cancels all of them at once.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GiftListModel;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.view.GiftListView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class GiftListPresenterImpl implements GiftListPresenter<List<GiftInfoTable>>{
    private final GiftListView mView;
    private final GiftListModel mModel;
    private final RxBus mRxBus;
    private boolean mIsChannel;
    public GiftListPresenterImpl(RxBus bus, GiftListView view, GiftListModel model, boolean isChannel){
        mRxBus = bus;
        mView = view;
        mModel = model;
        mIsChannel = isChannel;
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
    public void getData(boolean is) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isChannel, int zongheid, int tab, int pagesize) {
        // The isChannel argument of this call is what reaches the model.
        mModel.loadList(this,isChannel,zongheid, tab, pagesize);
        mView.loadingNow(true);
    }

    @Override
    public void onSuccess(List<GiftInfoTable> list) {
        // A null or empty list shows the no-data state; only a list with at least one row reaches
        // updataView.
        if(list != null && list.size() > 0) {mView.updataView(list);} else {mView.showNoData();}
        mView.loadingNow(false);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // This mapping differs from GiftListOfGamePresenterImpl: here 2 shows the network error
        // and 22 hides loading, so e.g. code 3 falls through to the view's loadActionBack. The
        // loading flag is cleared after every code.
        if(code == 1) {
            mView.showLoading();
        } else if(code == 2) {
            mView.showNetError();
        } else if(code == 22) {
            mView.hideLoading();
        } else {
            mView.loadActionBack(code,obj);
        }
        mView.loadingNow(false);
    }

    @Override
    public void getGiftCode(boolean isChannelGift, int id) {
        // Unlike loadData, the flag is set before the model call, so if the model reports back
        // synchronously the flag still ends up cleared.
        mView.loadingNow(true);
        mModel.getGiftCode(this,isChannelGift, id);
    }

    @Override
    public void getGiftNum(boolean isChannelGift, int id) {
        mView.loadingNow(true);
        mModel.getGiftNum(this,isChannelGift, id);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
