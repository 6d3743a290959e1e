/*
 * Fetches gift page number page for Constant.USERNAME off the main thread. The resulting
 * HttpPostResultVo, never null, goes to UserGiftHandler as msg.obj and is handled on that
 * handler's looper.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

/**
 * 获取用户礼包 (一页)
 */
public class UserGiftThread extends Thread {

	private Context context;
	private UserGiftHandler handler;
	private int page;

	public UserGiftThread(Context context, UserGiftHandler handler, int page) {
		this.context = context;
		this.handler = handler;
		this.page = page;
	}

	@Override
	public void run() {
		HttpPostResultVo result = HttpRequest.getInstance().getUserGift(context, Constant.USERNAME, String.valueOf(page));
		Message msg = handler.obtainMessage();
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
