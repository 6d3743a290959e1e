/*
 * Carries one game's listing data, such as names, ids, size, images, download links, server, gift
 * and reservation flags and tags, plus two download-state fields, and passes it between Android
 * components through Parcel. The getters and setters only store and return values. The one piece
 * of logic is serialization: writeToParcel writes every field in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * The two must stay in step, because a Parcel carries no field names and a mismatch shifts every
 * later value.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @描述 “游戏信息实体”
 */
public class GameInfo implements Parcelable {

    /**
     * String fields start as empty strings, so a freshly constructed instance returns "" rather
     * than null from these getters. A setter can still store null, and writeString/readString
     * carry that null through a parcel round trip.
     */
    private String game_name = "";
    private long game_id;
    private long aval_game_id;
    private String game_size = "";
    private String type_name = "";
    private int type_id;
    private String game_explain = "";
    private String game_brief = "";
    private String game_log = "";
    private String server_name = "";
    private String server_date = "";
    private int server_id;
    private String icon = "";
    private String pic = "";
    private String item_pic = "";
    /**
     * Int flags here and below start at 0, either written out or by Java's default for int. So
     * is_notice and has_reserve begin in their "no" state (0), as their comments define it.
     */
    private int isFirst = 0;
    private int has_gift = 0;
    private String game_adown = "";
    private int is_watch = 0;
    private String game_idown = "";
    private String url = "";
    private int is_notice; // 是否预约（0：没有，1：已经预约）
    private String game_kind = "";//游戏类型 h5游戏 安卓游戏
    private String game_link = "";//游戏内链接，h5游戏可直接打开
    private int has_reserve;//是否有预约礼包(0:没有，1:有)
    private int rank_index;
    /**
     * game_tag has no initializer and stays null until set, so callers of getGame_tag must handle
     * null.
     */
    private List<GameTag> game_tag;
    private String share_url = "";
    /**
     * Unlike most string fields, game_guild_image has no "" default and starts as null.
     */
    private String game_guild_image;//游戏详情页 官方攻略入口图标
    /**
     * writeToParcel includes both download fields. A copy made through a Parcel therefore holds
     * the status and progress as they stood when written, and later changes to the original do not
     * reach it.
     */
    private int downloadStatus = 0;// 0代表默认，非此0的均表示该游戏正在下载
    private float downloadProgress = 0;// 下载百分比

