/*
 * Contract for a paged game-message presenter that gets results and status codes back from its
 * model and marks a message read by its id and a type string.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface MyMessageGamePresenter<T> extends IRxBusPresenter {
    void loadData(int pageNum, int countPage);
    void onSuccess(T baseBean);
    void loadActionBack(int code, Object obj);
    void messageRead(int msgid,String type);
    <T> LifecycleTransformer<T> bindToLife();
}
