/*
 * Holds a small set of system settings: an id, a status flag for the lucky-draw entry and that
 * entry's address. It can travel through Android Parcel or through Java serialization, since it
 * implements both.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 系统配置实体类
 */

public class SysConfig implements Parcelable, Serializable {

    private long scId;

    private int draw_status;// 大转盘入口是否显示，0=不显示入口，1=显示入口
    private String draw_url;//抽奖入口地址

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public String getDraw_url() {
        return draw_url;
    }

    public void setDraw_url(String draw_url) {
        this.draw_url = draw_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes scId, draw_status, then draw_url. The Parcel constructor reads them back in that same
     * order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.scId);
        dest.writeInt(this.draw_status);
        dest.writeString(this.draw_url);
    }

    public SysConfig() {
    }

    protected SysConfig(Parcel in) {
        this.scId = in.readLong();
        this.draw_status = in.readInt();
        this.draw_url = in.readString();
    }

    public static final Parcelable.Creator<SysConfig> CREATOR = new Parcelable.Creator<SysConfig>() {
        @Override
        public SysConfig createFromParcel(Parcel source) {
            return new SysConfig(source);
        }

        @Override
        public SysConfig[] newArray(int size) {
            return new SysConfig[size];
        }
    };

    /**
     * Sets all three fields directly. It does not check that draw_status is 0 or 1.
     */
    public SysConfig(long scId, int draw_status, String draw_url) {
        this.scId = scId;
        this.draw_status = draw_status;
        this.draw_url = draw_url;
    }
}
