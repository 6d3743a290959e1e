/*
 * Drives the main gift screen: each load method turns the view's loading state on and hands itself
 * to the model as the callback target. The model replies through onSuccess or onFail with a type.
 * onSuccess decides per type between updataView and an empty marker, and both callbacks turn
 * loading off at the end. RxBus subscriptions are stored under this presenter and released
 * together by unregisterRxBus.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GhMainGiftSYModel;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.module.gift.view.GhMainGiftSYView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GhMainGiftSYPresenterImpl implements GhMainGiftSYPresenter<GhMainGiftBean> {
    private final GhMainGiftSYModel mMainModel;
    private final GhMainGiftSYView mMainView;
    private final RxBus mRxBus;

    public GhMainGiftSYPresenterImpl(GhMainGiftSYModel mainModel, GhMainGiftSYView mainView, RxBus rxBus) {
        mMainModel = mainModel;
        mMainView = mainView;
        mRxBus = rxBus;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Storing the subscription under this instance lets unregisterRxBus release every
        // subscription with one call.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);//取消注册
    }

    /**
     * Empty: getData and getMoreData do nothing in this presenter.
     */
    @Override
    public void getData(boolean manual) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(String game_kind, int page, int size) {
        mMainView.loadingNow(true);
        mMainModel.loadUserMsg(this, game_kind, page, size);
    }

    @Override
    public void moreGame_pt(String game_kind, int page, int size) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_pt(this, game_kind, page, size);
    }

    @Override
    public void moreGame_gh(String game_kind, int page, int size) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_gh(this, game_kind, page, size);
    }

    @Override
    public void showLoading() {
        mMainView.showLoading();
    }

    @Override
    public void onSuccess(GhMainGiftBean list, int type) {
        // Type 1 shows the combined result, then marks each empty list separately: 11 for gift
        // games and 12 for guild gifts. For example, a null gift_games with some guild gifts gives
        // updataView(list, 1) and then noneData(11).
        if (type == 1) {
            mMainView.updataView(list, type);
            if (list.getGift_games() == null || list.getGift_games().size() == 0) {
                mMainView.noneData(11);
            }
            if (list.getGuild_gifts() == null || list.getGuild_gifts().size() == 0) {
                mMainView.noneData(12);
            }
        } else if (type == 2) {
            if (list.getGift_games() == null || list.getGift_games().size() == 0){
                mMainView.noneData(type);
            }else {
                mMainView.updataView(list, type);
            }
        } else if (type == 3) {
            if (list.getGuild_gifts() == null || list.getGuild_gifts().size() == 0){
                mMainView.noneData(type);
            }else {
                mMainView.updataView(list, type);
            }
        }
        // This runs for every type, so a type outside 1 to 3 changes nothing but still ends
        // loading.
        mMainView.loadingNow(false);
    }

    @Override
    public void onFail(int type) {
        // The type goes to the view unchanged before loading is switched off, the same order
        // onSuccess uses.
        mMainView.loadError(type);
        mMainView.loadingNow(false);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
