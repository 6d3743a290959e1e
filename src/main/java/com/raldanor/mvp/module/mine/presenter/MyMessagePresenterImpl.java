/*
 * Presenter for the message screen: loadData and messageRead are handed to MyMessageModel with
 * this presenter as callback. The model replies through onSuccess with a list and through
 * loadActionBack with status codes. getData and getMoreData do nothing.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.mine.model.MyMessageModel;
import com.raldanor.mvp.module.mine.table.MessageBean;
import com.raldanor.mvp.module.mine.view.MyMessageView;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的消息：系统消息、游戏消息两页由各自的 Fragment 加载，这里处理“全部已读”
 */
public class MyMessagePresenterImpl implements MyMessagePresenter<List<MessageBean>> {

    private final RxBus mRxBus;
    private final MyMessageView mView;
    private final MyMessageModel mModel;

    public MyMessagePresenterImpl(RxBus rxBus, MyMessageView view, MyMessageModel model) {
        mRxBus = rxBus;
        mView = view;
        mModel = model;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        final Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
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
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public void loadData(int pageNum, int countPage) {
        mModel.loadDataList(this, pageNum, countPage);
    }

    @Override
    public void messageRead() {
        // Takes no id: the model receives only this presenter as callback.
        mModel.messageRead(this);
    }

    @Override
    public void onSuccess(List<MessageBean> list) {
        // The list is passed on as received, with no null or empty check.
        mView.updateData(list);
    }

    // 1: request started, 3: network error; every other code goes to the view
    @Override
    public void loadActionBack(int code, Object obj) {
        if (code == 1) {
            // Code 1 stays here: it shows loading and is not passed to the view.
            mView.showLoading();
        } else if (code == 3) {
            // A network error hides loading before the view handles it.
            mView.hideLoading();
            mView.loadActionBack(code, obj);
        } else {
            // Any other code, e.g. 2, reaches the view with the loading indicator left as it is.
            mView.loadActionBack(code, obj);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return mView.bindToLife();
    }
}
