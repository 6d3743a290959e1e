/*
 * Wires the registration screen's clicks to navigation, a two-step verification-code request and a
 * registration request, each run as an AsyncTask whose background step calls a service and whose
 * UI-thread step parses the JSON reply with Gson. Requesting a code first checks that the phone
 * number is not yet registered; only when that check's state is not "1" does a second task request
 * the SMS code and start a countdown thread. The countdown thread and the handler share the minute
 * field: the thread decrements it and posts ticks, and the handler redraws the code button from
 * it. A successful registration stores the account in the database, in Constant and in
 * preferences, posts an EventBus event and closes the activity.
 */
package com.yx19196.listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.OnekeyRegisterActivity;
import com.yx19196.activity.RegisterAcitivity;
import com.yx19196.activity.UserAgreementActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.CheckResponseVo;
import com.yx19196.bean.GetVerifyResponseVo;
import com.yx19196.bean.LoginResponseVo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.bean.UserLoginInfoVo;
import com.yx19196.db.UserLoginInfoDao;
import com.yx19196.global.Constant;
import com.yx19196.service.CheckPhoneCodeService;
import com.yx19196.service.CheckUserInfoService;
import com.yx19196.service.LoginHttpRequest;
import com.yx19196.utils.PrefUtils;
import com.yx19196.utils.Utils;

import de.greenrobot.event.EventBus;

public class RegisterActivityListener {

	/**
	 * Owning activity; every view lookup, toast, loading dialog and navigation goes through it, so
	 * this object must not outlive it.
	 */
	RegisterAcitivity mActivity;
	/**
	 * Set by getCode before the existence check starts, and read later by GetCodeThread, which
	 * takes no phone argument of its own.
	 */
	private String phoneNum;
	/**
	 * Message code for a countdown tick; the handler ignores any other what value.
	 */
	private final int UPDATE_TIMER = 1;
	private String mCode;
	private String pwd;
	/**
	 * Seconds left on the code button, shared between the MyTimer thread that writes it and
	 * timerUI, which reads it on the main thread.
	 */
	public int minute = 61;

	/**
	 * Listeners are attached at once, so the activity's views must already exist when this is
	 * constructed.
	 */
	public RegisterActivityListener(RegisterAcitivity activity) {
		mActivity = activity;
		addListener();
	}

