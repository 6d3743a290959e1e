/*
 * Pairs a list of GameInfo with the inherited state, errMsg, errcMsg and data fields, with data
 * typed as Object. Parcelling writes the game list first, then the three strings, then data, and
 * the Parcel constructor restores them in the same order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

public class GameChangeBean extends BaseEntity<Object> implements Parcelable {
    private List<GameInfo> game_list;

    public List<GameInfo> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameInfo> game_list) {
        this.game_list = game_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The game list goes ahead of the inherited fields, so the constructor has to read it
        // first as well.
        dest.writeTypedList(this.game_list);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        // data is declared as Object, so it is cast to Parcelable here; the cast requires data to
        // be null or a Parcelable at write time.
        dest.writeParcelable((Parcelable)this.data, flags);
    }

    public GameChangeBean() {
    }

    protected GameChangeBean(Parcel in) {
        // GameInfo.CREATOR rebuilds each element, because writeTypedList stored only each
        // element's own fields; a null list comes back as null.
        this.game_list = in.createTypedArrayList(GameInfo.CREATOR);
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        // Reads data last, matching the final writeParcelable in writeToParcel.
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Creator<GameChangeBean> CREATOR = new Creator<GameChangeBean>() {
        @Override
        public GameChangeBean createFromParcel(Parcel source) {
            return new GameChangeBean(source);
        }

        @Override
        public GameChangeBean[] newArray(int size) {
            return new GameChangeBean[size];
        }
    };

    @Override
    public String toString() {
        return "GameChangeBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", game_list=" + game_list +
                '}';
    }
}
