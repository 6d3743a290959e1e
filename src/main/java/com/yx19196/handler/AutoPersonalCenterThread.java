/*
 * Fetches the current user's info on a background thread and, only for the USERINFO flag, the coin
 * balance, then posts both to the handler in one Bundle keyed "userInfo" and "lbBalance".
 */
package com.yx19196.handler;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.yx19196.activity.MainActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckUserInfoService;

/**
 * 静默登录
 * 获取登录的用户名等数据
 *
 */
public class AutoPersonalCenterThread extends Thread{
	
	private MainActivity context;
	private Handler handler;
	private Constant.USER_INFO_FLAG userFlag;
	
	public AutoPersonalCenterThread(MainActivity activity,Handler handler, Constant.USER_INFO_FLAG flag) {
		this.context = activity;
		this.handler = handler;
		this.userFlag = flag;
	}
	
	@Override
	public void run() {
		// Both start null, so a skipped balance request or a caught NameNotFoundException still
		// yields a message carrying nulls.
		HttpPostResultVo resultUserInfo = null;
		HttpPostResultVo resultLbBalance = null;

		try {
			//获取用户信息
			resultUserInfo = CheckUserInfoService.getInstance().getUserInfo(userFlag, Constant.USERNAME, null, context);
			if(userFlag==Constant.USER_INFO_FLAG.USERINFO){
				//获取蓝币信息
				resultLbBalance = HttpRequest.getInstance().searchLB(Constant.LB_FLAG.GET_USER_COIN_URL, context, Constant.USERNAME);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The message is sent on every path through run, so the receiving handler must expect null
		// for either key.
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putSerializable("userInfo", resultUserInfo);
		data.putSerializable("lbBalance", resultLbBalance);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
