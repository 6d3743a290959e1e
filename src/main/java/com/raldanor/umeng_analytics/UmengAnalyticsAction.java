/*
 * String constants that name analytics events: show and click keys for each home-page section, a
 * parallel set of H5 keys, and keys for the splash screen and for login, registration and logout.
 * The class has no methods and no state, so callers read the fields directly. Each field is a
 * static final String set from a literal, so javac inlines its value into calling classes, and a
 * changed value reaches a caller only once that caller is recompiled.
 */
package com.raldanor.umeng_analytics;

/**
 * 动作事件常量
 */
public class UmengAnalyticsAction {
    //首页
    public static final String SHOW_HOME_BANNER = "analy_show_home_banner";//首页banner---analy_show_home_banner
    /**
     * Show keys pair with the click keys below by section name. For most pairs the two values
     * differ only in the word show versus click, for example analy_show_home_rank and
     * analy_click_home_rank.
     */
    public static final String SHOW_HOME_ACTIVITY = "analy_show_home_activity";//首页活动----analy_show_home_activity
    public static final String SHOW_HOME_FEATURE = "analy_show_home_feature";//首页推荐----analy_show_home_feature
    public static final String SHOW_HOME_HAVEPLAY = "analy_show_home_havaplay";//首页常玩----analy_show_home_havaplay
    public static final String SHOW_HOME_HOTGAME = "analy_show_home_hotgame";//首页热游---analy_show_home_hotgame
    public static final String SHOW_HOME_NEWGAME = "analy_show_home_newgame";//首页新游---analy_show_home_newgame
    public static final String SHOW_HOME_RANK = "analy_show_home_rank";//首页排行----analy_show_home_rank
    public static final String SHOW_HOME_LIKE = "analy_show_home_like";//首页猜你喜欢---analy_show_home_like
    public static final String SHOW_HOME_FEATURE_RECOMMON = "analy_show_home_feature_recommon";//首页推荐小编
    public static final String SHOW_HOME_TYPE = "analy_show_home_type";//分类----analy_show_home_type
    public static final String SHOW_HOME_TIP = "analy_show_home_tip";//小提示

    /**
     * There are eleven click keys, matching the eleven show keys above section for section. Java
     * callers refer to the field name, not the value, so a value can be edited without touching
     * their source.
     */
    public static final String CLICK_HOME_BANNER = "analy_click_home_banner";//首页banner---analy_click_home_banner
    public static final String CLICK_HOME_ACTIVITY = "analy_click_home_activity";//首页活动----analy_click_home_activity
    public static final String CLICK_HOME_FEATURE = "analy_click_home_feature";//首页推荐----analy_click_home_feature
    public static final String CLICK_HOME_HAVEPLAY = "analy_click_home_havaplay";//首页常玩----analy_click_home_havaplay
    public static final String CLICK_HOME_HOTGAME = "analy_click_home_hotgame";//首页热游---analy_click_home_hotgame
    public static final String CLICK_HOME_NEWGAME = "analy_click_home_newgame";//首页新游---analy_click_home_newgame
    public static final String CLICK_HOME_RANK = "analy_click_home_rank";//首页排行----analy_click_home_rank
    public static final String CLICK_HOME_LIKE = "analy_click_home_like";//首页猜你喜欢---analy_click_home_like
    public static final String CLICK_HOME_FEATURE_RECOMMON = "click_home_feature_recommon";//首页推荐小编
    public static final String CLICK_HOME_TYPE = "analy_click_home_type";//分类----analy_click_home_type
    public static final String CLICK_HOME_TIP = "analy_click_home_tip";//小提示


    //H5
    public static final String SHOW_HOME_BANNER_H5 = "analy_show_home_banner_H5";//首页banner---analy_show_home_banner
    /**
     * The H5 show keys cover nine of the eleven home sections, leaving out HAVEPLAY and NEWGAME.
     * Each value here is the matching non-H5 show value with _H5 appended, so analy_show_home_rank
     * becomes analy_show_home_rank_H5.
     */
    public static final String SHOW_HOME_ACTIVITY_H5 = "analy_show_home_activity_H5";//首页活动----analy_show_home_activity
    public static final String SHOW_HOME_FEATURE_H5 = "analy_show_home_feature_H5";//首页推荐----analy_show_home_feature
    public static final String SHOW_HOME_HOTGAME_H5 = "analy_show_home_hotgame_H5";//首页热游---analy_show_home_hotgame
    public static final String SHOW_HOME_RANK_H5 = "analy_show_home_rank_H5";//首页排行----analy_show_home_rank
    public static final String SHOW_HOME_LIKE_H5 = "analy_show_home_like_H5";//首页猜你喜欢---analy_show_home_like
    public static final String SHOW_HOME_FEATURE_RECOMMON_H5 = "analy_show_home_feature_recommon_H5";//首页推荐小编
    public static final String SHOW_HOME_TYPE_H5 = "analy_show_home_type_H5";//分类----analy_show_home_type
    public static final String SHOW_HOME_TIP_H5 = "analy_show_home_tip_H5";//小提示

    /**
     * The H5 click keys use the same nine sections as the H5 show keys, so the H5 set has no
     * HAVEPLAY or NEWGAME pair. No two constants in the class share a value, so H5 and non-H5
     * events stay apart.
     */
    public static final String CLICK_HOME_BANNER_H5 = "analy_click_home_banner_H5";//首页banner---analy_click_home_banner
    public static final String CLICK_HOME_ACTIVITY_H5 = "analy_click_home_activity_H5";//首页活动----analy_click_home_activity
    public static final String CLICK_HOME_FEATURE_H5 = "analy_click_home_feature_H5";//首页推荐----analy_click_home_feature
    public static final String CLICK_HOME_HOTGAME_H5 = "analy_click_home_hotgame_H5";//首页热游---analy_click_home_hotgame
    public static final String CLICK_HOME_RANK_H5 = "analy_click_home_rank_H5";//首页排行----analy_click_home_rank
    public static final String CLICK_HOME_LIKE_H5 = "analy_click_home_like_H5_H5";//首页猜你喜欢---analy_click_home_like
    public static final String CLICK_HOME_FEATURE_RECOMMON_H5 = "click_home_feature_recommon_H5";//首页推荐小编
    public static final String CLICK_HOME_TYPE_H5 = "analy_click_home_type_H5";//分类----analy_click_home_type
    public static final String CLICK_HOME_TIP_H5 = "analy_click_home_tip_H5";//小提示

    /**
     * 闪屏
     */
    public static final String CLICK_SPLASH = "click_splash";

    /**
     * Account events for login, registration and logout sit outside the home-page groups. Their
     * values use the action_ prefix, which no other group in the class uses.
     */
    public static final String ACTION_LOGIN_SUCCESS = "action_login_success";
    public static final String ACTION_REGISTER_SUCCESS = "action_register_success";
    public static final String ACTION_LOOUT_LOGIN = "action_logout_login";

}
