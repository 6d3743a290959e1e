/*
 * Requests the find data on a background thread, logs the returned content at info level, and
 * posts the result object to the FindFragmentHandler as the message's obj for handling on that
 * handler's thread.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;

public class FindFragmentThread extends Thread{
	
	FindFragmentHandler handler;
	Activity activity;
	
	public FindFragmentThread(Activity activity,FindFragmentHandler handler){
		this.activity=activity;
		this.handler=handler;
	}
	
	@Override
	public void run() {
		HttpPostResultVo result=HttpRequest.getInstance().getFindData(
				activity);
		Log.i("轮播图数据",result.getResultContent());
		Message msg = handler.obtainMessage();
		msg.obj=result;
		handler.sendMessage(msg);
	}

}
