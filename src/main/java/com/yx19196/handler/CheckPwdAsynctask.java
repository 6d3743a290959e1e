/*
 * Checks a user's current password by fetching user info with the name and old password on a
 * background thread, then continues according to the calling activity. A BindSafetyActivity moves
 * on to its secondStage, and any other activity chains an UpdatePwdAsnycTask with the name and new
 * password. The loading indicator is shown and dismissed only when the activity's local class name
 * equals the UpdatePwdActivity string. Failures become toasts: the server message for a state
 * other than "1", a fixed network message for an unparsable reply, and the result content for a
 * non-OK request.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.BindSafetyActivity;
import com.yx19196.activity.UpdatePwdActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.LoginResponseVo;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckUserInfoService;

/**
 * 验证旧密码
 * 
 * 
 */
public class CheckPwdAsynctask extends AsyncTask<String, Integer, HttpPostResultVo> {
	public Activity activity;
	// 用户名
	private String mUserName;
	// 原密码
	private String mUserOriPwd;
	// 新密码
	private String mChangePwd;
	private UpdatePwdAsnycTask mPwdAsnycTask;
	public String from;
	HttpPostResultVo result = null;

	public CheckPwdAsynctask(Activity activity) {
		super();
		this.activity = activity;
	};

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(activity.getLocalClassName().equals("com.yx19196.activity.UpdatePwdActivity")){
			((UpdatePwdActivity)activity).showLoading("修改中...");
		}
		
	}

	@Override
	protected HttpPostResultVo doInBackground(String... params) {
		// Arguments are user name, old password and new password; the new password is kept for the
		// chained task in onPostExecute.
		mUserName = params[0];
		mUserOriPwd = params[1];
		mChangePwd = params[2];

		try {
			result = CheckUserInfoService.getInstance().getUserInfo(Constant.USER_INFO_FLAG.USERINFO, mUserName, mUserOriPwd, activity);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(HttpPostResultVo resultVo) {
		super.onPostExecute(resultVo);
		if(activity.getLocalClassName().equals("com.yx19196.activity.UpdatePwdActivity")){
			((UpdatePwdActivity)activity).dismissLoading();
		}
		
		if (resultVo != null && resultVo.getResultCode() == HttpRequest.RESULT_OK) {
			Gson gson = new Gson();
			LoginResponseVo rt = null;
			try {
				// The empty catch leaves rt null, which selects the fixed network toast below.
				rt = gson.fromJson(resultVo.getResultContent(), LoginResponseVo.class);
			} catch (Exception e) {
			}
			if (rt != null) {
				if (rt.getState().equals("1")) {
					if(activity.getLocalClassName().equals("com.yx19196.activity.BindSafetyActivity")){
						((BindSafetyActivity) activity).secondStage();
					}else{
						// The password change starts only after the old password has been
						// accepted, as a second task run in sequence.
						mPwdAsnycTask = new UpdatePwdAsnycTask(activity);
						mPwdAsnycTask.execute(mUserName, mChangePwd);
					}
				} else {
					Toast.makeText(activity, rt.getErrcMsg(), Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(activity, "登陆异常，请检查网络是否正常，稍后重试！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, resultVo.getResultContent(), Toast.LENGTH_SHORT).show();
		}
	};
}
