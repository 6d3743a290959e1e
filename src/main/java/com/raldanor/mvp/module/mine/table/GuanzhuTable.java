/*
 * Holds one game record of eight fields and lets Android pass it between components as a
 * Parcelable. Values come in through the setters or the all-fields constructor. writeToParcel
 * flattens them into a Parcel, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads the values back in the same sequence. The two sides share no state
 * beyond that agreed field order, so the order is the rule to keep.
 */
package com.raldanor.mvp.module.mine.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 玩家关注的游戏
 */

public class GuanzhuTable implements Parcelable{

    /**
     * Only game_id and has_gift are ints; the other six fields are Strings, so they may be null
     * when a setter or constructor is given null.
     */
    private int game_id;
    private String game_name;
    private String game_log;
    private String game_size;
    private String type_name;
    private int has_gift;
    private String game_kind;
    private String game_brief;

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

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getHas_gift() {
        return has_gift;
    }

    public void setHas_gift(int has_gift) {
        this.has_gift = has_gift;
    }

    public String getGame_kind() {
        return game_kind;
    }

    public void setGame_kind(String game_kind) {
        this.game_kind = game_kind;
    }

    public String getGame_brief() {
        return game_brief;
    }

    public void setGame_brief(String game_brief) {
        this.game_brief = game_brief;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so no special contents flag
        // applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int, four Strings, an int, then two Strings; a new field must go in here and
        // in the Parcel constructor at the same position, or every later field is read back
        // shifted.
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.game_log);
        dest.writeString(this.game_size);
        dest.writeString(this.type_name);
        dest.writeInt(this.has_gift);
        dest.writeString(this.game_kind);
        dest.writeString(this.game_brief);
    }

    public GuanzhuTable() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a String written as null comes back as
     * null.
     */
    protected GuanzhuTable(Parcel in) {
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.game_log = in.readString();
        this.game_size = in.readString();
        this.type_name = in.readString();
        this.has_gift = in.readInt();
        this.game_kind = in.readString();
        this.game_brief = in.readString();
    }

    /**
     * Parameters follow field order; the six String parameters can be swapped by mistake without a
     * compile error.
     */
    public GuanzhuTable(int game_id, String game_name, String game_log, String game_size, String type_name, int has_gift, String game_kind, String game_brief) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_log = game_log;
        this.game_size = game_size;
        this.type_name = type_name;
        this.has_gift = has_gift;
        this.game_kind = game_kind;
        this.game_brief = game_brief;
    }

    /**
     * Android calls createFromParcel to unparcel one instance and newArray to size an array, whose
     * slots start as null.
     */
    public static final Parcelable.Creator<GuanzhuTable> CREATOR = new Parcelable.Creator<GuanzhuTable>() {
        @Override
        public GuanzhuTable createFromParcel(Parcel source) {
            return new GuanzhuTable(source);
        }

        @Override
        public GuanzhuTable[] newArray(int size) {
            return new GuanzhuTable[size];
        }
    };
}
