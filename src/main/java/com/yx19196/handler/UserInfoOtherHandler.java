/*
 * Finishes a login on the handler's thread once the other-info request returns. It copies
 * nickname, avatar and address fields into the shared PersonalInfo when the reply parses with
 * state "1"; a failed or unparsable reply still continues with the fields already set. The login
 * completes only if experience and a positive next-level value were set earlier. In that case,
 * non-empty credentials go to Constant and to preferences, and the same object is posted on the
 * default EventBus.
 */
package com.yx19196.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.MainActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.bean.UserOtherInfoResultVo;
import com.yx19196.global.Constant;
import com.yx19196.utils.PrefUtils;

import de.greenrobot.event.EventBus;

/**
 * 用户其他信息 (昵称、头像、地址等)
 * 填入个人信息后记下登录用户，发出登录事件 (type 未设置时为 2 自动登录)
 */
public class UserInfoOtherHandler extends Handler {

	private PersonalInfo personalInfo;
	private Activity mActivity;

	public UserInfoOtherHandler(PersonalInfo personalInfo, Activity activity) {
		this.personalInfo = personalInfo;
		this.mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 自动登录时“我的”页的登录入口在验证期间不可点，信息取回后恢复
		if (mActivity instanceof MainActivity) {
			((MainActivity) mActivity).myFragment.getLoginLayout().setEnabled(true);
		}
		// The result arrives in the message Bundle under "userInfo", not in msg.obj. A missing key
		// gives null, and the copy is skipped.
		HttpPostResultVo result = (HttpPostResultVo) msg.getData().get("userInfo");
		if (result != null && result.getResultCode() == HttpRequest.RESULT_OK) {
			UserOtherInfoResultVo response = null;
			try {
				response = new Gson().fromJson(result.getResultContent(), UserOtherInfoResultVo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (response != null && "1".equals(response.getState())) {
				personalInfo.setUserIName(response.getOther_nickname());
				personalInfo.setImageUrl(response.getOther_image());
				personalInfo.setRealName(response.getOther_realname());
				personalInfo.setPhone(response.getOther_phone());
				personalInfo.setEmail(response.getOther_email());
				personalInfo.setBirthday(response.getOther_birthday());
				personalInfo.setProvince(response.getOther_province());
				personalInfo.setCity(response.getOther_city());
				personalInfo.setZone(response.getOther_zone());
				personalInfo.setCityiId(response.getOther_localid());
				personalInfo.setAddress(response.getOther_address());
			}
		}
		// 基本信息 (经验、升级经验) 未取到时不能显示登录状态
		if (personalInfo.getExperience() == null || !isPositive(personalInfo.getNextLevlePoints())) {
			// Example: "150" passes, while "0", "-5", "abc" or null fail isPositive and stop here;
			// nothing is saved or posted.
			Toast.makeText(mActivity, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Each credential is stored only when non-empty, so a reply without a fresh token keeps
		// the previous Constant and preference values.
		if (!TextUtils.isEmpty(personalInfo.getUsername())) {
			Constant.USERNAME = personalInfo.getUsername();
			PrefUtils.setString(mActivity, "username", personalInfo.getUsername());
		}
		if (!TextUtils.isEmpty(personalInfo.getToken())) {
			Constant.TOKEN = personalInfo.getToken();
			PrefUtils.setString(mActivity, "token", personalInfo.getToken());
		}
		if (!TextUtils.isEmpty(personalInfo.getGametoken())) {
			Constant.GAMETOKEN = personalInfo.getGametoken();
			PrefUtils.setString(mActivity, "gametoken", personalInfo.getGametoken());
		}
		// 0 is the int default, meaning no type was set; it becomes 2 so subscribers treat the
		// event as an automatic login, and any type set earlier is kept.
		if (personalInfo.getType() == 0) {
			personalInfo.setType(2);
		}
		EventBus.getDefault().post(personalInfo);
	}

	private static boolean isPositive(String number) {
		try {
			// Integer.parseInt throws NumberFormatException for null as well as for non-numeric or
			// out-of-range text, so all of these count as not positive.
			return Integer.parseInt(number) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
