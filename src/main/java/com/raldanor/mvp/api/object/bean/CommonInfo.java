/*
 * A section of a home page: a title, a list of games and a type number. It implements
 * MultiItemEntity so a multi-type list adapter can choose a row layout from the type.
 */
package com.raldanor.mvp.api.object.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

/**
 * 公会首页的一个栏目: type 1 为单个游戏栏目, 2 为推荐游戏列表
 */
public class CommonInfo implements MultiItemEntity {

    private int type;
    private String title;
    private List<GameInfo> game_infos;

    public CommonInfo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GameInfo> getGame_infos() {
        return game_infos;
    }

    public void setGame_infos(List<GameInfo> game_infos) {
        this.game_infos = game_infos;
    }

    /**
     * Returns the raw type field unchanged, so a section with an unset type reports 0 to the
     * adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        return "CommonInfo{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", game_infos=" + game_infos +
                '}';
    }
}