	private void addListener() {
		mActivity.getTvLogin().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, LoginActivity.class);
				mActivity.startActivity(intent);
				mActivity.finish();
			}
		});

		mActivity.getIvAccountClear().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.getEtAccount().setText("");
			}
		});

		mActivity.getTvGetCode().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 获取验证码，判断手机号是否已被注册
				getCode();
				
			}
		});

		mActivity.getBtnRegister().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toRegister();
			}
		});

		mActivity.getTvUserAgreement().setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								UserAgreementActivity.class);
						mActivity.startActivity(intent);
					}
				});
		mActivity.getTvOneKeyRegister().setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								OnekeyRegisterActivity.class);
						// The result comes back to the activity's own onActivityResult under
						// request code 5007, not to this class.
						mActivity.startActivityForResult(intent,
								5007);
					}
				});
	}

	/**
	 * 注册
	 */
	protected void toRegister() {
		// The account field doubles as the phone number; the values are trimmed but not checked
		// here before the request is sent.
		String userName = mActivity.getEtAccount().getText().toString().trim();
		mCode = mActivity.getEtMsgCode().getText().toString().trim();
		pwd = mActivity.getEtPwd().getText().toString().trim();

		new RegisterThread().execute(userName, mCode, pwd);
	}

	@SuppressLint("HandlerLeak")
	public Handler timerUI = new Handler() {

		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case UPDATE_TIMER:
				// Once MyTimer has counted below zero, the button is unlocked and its label reset;
				// otherwise it stays disabled and shows the remaining seconds.
				if (minute < 0) {
					mActivity.getTvGetCode().setEnabled(true);
					mActivity.getTvGetCode().setText("获取验证码");
				} else {
					mActivity.setCountdown(minute);
					mActivity.getTvGetCode().setText(minute + "s");
					mActivity.getTvGetCode().setEnabled(false);
				}
			}
		}
	};

	/**
	 * First step of getting a code: asks the user-info service whether the phone is already
	 * registered, then chains into GetCodeThread.
	 */
	class isExistUserThread extends
			AsyncTask<String, String, HttpPostResultVo> {
		private String phoneNum;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mActivity.showLoading("正在请求...");
		}

		@Override
		protected HttpPostResultVo doInBackground(String... params) {
			phoneNum = params[0];
			HttpPostResultVo result = null;
			try {
				result = CheckUserInfoService.getInstance().getUserInfo(
						Constant.USER_INFO_FLAG.USERINFO, phoneNum, null,
						mActivity);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpPostResultVo result) {

			mActivity.dismissLoading();
			// A missing result and a non-OK HTTP code both end here, showing the response content
			// as a toast.
			if (result == null
					|| result.getResultCode() != HttpRequest.RESULT_OK) {
				Toast.makeText(mActivity, result.getResultContent(),
						Toast.LENGTH_SHORT).show();

				return;
			}
			Gson gson = new Gson();
			CheckResponseVo resultVo = null;
			try {
				resultVo = gson.fromJson(result.getResultContent(),
						CheckResponseVo.class);
			} catch (Exception e) {
			}

			if (resultVo != null) {
				// State "1" means the number is already registered; any other state proceeds to
				// send the code, and the loading dialog has already been dismissed.
				if (!(resultVo.getState().equals("1"))) {
					// 获取验证码
					new GetCodeThread().execute("");
				} else if (resultVo.getState().equals("1")) {
					mActivity.ShowToast("该手机已被注册!");
				}
			} else {
				mActivity.ShowToast("验证码获取失败，请检查网络是否正常，稍后重试！");
			}
		}
	}

	// 获取验证码
	class GetCodeThread extends
			AsyncTask<String, String, HttpPostResultVo> {

		@Override
		protected HttpPostResultVo doInBackground(String... params) {
			HttpPostResultVo result = null;
			try {
				// Uses the outer phoneNum field; the string passed to execute is not used.
				result = CheckPhoneCodeService.getInstance().getCode(phoneNum,mActivity);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(HttpPostResultVo result) {
			super.onPostExecute(result);
			mActivity.dismissLoading();
			if (result.getResultCode() == HttpRequest.RESULT_OK) {
				Gson gson = new Gson();
				GetVerifyResponseVo resultVo = null;
				try {
					resultVo = gson.fromJson(result.getResultContent(),
							GetVerifyResponseVo.class);
				} catch (Exception e) {
				}

				if (resultVo != null) {
					if (!(resultVo.getState().equals("1"))) {
						mActivity.ShowToast(resultVo.getErrcMsg());
					} else if (resultVo.getState().equals("1")) {
						mActivity.ShowToast("已将验证码发送到您的手机!");
						// Resetting to 61 means the first tick shows 60s. For example, MyTimer
						// decrements 61 to 60, then 0, then -1, posting 62 ticks about a second
						// apart; the last one re-enables the button.
						minute = 61;
						new Thread(new MyTimer()).start();
					}
				} else {
					mActivity.ShowToast("获取验证码失败！");
				}
			} else {
				mActivity.ShowToast(result.getResultContent());
			}
		}
	}

	/**
	 * 获取验证码-根据手机号获取验证码
	 */

	private void getCode() {
		phoneNum = mActivity.getEtAccount().getText().toString().trim();
		// Invalid numbers stop here with a toast, and no request is made.
		if (!Utils.isMobileNo(phoneNum)) {
			mActivity.ShowToast("请输入正确的手机号");
		} else {
			
			//判断手机号是否被注册
			new isExistUserThread().execute(phoneNum);

		}
	}

	private class MyTimer implements Runnable {
		public void run() {
			do {
				try {
					// The decrement comes before the sleep and the post, so each tick displays the
					// value that was just lowered.
					minute--;
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Posts to timerUI, which runs on the main thread; the loop then exits after
				// posting the tick that carries minute at -1.
				timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
			} while (minute >= 0);// 如果执行次数没有完成
		}
	}

	/**
	 * @Description:注册请求
	 */
	class RegisterThread extends
			AsyncTask<String, String, HttpPostResultVo> {
		private String userName;
		private String code;
		private String userPassword;

		@Override
		protected void onPreExecute() {
			mActivity.showLoading("注册中,请稍候...");
		}

		@Override
		protected HttpPostResultVo doInBackground(String... params) {
			// Parameters must arrive in the order userName, code, password, matching toRegister's
			// execute call.
			userName = params[0];
			code = params[1];
			userPassword = params[2];
			HttpPostResultVo result = null;
			try {
				result = LoginHttpRequest.getInstance().toRegister(userName,
						userPassword, code, mActivity, false);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpPostResultVo result) {
			super.onPostExecute(result);

			mActivity.dismissLoading();
			if (result.getResultCode() == HttpRequest.RESULT_OK) {
				Gson gson = new Gson();
				LoginResponseVo resultVo = null;
				try {
					resultVo = gson.fromJson(result.getResultContent(),
							LoginResponseVo.class);
				} catch (Exception e) {
				}

				if (resultVo != null) {
					// State "1" is success; any other state shows the server's error message, and
					// a reply that cannot be parsed shows a generic failure toast.
					if (resultVo.getState().equals("1")) {
						//登录信息保存到数据库
						UserLoginInfoDao mUserLoginDao = new UserLoginInfoDao(mActivity);// 用户登录信息数据库
						UserLoginInfoVo user = new UserLoginInfoVo();
						user.setUserName(resultVo.getUsername());
						// The password is read again from the field rather than from pwd, so
						// whatever the field holds at completion is what gets stored.
						user.setPassWord(mActivity.getEtPwd().getText().toString());//登录密码
						user.setLastLoginTime(Utils.getCurrentTime());
						mUserLoginDao.insert(user);
						Toast.makeText(mActivity, "恭喜您,注册成功!", Toast.LENGTH_SHORT)
								.show();
						// 存储登录成功的用户名和游戏token及token
						Constant.USERNAME = resultVo.getUsername();
						// Static Constant fields hold the session for the rest of the app, and the
						// preference writes below keep it after a restart.
						Constant.TOKEN = resultVo.getToken();
						Constant.GAMETOKEN = resultVo.getGameToken();
						// 保存用户名和token
						PrefUtils.setString(mActivity,
								"username",
								resultVo.getUsername());
						PrefUtils.setString(mActivity,
								"token", resultVo.getToken());
						PrefUtils.setString(mActivity,
								"gametoken", resultVo.getGameToken());
						
						PersonalInfo info = new PersonalInfo();
						// Type 3 with the registered phone number is broadcast to EventBus
						// subscribers before the activity closes.
						info.setType(3);
						info.setBindPhone(userName);
						EventBus.getDefault().post(info);
						mActivity.finish();

					} else {
						Toast.makeText(mActivity, resultVo.getErrcMsg(),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(mActivity, "注册失败，请检查网络是否正常，稍后重试！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(mActivity, result.getResultContent(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