    /**
     * Leaves every field at its declared default: "" for most strings, 0 for numbers, null for
     * game_tag and game_guild_image.
     */
    public GameInfo() {
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public long getAval_game_id() {
        return aval_game_id;
    }

    public void setAval_game_id(long aval_game_id) {
        this.aval_game_id = aval_game_id;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getGame_brief() {
        return game_brief;
    }

    public void setGame_brief(String game_brief) {
        this.game_brief = game_brief;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public void setItem_pic(String item_pic) {
        this.item_pic = item_pic;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getHas_gift() {
        return has_gift;
    }

    public void setHas_gift(int has_gift) {
        this.has_gift = has_gift;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }

    public String getGame_idown() {
        return game_idown;
    }

    public void setGame_idown(String game_idown) {
        this.game_idown = game_idown;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public String getGame_kind() {
        return game_kind;
    }

    public void setGame_kind(String game_kind) {
        this.game_kind = game_kind;
    }

    public String getGame_link() {
        return game_link;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }

    public int getHas_reserve() {
        return has_reserve;
    }

    public void setHas_reserve(int has_reserve) {
        this.has_reserve = has_reserve;
    }

    public int getRank_index() {
        return rank_index;
    }

    public void setRank_index(int rank_index) {
        this.rank_index = rank_index;
    }

    /**
     * Returns the stored list itself, so changes made by the caller to the list are seen by this
     * object.
     */
    public List<GameTag> getGame_tag() {
        return game_tag;
    }

    /**
     * Stores the given list reference as is; later changes to that list by the caller show up here
     * and in writeToParcel.
     */
    public void setGame_tag(List<GameTag> game_tag) {
        this.game_tag = game_tag;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public float getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getGame_guild_image() {
        return game_guild_image;
    }

    public void setGame_guild_image(String game_guild_image) {
        this.game_guild_image = game_guild_image;
    }

    /**
     * The write sequence is a contract with the Parcel constructor. For example, if an int is
     * inserted after type_id here but its read is appended at the end of the constructor, the
     * constructor reads that int's bytes as game_explain, and every field after it is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.game_name);
        dest.writeLong(this.game_id);
        dest.writeLong(this.aval_game_id);
        dest.writeString(this.game_size);
        dest.writeString(this.type_name);
        dest.writeInt(this.type_id);
        dest.writeString(this.game_explain);
        dest.writeString(this.game_brief);
        dest.writeString(this.game_log);
        dest.writeString(this.server_name);
        dest.writeString(this.server_date);
        dest.writeInt(this.server_id);
        dest.writeString(this.icon);
        dest.writeString(this.pic);
        dest.writeString(this.item_pic);
        dest.writeInt(this.isFirst);
        dest.writeInt(this.has_gift);
        dest.writeString(this.game_adown);
        dest.writeInt(this.is_watch);
        dest.writeString(this.game_idown);
        dest.writeString(this.url);
        dest.writeInt(this.is_notice);
        dest.writeString(this.game_kind);
        dest.writeString(this.game_link);
        dest.writeInt(this.has_reserve);
        dest.writeInt(this.rank_index);
        // Writes the list size followed by each GameTag through its own writeToParcel. A null list
        // is written as a -1 count, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.game_tag);
        dest.writeString(this.share_url);
        dest.writeString(this.game_guild_image);
        dest.writeInt(this.downloadStatus);
        dest.writeFloat(this.downloadProgress);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each value replaces the field
     * default, so a null written for a string comes back as null, not "".
     */
    protected GameInfo(Parcel in) {
        this.game_name = in.readString();
        this.game_id = in.readLong();
        this.aval_game_id = in.readLong();
        this.game_size = in.readString();
        this.type_name = in.readString();
        this.type_id = in.readInt();
        this.game_explain = in.readString();
        this.game_brief = in.readString();
        this.game_log = in.readString();
        this.server_name = in.readString();
        this.server_date = in.readString();
        this.server_id = in.readInt();
        this.icon = in.readString();
        this.pic = in.readString();
        this.item_pic = in.readString();
        this.isFirst = in.readInt();
        this.has_gift = in.readInt();
        this.game_adown = in.readString();
        this.is_watch = in.readInt();
        this.game_idown = in.readString();
        this.url = in.readString();
        this.is_notice = in.readInt();
        this.game_kind = in.readString();
        this.game_link = in.readString();
        this.has_reserve = in.readInt();
        this.rank_index = in.readInt();
        // Builds a new ArrayList using GameTag.CREATOR for each element. It yields null when a
        // null list was written, matching the field's unset state.
        this.game_tag = in.createTypedArrayList(GameTag.CREATOR);
        this.share_url = in.readString();
        this.game_guild_image = in.readString();
        this.downloadStatus = in.readInt();
        this.downloadProgress = in.readFloat();
    }

    /**
     * The Parcelable machinery looks up this public static CREATOR field by name to rebuild
     * instances. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    /**
     * Lists every field, wrapping strings in single quotes so an empty value shows as '' and a
     * null one as 'null'. game_tag is rendered through the list's own toString.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "game_name='" + game_name + '\'' +
                ", game_id=" + game_id +
                ", aval_game_id=" + aval_game_id +
                ", game_size='" + game_size + '\'' +
                ", type_name='" + type_name + '\'' +
                ", type_id=" + type_id +
                ", game_explain='" + game_explain + '\'' +
                ", game_brief='" + game_brief + '\'' +
                ", game_log='" + game_log + '\'' +
                ", server_name='" + server_name + '\'' +
                ", server_date='" + server_date + '\'' +
                ", server_id=" + server_id +
                ", icon='" + icon + '\'' +
                ", pic='" + pic + '\'' +
                ", item_pic='" + item_pic + '\'' +
                ", isFirst=" + isFirst +
                ", has_gift=" + has_gift +
                ", game_adown='" + game_adown + '\'' +
                ", is_watch=" + is_watch +
                ", game_idown='" + game_idown + '\'' +
                ", url='" + url + '\'' +
                ", is_notice=" + is_notice +
                ", game_kind='" + game_kind + '\'' +
                ", game_link='" + game_link + '\'' +
                ", has_reserve=" + has_reserve +
                ", rank_index=" + rank_index +
                ", game_tag=" + game_tag +
                ", share_url='" + share_url + '\'' +
                ", game_guild_image='" + game_guild_image + '\'' +
                ", downloadStatus=" + downloadStatus +
                ", downloadProgress=" + downloadProgress +
                '}';
    }
}
