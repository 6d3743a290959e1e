/*
 * Combines one GameInfo with a list of GiftInfoTable rows for that game, both private and reached
 * only through their getters and setters.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;

import java.util.List;

/**
 * 功能描述：游戏礼包RequestBean
 */
public class GiftListBean extends BaseEntity {
    /**
     * 游戏信息
     */
    private GameInfo game;
    /**
     * 礼包列表
     */
    private List<GiftInfoTable> game_gifts;

    public GameInfo getGame() {
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<GiftInfoTable> getGame_gifts() {
        return game_gifts;
    }

    public void setGame_gifts(List<GiftInfoTable> game_gifts) {
        this.game_gifts = game_gifts;
    }
}
