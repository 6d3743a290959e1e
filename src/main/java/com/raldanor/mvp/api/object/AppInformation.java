/*
 * Plain mutable holder for three strings: an introduction, a souceid and a spare "other" value.
 * Each has a getter and setter with no checks, and all three start as null.
 */
package com.raldanor.mvp.api.object;

public class AppInformation {

    private String introduction;//app简介

    private String souceid;

    private String other;//备用

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSouceid() {
        return souceid;
    }

    public void setSouceid(String souceid) {
        this.souceid = souceid;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
