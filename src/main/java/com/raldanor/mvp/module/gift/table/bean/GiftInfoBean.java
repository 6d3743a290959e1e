/*
 * Holds one GiftInfoTable as the main gift and a list of other GiftInfoTable rows for the same
 * game, both private and reached through getters and setters.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

/**
 * 功能描述：礼包详情RequestBean
 */
public class GiftInfoBean extends BaseEntity {

    private GiftInfoTable gift;
    /**
     * Null until setSame_game_gifts is called.
     */
    private List<GiftInfoTable> same_game_gifts;

    public GiftInfoTable getGift() {
        return gift;
    }

    public void setGift(GiftInfoTable gift) {
        this.gift = gift;
    }

    public List<GiftInfoTable> getSame_game_gifts() {
        return same_game_gifts;
    }

    public void setSame_game_gifts(List<GiftInfoTable> same_game_gifts) {
        this.same_game_gifts = same_game_gifts;
    }
}
