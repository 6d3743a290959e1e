/*
 * Routes every click on the "my" page of MyFragment to the right screen. Settings and customer
 * service open in any login state. Every other tracked view first needs a non-empty
 * Constant.USERNAME; without one it opens LoginActivity for a result with REQUEST_LOGIN. Once the
 * user is logged in, the clicked view picks the target activity and its extras, taken from the
 * fragment's profile info, the bound phone and the global game token.
 */
package com.yx19196.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.yx19196.activity.AccountSafetyActicity;
import com.yx19196.activity.BindSafetyActivity;
import com.yx19196.activity.CustomerServiceActivity;
import com.yx19196.activity.DepositBoxActivity;
import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.LongCoinPayActivity;
import com.yx19196.activity.PersonalIofoEditActivity;
import com.yx19196.activity.SettingActivity;
import com.yx19196.activity.UpdatePwdActivity;
import com.yx19196.fragment.MyFragment;
import com.yx19196.fragment.YXWebGameCenterActivity;
import com.yx19196.global.Constant;

/**
 * “我的”页面的点击事件
 */
public class MyFragmentListener implements OnClickListener {

	/**
	 * Request code for the login screen, so its result can be recognised in onActivityResult.
	 */
	public static final int REQUEST_LOGIN = 5001;

	private MyFragment fragment;
	private Activity activity;

	public MyFragmentListener(MyFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
		// All eight views share this one listener, and onClick tells them apart by identity. A
		// view added here therefore also needs its own branch in onClick.
		fragment.getLoginLayout().setOnClickListener(this);
		fragment.getUpdatePwdLayout().setOnClickListener(this);
		fragment.getAccountLayout().setOnClickListener(this);
		fragment.getRlSetting().setOnClickListener(this);
		fragment.getRlService().setOnClickListener(this);
		fragment.getRlLongPay().setOnClickListener(this);
		fragment.getRlMyvourch().setOnClickListener(this);
		fragment.getRlMyGames().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == fragment.getRlSetting()) {
			activity.startActivity(new Intent(activity, SettingActivity.class));
			return;
		}
		if (v == fragment.getRlService()) {
			activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
			return;
		}
		if (TextUtils.isEmpty(Constant.USERNAME)) {
			// 以下功能需要登录
			if (v != fragment.getLoginLayout()) {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			}
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
			return;
		}
		Intent intent;
		if (v == fragment.getLoginLayout()) {
			// If the fragment has no profile info yet, a tap on the login area is ignored.
			if (fragment.getInfo() == null) {
				return;
			}
			intent = new Intent(activity, PersonalIofoEditActivity.class);
			intent.putExtra("userinfo", fragment.getInfo());
		} else if (v == fragment.getUpdatePwdLayout()) {
			intent = new Intent(activity, UpdatePwdActivity.class);
			intent.putExtra("bindPhone", fragment.getBindPhone());
		} else if (v == fragment.getAccountLayout()) {
			// A null or empty bound phone opens the binding screen with an empty bindPhone extra;
			// otherwise account safety opens with the number.
			if (TextUtils.isEmpty(fragment.getBindPhone())) {
				intent = new Intent(activity, BindSafetyActivity.class);
				intent.putExtra("userName", Constant.USERNAME);
				intent.putExtra("bindPhone", "");
			} else {
				intent = new Intent(activity, AccountSafetyActicity.class);
				intent.putExtra("bindPhone", fragment.getBindPhone());
			}
		} else if (v == fragment.getRlLongPay()) {
			intent = new Intent(activity, LongCoinPayActivity.class);
			intent.putExtra("title", "龙币充值");
			// The game token is appended as a Token query parameter, giving PAY_PAGE followed by
			// "?Token=" and the token, so PAY_PAGE must not already carry a query string.
			intent.putExtra("url", Constant.PAY_PAGE + "?Token=" + Constant.GAMETOKEN);
			intent.putExtra("isTitle", true);
			intent.putExtra("isClose", true);
		} else if (v == fragment.getRlMyvourch()) {
			intent = new Intent(activity, DepositBoxActivity.class);
		} else if (v == fragment.getRlMyGames()) {
			intent = new Intent(activity, YXWebGameCenterActivity.class);
			intent.putExtra("title", "玩过的游戏");
			intent.putExtra("url", Constant.MY_GAMES_PAGE + "?Token=" + Constant.GAMETOKEN);
			// The two web pages take different extra keys: isTitle and isClose above, lTitle,
			// rClose and lBack here.
			intent.putExtra("lTitle", false);
			intent.putExtra("rClose", true);
			intent.putExtra("lBack", true);
		} else {
			// A view with no branch falls through without starting anything.
			return;
		}
		activity.startActivity(intent);
	}
}
