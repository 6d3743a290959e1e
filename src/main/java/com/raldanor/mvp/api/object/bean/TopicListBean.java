/*
 * Paged topic-list response. The inherited data field holds one page of TopicInfo items, and total
 * carries the overall item count. toString prints total alongside the inherited state and error
 * fields.
 */
package com.raldanor.mvp.api.object.bean;

import com.raldanor.mvp.api.object.TopicInfo;

import java.util.List;

/**
 * 专题列表（分页）, total 为总条数
 */
public class TopicListBean extends BaseEntity<List<TopicInfo>> {

    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "TopicListBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}
