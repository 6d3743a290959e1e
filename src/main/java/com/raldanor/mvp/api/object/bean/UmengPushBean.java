/*
 * Holds the fields of one push message: its id and type, the related game's id, name and kind, a
 * gift id and type, a link and an order id. Every value is a string, the type codes are string
 * constants, and the class is Serializable so an instance can be stored or passed through Java
 * serialization. It only stores values and performs no checks.
 */
package com.raldanor.mvp.api.object.bean;

import java.io.Serializable;

public class UmengPushBean implements Serializable{

    /**
     * The type codes are Strings, not ints, so they must be compared with equals; == would test
     * identity rather than content.
     */
    public static final String TYPE_0="0";
    public static final String TYPE_1="1";
    public static final String TYPE_2="2";
    public static final String TYPE_3="3";
    public static final String TYPE_4="4";
    public static final String TYPE_5="5";
    public static final String TYPE_6="6";
    public static final String TYPE_7="7";


    /**
     * The fields have package access, so classes in this package can read and write them without
     * going through the getters.
     */
    String pushId;   //推送消息ID
    String pushType; //推送消息类型
    /**
     * Game and gift identifiers stay as strings; nothing here converts them to numbers.
     */
    String pushGameId; //游戏ID
    String pushGameName;  //游戏名称
    String pushGameKind;  //游戏类型
    String pushGiftId;  //礼包ID
    String pushGiftType;  //礼包类型

    String pushNewUrl;  //新链接
    String pushOrderId;  //预约ID

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushGameId() {
        return pushGameId;
    }

    public void setPushGameId(String pushGameId) {
        this.pushGameId = pushGameId;
    }

    public String getPushGameName() {
        return pushGameName;
    }

    public void setPushGameName(String pushGameName) {
        this.pushGameName = pushGameName;
    }

    public String getPushGiftId() {
        return pushGiftId;
    }

    public void setPushGiftId(String pushGiftId) {
        this.pushGiftId = pushGiftId;
    }

    public String getPushNewUrl() {
        return pushNewUrl;
    }

    public void setPushNewUrl(String pushNewUrl) {
        this.pushNewUrl = pushNewUrl;
    }

    public String getPushGameKind() {
        return pushGameKind;
    }

    public void setPushGameKind(String pushGameKind) {
        this.pushGameKind = pushGameKind;
    }

    public String getPushGiftType() {
        return pushGiftType;
    }

    public void setPushGiftType(String pushGiftType) {
        this.pushGiftType = pushGiftType;
    }

    public String getPushOrderId() {
        return pushOrderId;
    }

    public void setPushOrderId(String pushOrderId) {
        this.pushOrderId = pushOrderId;
    }

    @Override
    public String toString() {
        // Prints all nine fields inside single quotes, so a null field shows as 'null'.
        return "UmengPushBean{" +
                "pushId='" + pushId + '\'' +
                ", pushType='" + pushType + '\'' +
                ", pushGameId='" + pushGameId + '\'' +
                ", pushGameName='" + pushGameName + '\'' +
                ", pushGameKind='" + pushGameKind + '\'' +
                ", pushGiftId='" + pushGiftId + '\'' +
                ", pushGiftType='" + pushGiftType + '\'' +
                ", pushNewUrl='" + pushNewUrl + '\'' +
                ", pushOrderId='" + pushOrderId + '\'' +
                '}';
    }
}
