/*
 * Holds one gift record of nine fields and lets Android pass it between components as a
 * Parcelable. Values come in through the setters or the all-fields constructor. writeToParcel
 * writes them to a Parcel, and CREATOR rebuilds an instance with the protected Parcel constructor,
 * which reads them in the same order. Unlike the other tables in this package, its two ids are
 * boxed Integers, so an id can be absent, and the Parcel code is written to carry that null
 * through.
 */
package com.raldanor.mvp.module.mine.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的礼包
 */

public class MyGiftTable implements Parcelable {

    /**
     * Boxed Integer ids may be null; callers that unbox them into int get a NullPointerException
     * when they are null.
     */
    private Integer game_id;
    private Integer gift_id;
    private String gift_key;
    private String game_log;
    private String game_name;
    private String game_kind;
    private String gift_name;
    /**
     * The start and end times are Strings with no parsing or validation, so any text is stored as
     * given.
     */
    private String gift_stime;
    private String gift_etime;

    public Integer getGame_id() {
        return game_id;
    }

    public void setGame_id(Integer game_id) {
        this.game_id = game_id;
    }

    public Integer getGift_id() {
        return gift_id;
    }

    public void setGift_id(Integer gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_key() {
        return gift_key;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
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

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_stime() {
        return gift_stime;
    }

    public void setGift_stime(String gift_stime) {
        this.gift_stime = gift_stime;
    }

    public String getGift_etime() {
        return gift_etime;
    }

    public void setGift_etime(String gift_etime) {
        this.gift_etime = gift_etime;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, so a null id survives the round trip as
        // null; writeInt would need an int and would unbox a null into a NullPointerException.
        dest.writeValue(this.game_id);
        dest.writeValue(this.gift_id);
        dest.writeString(this.gift_key);
        dest.writeString(this.game_log);
        dest.writeString(this.game_name);
        dest.writeString(this.game_kind);
        dest.writeString(this.gift_name);
        dest.writeString(this.gift_stime);
        dest.writeString(this.gift_etime);
    }

    public MyGiftTable() {
    }

    protected MyGiftTable(Parcel in) {
        // readValue returns an Object that is cast back to Integer; the cast holds because this
        // slot was written from an Integer or null.
        this.game_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gift_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // The seven Strings follow in the written order, so moving one line here without moving
        // its partner in writeToParcel swaps field contents.
        this.gift_key = in.readString();
        this.game_log = in.readString();
        this.game_name = in.readString();
        this.game_kind = in.readString();
        this.gift_name = in.readString();
        this.gift_stime = in.readString();
        this.gift_etime = in.readString();
    }

    /**
     * The two Integer ids come first, then seven Strings in field order, all stored without
     * checks.
     */
    public MyGiftTable(Integer game_id, Integer gift_id, String gift_key, String game_log, String game_name, String game_kind, String gift_name, String gift_stime, String gift_etime) {
        this.game_id = game_id;
        this.gift_id = gift_id;
        this.gift_key = gift_key;
        this.game_log = game_log;
        this.game_name = game_name;
        this.game_kind = game_kind;
        this.gift_name = gift_name;
        this.gift_stime = gift_stime;
        this.gift_etime = gift_etime;
    }

    /**
     * Android calls createFromParcel to unparcel one instance and newArray to size an array, whose
     * slots start as null.
     */
    public static final Parcelable.Creator<MyGiftTable> CREATOR = new Parcelable.Creator<MyGiftTable>() {
        @Override
        public MyGiftTable createFromParcel(Parcel source) {
            return new MyGiftTable(source);
        }

        @Override
        public MyGiftTable[] newArray(int size) {
            return new MyGiftTable[size];
        }
    };
}
