/*
 * One PublishSubject carries every posted event. Subscribers only see events posted after they
 * subscribe, filtered by type. Subscriptions are grouped per owner key in a map guarded by
 * synchronizing on the map itself. Typical use is doSubscribe, then addSubscription with the
 * owner, and finally unSubscribe with the same owner.
 */
package com.raldanor.mvp.rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 用 RxJava 实现的事件总线: post 发出的事件只交给订阅了该事件类型的订阅者.
 * 订阅通过 addSubscription 按持有者登记, unSubscribe 时一并取消.
 */
public class RxBus {

    private final Subject<Object, Object> mBus;
    private final Map<String, CompositeSubscription> mSubscriptionMap = new HashMap<>();

    public RxBus() {
        // Serialization makes concurrent post() calls from different threads deliver one event at
        // a time.
        mBus = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 得到指定类型事件的 Observable
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters with an instance check, so subscribing to a supertype also receives posts
        // of its subclasses.
        return mBus.ofType(eventType);
    }

    /**
     * 订阅指定类型的事件, 在主线程回调
     */
    public <T> Subscription doSubscribe(Class<T> eventType, Action1<T> next, Action1<Throwable> error) {
        // onBackpressureBuffer queues events while the main thread is busy instead of failing the
        // stream.
        return toObservable(eventType)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }

    /**
     * 按持有者保存订阅
     */
    public void addSubscription(Object owner, Subscription subscription) {
        String key = _key(owner);
        // Lookup and insert happen under one lock, so two threads adding for the same owner never
        // create two separate groups.
        synchronized (mSubscriptionMap) {
            CompositeSubscription subscriptions = mSubscriptionMap.get(key);
            if (subscriptions == null) {
                subscriptions = new CompositeSubscription();
                mSubscriptionMap.put(key, subscriptions);
            }
            subscriptions.add(subscription);
        }
    }

    /**
     * 取消持有者的全部订阅
     */
    public void unSubscribe(Object owner) {
        CompositeSubscription subscriptions;
        synchronized (mSubscriptionMap) {
            // Removal happens under the lock, but the unsubscribe runs outside it. An owner with
            // nothing registered is a no-op.
            subscriptions = mSubscriptionMap.remove(_key(owner));
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    private static String _key(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        // A String owner is used as the key directly; any other object is keyed by class name plus
        // identity hash, for example
        // "com.raldanor.mvp.module.task.presenter.TaskListPresenter@1b6d3586".
        return owner.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(owner));
    }
}
