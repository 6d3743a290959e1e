/*
 * Gift-list reply: the common state and error fields plus one page of gifts, with the page count,
 * in data.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 用户礼包的应答
 */
public class UserOwnGiftList extends BaseResponse {

	private MyBagInfo data;

	public MyBagInfo getData() {
		return data;
	}

	public void setData(MyBagInfo data) {
		this.data = data;
	}
}
