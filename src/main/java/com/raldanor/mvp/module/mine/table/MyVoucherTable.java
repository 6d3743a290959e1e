/*
 * Holds one voucher record of twelve fields and lets Android pass it between components as a
 * Parcelable. Values come in through the setters or the all-fields constructor. writeToParcel
 * writes them to a Parcel, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which must read them back in the same order. Eight fields are ints and four are
 * Strings, so only the Strings can be null.
 */
package com.raldanor.mvp.module.mine.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  我的优惠券
 */

public class MyVoucherTable implements Parcelable {

    /**
     * type_id and type_pid are ints while type_sid is a String, so the three are not handled the
     * same way by the Parcel code.
     */
    private int type_id;
    private String type_sid;
    private int type_pid;
    private String game_name;
    private String type_name;
    private int voucher_status;
    /**
     * type_amount is an int, so any amount is a whole number with no fractional part.
     */
    private int type_amount;
    /**
     * The start and end times are ints here, unlike the String times in MyGiftTable, so they
     * compare numerically.
     */
    private int type_stime;
    private int type_etime;
    private String voucher_key;
    private int voucher_useTime;
    /**
     * using is a plain int with no range check in its setter.
     */
    private int using;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_sid() {
        return type_sid;
    }

    public void setType_sid(String type_sid) {
        this.type_sid = type_sid;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getVoucher_status() {
        return voucher_status;
    }

    public void setVoucher_status(int voucher_status) {
        this.voucher_status = voucher_status;
    }

    public int getType_amount() {
        return type_amount;
    }

    public void setType_amount(int type_amount) {
        this.type_amount = type_amount;
    }

    public int getType_stime() {
        return type_stime;
    }

    public void setType_stime(int type_stime) {
        this.type_stime = type_stime;
    }

    public int getType_etime() {
        return type_etime;
    }

    public void setType_etime(int type_etime) {
        this.type_etime = type_etime;
    }

    public String getVoucher_key() {
        return voucher_key;
    }

    public void setVoucher_key(String voucher_key) {
        this.voucher_key = voucher_key;
    }

    public int getVoucher_useTime() {
        return voucher_useTime;
    }

    public void setVoucher_useTime(int voucher_useTime) {
        this.voucher_useTime = voucher_useTime;
    }

    public int getUsing() {
        return using;
    }

    public void setUsing(int using) {
        this.using = using;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes int, String, int, two Strings, five ints, one String, then two ints; the long run
        // of ints means a misplaced read still returns numbers and fails silently instead of
        // throwing.
        dest.writeInt(this.type_id);
        dest.writeString(this.type_sid);
        dest.writeInt(this.type_pid);
        dest.writeString(this.game_name);
        dest.writeString(this.type_name);
        dest.writeInt(this.voucher_status);
        dest.writeInt(this.type_amount);
        dest.writeInt(this.type_stime);
        dest.writeInt(this.type_etime);
        dest.writeString(this.voucher_key);
        dest.writeInt(this.voucher_useTime);
        dest.writeInt(this.using);
    }

    public MyVoucherTable() {
    }

    /**
     * Mirrors writeToParcel line for line; a change to one must be made to the other at the same
     * position.
     */
    protected MyVoucherTable(Parcel in) {
        this.type_id = in.readInt();
        this.type_sid = in.readString();
        this.type_pid = in.readInt();
        this.game_name = in.readString();
        this.type_name = in.readString();
        this.voucher_status = in.readInt();
        this.type_amount = in.readInt();
        this.type_stime = in.readInt();
        this.type_etime = in.readInt();
        this.voucher_key = in.readString();
        this.voucher_useTime = in.readInt();
        this.using = in.readInt();
    }

    /**
     * Takes all twelve fields in declaration order; eight of them are ints, so two int arguments
     * given in the wrong order still compile and store wrong values.
     */
    public MyVoucherTable(int type_id, String type_sid, int type_pid, String game_name, String type_name, int voucher_status, int type_amount, int type_stime, int type_etime, String voucher_key, int voucher_useTime, int using) {
        this.type_id = type_id;
        this.type_sid = type_sid;
        this.type_pid = type_pid;
        this.game_name = game_name;
        this.type_name = type_name;
        this.voucher_status = voucher_status;
        this.type_amount = type_amount;
        this.type_stime = type_stime;
        this.type_etime = type_etime;
        this.voucher_key = voucher_key;
        this.voucher_useTime = voucher_useTime;
        this.using = using;
    }

    /**
     * Android calls createFromParcel to unparcel one instance and newArray to size an array, whose
     * slots start as null.
     */
    public static final Parcelable.Creator<MyVoucherTable> CREATOR = new Parcelable.Creator<MyVoucherTable>() {
        @Override
        public MyVoucherTable createFromParcel(Parcel source) {
            return new MyVoucherTable(source);
        }

        @Override
        public MyVoucherTable[] newArray(int size) {
            return new MyVoucherTable[size];
        }
    };
}
