/*
 * Carries a list of GameTag objects next to the status, error and data fields inherited from
 * BaseEntity. It implements Parcelable so the whole reply can be passed between Android
 * components, and the list is read and set through gettag_list and settag_list.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameTag;

import java.util.List;

public class TagChangeBean extends BaseEntity<Object> implements Parcelable{


    private List<GameTag> tag_list;

    public List<GameTag> gettag_list() {
        return tag_list;
    }

    public void settag_list(List<GameTag> tag_list) {
        this.tag_list = tag_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tag_list);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        dest.writeParcelable((Parcelable) this.data, flags);
    }

    public TagChangeBean() {
    }

    protected TagChangeBean(Parcel in) {
        // createTypedArrayList needs GameTag.CREATOR, so GameTag must stay a Parcelable with a
        // public CREATOR; a list written as null comes back as null.
        this.tag_list = in.createTypedArrayList(GameTag.CREATOR);
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<TagChangeBean> CREATOR = new Parcelable.Creator<TagChangeBean>() {
        @Override
        public TagChangeBean createFromParcel(Parcel source) {
            return new TagChangeBean(source);
        }

        @Override
        public TagChangeBean[] newArray(int size) {
            return new TagChangeBean[size];
        }
    };

    @Override
    public String toString() {
        return "GameChangeBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", tag_list=" + tag_list +
                '}';
    }
}
