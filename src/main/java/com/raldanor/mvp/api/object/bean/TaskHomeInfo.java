/*
 * Gathers the sign-in calendar days, whether today is signed, the sign-in count, the sign-in
 * reward and a TaskListInfo holding the task groups. It implements Parcelable: writeToParcel
 * writes the fields in one order and the protected constructor that CREATOR calls reads them back
 * in the same order.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TaskHomeInfo implements Parcelable{

    private List<SignDateBean> time;
    private int isSign; // 当天是否签到
    private int signNum;  //连续签到次数
    private int signIntegral;  //签到奖励
    private TaskListInfo list;


    public List<SignDateBean> getTime() {
        return time;
    }

    public void setTime(List<SignDateBean> time) {
        this.time = time;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getSignIntegral() {
        return signIntegral;
    }

    public void setSignIntegral(int signIntegral) {
        this.signIntegral = signIntegral;
    }

    public TaskListInfo getList() {
        return list;
    }

    public void setList(TaskListInfo list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with Parcel.writeValue, which picks an encoding from the
        // element's runtime type, unlike the typed lists used for the other lists in these beans.
        dest.writeList(this.time);
        dest.writeInt(this.isSign);
        dest.writeInt(this.signNum);
        dest.writeInt(this.signIntegral);
        // writeParcelable records the TaskListInfo class name before its contents so that
        // readParcelable can locate its CREATOR; null is written as a marker and read back as
        // null.
        dest.writeParcelable(this.list, flags);
    }

    public TaskHomeInfo() {
    }

    protected TaskHomeInfo(Parcel in) {
        // readList fills an existing list, so a fresh ArrayList is created first; when the written
        // list was null, the result is this empty list rather than null.
        this.time = new ArrayList<SignDateBean>();
        in.readList(this.time, SignDateBean.class.getClassLoader());
        this.isSign = in.readInt();
        this.signNum = in.readInt();
        this.signIntegral = in.readInt();
        // The class loader of TaskListInfo lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.list = in.readParcelable(TaskListInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskHomeInfo> CREATOR = new Parcelable.Creator<TaskHomeInfo>() {
        @Override
        public TaskHomeInfo createFromParcel(Parcel source) {
            return new TaskHomeInfo(source);
        }

        @Override
        public TaskHomeInfo[] newArray(int size) {
            return new TaskHomeInfo[size];
        }
    };
}
