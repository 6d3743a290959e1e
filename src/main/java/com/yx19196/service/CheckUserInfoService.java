/*
 * Queries and updates a user's profile on the server through a lazily created singleton.
 * getUserInfo posts the user name and password to whatever URL the USER_INFO_FLAG value supplies,
 * so one method serves several kinds of query. updateUserOtherInfo copies every PersonalInfo field
 * into a named form parameter and posts them to the update path. Both block until the server
 * answers.
 */
package com.yx19196.service;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.global.Constant;

import java.util.Map;

/**
 * 用户信息：查询、修改
 */
public class CheckUserInfoService {

	private static CheckUserInfoService instance;

	private CheckUserInfoService() {
	}

	public static synchronized CheckUserInfoService getInstance() {
		if (instance == null) {
			instance = new CheckUserInfoService();
		}
		return instance;
	}

	/**
	 * 查询用户信息
	 * @param flag 基本信息或其他信息
	 * @param password 不为 null 时服务器同时验证密码
	 */
	public HttpPostResultVo getUserInfo(Constant.USER_INFO_FLAG flag, String userName, String password,
			Context context) throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		params.put("password", password);
		return HttpRequest.getInstance().doPost(flag.getUrl(), params);
	}

	/**
	 * 修改用户的其他信息 (昵称、头像、地址等)
	 */
	public HttpPostResultVo updateUserOtherInfo(String userName, PersonalInfo info, Context context)
			throws PackageManager.NameNotFoundException {
		Map<String, String> params = HttpRequest.appParams(context);
		params.put("username", userName);
		// Form names do not always match the getters: the nickname comes from getUserIName and
		// localid from getCityiId. Every field is put, so a null field goes into the map as a null
		// value instead of being left out.
		params.put("nickname", info.getUserIName());
		params.put("realname", info.getRealName());
		params.put("phone", info.getPhone());
		params.put("email", info.getEmail());
		params.put("birthday", info.getBirthday());
		params.put("province", info.getProvince());
		params.put("city", info.getCity());
		params.put("zone", info.getZone());
		params.put("localid", info.getCityiId());
		params.put("address", info.getAddress());
		params.put("image", info.getImageUrl());
		return HttpRequest.getInstance().doPost(Constant.url(Constant.UPDATE_USER_OTHER_INFO_PATH), params);
	}
}
