/*
 * Serializable value object pairing a timestamp with two int flags, read and written only through
 * plain getters and setters.
 */
package com.raldanor.mvp.api.object.bean;

import java.io.Serializable;

public class SignDateBean implements Serializable{
    private long timestamp;   //时间戳
    /**
     * Kept as an int, so the setter stores any value unchanged, not just 0 or 1.
     */
    private int is_complete;  //0-未完成  1-已完成
    private int is_today;     //0-不是今天  1-是今天

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public int getIs_today() {
        return is_today;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    @Override
    public String toString() {
        // Prints is_complete inside single quotes, e.g. is_complete='1', while the other fields
        // print bare.
        return "SignDateBean{" +
                "timestamp=" + timestamp +
                ", is_complete='" + is_complete + '\'' +
                ", is_today=" + is_today +
                '}';
    }
}
