/*
 * A task record with a name, description, reward, completion state and two progress counters. It
 * implements Parcelable so it can travel between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务
 */
public class TaskInfo implements Parcelable {

    private int id;
    private String name;
    private String description;
    /**
     * A String, not a number, so it is shown or parsed as received, and it is parcelled with
     * writeString rather than writeInt.
     */
    private String integral;      // 奖励积分
    private int is_complete;      // 0：未完成，1：已完成未领取，2：已领取
    private int appShareCnt;      // 分享次数
    private int userInfoRatio;    // 资料完成百分比

    public TaskInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public int getAppShareCnt() {
        return appShareCnt;
    }

    public void setAppShareCnt(int appShareCnt) {
        this.appShareCnt = appShareCnt;
    }

    public int getUserInfoRatio() {
        return userInfoRatio;
    }

    public void setUserInfoRatio(int userInfoRatio) {
        this.userInfoRatio = userInfoRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, three Strings, three ints. The Parcel constructor must repeat it
        // exactly: swapping is_complete, appShareCnt or userInfoRatio in only one place compiles
        // and runs, but silently mixes the state with the counters.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.integral);
        dest.writeInt(this.is_complete);
        dest.writeInt(this.appShareCnt);
        dest.writeInt(this.userInfoRatio);
    }

    /**
     * Reads id, name, description, integral, is_complete, appShareCnt and userInfoRatio in the
     * same order writeToParcel wrote them.
     */
    protected TaskInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.integral = in.readString();
        this.is_complete = in.readInt();
        this.appShareCnt = in.readInt();
        this.userInfoRatio = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild TaskInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    @Override
    public String toString() {
        return "TaskInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", integral='" + integral + '\'' +
                ", is_complete=" + is_complete +
                ", appShareCnt=" + appShareCnt +
                ", userInfoRatio=" + userInfoRatio +
                '}';
    }
}
