/*
 * Drives gift search: each load method puts the view into its loading state and forwards to the
 * model, passing itself as the callback target. The model answers through onSuccess or onFail with
 * a type. onSuccess uses that type to choose between showing data and showing an empty marker, and
 * both callbacks end by switching loading off. RxBus subscriptions are stored with this presenter
 * as their key, and unregisterRxBus drops all of them at once.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.model.GhGiftSearchModel;
import com.raldanor.mvp.module.gift.table.bean.GhSearchGiftBean;
import com.raldanor.mvp.module.gift.view.GhGiftSearchView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GhGiftSearchPresenterImpl implements GhGiftSearchPresenter<GhSearchGiftBean> {
    private final GhGiftSearchModel mMainModel;
    private final GhGiftSearchView mMainView;
    private final RxBus mRxBus;

    public GhGiftSearchPresenterImpl(GhGiftSearchModel mainModel, GhGiftSearchView mainView, RxBus rxBus) {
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
        // Keying subscriptions by this instance is what lets unregisterRxBus cancel all of them
        // with a single call.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);//取消注册
    }

    /**
     * Empty: calling getData or getMoreData has no effect here.
     */
    @Override
    public void getData(boolean manual) {

    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(String namecn, String gameKind, int pageNum, int pageSize) {
        mMainView.loadingNow(true);
        mMainModel.loadUserMsg(this, namecn, gameKind, pageNum, pageSize);
    }

    @Override
    public void moreGame_pt(String namecn, String gameKind, int pageNum, int pageSize) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_pt(this, namecn, gameKind, pageNum, pageSize);
    }

    @Override
    public void moreGame_gh(String namecn, String gameKind, int pageNum, int pageSize) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_gh(this, namecn, gameKind, pageNum, pageSize);
    }

    @Override
    public void onSuccess(GhSearchGiftBean list, int type) {
        // Type 1 is the combined result. Both lists go to the view together, then each empty list
        // gets its own marker: 11 for pfm gifts and 12 for guild gifts. For example, an empty
        // pfm_gifts and three guild gifts give updateData(list, 1) and then only noneData(11).
        if (type == 1) {
            mMainView.updateData(list, type);
            if (list.getPfm_gifts() == null || list.getPfm_gifts().size() == 0) {
                mMainView.noneData(11);
            }
            if (list.getGuild_gifts() == null || list.getGuild_gifts().size() == 0) {
                mMainView.noneData(12);
            }
        } else if (type == 2) {
            if (list.getPfm_gifts() == null || list.getPfm_gifts().size() == 0){
                mMainView.noneData(type);
            }else {
                mMainView.updateData(list, type);
            }
        } else if (type == 3) {
            if (list.getGuild_gifts() == null || list.getGuild_gifts().size() == 0){
                mMainView.noneData(type);
            }else {
                mMainView.updateData(list, type);
            }
        }
        // This runs for every type, including values other than 1 to 3, which update nothing but
        // still end the loading state.
        mMainView.loadingNow(false);
    }

    @Override
    public void onFail(int type) {
        // The failing type reaches the view unchanged, and then the loading state ends, in the
        // same order as onSuccess.
        mMainView.loadError(type);
        mMainView.loadingNow(false);
    }

    @Override
    public void showLoading() {
        mMainView.showLoading();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Model requests pick up the view's lifecycle transformer through this delegation.
        return mMainView.bindToLife();
    }
}
