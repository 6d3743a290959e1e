/*
 * Saved login record handed to UserLoginInfoDao.insert. Each field is written to its own column,
 * and lastLoginTime is also stored as the token time; all values stay strings, with no conversion.
 */
package com.yx19196.bean;

/**
 * 本地保存的登录信息
 */
public class UserLoginInfoVo {

	private String userName;
	private String passWord;
	private String token;
	private String lastLoginTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
}
