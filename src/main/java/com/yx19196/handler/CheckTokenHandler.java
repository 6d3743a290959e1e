/*
 * Handles the reply of a token check, passed as Message.obj. A state of "1" starts a
 * PersonalCenterThread with the USERINFO flag and a PersonalCenterHandler sharing the same
 * PersonalInfo, so loading of the personal centre continues. Every other outcome re-enables the
 * fragment's login layout and clears the cached login values in Constant.
 */
package com.yx19196.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.MainActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.CheckTokenInfo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;

/**
 * 验证token
 * 
 * 
 */
public class CheckTokenHandler extends Handler {
	
	private MainActivity context;
	private PersonalInfo info;
	
	public CheckTokenHandler(MainActivity activity, PersonalInfo info) {
		this.context = activity;
		this.info = info;
	}
	
	@Override
	public void handleMessage(Message msg) {
		HttpPostResultVo result = (HttpPostResultVo) msg.obj;
		if(result!=null&&result.getResultCode()==HttpRequest.RESULT_OK){
			Gson gson = new Gson();
			CheckTokenInfo response = null;
			try {
				response = gson.fromJson(result.getResultContent(), CheckTokenInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (response != null) {
				if(response.getState().equals("1")){
					PersonalCenterHandler handler = new PersonalCenterHandler(info, context);
					PersonalCenterThread thread = new PersonalCenterThread(context, handler, Constant.USER_INFO_FLAG.USERINFO, info);
					thread.start();
				}else if(response.getState().equals("600")){
					// Constant.USERNAME is read for this message before initData clears it, so the
					// order of these calls matters.
					Toast.makeText(context, Constant.USERNAME+"身份验证过期，请重新登录", Toast.LENGTH_LONG).show();
					context.myFragment.getLoginLayout().setEnabled(true);
					initData();
				}else{
					context.myFragment.getLoginLayout().setEnabled(true);
					initData();
				}
			}else{
				context.myFragment.getLoginLayout().setEnabled(true);
				initData();
			}
		}else{
			context.myFragment.getLoginLayout().setEnabled(true);
			initData();
		}
	};
	
	//清空缓存数据
	private void initData(){
		Constant.USERNAME = "";
		Constant.TOKEN = "";
		Constant.GAMETOKEN = "";
	}
}
