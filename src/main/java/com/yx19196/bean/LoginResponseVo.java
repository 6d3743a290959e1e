/*
 * Carries the string fields of a login result on top of whatever BaseResponse supplies. Each field
 * has a matching getter and setter that store and return the value unchanged, so any field never
 * set stays null.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

public class LoginResponseVo extends BaseResponse{
	
	private String username;
	
	private String token;
	
	private String gamename;
	
	private String data;
	
	/**
	 * The accessors keep the digits, so the bean property is gameId19196; renaming the field or
	 * either accessor changes the property name seen by any name-based mapping.
	 */
	private String gameId19196;
	
	private String gameToken;
	
	private String gameBtn;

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

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getGameId19196() {
		return gameId19196;
	}

	public void setGameId19196(String gameId19196) {
		this.gameId19196 = gameId19196;
	}

	public String getGameToken() {
		return gameToken;
	}

	public void setGameToken(String gameToken) {
		this.gameToken = gameToken;
	}

	public String getGameBtn() {
		return gameBtn;
	}

	public void setGameBtn(String gameBtn) {
		this.gameBtn = gameBtn;
	}

}
