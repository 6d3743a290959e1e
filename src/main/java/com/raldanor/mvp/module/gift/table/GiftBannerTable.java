/*
 * Holds one banner entry's game and gift fields behind getter/setter pairs and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list the eight
 * fields in the same order and with the same int or String kind, because a Parcel stores values by
 * position with no field names. CREATOR is what the framework calls to rebuild single instances
 * and arrays. The empty constructor leaves both ints at 0 and every string null, while the full
 * constructor fills all fields at once.
 */
package com.raldanor.mvp.module.gift.table;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBannerTable implements Parcelable {

    private int game_id;
    private String game_name;
    private int gift_id;
    private String gift_name;
    private String slide_img;
    private String game_log;
    private String gift_content;
    private String gift_method;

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

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getSlide_img() {
        return slide_img;
    }

    public void setSlide_img(String slide_img) {
        this.slide_img = slide_img;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGift_content() {
        return gift_content;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public String getGift_method() {
        return gift_method;
    }

    public void setGift_method(String gift_method) {
        this.gift_method = gift_method;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors, which fits the plain ints
        // and strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: if the reader took the fields in another order, the
        // gift_id int could land in a string read and every later field would shift. Null strings
        // survive the trip, because Parcel.writeString marks a null and readString gives null
        // back.
        dest.writeInt(this.game_id);
        dest.writeString(this.game_name);
        dest.writeInt(this.gift_id);
        dest.writeString(this.gift_name);
        dest.writeString(this.slide_img);
        dest.writeString(this.game_log);
        dest.writeString(this.gift_content);
        dest.writeString(this.gift_method);
    }

    public GiftBannerTable() {
    }

    protected GiftBannerTable(Parcel in) {
        // Mirrors writeToParcel field by field, so a new field has to be added at the same
        // position in both methods.
        this.game_id = in.readInt();
        this.game_name = in.readString();
        this.gift_id = in.readInt();
        this.gift_name = in.readString();
        this.slide_img = in.readString();
        this.game_log = in.readString();
        this.gift_content = in.readString();
        this.gift_method = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR to unparcel the class; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<GiftBannerTable> CREATOR = new Parcelable.Creator<GiftBannerTable>() {
        @Override
        public GiftBannerTable createFromParcel(Parcel source) {
            return new GiftBannerTable(source);
        }

        @Override
        public GiftBannerTable[] newArray(int size) {
            return new GiftBannerTable[size];
        }
    };

    public GiftBannerTable(int game_id, String game_name, int gift_id, String gift_name, String slide_img, String game_log, String gift_content, String gift_method) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.slide_img = slide_img;
        this.game_log = game_log;
        this.gift_content = gift_content;
        this.gift_method = gift_method;
    }
}
