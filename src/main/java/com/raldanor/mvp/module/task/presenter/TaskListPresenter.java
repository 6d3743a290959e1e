/*
 * Presenter for the task list pages. It only manages RxBus event subscriptions: both data-loading
 * methods are empty. Each subscription made through registerRxBus is filed in the bus under this
 * presenter. A single unregisterRxBus call then cancels them together.
 */
package com.raldanor.mvp.module.task.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.task.TaskListFragment;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 说明：任务列表Presenter
 * 列表数据由任务中心(TaskMainPresenter)一次取回，再经 TaskListFragment.showData 交给各个列表，
 * 这里只负责列表页的事件订阅。
 */

public class TaskListPresenter implements IRxBusPresenter {

    private final TaskListFragment mView;
    private final RxBus mRxBus;

    public TaskListPresenter(TaskListFragment view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // 任务数据随任务中心首页数据一起下发，不单独请求
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Delivery happens on the main thread. A stream error is logged, and it also ends that
        // subscription.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Registering under this presenter is what lets unregisterRxBus find and cancel the
        // subscription later.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        // Must be called when the view goes away, otherwise the bus keeps the subscriptions and
        // the actions they reference.
        mRxBus.unSubscribe(this);
    }
}
