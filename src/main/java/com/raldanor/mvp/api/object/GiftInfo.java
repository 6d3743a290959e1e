/*
 * A gift entry shown in game details, holding remaining and total counts, a claim status and a
 * guild flag. It implements Parcelable so it can travel between Android components. The write and
 * read methods below are mirror images of each other.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏详情中的礼包
 */
public class GiftInfo implements Parcelable {

    private long gift_id;
    private String gift_name;
    private int gift_number; // 剩余数量
    private int gift_total;  // 总数量
    private int gift_status; // 2：已领取
    private int isGuild;     // 0为普通，1为公会

    public GiftInfo() {
    }

    public long getGift_id() {
        return gift_id;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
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

    public int getGift_status() {
        return gift_status;
    }

    public void setGift_status(int gift_status) {
        this.gift_status = gift_status;
    }

    public int getIsGuild() {
        return isGuild;
    }

    public void setIsGuild(int isGuild) {
        this.isGuild = isGuild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, String, then four ints. Because the four ints share a type, swapping
        // two of them in only one of writeToParcel and the Parcel constructor raises no error and
        // silently exchanges values, for example remaining and total.
        dest.writeLong(this.gift_id);
        dest.writeString(this.gift_name);
        dest.writeInt(this.gift_number);
        dest.writeInt(this.gift_total);
        dest.writeInt(this.gift_status);
        dest.writeInt(this.isGuild);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: gift_id, gift_name,
     * gift_number, gift_total, gift_status, isGuild.
     */
    protected GiftInfo(Parcel in) {
        this.gift_id = in.readLong();
        this.gift_name = in.readString();
        this.gift_number = in.readInt();
        this.gift_total = in.readInt();
        this.gift_status = in.readInt();
        this.isGuild = in.readInt();
    }

    /**
     * Android uses this field, found by the name CREATOR, to rebuild GiftInfo objects and arrays
     * when unparcelling.
     */
    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            return new GiftInfo(source);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    @Override
    public String toString() {
        return "GiftInfo{" +
                "gift_id=" + gift_id +
                ", gift_name='" + gift_name + '\'' +
                ", gift_number=" + gift_number +
                ", gift_total=" + gift_total +
                ", gift_status=" + gift_status +
                ", isGuild=" + isGuild +
                '}';
    }
}
