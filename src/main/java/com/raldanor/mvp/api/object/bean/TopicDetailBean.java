/*
 * Carries the details of one topic, a TopicInfo and a TopicGameListBean, plus the status, error
 * and data fields inherited from BaseEntity. It implements Parcelable so the reply can pass
 * between Android components. writeToParcel and the protected constructor behind CREATOR must keep
 * the same field order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.TopicInfo;

public class TopicDetailBean extends BaseEntity<Object> implements Parcelable{

    private TopicInfo info;

    private TopicGameListBean game_list;

    public TopicInfo getInfo() {
        return info;
    }

    public void setInfo(TopicInfo info) {
        this.info = info;
    }

    public TopicGameListBean getGame_list() {
        return game_list;
    }

    public void setGame_list(TopicGameListBean game_list) {
        this.game_list = game_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its contents, so each nested type
        // needs its own CREATOR; null is written as a marker and restored as null.
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.game_list, flags);
        // The inherited fields follow the two nested objects, and the constructor reads them at
        // the same point.
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        dest.writeParcelable((Parcelable) this.data, flags);
    }

    public TopicDetailBean() {
    }

    protected TopicDetailBean(Parcel in) {
        // Each nested read uses the class loader of its expected class so that the stored class
        // name can be resolved.
        this.info = in.readParcelable(TopicInfo.class.getClassLoader());
        this.game_list = in.readParcelable(TopicGameListBean.class.getClassLoader());
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopicDetailBean> CREATOR = new Parcelable.Creator<TopicDetailBean>() {
        @Override
        public TopicDetailBean createFromParcel(Parcel source) {
            return new TopicDetailBean(source);
        }

        @Override
        public TopicDetailBean[] newArray(int size) {
            return new TopicDetailBean[size];
        }
    };

    @Override
    public String toString() {
        return "TopicDetailBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", info=" + info +
                ", game_list=" + game_list +
                '}';
    }
}
