/*
 * Keeps the signed-in user's alias in memory and in a private SharedPreferences file, which
 * initPush reads back, and hands a push message's JSON to AndroidApplication. The alias methods
 * are synchronized on the singleton. setExclusiveAlias only persists after initPush has set
 * mPreferences; before that it updates memory alone.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raldanor.mvp.api.object.bean.UmengPushBean;
import com.yx19196.yllive.AndroidApplication;

/**
 * 推送: 登录用户的别名(一个设备只绑定一个用户), 点击推送通知时打开消息指向的页面.
 */
public class UmengPushHelper {

    private static final String PREFS_NAME = "umeng_push";
    private static final String KEY_ALIAS = "alias";

    private SharedPreferences mPreferences;
    private String mAlias;

    private UmengPushHelper() {
    }

    public static UmengPushHelper getInstance() {
        return HolderClass.instance;
    }

    /**
     * 初始化, 恢复已绑定的别名
     */
    public synchronized void initPush(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mAlias = mPreferences.getString(KEY_ALIAS, null);
    }

    /**
     * 绑定别名(用户名), 替换之前绑定的别名
     */
    public synchronized void setExclusiveAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mAlias = alias;
        if (mPreferences != null) {
            mPreferences.edit().putString(KEY_ALIAS, alias).apply();
        }
    }

    /**
     * 解除别名(退出登录)
     */
    public synchronized void removeAlias(String alias) {
        // The alias is cleared only when the argument matches the stored one, so a logout naming a
        // different user leaves the current alias in place.
        if (alias != null && alias.equals(mAlias)) {
            mAlias = null;
            if (mPreferences != null) {
                mPreferences.edit().remove(KEY_ALIAS).apply();
            }
        }
    }

    /**
     * 点击推送通知: 消息的自定义内容(JSON, 字段同 UmengPushBean)交给 AndroidApplication 打开对应页面
     */
    public void dealWithCustomAction(String custom) {
        // Gson returns null for null input, and in that case nothing is started.
        UmengPushBean bean = new Gson().fromJson(custom, UmengPushBean.class);
        if (bean != null) {
            AndroidApplication.getInstances().startPushActivity(bean);
        }
    }

    private static class HolderClass {
        /**
         * Built when getInstance first loads HolderClass; JVM class initialization yields one
         * instance even when several threads make the first call together.
         */
        private static final UmengPushHelper instance = new UmengPushHelper();
    }
}
