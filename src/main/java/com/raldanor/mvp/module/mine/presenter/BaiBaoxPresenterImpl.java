/*
 * Presenter that passes load requests to BaiBaoxModel and, on either callback, only hides the
 * view's loading indicator; the BaibaoxTable result is not handed to the view. RxBus subscriptions
 * are filed under this presenter and released together by unregisterRxBus.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.BaiBaoxModel;
import com.raldanor.mvp.module.mine.table.BaibaoxTable;
import com.raldanor.mvp.module.mine.view.BaiBaoxView;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 百宝箱：礼包、代金券两页由各自的 Fragment 加载
 */
public class BaiBaoxPresenterImpl implements BaiBaoxPresenter<BaibaoxTable> {

    private final BaiBaoxView mView;
    private final RxBus mRxBus;
    private final BaiBaoxModel mModel;

    public BaiBaoxPresenterImpl(BaiBaoxView view, RxBus rxBus, BaiBaoxModel model) {
        this.mView = view;
        this.mRxBus = rxBus;
        this.mModel = model;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Stream errors are written to Logger instead of being rethrown.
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
        // isRefresh is ignored, so a refresh makes the same request as a first load.
        mModel.loadDataList(this);
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void onSuccess(BaibaoxTable data) {
        mView.hideLoading();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Neither msg nor e is shown; the failure only ends the loading state.
        mView.hideLoading();
    }
}
