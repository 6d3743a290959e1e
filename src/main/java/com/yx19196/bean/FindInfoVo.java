/*
 * Discover-page carousel reply: the common state fields plus a list of slides, null when absent.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;
import java.util.List;

/**
 * 发现页轮播图的应答
 */
public class FindInfoVo extends BaseResponse {

	private List<FindInfoDetail> data;

	public List<FindInfoDetail> getData() {
		return data;
	}

	public void setData(List<FindInfoDetail> data) {
		this.data = data;
	}
}
