/*
 * Holds four text fields (a share URL, logo, description and title) and flattens them into an
 * Android Parcel and back, so an instance can be passed between components, for example inside an
 * Intent or Bundle. writeToParcel and the Parcel constructor must agree on the order of the
 * fields.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppShareInfo implements Parcelable {

    private String app_share_url;
    private String app_logo;
    private String app_desc;
    private String app_title;

    public String getApp_share_url() {
        return app_share_url;
    }

    public void setApp_share_url(String app_share_url) {
        this.app_share_url = app_share_url;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getApp_title() {
        return app_title;
    }

    public void setApp_title(String app_title) {
        this.app_title = app_title;
    }

    public AppShareInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.app_share_url);
        dest.writeString(this.app_logo);
        dest.writeString(this.app_desc);
        dest.writeString(this.app_title);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Since all four values are strings, a swapped
     * read would not fail but would silently put, say, the logo into the URL field.
     */
    protected AppShareInfo(Parcel in) {
        this.app_share_url = in.readString();
        this.app_logo = in.readString();
        this.app_desc = in.readString();
        this.app_title = in.readString();
    }

    /**
     * Android's unparceling looks up this public static field by name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<AppShareInfo> CREATOR = new Creator<AppShareInfo>() {
        @Override
        public AppShareInfo createFromParcel(Parcel source) {
            return new AppShareInfo(source);
        }

        @Override
        public AppShareInfo[] newArray(int size) {
            return new AppShareInfo[size];
        }
    };
}
