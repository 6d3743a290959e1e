/*
 * One carousel slide parsed from the server JSON: the image address, the page opened on tap and a
 * caption, each null if the key is missing.
 */
package com.yx19196.bean;

/**
 * 发现页轮播图
 */
public class FindInfoDetail {

	// 图片地址
	private String img;
	// 点击打开的网页
	private String url;
	// 标题
	private String note;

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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
