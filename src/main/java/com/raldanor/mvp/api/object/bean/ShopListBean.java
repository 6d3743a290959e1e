/*
 * Holds one page of shop results: the product list in the inherited data field, a total count, the
 * user's remaining balance and a recommended list. It implements Parcelable so it can be passed
 * between Android components.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopListBean extends BaseEntity<List<ProductInfo>> implements Parcelable {

    /**
     * A long, written with writeLong and read with readLong.
     */
    private long total;

    private int user_bonus;  //用户剩余铜币

    private List<ProductInfo> recommend;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getUser_bonus() {
        return user_bonus;
    }

    public void setUser_bonus(int user_bonus) {
        this.user_bonus = user_bonus;
    }

    public List<ProductInfo> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ProductInfo> recommend) {
        this.recommend = recommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.total);
        dest.writeInt(this.user_bonus);
        // writeTypedList writes each ProductInfo through its own writeToParcel, and the
        // constructor rebuilds them with ProductInfo.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.recommend);
    }

    public ShopListBean() {
    }

    protected ShopListBean(Parcel in) {
        this.total = in.readLong();
        this.user_bonus = in.readInt();
        // Must come after the two scalar reads to match the order in writeToParcel.
        this.recommend = in.createTypedArrayList(ProductInfo.CREATOR);
    }

    public static final Creator<ShopListBean> CREATOR = new Creator<ShopListBean>() {
        @Override
        public ShopListBean createFromParcel(Parcel source) {
            return new ShopListBean(source);
        }

        @Override
        public ShopListBean[] newArray(int size) {
            return new ShopListBean[size];
        }
    };

    @Override
    public String toString() {
        return "ShopListBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", total=" + total +
                ", user_bonus=" + user_bonus +
                ", recommend=" + recommend +
                '}';
    }
}
