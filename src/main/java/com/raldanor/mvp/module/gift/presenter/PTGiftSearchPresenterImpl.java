/*
 * Runs gift searches. loadData sets the view's loading flag and passes the keyword and filters to
 * the model with this presenter as callback. Results arrive wrapped in BaseEntity2, and onSuccess
 * unwraps getData to choose between requestResult and the no-data state. loadActionBack clears the
 * loading flag for every code and hides loading only on code 0.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.bean.BaseEntity2;
import com.raldanor.mvp.module.gift.model.PTGiftSearchModel;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.view.PTGiftSearchView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class PTGiftSearchPresenterImpl  implements PTGiftSearchPresenter<BaseEntity2<List<GiftInfoTable>>> {

    private final RxBus mRxBus;
    private final PTGiftSearchView mView;
    private final PTGiftSearchModel mModel;

    public PTGiftSearchPresenterImpl(RxBus bus, PTGiftSearchView view, PTGiftSearchModel model){
        mRxBus = bus;
        mView = view;
        mModel = model;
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
    public void loadData(String game_kind, String keyword, int type, int pageSize) {
        mView.loadingNow(true);
        mModel.loadGiftList(this,game_kind,keyword, type,pageSize);
    }

    @Override
    public void onSuccess(BaseEntity2<List<GiftInfoTable>> list) {
        // A null wrapper, null data or an empty list all show no data. One matching row is enough
        // to pass the whole wrapper, not just the list, to requestResult.
        if(list != null && list.getData() != null) {
            if (list.getData().size() > 0) {mView.requestResult(list);} else {mView.showNoData();}
        } else {
            mView.showNoData();
        }
        mView.loadingNow(false);
    }

    @Override
    public void showLoading() {
        // Shows the view's loading state without touching the loading flag, unlike loadData.
        mView.showLoading();
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Only 0 is acted on here. Codes 1 or 2, which the sibling presenters map to loading or
        // network error, just clear the flag.
        if(code == 0) {
            mView.hideLoading();
        }
        mView.loadingNow(false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
