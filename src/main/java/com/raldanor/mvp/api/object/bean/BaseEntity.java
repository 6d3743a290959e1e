/*
 * A generic response envelope: Gson fills state, errMsg, errcMsg and data by name from a JSON
 * object, and T is the type that data is parsed as. Subclasses add sibling fields and read these
 * protected fields directly in their own toString.
 */
package com.raldanor.mvp.api.object.bean;

/**
 * 接口返回的通用结构: state 为 "0" 表示成功, "4" 表示身份验证过期, 其余为错误码
 */
public class BaseEntity<T> {

    /**
     * A string rather than a number, so callers compare it with string values such as "0", not
     * with ints.
     */
    protected String state;
    protected String errMsg;
    protected String errcMsg;
    /**
     * Stays null when the JSON has no "data" key or the key is null, so callers check it before
     * use, even when state shows success.
     */
    protected T data;

    public BaseEntity() {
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
