/*
 * Contract for profile editing: loading and updating user info, sending a Bitmap with an Android
 * Context through uploadHeanToOSS, binding a phone number using a password and verification code,
 * and closing the screen.
 */
package com.raldanor.mvp.module.mine.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.mine.presenter.GHUserEditPresenter;

public interface GHUserEditModel<T> {

    void loadUserMsg(GHUserEditPresenter<T> presenter);

    void updateUserInfo(GHUserEditPresenter<T> presenter, UserInfo mUserInfo);

    /**
     * This method takes a raw GHUserEditPresenter, so its type argument is not checked here as it
     * is in the other methods.
     */
    void uploadHeanToOSS(GHUserEditPresenter presenter, Context context, Bitmap bm);

    void finishActivity();

    void bindingPhone(GHUserEditPresenter<T> presenter, String phone, String passWord, String yzCode);
}
