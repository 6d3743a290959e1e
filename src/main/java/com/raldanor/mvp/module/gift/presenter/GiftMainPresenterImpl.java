/*
 * Connects the main gift model and view and supplies the model with a MainGiftBeanDao held from
 * construction. getData and loadDaoData both hand the model this presenter and that DAO. Status
 * codes come back through loadActionBack and are mapped to view states. onSuccess and onFailure
 * have empty bodies and do nothing with their arguments.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.MainGiftBeanDao;
import com.raldanor.mvp.module.gift.model.GiftMainModel;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.gift.view.GiftMainView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GiftMainPresenterImpl implements GiftMainPresenter<MainGiftBean> {

    private final GiftMainModel mMainModel;
    private final GiftMainView mMainView;
    private final RxBus mRxBus;
    private final MainGiftBeanDao mDao;

    public GiftMainPresenterImpl(GiftMainModel mainModel, GiftMainView mainView, RxBus rxBus, MainGiftBeanDao dao){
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

    /**
     * 获取数据
     * @param isRefresh 是否刷新
     */
    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is ignored, so a refresh and a first load run the same loadUserMsg call with
        // the shared DAO.
        mMainModel.loadUserMsg(this,mDao);
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void loadDaoData() {
        // Same DAO instance as getData, so both model calls work against one data source.
        mMainModel.loadDaoData(this,mDao);
    }

    @Override
    public void onSuccess(MainGiftBean gameTypeComBeans) {
    }

    @Override
    public void onFailure(String s, Exception e) {
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Only codes 1, 2 and 3 are handled, as show loading, hide loading and network error; any
        // other code is dropped. Unlike the sibling presenters, no loading flag is changed here.
        if(code == 1) {
            mMainView.showLoading();
        } else if(code == 2) {
            mMainView.hideLoading();
        } else if(code == 3) {
            mMainView.showNetError();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
