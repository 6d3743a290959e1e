/*
 * Sets up the login screen inside a layout it shares with a newer design. It shows the legacy
 * password field and button, hides the newer views, and attaches click handlers for registering,
 * recovering a password, clearing the two inputs and logging in. Logging in passes the trimmed
 * account and password to LoginAsyncTask, which does the network work.
 */
package com.yx19196.listener;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.RegisterAcitivity;
import com.yx19196.activity.RetrievePwdActivity;
import com.yx19196.service.LoginAsyncTask;
import com.yx19196.yllive.R;

/**
 * 登录页面的事件
 */
public class LoginAcitivityListener {

	private LoginActivity mActivity;

	public LoginAcitivityListener(LoginActivity activity) {
		mActivity = activity;
		showLegacyViews();
		addListener();
	}

	/**
	 * activity_login 与新版登录页共用：显示本页的密码框和登录按钮，隐藏新版的标题栏、密码框和按钮
	 */
	private void showLegacyViews() {
		setVisibility(R.id.yx_login_new_header, View.GONE);
		setVisibility(R.id.yx_login_new_password, View.GONE);
		setVisibility(R.id.yx_login_new_submit, View.GONE);
		setVisibility(R.id.yx_login_legacy, View.VISIBLE);
	}

	private void setVisibility(int id, int visibility) {
		View view = mActivity.findViewById(id);
		// Any of these ids may be absent from the inflated layout; a missing view is skipped
		// instead of failing.
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	private void addListener() {
		// The login button starts disabled here, and nothing in this class enables it again.
		mActivity.getBtnLogin().setEnabled(false);
		mActivity.getTvRegister().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.startActivity(new Intent(mActivity, RegisterAcitivity.class));
			}
		});
		mActivity.getTvRetrievePwd().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.startActivity(new Intent(mActivity, RetrievePwdActivity.class));
			}
		});
		mActivity.getIvAccountClear().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.getEtAccount().setText("");
			}
		});
		mActivity.getIvPwdClear().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.getEtPassword().setText("");
			}
		});
		mActivity.getBtnLogin().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String account = mActivity.getEtAccount().getText().toString().trim();
				String password = mActivity.getEtPassword().getText().toString().trim();
				// Both values are trimmed, so spaces around the password are dropped too. An empty
				// field is sent as an empty string, because nothing here checks it.
				new LoginAsyncTask(mActivity).execute(account, password);
			}
		});
	}
}
