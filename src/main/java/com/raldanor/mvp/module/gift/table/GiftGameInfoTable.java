/*
 * Carries one game's descriptive strings plus an int id, an int gift count and a condition string,
 * exposed through getter/setter pairs and passed between Android components as a Parcelable.
 * Serialization is positional: writeToParcel emits nine values and the protected Parcel
 * constructor consumes them in the same sequence, and CREATOR calls that constructor when the
 * framework rebuilds an instance. Either public constructor can also build one directly. The empty
 * one leaves game_id and game_giftcnt at 0 and every string null.
 */
package com.raldanor.mvp.module.gift.table;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftGameInfoTable implements Parcelable {

    private int game_id;
    private String game_name;
    private String game_size;
    private String game_type;
    private String type_name;
    private String game_log;
    private String game_explain;
    /**
     * This is the only int besides game_id, and it sits between strings in the parcel layout, so
     * moving it changes where the reader must expect an int.
     */
    private int game_giftcnt;
    private String get_condition;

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

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public int getGame_giftcnt() {
        return game_giftcnt;
    }

    public void setGame_giftcnt(int game_giftcnt) {
        this.game_giftcnt = game_giftcnt;
    }

    public String getGet_condition() {
        return get_condition;
    }

    public void setGet_condition(String get_condition) {
        this.get_condition = get_condition;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written, since only ints and strings
        // go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: ints at positions one and eight,
        // strings everywhere else. If game_size and game_type were swapped here but not in the
        // reads, no error would be raised, because both are strings, and the two values would
        // simply be exchanged on the receiving side.
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeString(this.game_size);
        dest.writeString(this.game_type);
        dest.writeString(this.type_name);
        dest.writeString(this.game_log);
        dest.writeString(this.game_explain);
        dest.writeInt(this.game_giftcnt);
        dest.writeString(this.get_condition);
    }

    public GiftGameInfoTable() {
    }

    protected GiftGameInfoTable(Parcel in) {
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.game_size = in.readString();
        this.game_type = in.readString();
        this.type_name = in.readString();
        this.game_log = in.readString();
        this.game_explain = in.readString();
        // This is read as an int at the eighth position to match writeInt of game_giftcnt; any
        // mismatch here would also shift get_condition, which is read after it.
        this.game_giftcnt = in.readInt();
        this.get_condition = in.readString();
    }

    /**
     * The framework looks this field up by name when unparceling; createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<GiftGameInfoTable> CREATOR = new Parcelable.Creator<GiftGameInfoTable>() {
        @Override
        public GiftGameInfoTable createFromParcel(Parcel source) {
            return new GiftGameInfoTable(source);
        }

        @Override
        public GiftGameInfoTable[] newArray(int size) {
            return new GiftGameInfoTable[size];
        }
    };

    public GiftGameInfoTable(int game_id, String game_name, String game_size, String game_type, String type_name, String game_log, String game_explain, int game_giftcnt, String get_condition) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_size = game_size;
        this.game_type = game_type;
        this.type_name = type_name;
        this.game_log = game_log;
        this.game_explain = game_explain;
        this.game_giftcnt = game_giftcnt;
        this.get_condition = get_condition;
    }
}
