/*
 * Extends the common envelope with a second payload, config, whose type C is chosen separately
 * from the data type T, so each endpoint can declare both.
 */
package com.raldanor.mvp.api.object.bean;

/**
 * 接口返回的通用结构, 除 data 外还带一份配置 config
 */
public class BaseEntity3<T, C> extends BaseEntity<T> {

    /**
     * Null when the response carries no "config" key.
     */
    protected C config;

    public BaseEntity3() {
    }

    public C getConfig() {
        return config;
    }

    public void setConfig(C config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "BaseEntity3{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", config=" + config +
                '}';
    }
}
