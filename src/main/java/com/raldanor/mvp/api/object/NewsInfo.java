/*
 * A news item with an id, title, picture, publish date and two addresses, filled by setters or
 * JSON. It implements Parcelable with a write method and a reading constructor that must keep the
 * same field order.
 */
package com.raldanor.mvp.api.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯
 */
public class NewsInfo implements Parcelable {

    private long id;
    private String title;
    private String pic;
    /**
     * Kept as a string exactly as received; this class does no date parsing or formatting.
     */
    private String publish_date;
    private String article_url;  // 资讯详情地址
    private String article_list; // 资讯列表地址

    public NewsInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public String getArticle_list() {
        return article_list;
    }

    public void setArticle_list(String article_list) {
        this.article_list = article_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is one long, then five Strings. If the order of any two Strings differs
        // between here and the Parcel constructor, nothing fails, but the fields swap, for example
        // article_url and article_list.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.publish_date);
        dest.writeString(this.article_url);
        dest.writeString(this.article_list);
    }

    /**
     * Reads id, title, pic, publish_date, article_url and article_list, the same order
     * writeToParcel uses.
     */
    protected NewsInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.pic = in.readString();
        this.publish_date = in.readString();
        this.article_url = in.readString();
        this.article_list = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild NewsInfo objects and arrays from
     * a Parcel.
     */
    public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel source) {
            return new NewsInfo(source);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };

    @Override
    public String toString() {
        return "NewsInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", publish_date='" + publish_date + '\'' +
                ", article_url='" + article_url + '\'' +
                ", article_list='" + article_list + '\'' +
                '}';
    }
}
