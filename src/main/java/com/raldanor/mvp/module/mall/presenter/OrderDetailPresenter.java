/*
 * Loads one order's details for OrderDetailActivity and moves the view between loading, error and
 * content states. It also subscribes the activity to RxBus events filed under this presenter.
 * getData requests the order id the view supplies and reports the result back through the view's
 * show and hide methods.
 */
package com.raldanor.mvp.module.mall.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.OrderInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description : 订单详情
 */

public class OrderDetailPresenter implements IRxBusPresenter {

    private OrderDetailActivity mView;
    private final RxBus mRxBus;

    public OrderDetailPresenter(OrderDetailActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is not read, so a refresh repeats the same request; the Action0 hides the
        // content and shows the loading state.
        BaseAction.request(RetrofitApi.getOrderInfo(mView.getOrderId()), new Action0() {
            @Override
            public void call() {
                mView.mScrollView.setVisibility(View.GONE);
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<OrderInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e, e.getMessage());
                mView.mScrollView.setVisibility(View.GONE);
                mView.showNetError();
            }

            @Override
            public void onNext(BaseEntity<OrderInfo> data) {
                // A missing envelope or payload goes through onError, so it is logged and shown as
                // the network-error state, just like a failed request.
                if (data == null || data.getData() == null) {
                    onError(new Exception("订单数据为空"));
                } else {
                    mView.mScrollView.setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    mView.showDetailData(data.getData());
                }
            }
        });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the event stream are only logged; the subscription is then stored under this
        // presenter, which unregisterRxBus passes to unSubscribe to end them.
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
}
