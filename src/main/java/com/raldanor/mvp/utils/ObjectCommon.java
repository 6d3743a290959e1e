/*
 * Shared string constants. Because fields of an interface are implicitly public static final,
 * every value here is a compile-time constant. Sender and receiver code should both refer to the
 * same constant rather than retype the literal, so that the two ends always match.
 */
package com.raldanor.mvp.utils;

/**
 * 对象常量
 */
public interface ObjectCommon {
    String UPDATE_APP_RECIVER_ACTION = "update_app_reciver_action";
    String UPDATE_MODEL = "update_model";


    String ADDRESS_ADD_OR_EDIT = "address_add_or_edit";
    String ADDRESS_BEAN_INFO = "address_bean_info";

    String SHARE_BEAN_DATA = "share_bean_data";

    //通知详情
    String MESSAGE_ITEM_PAGE = "message_item_page";
    String MESSAGE_DETAIL = "message_detail_content";

    /**
     * The values are case-sensitive and their capitalization varies, so "Bandle_Game_Id" and
     * "bandle_game_name" cannot be swapped with their lower- or mixed-case forms.
     */
    String gameId = "Bandle_Game_Id";
    String gameName = "bandle_game_name";
    String gift_gametype = "Bandle_Gift_GameType";
    String giftType = "gift_type";
    String giftId = "Bandle_Gift_Id";
    String GIFT_GAME_KIND = "gift_game_kind";

    String IS_OPEN_JF_PRIZE = "is_open_jf_prize";
    String GIFT_LAST_TIME_REFRESH_DAY = "gift_last_time_refresh_day";

    String SYS_WEBVIEW_TITLE = "sys_webview_title";
    String SYS_WEBVIEW_URL = "sys_webview_url";

    String is_channel_gift = "is_channel_gift";
}
