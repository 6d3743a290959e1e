/*
 * Drives a main gift view from a model that returns PTMainGiftBean results. loadData, getGiftCode
 * and getGiftNum each set the view's loading flag and then call the model with this presenter as
 * callback; onSuccess and loadActionBack turn the flag off again. onSuccess takes the request type
 * so it can pick which list decides between data and the empty state.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.MainGiftBeanDao;
import com.raldanor.mvp.module.gift.model.MainGiftSYModel;
import com.raldanor.mvp.module.gift.table.bean.PTMainGiftBean;
import com.raldanor.mvp.module.gift.view.MainGiftSYView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class MainGiftSYPresenterImpl implements MainGiftSYPresenter<PTMainGiftBean> {

    private final MainGiftSYModel mMainModel;
    private final MainGiftSYView mMainView;
    private final RxBus mRxBus;
    private final MainGiftBeanDao mDao;

    public MainGiftSYPresenterImpl(MainGiftSYModel mainModel, MainGiftSYView mainView, RxBus rxBus, MainGiftBeanDao dao){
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
        mMainView.loadingNow(true);
        mMainModel.loadUserMsg(this,game_kind, type,pageSize);
    }

    @Override
    public void onSuccess(PTMainGiftBean list, int type) {
        // Decision order: a non-empty gift_games list always updates the view; otherwise, only for
        // type 1, a non-empty hot_gifts list updates it; every other case shows no data. E.g. a
        // bean with empty gift_games and ten hot_gifts updates the view for type 1 but shows no
        // data for type 2.
        if(list != null) {
            if(list.getGift_games() != null && list.getGift_games().size() != 0) {
                mMainView.updataView(list);
            } else if(type== 1){
                if(list.getHot_gifts() != null && list.getHot_gifts().size() != 0){
                    mMainView.updataView(list);
                } else {
                    mMainView.showNoData();
                }
            } else {
                mMainView.showNoData();
            }
        } else {
            mMainView.showNoData();
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Same mapping as GiftListPresenterImpl: 1 shows loading, 2 the network error, 22 hides
        // loading, and anything else goes to the view's loadActionBack. The flag is cleared
        // afterwards in all cases.
        if(code == 1) {
            mMainView.showLoading();
        } else if(code == 2) {
            mMainView.showNetError();
        } else if(code == 22) {
            mMainView.hideLoading();
        } else {
            mMainView.loadActionBack(code,obj);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void getGiftCode(int id) {
        // The flag goes on before the model call, as in loadData.
        mMainView.loadingNow(true);
        mMainModel.getGiftCode(this,id);
    }

    @Override
    public void getGiftNum(int id) {
        mMainView.loadingNow(true);
        mMainModel.getGiftNum(this,id);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
