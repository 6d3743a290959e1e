/*
 * Holds one entry made of a task name, an int bonus and an add-time string, and round-trips them
 * through a Parcel in the order name, bonus, time.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralInfo implements Parcelable {
    /**
     * These fields have package access, so classes in this package can read them without the
     * getters.
     */
    String task_name;
    int bonus;
    String add_time;

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_name);
        // The int sits between two strings, so the Parcel constructor must call readInt second;
        // reading a string there would misread the bytes and shift the time field.
        dest.writeInt(this.bonus);
        dest.writeString(this.add_time);
    }

    public IntegralInfo() {
    }

    protected IntegralInfo(Parcel in) {
        this.task_name = in.readString();
        this.bonus = in.readInt();
        this.add_time = in.readString();
    }

    public static final Creator<IntegralInfo> CREATOR = new Creator<IntegralInfo>() {
        @Override
        public IntegralInfo createFromParcel(Parcel source) {
            return new IntegralInfo(source);
        }

        @Override
        public IntegralInfo[] newArray(int size) {
            return new IntegralInfo[size];
        }
    };
}
