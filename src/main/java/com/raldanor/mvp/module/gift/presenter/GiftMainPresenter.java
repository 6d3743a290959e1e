/*
 * Declares the main gift presenter: a DAO load call, success and failure callbacks, a status-code
 * callback and lifecycle binding.
 */
package com.raldanor.mvp.module.gift.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface GiftMainPresenter<T> extends IRxBusPresenter{
    void loadDaoData();
    void onSuccess(T gameTypeComBeans);
    void onFailure(String s, Exception e);
    void loadActionBack(int code, Object obj);
    <T> LifecycleTransformer<T> bindToLife();
}
