/*
 * Represents one gift listing that combines game details, gift details and view-side state,
 * meaning a last-item flag, download status and progress, and an item type, with getter/setter
 * access and Parcelable support. writeToParcel and the protected Parcel constructor exchange all
 * twenty-three fields in one fixed order, so the view-side state travels with the data whenever an
 * instance is parceled. The last-item flag has two accessor pairs, isLastItem/setLastItem and
 * getIsLastItem/setIsLastItem, and both read and write the same field. Besides the full and Parcel
 * constructors, the empty constructor leaves ints at 0 and strings null.
 */
package com.raldanor.mvp.module.gift.table;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftInfoTable implements Parcelable {
    private int gift_id;
    private int game_id;
    private String game_size;
    private String game_name;
    private String game_log;
    private String game_adown;
    private String game_idown;
    private String gift_name;
    private String gift_content;
    private String gift_stime;
    private String gift_etime;
    /**
     * gift_number and gift_total are independent ints; nothing here keeps gift_number within
     * gift_total or non-negative.
     */
    private int gift_number;
    private int gift_total;
    private String gift_type;
    private String gift_method;
    private String gift_status;

    private String game_kind;
    private String game_link;
    private String gift_note;

    /**
     * Parceled as one byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    private boolean isLastItem;

    /**
     * These explicit initializers equal Java's defaults, so an object from the empty constructor
     * reports status 0 and progress 0.0f; the full constructor and the Parcel constructor
     * overwrite both.
     */
    private int downloadStatus = 0;
    private float downloadProgress = 0.0f;

    //数据类型
    private int itemType;

    /**
     * Takes every field in declaration order, including the three view-side values, so download
     * state and item type can be set at construction instead of through setters.
     */
    public GiftInfoTable(int gift_id, int game_id, String game_size, String game_name, String game_log,
            String game_adown, String game_idown, String gift_name, String gift_content, String gift_stime,
            String gift_etime, int gift_number, int gift_total, String gift_type, String gift_method,
            String gift_status, String game_kind, String game_link, String gift_note, boolean isLastItem,
            int downloadStatus, float downloadProgress, int itemType) {
        this.gift_id = gift_id;
        this.game_id = game_id;
        this.game_size = game_size;
        this.game_name = game_name;
        this.game_log = game_log;
        this.game_adown = game_adown;
        this.game_idown = game_idown;
        this.gift_name = gift_name;
        this.gift_content = gift_content;
        this.gift_stime = gift_stime;
        this.gift_etime = gift_etime;
        this.gift_number = gift_number;
        this.gift_total = gift_total;
        this.gift_type = gift_type;
        this.gift_method = gift_method;
        this.gift_status = gift_status;
        this.game_kind = game_kind;
        this.game_link = game_link;
        this.gift_note = gift_note;
        this.isLastItem = isLastItem;
        this.downloadStatus = downloadStatus;
        this.downloadProgress = downloadProgress;
        this.itemType = itemType;
    }

    public GiftInfoTable() {
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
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

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getGame_idown() {
        return game_idown;
    }

    public void setGame_idown(String game_idown) {
        this.game_idown = game_idown;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_content() {
        return gift_content;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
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

    public int getGift_number() {
        return gift_number;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    public int getGift_total() {
        return gift_total;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public String getGift_method() {
        return gift_method;
    }

    public void setGift_method(String gift_method) {
        this.gift_method = gift_method;
    }

    public String getGift_status() {
        return gift_status;
    }

    public void setGift_status(String gift_status) {
        this.gift_status = gift_status;
    }

    public String getGame_kind() {
        return game_kind;
    }

    public void setGame_kind(String game_kind) {
        this.game_kind = game_kind;
    }

    public String getGame_link() {
        return game_link;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }

    public String getGift_note() {
        return gift_note;
    }

    public void setGift_note(String gift_note) {
        this.gift_note = gift_note;
    }

    /**
     * Reads the same field as getIsLastItem, so a write through either setLastItem or
     * setIsLastItem is seen by both getters.
     */
    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: two ints, nine strings, two ints, six strings, a byte, an int, a float and
        // a final int. Most neighbouring fields are strings, so swapping two of them on one side
        // only raises no error and just exchanges their values after unparceling.
        dest.writeInt(this.gift_id);
        dest.writeInt(this.game_id);
        dest.writeString(this.game_size);
        dest.writeString(this.game_name);
        dest.writeString(this.game_log);
        dest.writeString(this.game_adown);
        dest.writeString(this.game_idown);
        dest.writeString(this.gift_name);
        dest.writeString(this.gift_content);
        dest.writeString(this.gift_stime);
        dest.writeString(this.gift_etime);
        dest.writeInt(this.gift_number);
        dest.writeInt(this.gift_total);
        dest.writeString(this.gift_type);
        dest.writeString(this.gift_method);
        dest.writeString(this.gift_status);
        dest.writeString(this.game_kind);
        dest.writeString(this.game_link);
        dest.writeString(this.gift_note);
        // Encodes the flag as a byte; for example, isLastItem true writes 1 and false writes 0.
        dest.writeByte(this.isLastItem ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downloadStatus);
        dest.writeFloat(this.downloadProgress);
        dest.writeInt(this.itemType);
    }

    protected GiftInfoTable(Parcel in) {
        // Each read must match the type and position of the corresponding write in writeToParcel,
        // because the parcel carries no field names to realign them.
        this.gift_id = in.readInt();
        this.game_id = in.readInt();
        this.game_size = in.readString();
        this.game_name = in.readString();
        this.game_log = in.readString();
        this.game_adown = in.readString();
        this.game_idown = in.readString();
        this.gift_name = in.readString();
        this.gift_content = in.readString();
        this.gift_stime = in.readString();
        this.gift_etime = in.readString();
        this.gift_number = in.readInt();
        this.gift_total = in.readInt();
        this.gift_type = in.readString();
        this.gift_method = in.readString();
        this.gift_status = in.readString();
        this.game_kind = in.readString();
        this.game_link = in.readString();
        this.gift_note = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true restores true and the 0
        // restores false.
        this.isLastItem = in.readByte() != 0;
        this.downloadStatus = in.readInt();
        // The float progress sits between two int reads, matching writeFloat at the same position
        // in writeToParcel.
        this.downloadProgress = in.readFloat();
        this.itemType = in.readInt();
    }

    /**
     * The framework looks up this field by name to unparcel the class; newArray only allocates an
     * array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<GiftInfoTable> CREATOR = new Parcelable.Creator<GiftInfoTable>() {
        @Override
        public GiftInfoTable createFromParcel(Parcel source) {
            return new GiftInfoTable(source);
        }

        @Override
        public GiftInfoTable[] newArray(int size) {
            return new GiftInfoTable[size];
        }
    };

    /**
     * A second accessor pair for the same flag; both getters return this.isLastItem, so they
     * always agree.
     */
    public boolean getIsLastItem() {
        return this.isLastItem;
    }

    public void setIsLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }
}
