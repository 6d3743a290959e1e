/*
 * Presenter for a gift detail screen. It passes load requests to the model with itself as the
 * callback, then turns the replies it gets through onSuccess and loadActionBack into view updates.
 * It also subscribes handlers on a shared RxBus, keyed by this presenter, and hands out the view's
 * lifecycle transformer.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GiftInfoModel;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.module.gift.view.GiftInfoView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GiftInfoPresenterImpl implements GiftInfoPresenter<GiftInfoBean> {

    private final GiftInfoModel mMainModel;
    private final GiftInfoView mMainView;
    private final RxBus mRxBus;

    public GiftInfoPresenterImpl(GiftInfoModel mainModel, GiftInfoView mainView, RxBus rxBus){
        this.mMainModel = mainModel;
        this.mMainView = mainView;
        this.mRxBus = rxBus;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are only logged, so a failing event does not reach the action.
        Subscription subscription = mRxBus.doSubscribe(eventType,
                action,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.toString());
                    }
                });
        // Stored under this presenter so that unregisterRxBus can cancel every subscription made
        // here in one call.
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
    public void loadData(int giftId, int gameId, int pageNum, int pageSize) {
        // The busy flag set here is cleared later in onSuccess or loadActionBack.
        mMainView.loadingNow(true);
        mMainModel.loadData(this, giftId, gameId, pageNum, pageSize);
    }

    @Override
    public void onSuccess(GiftInfoBean list, int pageNum) {
        // For an empty or null result, page 1 still passes the bean, possibly null, to updataView,
        // and page 2 or later shows no data. A pageNum of 0 or less gets neither call.
        if(list == null || list.getSame_game_gifts() == null || list.getSame_game_gifts().size() <= 0) {
            if(pageNum == 1) {
                mMainView.updataView(list);
            } else if(pageNum > 1){
                mMainView.showNoData();
            }
        } else {
            mMainView.updataView(list);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Codes 1 to 3 map to view states, and 20 and 21 pass through to the view. Any other code
        // only clears the busy flag.
        if(code == 1) {
            mMainView.showLoading();
        } else if(code == 2) {
            mMainView.hideLoading();
        } else if(code == 3) {
            mMainView.showNetError();
        } else if(code == 20) {
            mMainView.loadActionBack(code,obj);
        } else if(code == 21) {
            mMainView.loadActionBack(code,obj);
        }
        mMainView.loadingNow(false);
    }

    @Override
    public void getGiftCode(int id) {
        // The model is passed this presenter as its callback.
        mMainModel.getGiftCode(this,id);
    }

    @Override
    public void getGiftNum(int id) {
        mMainModel.getGiftNum(this,id);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
