/*
 * Holds two private lists, hot GiftInfoTable rows and GiftGameInfoTable game rows, each with its
 * own getter and setter and each null until set.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

public class PTMainGiftBean extends BaseEntity{

    /**
     * 热门礼包列表
     */
    private List<GiftInfoTable> hot_gifts;
    /**
     * 游戏列表
     */
    private List<GiftGameInfoTable> gift_games;

    /**
     * Returns the stored list reference rather than a copy.
     */
    public List<GiftInfoTable> getHot_gifts() {
        return hot_gifts;
    }

    public void setHot_gifts(List<GiftInfoTable> hot_gifts) {
        this.hot_gifts = hot_gifts;
    }

    public List<GiftGameInfoTable> getGift_games() {
        return gift_games;
    }

    public void setGift_games(List<GiftGameInfoTable> gift_games) {
        this.gift_games = gift_games;
    }
}
