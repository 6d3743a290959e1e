/*
 * Common reply fields that Gson fills for each server answer: callers treat state "1" as success
 * and show errcMsg otherwise, as the upload and gift handlers do.
 */
package com.yx19196.base;

import java.io.Serializable;

/**
 * 服务器应答的公共部分：state "1" 为成功，其他为失败，errcMsg 为失败原因
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String state;
	private String errcMsg;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getErrcMsg() {
		return errcMsg;
	}

	public void setErrcMsg(String errcMsg) {
		this.errcMsg = errcMsg;
	}
}
