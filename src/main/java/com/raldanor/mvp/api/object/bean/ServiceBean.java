/*
 * Wraps one row of a multi-type list. A row holds either a list of GameInfo for today_server or a
 * single ComeServiceBean, and is tagged with an item type that the list adapter library reads
 * through MultiItemEntity to choose the row layout.
 */
package com.raldanor.mvp.api.object.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

public class ServiceBean extends BaseEntity<Object> implements MultiItemEntity {

    /**
     * Two distinct type codes, one for each kind of content the constructors accept; callers pass
     * one of them as itemType.
     */
    public static final int TYPE_TODAY = 0xFF01;
    public static final int TYPE_COME = 0xFF02;

    private int itemType;

    private List<GameInfo> today_server;
    private ComeServiceBean come_server;

    /**
     * Sets only today_server and leaves come_server null, so readers should branch on getItemType
     * before reading either field. The itemType value is not checked against the constants.
     */
    public ServiceBean(int itemType,List<GameInfo> today_server){
        this.today_server=today_server;
        this.itemType=itemType;
    }
    /**
     * Counterpart that sets only come_server; today_server stays null.
     */
    public ServiceBean(int itemType ,ComeServiceBean come_server){
        this.come_server=come_server;
        this.itemType=itemType;
    }

    public List<GameInfo> getToday_server() {
        return today_server;
    }

    public void setToday_server(List<GameInfo> today_server) {
        this.today_server = today_server;
    }

    public ComeServiceBean getCome_server() {
        return come_server;
    }

    public void setCome_server(ComeServiceBean come_server) {
        this.come_server = come_server;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return "ServiceBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", today_server=" + today_server +
                ", come_server=" + come_server +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
