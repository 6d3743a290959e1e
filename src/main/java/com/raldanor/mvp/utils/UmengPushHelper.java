package com.raldanor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.raldanor.mvp.api.object.bean.UmengPushBean;
import com.yx19196.yllive.AndroidApplication;

import java.util.Map;

/**
 * 推送: 登录用户的别名(一个设备只绑定一个用户), 以及点击推送消息后的跳转.
 * 推送消息的附加字段(pushType、pushGameId、pushGameName、pushGameKind、pushGiftId、
 * pushGiftType、pushNewUrl、pushOrderId、pushId)解析为 {@link UmengPushBean},
 * 交给 {@link AndroidApplication#startPushActivity(UmengPushBean)} 打开对应页面.
 */
public class UmengPushHelper {

    /** 别名类型 */
    public static final String ALIAS_TYPE = "YLGameBox";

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
        if (alias != null && alias.equals(mAlias)) {
            mAlias = null;
            if (mPreferences != null) {
                mPreferences.edit().remove(KEY_ALIAS).apply();
            }
        }
    }

    /**
     * 当前绑定的别名, 没有时为 null
     */
    public synchronized String getAlias() {
        return mAlias;
    }

    /**
     * 解析推送消息的附加字段
     */
    public UmengPushBean parseMessage(Map<String, String> extra) {
        if (extra == null || TextUtils.isEmpty(extra.get("pushType"))) {
            return null;
        }
        UmengPushBean bean = new UmengPushBean();
        bean.setPushId(extra.get("pushId"));
        bean.setPushType(extra.get("pushType"));
        bean.setPushGameId(extra.get("pushGameId"));
        bean.setPushGameName(extra.get("pushGameName"));
        bean.setPushGameKind(extra.get("pushGameKind"));
        bean.setPushGiftId(extra.get("pushGiftId"));
        bean.setPushGiftType(extra.get("pushGiftType"));
        bean.setPushNewUrl(extra.get("pushNewUrl"));
        bean.setPushOrderId(extra.get("pushOrderId"));
        return bean;
    }

    /**
     * 解析 JSON 形式的推送消息附加字段
     */
    public UmengPushBean parseMessage(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            UmengPushBean bean = new Gson().fromJson(json, UmengPushBean.class);
            return bean == null || TextUtils.isEmpty(bean.getPushType()) ? null : bean;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 点击了推送消息: 打开消息对应的页面
     *
     * @return 消息是否有效并已处理
     */
    public boolean handleMessageClick(Map<String, String> extra) {
        return _dispatch(parseMessage(extra));
    }

    /**
     * 点击了推送消息(JSON 形式的附加字段)
     */
    public boolean handleMessageClick(String json) {
        return _dispatch(parseMessage(json));
    }

    private boolean _dispatch(UmengPushBean bean) {
        AndroidApplication application = AndroidApplication.getInstances();
        if (bean == null || application == null) {
            return false;
        }
        application.startPushActivity(bean);
        return true;
    }

    private static class HolderClass {
        private static final UmengPushHelper instance = new UmengPushHelper();
    }
}
