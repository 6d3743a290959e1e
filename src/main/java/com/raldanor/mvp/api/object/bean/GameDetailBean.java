/*
 * Bundles one game's details, a GameInfo plus lists of image strings, GiftInfo, NewsInfo and
 * GameInfo, with the inherited state, errMsg, errcMsg and data fields of the raw BaseEntity.
 * Parcelling writes the five own fields first and the inherited ones after, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.GiftInfo;
import com.raldanor.mvp.api.object.NewsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean extends BaseEntity implements Parcelable {

    private GameInfo info;
    /**
     * Declared as ArrayList rather than List, which matches what createStringArrayList returns.
     */
    private ArrayList<String> images;
    private List<GiftInfo> gift;
    private List<NewsInfo> news_list;
    private List<GameInfo> game_list;

    public GameDetailBean() {
    }

    /**
     * Stores the given references without copying, so later changes to the passed lists show
     * through the getters.
     */
    public GameDetailBean(GameInfo info, ArrayList<String> images, List<GiftInfo> gift, List<NewsInfo> news_list, List<GameInfo> game_list) {
        this.info = info;
        this.images = images;
        this.gift = gift;
        this.news_list = news_list;
        this.game_list = game_list;
    }

    public GameInfo getInfo() {
        return info;
    }

    public void setInfo(GameInfo info) {
        this.info = info;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public List<GiftInfo> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfo> gift) {
        this.gift = gift;
    }

    public List<NewsInfo> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsInfo> news_list) {
        this.news_list = news_list;
    }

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
        // info goes through writeParcelable, which records its class name, while the lists use
        // writeTypedList, which records no per-element class. That is why the constructor passes a
        // class loader for info but a CREATOR for each list.
        dest.writeParcelable(this.info, flags);
        dest.writeStringList(this.images);
        dest.writeTypedList(this.gift);
        dest.writeTypedList(this.news_list);
        dest.writeTypedList(this.game_list);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        // The cast requires data to be null or a Parcelable at write time.
        dest.writeParcelable((Parcelable) this.data, flags);
    }

    /**
     * The nine reads mirror the nine writes one for one; reading gift and news_list in swapped
     * order would decode each list's bytes with the wrong CREATOR.
     */
    protected GameDetailBean(Parcel in) {
        this.info = in.readParcelable(GameInfo.class.getClassLoader());
        this.images = in.createStringArrayList();
        this.gift = in.createTypedArrayList(GiftInfo.CREATOR);
        this.news_list = in.createTypedArrayList(NewsInfo.CREATOR);
        this.game_list = in.createTypedArrayList(GameInfo.CREATOR);
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Creator<GameDetailBean> CREATOR = new Creator<GameDetailBean>() {
        @Override
        public GameDetailBean createFromParcel(Parcel source) {
            return new GameDetailBean(source);
        }

        @Override
        public GameDetailBean[] newArray(int size) {
            return new GameDetailBean[size];
        }
    };

    @Override
    public String toString() {
        return "GameDetailBean{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                ", info=" + info +
                ", images=" + images +
                ", gift=" + gift +
                ", news_list=" + news_list +
                ", game_list=" + game_list +
                '}';
    }
}
