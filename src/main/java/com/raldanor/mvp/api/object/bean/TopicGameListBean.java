/*
 * A page of games belonging to a topic, with a total count. It is parcelled as a long followed by
 * a typed list of GameInfo, so GameInfo must be Parcelable with a CREATOR.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

/**
 * 专题中的游戏列表（分页）, total 为总条数
 */
public class TopicGameListBean implements Parcelable {

    /**
     * The count of all games in the topic across pages, separate from the number held in data.
     */
    private long total;
    private List<GameInfo> data;

    public TopicGameListBean() {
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
        // A null data list is written as -1 and read back as null by createTypedArrayList, so
        // readers must not assume the list is non-null.
        dest.writeTypedList(this.data);
    }

    /**
     * Mirrors writeToParcel: it reads total first and then the list.
     */
    protected TopicGameListBean(Parcel in) {
        this.total = in.readLong();
        this.data = in.createTypedArrayList(GameInfo.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR to unparcel TopicGameListBean.
     */
    public static final Creator<TopicGameListBean> CREATOR = new Creator<TopicGameListBean>() {
        @Override
        public TopicGameListBean createFromParcel(Parcel source) {
            return new TopicGameListBean(source);
        }

        @Override
        public TopicGameListBean[] newArray(int size) {
            return new TopicGameListBean[size];
        }
    };

    @Override
    public String toString() {
        return "TopicGameListBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }
}
