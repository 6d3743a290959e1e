/*
 * Contract for profile editing: loading the user, uploading a Bitmap through uploadHeanToOSS,
 * binding a phone with account and code, saving an edited UserInfo, and finishing the activity.
 */
package com.raldanor.mvp.module.mine.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.mine.presenter.UserEditPresenter;

public interface UserEditModel<T> {
    void loadUserMsg(UserEditPresenter<T> presenter);

    void uploadHeanToOSS(UserEditPresenter presenter, Context context, Bitmap bitmap) ;

    void bindingPhone(UserEditPresenter<T> presenter, String phone, String account, String code) ;

    void finishActivity() ;

    void updateUserInfo(UserEditPresenter<T> presenter, UserInfo mUserInfo) ;
}
