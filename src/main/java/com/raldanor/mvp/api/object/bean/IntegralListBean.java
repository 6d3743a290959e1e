/*
 * The points-detail response: the common envelope with data parsed as a list of IntegralInfo, plus
 * a total count that Gson reads beside state and data.
 */
package com.raldanor.mvp.api.object.bean;

import java.util.List;

/**
 * 积分明细列表（分页）, total 为总条数
 */
public class IntegralListBean extends BaseEntity<List<IntegralInfo>> {

    /**
     * The number of records on all pages. It stays 0 when the key is absent.
     */
    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "IntegralListBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}
