/*
 * Splash image entry from the server JSON: the picture address and the web page opened when it is
 * tapped.
 */
package com.yx19196.bean;

/**
 * 开机图片
 */
public class SplashInfoDetailVo {

	// 开机图片地址
	private String img;
	// 点击打开的广告网页
	private String url;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
