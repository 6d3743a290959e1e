/*
 * Contract for a paged system-message presenter whose model reports results and status codes back,
 * and which marks one message read by id and a type string.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface MyMessageSysPresenter<T> extends IRxBusPresenter {
        void loadData(int pageNum, int countPage);
        void onSuccess(T obj);
        void loadActionBack(int code, Object obj);
        void messageRead(int msgId,String type);
        <T> LifecycleTransformer<T> bindToLife();
}
