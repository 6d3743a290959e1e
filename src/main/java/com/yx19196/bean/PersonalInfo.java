/*
 * Plain mutable holder for the logged-in user's profile, shared by reference between the code that
 * fills it and the screens that receive it. UserInfoOtherHandler copies the nickname, avatar and
 * address fields from the server reply into it, checks experience and nextLevlePoints, and posts
 * the same object on EventBus. Subscribers read type to tell which action produced the event.
 * Every value except type and lbBalance is kept as a string, as received. The class is
 * Serializable, so an instance can also travel in an Intent or Bundle.
 */
package com.yx19196.bean;

import java.io.Serializable;

/**
 * 个人信息，也作为 EventBus 事件在页面间传递 (type 区分事件)
 */
public class PersonalInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	// 事件类型：1 登录 2 自动登录 3 手机注册 4 一键注册 5 退出登录 6 修改资料 7 绑定手机
	private int type;
	// 用户名
	private String username;
	// 登录令牌
	private String token;
	// 游戏中心令牌
	private String gametoken;
	// 绑定的手机
	private String bindPhone;
	// 积分
	private String integral;
	// 经验
	private String experience;
	// VIP 等级
	private String vipLevle;
	// 升级所需经验
	private String nextLevlePoints;
	// 等级图标
	private String rankImage;
	// 龙币余额
	private int lbBalance;
	// 昵称
	private String userIName;
	// 头像地址
	private String imageUrl;
	// 真实姓名
	private String realName;
	// 联系电话
	private String phone;
	// 邮箱
	private String email;
	// 生日 yyyy-M-d
	private String birthday;
	// 省
	private String province;
	// 市
	private String city;
	// 区县
	private String zone;
	// 地区在选择器中的位置 "省-市-区"
	private String cityiId;
	// 地区 "省-市-区"
	private String tvAddress;
	// 详细地址
	private String address;

	/**
	 * type is 0 when no action was set. UserInfoOtherHandler turns 0 into 2 before posting; any
	 * other value set beforehand is posted unchanged.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getGametoken() {
		return gametoken;
	}

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	public String getBindPhone() {
		return bindPhone;
	}

	public void setBindPhone(String bindPhone) {
		this.bindPhone = bindPhone;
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

	public String getVipLevle() {
		return vipLevle;
	}

	public void setVipLevle(String vipLevle) {
		this.vipLevle = vipLevle;
	}

	/**
	 * Held as text, but it must parse to an int above zero for UserInfoOtherHandler to finish a
	 * login: "150" passes, while "0", "abc" or null stop it.
	 */
	public String getNextLevlePoints() {
		return nextLevlePoints;
	}

	public void setNextLevlePoints(String nextLevlePoints) {
		this.nextLevlePoints = nextLevlePoints;
	}

	public String getRankImage() {
		return rankImage;
	}

	public void setRankImage(String rankImage) {
		this.rankImage = rankImage;
	}

	/**
	 * An int, so an unset balance reads as 0 rather than null.
	 */
	public int getLbBalance() {
		return lbBalance;
	}

	public void setLbBalance(int lbBalance) {
		this.lbBalance = lbBalance;
	}

	public String getUserIName() {
		return userIName;
	}

	public void setUserIName(String userIName) {
		this.userIName = userIName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	/**
	 * Separate from tvAddress: this one holds picker positions, the other the displayed names.
	 * UserInfoOtherHandler fills only this one, from the reply's local id.
	 */
	public String getCityiId() {
		return cityiId;
	}

	public void setCityiId(String cityiId) {
		this.cityiId = cityiId;
	}

	public String getTvAddress() {
		return tvAddress;
	}

	public void setTvAddress(String tvAddress) {
		this.tvAddress = tvAddress;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
