/*
 * Loads one product's details, submits an exchange for it, and checks the user's addresses before
 * an exchange. Each request goes through BaseAction.request with a start hook, the view's
 * lifecycle binding and a Subscriber that writes results back to the view. The view supplies the
 * product id and actual price and receives every result. When addresses exist, refreshAddressInfo
 * hands control back to mView.exchange(); otherwise it opens an address dialog. RxBus
 * subscriptions are stored with this presenter as the key, so unregisterRxBus drops them all at
 * once.
 */
package com.raldanor.mvp.module.mall.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.ProductBean;
import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description : 产品详情
 */

public class ProductDetailPresenter implements IRxBusPresenter {

    private ProductDetailActivity mView;
    private final RxBus mRxBus;

    public ProductDetailPresenter(ProductDetailActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is ignored, so every call reloads the whole product.
        BaseAction.request(RetrofitApi.getProductInfo(mView.getProductId()), new Action0() {
            @Override
            public void call() {
                // The start hook hides the content and bottom bar before showing loading, so a
                // stale product is never visible under the spinner.
                mView.mScrollView.setVisibility(View.GONE);
                mView.mLayotuBottom.setVisibility(View.GONE);
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<ProductBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e, e.getMessage());
                // A failure hides the same two views it hides at start, so only the network-error
                // state remains on screen.
                mView.mScrollView.setVisibility(View.GONE);
                mView.mLayotuBottom.setVisibility(View.GONE);
                mView.showNetError();
            }

            @Override
            public void onNext(ProductBean data) {
                // A null body or a null inner product goes through onError, so the user sees the
                // same network-error screen as for a transport failure.
                if (data == null || data.getData() == null) {
                    onError(new Exception());
                } else {
                    mView.mScrollView.setVisibility(View.VISIBLE);
                    mView.mLayotuBottom.setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    // user_bonus arrives on the wrapper, not on the product, so it is copied onto
                    // the product before the view gets that single object.
                    data.getData().setUser_bonus(data.getUser_bonus());
                    mView.showDetailData(data.getData());
                }
            }
        });
    }

    public void exchange() {
        BaseAction.request(RetrofitApi.exchange(mView.getProductId(),mView.getActualPrice()), new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<ProductInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the message is toasted and loading is hidden, while the product stays
                // on screen for another try.
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onNext(BaseEntity data) {
                // Any non-null BaseEntity counts as success, because its contents are never
                // inspected.
                if (data == null)
                    onError(new Exception("兑换数据返回空，兑换失败"));
                else {
                    mView.hideLoading();
                    mView.exchangeSuccess();
                }
            }
        });
    }


    public void refreshAddressInfo() {
        // An AddressBean with type 1 serves as the query argument for the address list.
        AddressBean table = new AddressBean();
        table.setType(1);
        BaseAction.request(RetrofitApiZG.getAddressList(table, 1, 5), new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<List<AddressBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onNext(BaseEntity<List<AddressBean>> data) {
                // A null body, null list or empty list asks for an address first, and only then is
                // loading hidden. When addresses exist, loading stays on while mView.exchange()
                // takes over.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    mView.hideLoading();
                    mView.showAddressDialog();
                } else {
                    mView.exchange();
                }
            }
        });
    }

    /**
     * The detail screen has no paging, so this is empty.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the bus stream are only logged and reach no caller.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Subscriptions are keyed by this presenter so unregisterRxBus can remove them together.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
