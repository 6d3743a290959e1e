/*
 * Password-change screen with two modes, chosen by the "bindPhone" intent extra. With no bound
 * phone, the user enters the original, new and confirm passwords, and CheckPwdAsynctask runs with
 * the username, original and new password. With a bound phone, the original-password row is
 * hidden. A six-character SMS code is then requested through GetCodeThread and verified by
 * SendCodeThread, and only an accepted code leads to UpdatePwdAsnycTask with the username and
 * confirmed password. A 60-second countdown runs on a background thread and shares the minute
 * field with the timerUI handler, which updates the get-code view on the UI thread.
 */
package com.yx19196.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sobot.chat.R;
import com.yx19196.base.BaseResponse;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.GetVerifyResponseVo;
import com.yx19196.global.Constant;
import com.yx19196.handler.CheckPwdAsynctask;
import com.yx19196.handler.UpdatePwdAsnycTask;
import com.yx19196.service.CheckPhoneCodeService;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {

	private EditText etOriginalPwd;
	private EditText etNewPwd;
	private EditText etConfirmPwd;
	private EditText etCode;
	private TextView tvGetCode;
	private Button btnConfirm;
	private View lineView;
	private View lineCode;

	private UpdatePwdAsnycTask mUpdatePwdAsynctask;

	private LinearLayout originalLayout;
	private LinearLayout phoneCodeLayout;

	private String originalPwdText;
	private String mConfirmPwdText;
	private String mBindPhone;
	private String mCode;

	/**
	 * The message what-value the countdown thread posts; timerUI ignores every other value.
	 */
	private final int UPDATE_TIMER = 0x1;
	/**
	 * Seconds left on the resend countdown. The MyTimer thread writes it, timerUI reads it, and it
	 * is reset to 60 each time a code is sent.
	 */
	public int minute = 61;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// context is an inherited field, used by the toasts and the service calls in the async
		// tasks.
		context = this;
		// The layout is resolved by name at runtime through getIdentifier, not through a generated
		// R constant.
		int layoutId = this.getResources().getIdentifier("activity_update_pwd",
				"layout", getPackageName());
		setContentView(layoutId);
		setTitle("修改密码");
		mTopBack.setVisibility(View.VISIBLE);
		mTopClose.setVisibility(View.INVISIBLE);

		initView();

		// The launching intent must carry extras; an empty or absent bindPhone selects the
		// original-password mode.
		mBindPhone = getIntent().getExtras().getString("bindPhone");

		// This visibility also drives validation, because checkOriginalPwd asks for the original
		// password only while originalLayout is visible.
		if (TextUtils.isEmpty(mBindPhone)) {
			originalLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			phoneCodeLayout.setVisibility(View.GONE);
			lineCode.setVisibility(View.GONE);
		} else {
			originalLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			phoneCodeLayout.setVisibility(View.VISIBLE);
			lineCode.setVisibility(View.VISIBLE);
		}

		registerListener();
	}

	private void initView() {
		etOriginalPwd = (EditText) findViewById(R.string.sobot_xlistview_footer_hint_ready);
		etNewPwd = (EditText) findViewById(R.string.sobot_str_bottom_satisfaction);
		etConfirmPwd = (EditText) findViewById(R.string.sobot_yes);
		etCode = (EditText) findViewById(R.string.sobot_outline_leverByManager);
		tvGetCode = (TextView) findViewById(R.string.sobot_outline_JoinBlacklistByManager);
		btnConfirm = (Button) findViewById(R.string.sobot_attach_take_pic);
		originalLayout = (LinearLayout) findViewById(R.string.sobot_xlistview_footer_hint_normal);
		phoneCodeLayout = (LinearLayout) findViewById(R.string.sobot_outline_managerOutLine);
		lineView = findViewById(R.string.sobot_str_bottom_message);
		lineCode = findViewById(R.string.sobot_no);
	}

	private void registerListener() {
		tvGetCode.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == tvGetCode) {

			// Without a bound phone there is no number to send a code to, so the request is
			// refused with a toast.
			if (TextUtils.isEmpty(mBindPhone)) {
				Toast.makeText(context, "帐号未绑定，请前往个人中心首页进行绑定手机号操作",
						Toast.LENGTH_LONG).show();
				return;
			}

			new GetCodeThread().execute(mBindPhone);
		}
		if (v == btnConfirm) {

			checkOriginalPwd();
		}
	}

	private void checkOriginalPwd() {
		// The inputs are stored in fields so the async tasks can read them later. mCode is not
		// trimmed, so spaces count toward its length.
		originalPwdText = etOriginalPwd.getText().toString().trim();
		String NewPwdText = etNewPwd.getText().toString().trim();
		mConfirmPwdText = etConfirmPwd.getText().toString().trim();
		mCode = etCode.getText().toString();

		// Checks run in order and stop at the first failure: original password (only in
		// original-password mode), new, confirm, match, then code length in phone mode.
		if (TextUtils.isEmpty(originalPwdText)
				&& originalLayout.getVisibility() == View.VISIBLE) {
			Toast.makeText(this, "请输入原始密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(NewPwdText)) {

			Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(mConfirmPwdText)) {

			Toast.makeText(this, "请输入确认新密码", Toast.LENGTH_SHORT).show();
		} else if (!NewPwdText.equals(mConfirmPwdText)) {
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(mBindPhone)) {
			// The code must be exactly 6 characters; for example "12345" or "1234567" shows the
			// toast and nothing is sent.
			if (TextUtils.isEmpty(mCode) || 6 != mCode.length()) {

				ShowToast("请输入6位的验证码");
				return;
			}
			new SendCodeThread().execute();
			return;
		} else {
			// 原密码操作
			new CheckPwdAsynctask(this).execute(Constant.USERNAME,
					originalPwdText, NewPwdText);
		}

	}

	class GetCodeThread extends
			AsyncTask<String, String, HttpPostResultVo> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected HttpPostResultVo doInBackground(String... params) {
			// params[0] is the bound phone number passed to execute in onClick.
			String phoneParam = params[0];

			HttpPostResultVo result = null;

			try {
				result = CheckPhoneCodeService.getInstance().getCode(
						phoneParam, context);
			
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpPostResultVo result) {
			super.onPostExecute(result);
			dismissLoading();
			// 获取结果成功
			if (result.getResultCode() == HttpRequest.RESULT_OK) {
				GetVerifyResponseVo resultVo = null;
				Gson gson = new Gson();
				try {
					resultVo = gson.fromJson(result.getResultContent(),
							GetVerifyResponseVo.class);
				} catch (Exception e) {

				}
				// A body that fails to parse leaves resultVo null and is reported as a failure.
				if (resultVo == null) {
					ShowToast("获取验证码失败！");
				} else {
					// Any state other than "1" shows the server's message; only "1" starts the
					// countdown.
					if (!resultVo.getState().equals("1")) {
						ShowToast(resultVo.getErrcMsg());
					} else if (resultVo.getState().equals("1")) {

						ShowToast("已将验证码发送到您的手机!");
						// 倒计时
						minute = 60;

						// minute is reset to 60 just before the countdown thread starts.
						new Thread(new MyTimer()).start();
					}
				}
			} else {
				// On a non-OK HTTP result, the result content itself is shown as the message.
				ShowToast(result.getResultContent());
			}
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler timerUI = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_TIMER) {
				// At zero or below, the view is re-enabled for a new request. Otherwise it shows
				// the seconds left and stays disabled, so no new code can be requested yet.
				if (minute <= 0) {
					tvGetCode.setEnabled(true);
					tvGetCode.setText("重新获取验证码");
				} else {
					tvGetCode.setText(minute + "s");
					tvGetCode.setEnabled(false);
				}
			}

		};
	};

	/**
	 * 倒计时
	 */
	private class MyTimer implements Runnable {

		public void run() {

			// Each pass decrements, sleeps one second, then posts. Starting from 60, the view
			// shows 59s, 58s … 1s and is re-enabled at 0. The loop then runs once more at -1,
			// posts again and ends.
			do {
				minute--;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				timerUI.obtainMessage(UPDATE_TIMER).sendToTarget();
			} while (minute >= 0);
		}
	}

	class SendCodeThread extends AsyncTask<String, String, HttpPostResultVo> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading("正在修改...");
		}

		@Override
		protected HttpPostResultVo doInBackground(String... params) {

			HttpPostResultVo result = null;

			try {
				// The typed code is checked against the bound phone on the server before any
				// password change is made.
				result = CheckPhoneCodeService.getInstance().checkCode(
						mBindPhone, mCode, context);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(HttpPostResultVo result) {
			super.onPostExecute(result);
			dismissLoading();
			// 获取结果成功
			if (result.getResultCode() == HttpRequest.RESULT_OK) {
				BaseResponse resultVo = null;
				Gson gson = new Gson();
				try {
					resultVo = gson.fromJson(result.getResultContent(),
							BaseResponse.class);
				} catch (Exception e) {

				}
				if (resultVo == null) {
					ShowToast("验证失败，请检查网络是否正常，稍后重试！");
				} else {
					// State "0" shows the server's error, only "1" goes on to the password update,
					// and any other state does nothing.
					if (resultVo.getState().equals("0")) {
						ShowToast(resultVo.getErrcMsg());
					} else if (resultVo.getState().equals("1")) {
						// The update starts only after the code is accepted, and it sends the
						// username with the confirmed new password.
						mUpdatePwdAsynctask = new UpdatePwdAsnycTask(
								UpdatePwdActivity.this);
						mUpdatePwdAsynctask.execute(Constant.USERNAME,
								mConfirmPwdText);
					}
				}
			} else {
				ShowToast(result.getResultContent());
			}
		}
	}

}
