/*
 * Describes one gift held by a user, with each attribute kept as a string and exposed through a
 * plain getter and setter pair. Unlike PayVoucher, it does not implement Serializable and has no
 * field with a starting value, so a fresh instance has every field null.
 */
package com.yx19196.bean;

public class UserOwnGift {
	
	//礼包id
	private String gift_id;
	
	//礼包名称
	private String gift_name;
	
	//所属游戏
	private String gift_game;
	
	//礼包内容
	private String gift_content;
	
	//礼包key
	private String gift_key;
	
	//是否领取
	private String gift_get;
	
	//领取时间
	private String gift_get_time;
	
	//礼包结束使用时间
	private String gift_etime;
	
	//领取礼包日志
	private String game_log;

	public String getGift_id() {
		return gift_id;
	}

	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public String getGift_game() {
		return gift_game;
	}

	public void setGift_game(String gift_game) {
		this.gift_game = gift_game;
	}

	public String getGift_content() {
		return gift_content;
	}

	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}

	public String getGift_key() {
		return gift_key;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}

	/**
	 * The claim state is a string, so checks must compare its text; null here means it was never
	 * set, not that the gift is unclaimed.
	 */
	public String getGift_get() {
		return gift_get;
	}

	public void setGift_get(String gift_get) {
		this.gift_get = gift_get;
	}

	public String getGift_get_time() {
		return gift_get_time;
	}

	public void setGift_get_time(String gift_get_time) {
		this.gift_get_time = gift_get_time;
	}

	public String getGift_etime() {
		return gift_etime;
	}

	public void setGift_etime(String gift_etime) {
		this.gift_etime = gift_etime;
	}

	public String getGame_log() {
		return game_log;
	}

	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}
	
	

}
