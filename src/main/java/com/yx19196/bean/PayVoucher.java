/*
 * Describes one voucher as plain strings: its id, name, face value, key, use state, start and end
 * times, type_Minimum, and a selection flag. Only isSelect starts with a value; every other field
 * is null until its setter runs. Implementing Serializable lets a whole voucher, or a list of them
 * such as VoucherResponseVo's data, pass through Java serialization.
 */
package com.yx19196.bean;

import java.io.Serializable;

public class PayVoucher implements Serializable{
	
	/**
	 * Because the flag is a string, checks must compare its text, such as "1", rather than test a
	 * boolean; a newly built voucher always reads as not selected.
	 */
	private String isSelect = "0";//0默认没选中，状态1表示已是选中
	
	//代金券id
	private String type_id;
	
	//代金券名称
	private String type_name;
	
	//代金券面值
	private String type_amount;
	
	//代金券key
	private String voucher_key;
	
	//代金券是否已使用
	private String using;
	
	//代金券起始使用时间
	private String type_stime;
	
	//代金券结束使用时间
	private String type_etime;
	
	/**
	 * This value is held as text like the face value, so any numeric comparison needs parsing
	 * first.
	 */
	private String type_Minimum;

	

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getType_amount() {
		return type_amount;
	}

	public void setType_amount(String type_amount) {
		this.type_amount = type_amount;
	}

	public String getVoucher_key() {
		return voucher_key;
	}

	public void setVoucher_key(String voucher_key) {
		this.voucher_key = voucher_key;
	}

	public String getUsing() {
		return using;
	}

	public void setUsing(String using) {
		this.using = using;
	}
	public String getType_stime() {
		return type_stime;
	}

	public void setType_stime(String type_stime) {
		this.type_stime = type_stime;
	}

	public String getType_etime() {
		return type_etime;
	}

	public void setType_etime(String type_etime) {
		this.type_etime = type_etime;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public String getType_Minimum() {
		return type_Minimum;
	}

	public void setType_Minimum(String type_Minimum) {
		this.type_Minimum = type_Minimum;
	}
}
