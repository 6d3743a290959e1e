/*
 * Logs in on a background thread and, on success, spreads the new session to every place it is
 * kept. onPreExecute shows a loading indicator, and doInBackground posts the user name and
 * password through LoginHttpRequest. onPostExecute parses the JSON reply and stores the user name
 * and tokens in Constant and in preferences. It then records the account in the local database,
 * starts a profile fetch and closes the activity. Any failure shows a toast and leaves the
 * activity open.
 */
package com.yx19196.service;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.yx19196.activity.BaseActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.LoginResponseVo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.bean.UserLoginInfoVo;
import com.yx19196.db.UserLoginInfoDao;
import com.yx19196.global.Constant;
import com.yx19196.handler.PersonalCenterHandler;
import com.yx19196.handler.PersonalCenterThread;
import com.yx19196.utils.PrefUtils;
import com.yx19196.utils.Utils;

/**
 * 登录：execute(用户名, 密码)
 * 成功后保存登录信息，获取个人信息 (完成时发出 type 1 登录事件) 并关闭当前页面
 */
public class LoginAsyncTask extends AsyncTask<String, Integer, HttpPostResultVo> {

	private BaseActivity activity;
	private String userName;
	private String password;

	public LoginAsyncTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading("登录中...");
	}

	@Override
	protected HttpPostResultVo doInBackground(String... params) {
		// execute needs at least two strings, user name then password; with fewer, this line
		// throws ArrayIndexOutOfBoundsException on the worker thread.
		userName = params[0];
		password = params[1];
		try {
			return LoginHttpRequest.getInstance().toLogin(userName, password, activity);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A package lookup failure becomes a RESULT_FAIL result, so onPostExecute shows "登录失败"
			// instead of receiving nothing.
			return new HttpPostResultVo(HttpRequest.RESULT_FAIL, "登录失败");
		}
	}

	@Override
	protected void onPostExecute(HttpPostResultVo result) {
		activity.dismissLoading();
		if (result.getResultCode() != HttpRequest.RESULT_OK) {
			activity.ShowToast(result.getResultContent());
			return;
		}
		LoginResponseVo response = null;
		try {
			// Malformed JSON is caught here and leaves response null, which leads to the generic
			// network-error toast below.
			response = new Gson().fromJson(result.getResultContent(), LoginResponseVo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (response == null) {
			activity.ShowToast("登录失败，请检查网络是否正常，稍后重试！");
			return;
		}
		// The server signals success with state "1"; for any other state its error message is
		// shown.
		if (!"1".equals(response.getState())) {
			activity.ShowToast(response.getErrcMsg());
			return;
		}
		Constant.USERNAME = response.getUsername();
		Constant.TOKEN = response.getToken();
		Constant.GAMETOKEN = response.getGameToken();
		Constant.MALLFLAG = response.getGameBtn();
		PrefUtils.setString(activity, "username", response.getUsername());
		PrefUtils.setString(activity, "token", response.getToken());
		PrefUtils.setString(activity, "gametoken", response.getGameToken());
		UserLoginInfoVo user = new UserLoginInfoVo();
		user.setUserName(response.getUsername());
		// The password stored is the one the user typed, kept from doInBackground.
		user.setPassWord(password);
		user.setToken(response.getToken());
		user.setLastLoginTime(Utils.getCurrentTime());
		new UserLoginInfoDao(activity).insert(user);
		activity.ShowToast("登录成功");

		// 获取个人信息，完成后通知各页面
		PersonalInfo info = new PersonalInfo();
		info.setType(1);
		info.setUsername(response.getUsername());
		info.setToken(response.getToken());
		info.setGametoken(response.getGameToken());
		PersonalCenterHandler handler = new PersonalCenterHandler(info, activity);
		// The fetch runs on its own thread and starts before finish(), so it carries on after this
		// activity closes.
		new PersonalCenterThread(activity.getApplicationContext(), handler, Constant.USER_INFO_FLAG.USERINFO, info)
				.start();
		activity.finish();
	}
}
