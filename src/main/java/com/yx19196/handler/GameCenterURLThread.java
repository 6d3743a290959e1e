/*
 * Asks the server for the game center address using the given token on a background thread, and
 * delivers the HTTP result to whichever Handler was passed in as the message's obj.
 */
package com.yx19196.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

/**
 * 获取游戏中心地址
 * 
 * 
 */
public class GameCenterURLThread extends Thread {

	private Context context;
	private Handler handler;
	private String token;
		
	public GameCenterURLThread(Context context, Handler handler, String token) {
		super();
		this.context = context;
		this.handler = handler;
		this.token = token;
	}

	@Override
	public void run() {
		HttpPostResultVo response = HttpRequest.getInstance().getGameCenterURL(context, token);
		Message msg = handler.obtainMessage();
		msg.obj = response;
		handler.sendMessage(msg);
	}
}
