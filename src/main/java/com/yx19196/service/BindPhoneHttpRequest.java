/*
 * Wraps the two server calls for binding a phone to an account. One sends the SMS code by reusing
 * CheckPhoneCodeService; the other posts the user name, phone and code to the bind path. Both
 * return the server result directly, so they block and belong on a background thread. Both build
 * their form from HttpRequest.appParams for the held context.
 */
package com.yx19196.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * 绑定手机 (密保)
 */
public class BindPhoneHttpRequest {

	private Context context;

	public BindPhoneHttpRequest(Context context) {
		this.context = context;
	}

	/**
	 * 给要绑定的手机发送验证码
	 */
	public HttpPostResultVo getVerify(String phone) throws PackageManager.NameNotFoundException {
		return CheckPhoneCodeService.getInstance().getCode(phone, context);
	}

	/**
	 * 用验证码把手机绑定到帐号
	 */
	public HttpPostResultVo bindPhone(String userName, String phone, String code)
			throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		params.put("phone", phone);
		params.put("code", code);
		return HttpRequest.getInstance().doPost(Constant.url(Constant.BIND_PHONE_PATH), params);
	}
}
