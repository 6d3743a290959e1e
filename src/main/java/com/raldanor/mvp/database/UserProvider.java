/*
 * Keeps the signed-in user cached in mUserInfo and mirrors it into the UserInfo table reached
 * through the application's DAO session, which the save path keeps to one row. When the cache is
 * null, reads fall back to the first stored row. getUserInfo hands out a new UserInfo built from
 * the cache rather than the cached instance.
 */
package com.raldanor.mvp.database;

import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.yx19196.yllive.AndroidApplication;

import java.util.List;

public class UserProvider {

    /**
     * Null means nothing has been loaded yet or the user was cleared.
     */
    public UserInfo mUserInfo;

    /**
     * Loads lazily through getUserInfo; an empty but non-null token still counts as logged in
     * here, while getUserToken treats it as absent.
     */
    public boolean hasLogin() {
        if (mUserInfo == null) {
            mUserInfo = getUserInfo();
        }
        return mUserInfo != null && mUserInfo.getUserToken() != null;
    }


    public void saveUserInfo(UserInfo userInfo) {
        mUserInfo = new UserInfo(userInfo);
        // Deleting before inserting leaves one row, so the first row that loadAll returns is this
        // user.
        AndroidApplication.getInstances().getDaoSession().getUserInfoDao().deleteAll();
        AndroidApplication.getInstances().getDaoSession().getUserInfoDao().insert(new UserInfo(mUserInfo));
    }


    public UserInfo getUserInfo() {
        UserInfo userInfoTemp = null;
        if (mUserInfo == null) {
            // The table is consulted only on a cache miss; if it is empty, the method returns null
            // and the cache stays null.
            List<UserInfo> datas = AndroidApplication.getInstances().getDaoSession().getUserInfoDao().loadAll();
            if (datas != null && datas.size() > 0) {
                mUserInfo = new UserInfo(datas.get(0));
                userInfoTemp = new UserInfo(mUserInfo);
            }
        } else {
            userInfoTemp = new UserInfo(mUserInfo);
        }
        return userInfoTemp;
    }

    public String getUserToken() {
        UserInfo userInfoTemp = getUserInfo();
        if (userInfoTemp != null && !TextUtils.isEmpty(userInfoTemp.getUserToken())) {
            return userInfoTemp.getUserToken();
        }
        // Callers get an empty string instead of null when there is no user or token.
        return "";
    }

    public void clearUser() {
        mUserInfo = null;
        // Both must be cleared, or hasLogin would reload the old row.
        AndroidApplication.getInstances().getDaoSession().getUserInfoDao().deleteAll();
    }

    public void updataUser(UserInfo userInfo) {
        // An update carrying no token keeps the cached token, or "" if none, so the stored token
        // is not wiped.
        if (TextUtils.isEmpty(userInfo.getUserToken())) {
            userInfo.setUserToken(mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getUserToken()) ? mUserInfo.getUserToken() : "");
        }
        AndroidApplication.getInstances().getDaoSession().getUserInfoDao().update(userInfo);


        // Reloading makes the cache match what the table now holds.
        List<UserInfo> datas = AndroidApplication.getInstances().getDaoSession().getUserInfoDao().loadAll();
        if (datas != null && datas.size() > 0) {
            mUserInfo = new UserInfo(datas.get(0));
        }

    }


    //    游戏地址处理
    public String getUserGameUrl(String url) {
        // Picks the separator: "game" becomes "game?Token=abc", and "game?a=1" becomes
        // "game?a=1&Token=abc".
        int index1=url.lastIndexOf("?");
        if (index1 < 0) {
            return url + "?Token="+AndroidApplication.getInstances().getmUserProvider().getUserToken();
        } else {
            return url + "&Token="+AndroidApplication.getInstances().getmUserProvider().getUserToken();
        }
    }

}
