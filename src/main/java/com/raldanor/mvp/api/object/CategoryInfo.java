/*
 * A game category record that Gson and setters fill in and that implements Parcelable, so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must stay in
 * step, field for field.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏分类
 */
public class CategoryInfo implements Parcelable {

    private int type_id;
    private String type_name;
    private String icon;
    private int game_num;
    private long add_time; // 分类最近加入游戏的时间(秒)

    public CategoryInfo() {
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGame_num() {
        return game_num;
    }

    public void setGame_num(int game_num) {
        this.game_num = game_num;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, String, String, int, long, and the Parcel constructor must read in
        // exactly this order. A new field has to be added at the same position in both places, or
        // every later field reads the wrong bytes.
        dest.writeInt(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.icon);
        dest.writeInt(this.game_num);
        dest.writeLong(this.add_time);
    }

    /**
     * Called only by CREATOR when the object is rebuilt from a parcel.
     */
    protected CategoryInfo(Parcel in) {
        this.type_id = in.readInt();
        this.type_name = in.readString();
        this.icon = in.readString();
        this.game_num = in.readInt();
        this.add_time = in.readLong();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so the
     * field must keep that name and modifiers.
     */
    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CategoryInfo{" +
                "type_id=" + type_id +
                ", type_name='" + type_name + '\'' +
                ", icon='" + icon + '\'' +
                ", game_num=" + game_num +
                ", add_time=" + add_time +
                '}';
    }
}
