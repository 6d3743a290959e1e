/*
 * Contract for a presenter that requests a phone code, fetches accounts for a phone and code, and
 * changes the password from old, new and code values, with status reported through loadActionBack.
 */
package com.raldanor.mvp.module.mine.presenter;

import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface UPasswordPresenter<T> extends IRxBusPresenter {

    void getPhoneCode(String phone);


    void getAccountArray(String phone, String code);

    void changePasd(String oldPasd,String newPasd,String code);

    void loadActionBack(int code, Object obj);

    <T> LifecycleTransformer<T> bindToLife();
}
