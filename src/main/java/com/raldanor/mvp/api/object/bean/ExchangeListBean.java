/*
 * Wraps a list of ExchangeInfo in the inherited state, errMsg, errcMsg and data fields and adds a
 * long total. Parcelling writes total first, then the three inherited strings, then the list, and
 * the Parcel constructor reads them back in that order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExchangeListBean extends BaseEntity<List<ExchangeInfo>> implements Parcelable {

    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.total);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        dest.writeTypedList(this.data);
    }

    public ExchangeListBean() {
    }

    protected ExchangeListBean(Parcel in) {
        this.total = in.readLong();
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        // Needs ExchangeInfo.CREATOR to rebuild each element, and it must be the last read because
        // the list was the last write.
        this.data = in.createTypedArrayList(ExchangeInfo.CREATOR);
    }

    public static final Parcelable.Creator<ExchangeListBean> CREATOR = new Parcelable.Creator<ExchangeListBean>() {
        @Override
        public ExchangeListBean createFromParcel(Parcel source) {
            return new ExchangeListBean(source);
        }

        @Override
        public ExchangeListBean[] newArray(int size) {
            return new ExchangeListBean[size];
        }
    };

    @Override
    public String toString() {
        return "ExchangeListBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", total=" + total +
                '}';
    }
}
