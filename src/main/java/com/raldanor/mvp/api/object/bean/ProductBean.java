/*
 * Combines a ProductInfo, held in the inherited data field, with a long user_bonus and the
 * inherited state, errMsg and errcMsg. Because data is typed as ProductInfo here, it is written
 * with writeParcelable directly, without the cast the Object-typed beans need. The Parcel order is
 * user_bonus, the three strings, then data.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean extends BaseEntity<ProductInfo> implements Parcelable {

    private long user_bonus;

    public long getUser_bonus() {
        return user_bonus;
    }

    public void setUser_bonus(long user_bonus) {
        this.user_bonus = user_bonus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.user_bonus);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        dest.writeParcelable(this.data, flags);
    }

    public ProductBean() {
    }

    protected ProductBean(Parcel in) {
        this.user_bonus = in.readLong();
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        // Uses ProductInfo's class loader so the class name recorded by writeParcelable resolves
        // back to ProductInfo; data that was null when written comes back as null.
        this.data = in.readParcelable(ProductInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    @Override
    public String toString() {
        return "ProductBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", user_bonus=" + user_bonus +
                '}';
    }
}
