/*
 * Carries password recovery for a held context in three steps: send a code to the bound phone,
 * check that code, then set the new password. The first two steps delegate to
 * CheckPhoneCodeService, and updatePwd posts the user name and new password. Nothing here enforces
 * the order of the steps, and every server result comes back unchecked.
 */
package com.yx19196.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * 找回、修改密码
 */
public class FindPwdHttpRequest {

	private Context context;

	public FindPwdHttpRequest(Context context) {
		this.context = context;
	}

	/**
	 * 给绑定的手机发送验证码
	 */
	public HttpPostResultVo getVerify(String phone) throws PackageManager.NameNotFoundException {
		return CheckPhoneCodeService.getInstance().getCode(phone, context);
	}

	/**
	 * 验证手机收到的验证码
	 */
	public HttpPostResultVo checkVerify(String phone, String code) throws PackageManager.NameNotFoundException {
		return CheckPhoneCodeService.getInstance().checkCode(phone, code, context);
	}

	/**
	 * 设置新密码
	 */
	public HttpPostResultVo updatePwd(String userName, String password) throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		params.put("password", password);
		return HttpRequest.getInstance().doPost(Constant.url(Constant.UPDATE_PWD_PATH), params);
	}
}
