/*
 * Holds the rank_game list of GameInfo together with the inherited state, errMsg, errcMsg and data
 * fields of the raw BaseEntity. writeToParcel puts rank_game first, then the three strings, then
 * data, and the Parcel constructor reads them in that order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameInfo;

import java.util.List;

public class GameRankBean extends BaseEntity implements Parcelable {

    private List<GameInfo> rank_game;

    public List<GameInfo> getRank_game() {
        return rank_game;
    }

    public void setRank_game(List<GameInfo> rank_game) {
        this.rank_game = rank_game;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores only a count and each element's own fields, so the constructor
        // must supply GameInfo.CREATOR to rebuild them; a null list round-trips as null.
        dest.writeTypedList(this.rank_game);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        // Because data is untyped here, it is cast to Parcelable, which requires it to be null or
        // a Parcelable at write time.
        dest.writeParcelable((Parcelable)this.data, flags);
    }

    public GameRankBean() {
    }

    protected GameRankBean(Parcel in) {
        this.rank_game = in.createTypedArrayList(GameInfo.CREATOR);
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<GameRankBean> CREATOR = new Parcelable.Creator<GameRankBean>() {
        @Override
        public GameRankBean createFromParcel(Parcel source) {
            return new GameRankBean(source);
        }

        @Override
        public GameRankBean[] newArray(int size) {
            return new GameRankBean[size];
        }
    };

    @Override
    public String toString() {
        return "GameRankBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", rank_game=" + rank_game +
                '}';
    }
}
