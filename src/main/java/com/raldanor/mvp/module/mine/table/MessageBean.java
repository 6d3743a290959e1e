/*
 * Holds one message record of sixteen fields, reached only through plain getters and setters with
 * no checks, so any value, including null Strings, is kept as given. No constructor is declared,
 * so a fresh instance has every int at 0 and every String null until a setter runs.
 */
package com.raldanor.mvp.module.mine.table;

import java.io.Serializable;

/**
 * Standard Java serialization writes every field here; with no declared serialVersionUID the
 * runtime derives one from the class shape, so adding, removing or retyping a field makes copies
 * serialized before the change fail to deserialize.
 */
public class MessageBean implements Serializable{

    /**
     * Seven fields are ints and nine are Strings; the ids are ints, so an id that was never set
     * reads as 0 rather than null.
     */
    private int note_id;
    private String note_title;
    private String note_content;
    private int game_id;
    private String game_name;
    private String game_kind;
    private int gift_id;
    private String note_url;
    private String note_stat;
    /**
     * note_time is kept as a String, so comparing or sorting by it compares text, not time.
     */
    private String note_time;
    /**
     * note_readyn and note_kind are plain ints with no range check in the setters.
     */
    private int note_readyn;
    private String note_type;
    private int note_kind;
    private String gift_type;
    private int order_id;
    private String game_show_image;



    public int getNote_id() {
        return note_id;
    }

    public void setNote_id(int note_id) {
        this.note_id = note_id;
    }

    public String getNote_title() {
        return note_title;
    }

    public void setNote_title(String note_title) {
        this.note_title = note_title;
    }

    public String getNote_content() {
        return note_content;
    }

    public void setNote_content(String note_content) {
        this.note_content = note_content;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_kind() {
        return game_kind;
    }

    public void setGame_kind(String game_kind) {
        this.game_kind = game_kind;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getNote_url() {
        return note_url;
    }

    public void setNote_url(String note_url) {
        this.note_url = note_url;
    }

    public String getNote_stat() {
        return note_stat;
    }

    public void setNote_stat(String note_stat) {
        this.note_stat = note_stat;
    }

    public String getNote_time() {
        return note_time;
    }

    public void setNote_time(String note_time) {
        this.note_time = note_time;
    }

    public int getNote_readyn() {
        return note_readyn;
    }

    public void setNote_readyn(int note_readyn) {
        this.note_readyn = note_readyn;
    }

    public String getNote_type() {
        return note_type;
    }

    public void setNote_type(String note_type) {
        this.note_type = note_type;
    }

    public int getNote_kind() {
        return note_kind;
    }

    public void setNote_kind(int note_kind) {
        this.note_kind = note_kind;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getGame_show_image() {
        return game_show_image;
    }

    public void setGame_show_image(String game_show_image) {
        this.game_show_image = game_show_image;
    }
}
