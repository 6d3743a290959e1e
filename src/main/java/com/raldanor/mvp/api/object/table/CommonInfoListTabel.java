/*
 * Holds a cached server response: a status, two message strings, a total count and a list of
 * CommonInfo items. It has plain getters and setters and a toString that includes every field.
 */
package com.raldanor.mvp.api.object.table;

import com.raldanor.mvp.api.object.bean.CommonInfo;

import java.util.List;

/**
 * 公会首页数据（接口返回并整体缓存在数据库中, data 以 JSON 存储）
 */
public class CommonInfoListTabel {

    private String state;
    private String errMsg;
    private String errcMsg;
    /**
     * Kept as its own field, not derived from data.size(), so the two can differ.
     */
    private long total;
    /**
     * The list passed to the constructor or to setData is stored as given, and getData returns
     * that same list. Changes made through any holder of the list show up in this object.
     */
    private List<CommonInfo> data;

    public CommonInfoListTabel() {
    }

    public CommonInfoListTabel(String state, String errMsg, String errcMsg, long total, List<CommonInfo> data) {
        this.state = state;
        this.errMsg = errMsg;
        this.errcMsg = errcMsg;
        this.total = total;
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrcMsg() {
        return errcMsg;
    }

    public void setErrcMsg(String errcMsg) {
        this.errcMsg = errcMsg;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<CommonInfo> getData() {
        return data;
    }

    public void setData(List<CommonInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommonInfoListTabel{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
