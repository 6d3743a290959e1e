/*
 * Requests the find data over HTTP on a background thread and posts the unparsed result to the
 * FindDataHandler as the message's obj, so handling runs on that handler's thread.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

/**
 * 获取发现数据
 * 
 * 
 */
public class FindDataThread extends Thread {
	
	private Context context;
	private FindDataHandler handler;
	
	public FindDataThread(Context context, FindDataHandler handler) {
		super();
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		HttpPostResultVo response = HttpRequest.getInstance().getFindData(context);
		Message msg = handler.obtainMessage();
		msg.obj = response;
		handler.sendMessage(msg);
	}
}
