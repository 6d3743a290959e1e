/*
 * Posts login and registration forms through a lazily created singleton. Both build their form
 * from HttpRequest.appParams for the context and add the user name and password. Registration also
 * sends the SMS code and a regtype of "onekey" or "phone". Results come back unparsed, as
 * LoginAsyncTask shows, and each call blocks until the server answers.
 */
package com.yx19196.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * 登录、注册请求
 */
public class LoginHttpRequest {

	private static LoginHttpRequest instance;

	private LoginHttpRequest() {
	}

	public static synchronized LoginHttpRequest getInstance() {
		if (instance == null) {
			instance = new LoginHttpRequest();
		}
		return instance;
	}

	/**
	 * 登录
	 */
	public HttpPostResultVo toLogin(String userName, String password, Context context)
			throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		params.put("password", password);
		return HttpRequest.getInstance().doPost(Constant.url(Constant.LOGIN_PATH), params);
	}

	/**
	 * 注册
	 * @param code 手机注册时的短信验证码，一键注册时为 null
	 * @param isOneKey 是否一键注册
	 */
	public HttpPostResultVo toRegister(String userName, String password, String code, Context context,
			boolean isOneKey) throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		params.put("password", password);
		params.put("code", code);
		// For one-key registration the code is null, and it is still put under "code".
		params.put("regtype", isOneKey ? "onekey" : "phone");
		return HttpRequest.getInstance().doPost(Constant.url(Constant.REGISTER_PATH), params);
	}
}
