/*
 * Carries one user's profile as a flat set of string fields layered on BaseResponse. The fields
 * cover identity and passwords, user_banner, user_sourceid and user_introduction, contact and ID
 * details, registration data, and points and rank figures. Each field has a getter and setter that
 * pass the value through untouched, so nothing here validates, trims or converts, and unset fields
 * read as null. Field and accessor names keep their underscores, which fixes the bean property
 * names, such as user_id.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

public class UserInfoResultVo extends BaseResponse{
	
	private String user_id;
	
	private String user_name;
	
	/**
	 * The password is kept as plain text beside user_ipassword; the getter returns exactly what
	 * was set, with no masking or hashing in this class.
	 */
	private String user_password;
	
	private String user_banner;
	
	private String user_sourceid;
	
	private String user_introduction;
	
	private String user_email;
	
	private String user_phone;
	
	/**
	 * user_idcard, user_iname and user_ipassword are kept as separate strings, with no
	 * cross-checks between them.
	 */
	private String user_idcard;
	
	private String user_iname;
	
	private String user_ipassword;
	
	private String user_ask;
	
	private String user_answer;
	
	/**
	 * Like the rest, user_imei and user_ip are plain strings, so an empty string and null stay
	 * distinct states that this class does not merge.
	 */
	private String user_imei;
	
	private String user_ip;
	
	private String user_unit;
	
	private String user_origin;
	
	private String user_regtime;
	
	private String user_regtype;
	
	/**
	 * integral, experience and max_points look numeric but are strings, so arithmetic or ordering
	 * on them needs parsing first; compared as text, "100" sorts before "90".
	 */
	private String integral;
	
	private String experience;
	
	private String user_rank;
	
	private String max_points;
	
	/**
	 * rank_image is stored as given alongside user_rank; nothing here links the two, so keeping
	 * them consistent is up to whoever sets them.
	 */
	private String rank_image;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_password() {
		return user_password;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	public String getUser_banner() {
		return user_banner;
	}

	public void setUser_banner(String user_banner) {
		this.user_banner = user_banner;
	}

	public String getUser_sourceid() {
		return user_sourceid;
	}

	public void setUser_sourceid(String user_sourceid) {
		this.user_sourceid = user_sourceid;
	}

	public String getUser_introduction() {
		return user_introduction;
	}

	public void setUser_introduction(String user_introduction) {
		this.user_introduction = user_introduction;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public String getUser_idcard() {
		return user_idcard;
	}

	public void setUser_idcard(String user_idcard) {
		this.user_idcard = user_idcard;
	}

	public String getUser_iname() {
		return user_iname;
	}

	public void setUser_iname(String user_iname) {
		this.user_iname = user_iname;
	}

	public String getUser_ipassword() {
		return user_ipassword;
	}

	public void setUser_ipassword(String user_ipassword) {
		this.user_ipassword = user_ipassword;
	}

	public String getUser_ask() {
		return user_ask;
	}

	public void setUser_ask(String user_ask) {
		this.user_ask = user_ask;
	}

	public String getUser_answer() {
		return user_answer;
	}

	public void setUser_answer(String user_answer) {
		this.user_answer = user_answer;
	}

	public String getUser_imei() {
		return user_imei;
	}

	public void setUser_imei(String user_imei) {
		this.user_imei = user_imei;
	}

	public String getUser_ip() {
		return user_ip;
	}

	public void setUser_ip(String user_ip) {
		this.user_ip = user_ip;
	}

	public String getUser_unit() {
		return user_unit;
	}

	public void setUser_unit(String user_unit) {
		this.user_unit = user_unit;
	}

	public String getUser_origin() {
		return user_origin;
	}

	public void setUser_origin(String user_origin) {
		this.user_origin = user_origin;
	}

	/**
	 * The registration time stays a raw string; any date parsing or formatting happens outside
	 * this class.
	 */
	public String getUser_regtime() {
		return user_regtime;
	}

	public void setUser_regtime(String user_regtime) {
		this.user_regtime = user_regtime;
	}

	public String getUser_regtype() {
		return user_regtype;
	}

	public void setUser_regtype(String user_regtype) {
		this.user_regtype = user_regtype;
	}
	
	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getUser_rank() {
		return user_rank;
	}

	public void setUser_rank(String user_rank) {
		this.user_rank = user_rank;
	}

	public String getMax_points() {
		return max_points;
	}

	public void setMax_points(String max_points) {
		this.max_points = max_points;
	}

	public String getRank_image() {
		return rank_image;
	}

	public void setRank_image(String rank_image) {
		this.rank_image = rank_image;
	}
}
