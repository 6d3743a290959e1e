/*
 * Sends and checks SMS verification codes through a lazily created singleton. Each call builds its
 * form from HttpRequest.appParams for the given context, adds the phone (and the code when
 * checking) and posts it. The server's result comes back as is, and a NameNotFoundException passes
 * straight to the caller.
 */
package com.yx19196.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * 手机短信验证码：发送、验证
 */
public class CheckPhoneCodeService {

	private static CheckPhoneCodeService instance;

	private CheckPhoneCodeService() {
	}

	/**
	 * Being synchronized makes the null check and the creation one step, so threads racing on the
	 * first call still share one instance.
	 */
	public static synchronized CheckPhoneCodeService getInstance() {
		if (instance == null) {
			instance = new CheckPhoneCodeService();
		}
		return instance;
	}

	/**
	 * 给手机发送验证码
	 */
	public HttpPostResultVo getCode(String phone, Context context) throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("phone", phone);
		return HttpRequest.getInstance().doPost(Constant.url(Constant.GET_CODE_PATH), params);
	}

	/**
	 * 验证手机收到的验证码
	 */
	public HttpPostResultVo checkCode(String phone, String code, Context context)
			throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("phone", phone);
		params.put("code", code);
		return HttpRequest.getInstance().doPost(Constant.url(Constant.CHECK_CODE_PATH), params);
	}
}
