/*
 * A topic record holding an int id and three strings, with Parcelable support so it can be passed
 * between Android components.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 专题
 */
public class TopicInfo implements Parcelable {

    private int topic_id;
    private String title;
    private String pic;
    private String note;

    public TopicInfo() {
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, then title, pic, note. The Parcel constructor must match it exactly,
        // because three Strings in a row will accept a swapped order without complaint.
        dest.writeInt(this.topic_id);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.note);
    }

    /**
     * Used only through CREATOR; it mirrors writeToParcel field for field.
     */
    protected TopicInfo(Parcel in) {
        this.topic_id = in.readInt();
        this.title = in.readString();
        this.pic = in.readString();
        this.note = in.readString();
    }

    /**
     * Must stay public static and named CREATOR for Android to unparcel TopicInfo.
     */
    public static final Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel source) {
            return new TopicInfo(source);
        }

        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };

    @Override
    public String toString() {
        return "TopicInfo{" +
                "topic_id=" + topic_id +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
