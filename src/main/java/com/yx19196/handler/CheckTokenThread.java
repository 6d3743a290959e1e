/*
 * Checks a token on a background thread and hands the raw server result to the CheckTokenHandler
 * as the message's obj, so parsing and UI work happen on that handler's thread.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

/**
 * 验证token
 * 
 * 
 */
public class CheckTokenThread extends Thread {
	
	Context context;
	CheckTokenHandler handler;
	String token;
	public CheckTokenThread(Context context, CheckTokenHandler handler, String token) {
		super();
		this.context = context;
		this.handler = handler;
		this.token = token;
	}
	
	@Override
	public void run() {
		HttpPostResultVo response = HttpRequest.getInstance().checkToken(context, token);
		Message msg = handler.obtainMessage();
		msg.obj = response;
		handler.sendMessage(msg);
	}
}
