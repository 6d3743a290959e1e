/*
 * One page of the user's gifts. UserGiftHandler appends data to the shown list and compares
 * max_page with the next page number.
 */
package com.yx19196.bean;

import java.util.List;

/**
 * 用户礼包的一页
 */
public class MyBagInfo {

	// 总页数
	private int max_page;
	private List<UserOwnGift> data;

	public int getMax_page() {
		return max_page;
	}

	public void setMax_page(int max_page) {
		this.max_page = max_page;
	}

	public List<UserOwnGift> getData() {
		return data;
	}

	public void setData(List<UserOwnGift> data) {
		this.data = data;
	}
}
