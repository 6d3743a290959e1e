/*
 * Carries the reply to a sign-in request: the reward points, a dialog title and the sign-in day
 * count, on top of the status, error and data fields it inherits from BaseEntity. It implements
 * Parcelable so the reply can be passed between Android components.
 */
package com.raldanor.mvp.api.object.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportingInfo extends BaseEntity implements Parcelable {
    private int integral;  // 获取奖励积分
    private String title;  // 签到成功弹窗标题
    private int signNum;   // 签到天数

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.integral);
        dest.writeString(this.title);
        dest.writeInt(this.signNum);
        dest.writeString(this.state);
        dest.writeString(this.errMsg);
        dest.writeString(this.errcMsg);
        dest.writeParcelable((Parcelable) this.data, flags);
    }

    public ReportingInfo() {
    }

    /**
     * Rebuilds the object in writeToParcel's order and assigns the inherited fields directly, so
     * those fields must stay visible to this subclass.
     */
    protected ReportingInfo(Parcel in) {
        this.integral = in.readInt();
        this.title = in.readString();
        this.signNum = in.readInt();
        this.state = in.readString();
        this.errMsg = in.readString();
        this.errcMsg = in.readString();
        this.data = in.readParcelable(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReportingInfo> CREATOR = new Parcelable.Creator<ReportingInfo>() {
        @Override
        public ReportingInfo createFromParcel(Parcel source) {
            return new ReportingInfo(source);
        }

        @Override
        public ReportingInfo[] newArray(int size) {
            return new ReportingInfo[size];
        }
    };

    @Override
    public String toString() {
        // integral and signNum are ints but are printed inside single quotes like the string
        // fields.
        return "ReportingInfo{" +
                "state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", integral='" + integral + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", title='" + title + '\'' +
                ", data=" + data +
                ", signNum='" + signNum + '\'' +
                '}';
    }
}
