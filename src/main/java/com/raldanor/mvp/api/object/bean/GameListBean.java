/*
 * The game-list response: the common envelope with data parsed as a list of GameInfo, plus total
 * read from the same JSON object as state and data. Unlike the parcelable list beans, it is not
 * Parcelable.
 */
package com.raldanor.mvp.api.object.bean;

import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

/**
 * 游戏列表（分页）, total 为总条数
 */
public class GameListBean extends BaseEntity<List<GameInfo>> {

    /**
     * The number of games on all pages, which can exceed data.size(). It is 0 when the JSON omits
     * it.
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
        return "GameListBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}
