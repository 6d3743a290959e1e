/*
 * A page of game entries plus a total count, parcelable so it can be passed between Android
 * components. GameInfo must itself be Parcelable and expose CREATOR, because the list is written
 * and read as a typed list.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

/**
 * 即将开服列表（分页）, total 为总条数
 */
public class ComeServiceBean implements Parcelable {

    /**
     * The total number of entries across all pages, not the size of data.
     */
    private long total;
    private List<GameInfo> data;

    public ComeServiceBean() {
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<GameInfo> getData() {
        return data;
    }

    public void setData(List<GameInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.total);
        // writeTypedList writes the element count and then each element. A null list is written as
        // -1, and createTypedArrayList turns that back into null, so a null list stays null after
        // a round trip.
        dest.writeTypedList(this.data);
    }

    /**
     * Reads total and then the typed list, in the order writeToParcel writes them.
     */
    protected ComeServiceBean(Parcel in) {
        this.total = in.readLong();
        this.data = in.createTypedArrayList(GameInfo.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild ComeServiceBean objects and
     * arrays.
     */
    public static final Creator<ComeServiceBean> CREATOR = new Creator<ComeServiceBean>() {
        @Override
        public ComeServiceBean createFromParcel(Parcel source) {
            return new ComeServiceBean(source);
        }

        @Override
        public ComeServiceBean[] newArray(int size) {
            return new ComeServiceBean[size];
        }
    };

    @Override
    public String toString() {
        return "ComeServiceBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }
}
