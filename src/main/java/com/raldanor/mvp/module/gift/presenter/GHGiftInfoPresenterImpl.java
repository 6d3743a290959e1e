/*
 * Presenter for a gift detail screen. It passes each load, gift-code and gift-count request to the
 * model with itself as the callback and turns the view's loading indicator on first. It then sends
 * the model's results back into the view through onSuccess and loadActionBack. RxBus subscriptions
 * are stored under this presenter, so one unregisterRxBus call cancels all that registerRxBus
 * added.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GHGiftInfoModel;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.module.gift.view.GHGiftInfoView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GHGiftInfoPresenterImpl implements GHGiftInfoPresenter<GiftInfoBean> {
    private final GHGiftInfoModel mMainModel;
    private final GHGiftInfoView mMainView;
    private final RxBus mRxBus;

    public GHGiftInfoPresenterImpl(GHGiftInfoModel mainModel, GHGiftInfoView mainView, RxBus rxBus) {
        mMainModel = mainModel;
        mMainView = mainView;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean manual) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the subscribed stream are only logged through Logger and are not passed to the
        // action.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Keying the subscription by this presenter is what lets unregisterRxBus remove it later
        // without holding the Subscription here.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);//取消注册
    }

    @Override
    public void loadData(int gameId, int guild_id, int page, int size) {
        mMainView.loadingNow(true);
        mMainModel.loadData(this, gameId, guild_id, page, size);
    }

    @Override
    public void onSuccess(GiftInfoBean list) {
        // The view is updated only when the gift data is non-null, but the loading indicator is
        // cleared in both cases so it cannot stay on after an empty reply.
        if (list.getGift() != null) {
            mMainView.updataView(list);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Code 1 shows loading and code 3 shows a network error. Codes 20, 21 and 22 are handed to
        // the view with obj, and any other code only clears the indicator. For example, code 21
        // calls loadActionBack(21, obj) on the view, then loadingNow(false).
        if (code == 1) {
            mMainView.showLoading();
        } else if (code == 3) {
            mMainView.showNetError();
        } else if (code == 20) {
            mMainView.loadActionBack(code, obj);
        } else if (code == 21 || code == 22) {
            mMainView.loadActionBack(code, obj);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void getGiftCode(int giftId) {
        mMainView.loadingNow(true);
        mMainModel.getGiftCode(this, giftId);
    }

    @Override
    public void getGiftNum(int giftId) {
        mMainView.loadingNow(true);
        mMainModel.getGiftNum(this, giftId);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
