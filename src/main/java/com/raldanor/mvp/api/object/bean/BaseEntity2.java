/*
 * Extends the common envelope with one string flag, update, which Gson fills from the field of the
 * same name. Its toString reads the inherited protected fields directly.
 */
package com.raldanor.mvp.api.object.bean;

/**
 * 公会接口返回的通用结构, 另带 update 标记（版本检查: "0" 有新版本, "1" 已是最新）
 */
public class BaseEntity2<T> extends BaseEntity<T> {

    /**
     * Stored as received. This class does not interpret "0" or "1".
     */
    protected String update;

    public BaseEntity2() {
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    @Override
    public String toString() {
        return "BaseEntity2{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", update='" + update + '\'' +
                ", data=" + data +
                '}';
    }
}
