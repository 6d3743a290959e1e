/*
 * Holds one splash-screen advertisement (target game id, server time, picture, link, game name and
 * game kind) and passes it between Android components through Parcel. It can be built empty, from
 * all six values, or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order for the round trip to line up.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页广告信息
 */

public class SplashImage implements Parcelable {

    /**
     * game_id is the only field with an initializer. The four string fields start as null and
     * server_time starts at 0 when the no-arg constructor is used.
     */
    private long game_id = 0; // 所属游戏ID，=0：不跳，>0：跳游戏
    private long server_time; //服务器时间，用于更新广告的判断条件
    private String pic; //广告图片地址
    private String url; //游戏下载地址/外部链接
    private String game_name; //游戏名称,
    private String game_kind; //游戏类型：游戏类型（1-安卓游戏，2-h5游戏）

    public SplashImage() {
    }

    /**
     * Takes the fields in the same order they are parcelled, storing each value as given,
     * including nulls.
     */
    public SplashImage(long game_id, long server_time, String pic, String url, String game_name, String game_kind) {
        this.game_id = game_id;
        this.server_time = server_time;
        this.pic = pic;
        this.url = url;
        this.game_name = game_name;
        this.game_kind = game_kind;
    }

    /**
     * Reads the two longs first (game_id, then server_time), then the four strings in the exact
     * order writeToParcel wrote them. Reordering either side would, for example, put the url into
     * pic.
     */
    protected SplashImage(Parcel in) {
        game_id = in.readLong();
        server_time = in.readLong();
        pic = in.readString();
        url = in.readString();
        game_name = in.readString();
        game_kind = in.readString();
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_kind() {
        return game_kind;
    }

    public void setGame_kind(String game_kind) {
        this.game_kind = game_kind;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.game_id);
        dest.writeLong(this.server_time);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.game_name);
        dest.writeString(this.game_kind);
    }

    public static final Creator<SplashImage> CREATOR = new Creator<SplashImage>() {
        @Override
        public SplashImage createFromParcel(Parcel source) {
            return new SplashImage(source);
        }

        @Override
        public SplashImage[] newArray(int size) {
            return new SplashImage[size];
        }
    };

    /**
     * Prints every field, quoting the strings so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "SplashImage{" +
                "game_id=" + game_id +
                ", server_time=" + server_time +
                ", pic='" + pic + '\'' +
                ", url='" + url + '\'' +
                ", game_name='" + game_name + '\'' +
                ", game_kind='" + game_kind + '\'' +
                '}';
    }
}
