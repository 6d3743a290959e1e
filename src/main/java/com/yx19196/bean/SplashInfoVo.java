/*
 * Wraps a single SplashInfoDetailVo as data next to the fields BaseResponse provides; data stays
 * null until set.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

public class SplashInfoVo extends BaseResponse{
	
	private SplashInfoDetailVo data;

	public SplashInfoDetailVo getData() {
		return data;
	}

	public void setData(SplashInfoDetailVo data) {
		this.data = data;
	}
}
