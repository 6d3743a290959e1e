package com.yx19196.base;

import java.io.Serializable;

/**
 * 一次 HTTP 请求的结果
 * resultCode 为 {@link HttpRequest#RESULT_OK} 时 resultContent 是服务器返回的 JSON，否则是给用户看的错误信息
 */
public class HttpPostResultVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int resultCode;
	private String resultContent;

	public HttpPostResultVo(int resultCode, String resultContent) {
		this.resultCode = resultCode;
		this.resultContent = resultContent;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getResultContent() {
		return resultContent;
	}
}
