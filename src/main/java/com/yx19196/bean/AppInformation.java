/*
 * Holds three independent text values, introduction, souceid and other, each behind a plain getter
 * and setter with no checks, so any of them reads as null until set.
 */
package com.yx19196.bean;

public class AppInformation {
	
	private String introduction;
	
	private String souceid;
	
	private String other;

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
