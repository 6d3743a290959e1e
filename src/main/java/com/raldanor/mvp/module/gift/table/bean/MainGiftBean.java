/*
 * Bundles a long id with three lists: GiftBannerTable, GiftGameInfoTable and GiftGuessLikeTable
 * rows. An instance is filled either at once by the four-argument constructor or piece by piece
 * through setters after the no-argument constructor.
 */
package com.raldanor.mvp.module.gift.table.bean;

import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftGuessLikeTable;

import java.util.List;

public class MainGiftBean extends BaseEntity{
    /**
     * Set only by the full constructor or setId; nothing derives it from the lists.
     */
    private long id;
    /**
     * 轮播游戏列表
     */
    private List<GiftBannerTable> slide_gifts;

    /**
     * 游戏列表
     */
    private List<GiftGameInfoTable> gift_games;

    /**
     * Stores each argument as given, with no copying or null checks, so the lists stay shared with
     * the caller; guessLists is assigned here even though its declaration sits further down.
     */
    public MainGiftBean(long id,List<GiftBannerTable> slide_gifts, List<GiftGameInfoTable> gift_games, List<GiftGuessLikeTable> guessLists) {
        this.id = id;
        this.slide_gifts = slide_gifts;
        this.gift_games = gift_games;
        this.guessLists = guessLists;
    }

    /**
     * Leaves id at 0 and all three lists null until the setters run.
     */
    public MainGiftBean() {
    }

    /**
     * 猜你喜欢游戏礼包
     */
    private List<GiftGuessLikeTable> guessLists;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<GiftBannerTable> getSlide_gifts() {
        return slide_gifts;
    }

    public void setSlide_gifts(List<GiftBannerTable> slide_gifts) {
        this.slide_gifts = slide_gifts;
    }

    public List<GiftGameInfoTable> getGift_games() {
        return gift_games;
    }

    public void setGift_games(List<GiftGameInfoTable> gift_games) {
        this.gift_games = gift_games;
    }

    public List<GiftGuessLikeTable> getGuessLists() {
        return guessLists;
    }

    public void setGuessLists(List<GiftGuessLikeTable> guessLists) {
        this.guessLists = guessLists;
    }
}
