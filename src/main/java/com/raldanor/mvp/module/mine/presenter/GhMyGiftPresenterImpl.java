/*
 * Sends gift-list paging requests to GhMyGiftModel and turns on the view's loading indicator
 * first. The model reports back through onSuccess or onFail with a type code. That code decides
 * which gift lists are checked and whether the view gets data or a none-data signal. Bus
 * subscriptions are stored under this presenter, so unregisterRxBus releases everything
 * registerRxBus added.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.gift.table.bean.GhMyGiftBean;
import com.raldanor.mvp.module.mine.model.GhMyGiftModel;
import com.raldanor.mvp.module.mine.view.GhMyGiftView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Subscription;
import rx.functions.Action1;

public class GhMyGiftPresenterImpl implements GhMyGiftPresenter<GhMyGiftBean> {
    private final GhMyGiftModel mMainModel;
    private final GhMyGiftView mMainView;
    private final RxBus mRxBus;

    public GhMyGiftPresenterImpl(GhMyGiftModel mainModel, GhMyGiftView mainView,RxBus rxBus) {
        mMainModel = mainModel;
        mMainView = mainView;
        this.mRxBus=rxBus;
    }




    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors raised on the subscription are only logged; the view is not told about them.
        final Subscription subscription = mRxBus.doSubscribe(eventType,action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter so that unregisterRxBus can remove all of its subscriptions in
        // one call.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    /**
     * Does nothing; loading goes through loadData and the two moreGame methods instead.
     */
    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void loadData(int pageSize,int pageNum) {
        mMainView.loadingNow(true);
        // The presenter passes itself so the model can call onSuccess or onFail when the request
        // ends.
        mMainModel.loadUserMsg(this,pageSize,pageNum);
    }

    @Override
    public void moreGame_pt(int pageNum, int pageSize) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_pt(this,pageNum,pageSize);
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void moreGame_gh(int pageNum, int pageSize ) {
        mMainView.loadingNow(true);
        mMainModel.moreGame_gh(this,pageNum,pageSize);
    }

    @Override
    public void onSuccess(GhMyGiftBean list, int type) {

        // Type 1 always updates the view, then checks each list on its own: code 11 for a null or
        // empty pfm list, code 12 for guild. Both can fire; for example, an empty pfm list with
        // three guild entries gives updateData and then noneData(11).
        if(type == 1){
            mMainView.updateData(list,type);
            if (list.getPfm_data() == null || list.getPfm_data().size() == 0) {
                mMainView.noneData(11);
            }
            if (list.getGuild_data() == null || list.getGuild_data().size() == 0) {
                mMainView.noneData(12);
            }
        }else if (type == 2){
            // Types 2 and 3 each check a single list and choose either noneData with the same type
            // code or updateData, never both.
            if (list.getPfm_data() == null || list.getPfm_data().size() == 0)
                mMainView.noneData(type);
            else
                mMainView.updateData(list,type);
        }else if (type == 3){
            if (list.getGuild_data() == null || list.getGuild_data().size() == 0)
                mMainView.noneData(type);
            else
                mMainView.updateData(list,type);
        }
        // The indicator is cleared for every type, including codes other than 1 to 3, which
        // otherwise change nothing.
        mMainView.loadingNow(false);
    }

    @Override
    public void onFail(int type) {
        // A failure passes its type to the view and also clears the indicator started by the
        // request.
        mMainView.loadError(type);
        mMainView.loadingNow(false);
    }

    @Override
    public void showLoading() {
        mMainView.showLoading();
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mMainView.bindToLife();
    }
}
