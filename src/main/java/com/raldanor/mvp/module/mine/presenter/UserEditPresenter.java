/*
 * Contract for editing the user's profile: updates and a head image Bitmap go to the model, which
 * reports back through onSuccess, onFailure, uploadHeadResult and loadActionBack. finishActivity
 * lets the model close the screen.
 */
package com.raldanor.mvp.module.mine.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.trello.rxlifecycle.LifecycleTransformer;

public interface UserEditPresenter<T> extends IRxBusPresenter {
    void onSuccess();

    void onFailure(String msg);

    void loadActionBack(int code, Object obj);
    <T> LifecycleTransformer<T> bindToLife();

    void updateUserInfo(UserInfo userInfo);

    /**
     * Returns the bus the presenter was built with, so other code can share that same instance.
     */
    RxBus getRxBus();

    void uploadHeanToOSS(Context context, Bitmap uploadHean);

    void uploadHeadResult(int i, String s);

    void finishActivity();
}
