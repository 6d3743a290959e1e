/*
 * Carries home page data as plain fields next to the state, errMsg, errcMsg and data fields it
 * inherits from BaseEntity. The object is filled either through the seven-argument constructor or
 * through setters after the no-argument one. Nothing is checked, so any field may be null.
 */
package com.raldanor.mvp.api.object.table;

import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.NewsInfo;
import com.raldanor.mvp.api.object.TopicInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;

import java.util.List;

/**
 * Four lists hold GameInfo items and one holds TopicInfo items; getters return the stored
 * references, so changing a returned list changes this object.
 */
public class HomeDataBeanH5Table extends BaseEntity<Object> {
    /**
     *  数据
     banner	banner数据
     news_first	广告头条数据
     act_url	活动地址链接
     played_game	首页游戏列表
     hot_game	首页游戏列表
     topic	专题
     recommend_game	推荐游戏
     */
    private List<GameInfo> banner;
    private NewsInfo news_first;
    private String act_url;
    private List<GameInfo> played_game;
    private List<GameInfo> hot_game;
    private List<TopicInfo> topic;
    private List<GameInfo> recommend_game;

    public List<GameInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<GameInfo> banner) {
        this.banner = banner;
    }

    public NewsInfo getNews_first() {
        return news_first;
    }

    public void setNews_first(NewsInfo news_first) {
        this.news_first = news_first;
    }

    public String getAct_url() {
        return act_url;
    }

    public void setAct_url(String act_url) {
        this.act_url = act_url;
    }

    public List<GameInfo> getPlayed_game() {
        return played_game;
    }

    public void setPlayed_game(List<GameInfo> played_game) {
        this.played_game = played_game;
    }

    public List<GameInfo> getHot_game() {
        return hot_game;
    }

    public void setHot_game(List<GameInfo> hot_game) {
        this.hot_game = hot_game;
    }

    public List<TopicInfo> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicInfo> topic) {
        this.topic = topic;
    }

    public List<GameInfo> getRecommend_game() {
        return recommend_game;
    }

    public void setRecommend_game(List<GameInfo> recommend_game) {
        this.recommend_game = recommend_game;
    }

    /**
     * Stores each argument as given; the lists are kept by reference, not copied.
     */
    public HomeDataBeanH5Table(List<GameInfo> banner, NewsInfo news_first, String act_url, List<GameInfo> played_game, List<GameInfo> hot_game, List<TopicInfo> topic, List<GameInfo> recommend_game) {
        this.banner = banner;
        this.news_first = news_first;
        this.act_url = act_url;
        this.played_game = played_game;
        this.hot_game = hot_game;
        this.topic = topic;
        this.recommend_game = recommend_game;
    }

    /**
     * Leaves every local field null until the setters are called.
     */
    public HomeDataBeanH5Table() {
    }

    @Override
    public String toString() {
        // Prints the four inherited fields first, then the seven local ones; a null field prints
        // as null, and a list prints through its own toString.
        return "HomeDataBeanH5Table{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", banner=" + banner +
                ", news_first=" + news_first +
                ", act_url='" + act_url + '\'' +
                ", played_game=" + played_game +
                ", hot_game=" + hot_game +
                ", topic=" + topic +
                ", recommend_game=" + recommend_game +
                '}';
    }
}
