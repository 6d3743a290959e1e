/*
 * A tag with a numeric id and text, written to a Parcel as a long and then a String; the Parcel
 * constructor reads them back in that order.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏标签
 */
public class GameTag implements Parcelable {

    private long id;
    private String tag;

    public GameTag() {
    }

    /**
     * Sets both fields directly. The no-argument constructor leaves id at 0 and tag null until the
     * setters run.
     */
    public GameTag(long id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.tag);
    }

    protected GameTag(Parcel in) {
        this.id = in.readLong();
        this.tag = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild GameTag objects and arrays from a
     * Parcel.
     */
    public static final Creator<GameTag> CREATOR = new Creator<GameTag>() {
        @Override
        public GameTag createFromParcel(Parcel source) {
            return new GameTag(source);
        }

        @Override
        public GameTag[] newArray(int size) {
            return new GameTag[size];
        }
    };

    @Override
    public String toString() {
        return "GameTag{" +
                "id=" + id +
                ", tag='" + tag + '\'' +
                '}';
    }
}
