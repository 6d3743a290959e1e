/*
 * Pairs a list of GiftGameInfoTable rows with a list of GiftInfoTable rows, each with its own
 * getter and setter. The two lists are independent: setting one never touches the other, and both
 * stay null until set.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

public class GhMainGiftBean extends BaseEntity {
    List<GiftGameInfoTable> gift_games;
    List<GiftInfoTable> guild_gifts;

    public List<GiftGameInfoTable> getGift_games() {
        return gift_games;
    }

    public void setGift_games(List<GiftGameInfoTable> gift_games) {
        this.gift_games = gift_games;
    }

    public List<GiftInfoTable> getGuild_gifts() {
        return guild_gifts;
    }

    public void setGuild_gifts(List<GiftInfoTable> guild_gifts) {
        this.guild_gifts = guild_gifts;
    }
}
