/*
 * Contract for a paging list presenter that gets results, failures and status codes back from its
 * model, and can call unwatch on an item by type and id.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GuanzhuPresenter<T> extends IRxBusPresenter {

    void loadData(int pageNum, int countPage);

    void onSuccess(T list);

    void onFailure(String msg, Exception e);

    void loadActionBack(int code, Object obj);
    <T> LifecycleTransformer<T> bindToLife();
    void unwatch(int watchType,int gid,boolean isChannel);
}
