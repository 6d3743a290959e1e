/*
 * Receives the carousel-image reply as Message.obj. When it is present and OK, it stores the raw
 * text in preferences and hands the same text to the fragment's paseData; other results are
 * ignored.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.fragment.FindFragment;
import com.yx19196.utils.PrefUtils;

public class FindFragmentHandler extends Handler {

	private Activity activity;
	private FindFragment findFragment;

	public FindFragmentHandler(Activity activity, FindFragment findFragment) {
		super();
		this.activity = activity;
		this.findFragment = findFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
			if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
				
				// The preference key is the request URL string itself, so code reading this cache
				// must use exactly the same string.
				PrefUtils.setString(activity, "http://game.19196.com/api/getCarouselImg", result.getResultContent());
				
				findFragment.paseData(result.getResultContent());
			} 

	}
}
