/*
 * Holds three lists of TaskInfo, one per task group, and moves them through a Parcel so that
 * TaskHomeInfo can embed it with writeParcelable.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskListInfo implements Parcelable{
    /**
     * All three lists share one type, so the Parcel code tells them apart only by position.
     */
    private List<TaskInfo> type1;   //首页任务列表
    private List<TaskInfo> type2;   //新手任务列表
    private List<TaskInfo> type3;    //进阶任务列表

    public List<TaskInfo> getType1() {
        return type1;
    }

    public void setType1(List<TaskInfo> type1) {
        this.type1 = type1;
    }

    public List<TaskInfo> getType2() {
        return type2;
    }

    public void setType2(List<TaskInfo> type2) {
        this.type2 = type2;
    }

    public List<TaskInfo> getType3() {
        return type3;
    }

    public void setType3(List<TaskInfo> type3) {
        this.type3 = type3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type1, type2 and type3 in that order, each element through TaskInfo's own
        // writeToParcel.
        dest.writeTypedList(this.type1);
        dest.writeTypedList(this.type2);
        dest.writeTypedList(this.type3);
    }

    public TaskListInfo() {
    }

    protected TaskListInfo(Parcel in) {
        // The reads must follow the write order exactly. Reading type2 before type1 would raise no
        // error but would silently swap the two groups. A list written as null comes back as null.
        this.type1 = in.createTypedArrayList(TaskInfo.CREATOR);
        this.type2 = in.createTypedArrayList(TaskInfo.CREATOR);
        this.type3 = in.createTypedArrayList(TaskInfo.CREATOR);
    }

    public static final Parcelable.Creator<TaskListInfo> CREATOR = new Parcelable.Creator<TaskListInfo>() {
        @Override
        public TaskListInfo createFromParcel(Parcel source) {
            return new TaskListInfo(source);
        }

        @Override
        public TaskListInfo[] newArray(int size) {
            return new TaskListInfo[size];
        }
    };

    @Override
    public String toString() {
        return "TaskListInfo{" +
                "type1=" + type1 +
                ", type2=" + type2 +
                ", type3=" + type3 +
                '}';
    }
}
