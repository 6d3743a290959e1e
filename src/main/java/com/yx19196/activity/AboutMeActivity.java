/*
 * Shows the app's versionName from PackageManager on the about screen, with the shared top bar's
 * right button hidden.
 */
package com.yx19196.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 关于我们：应用名称及版本
 */
public class AboutMeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yx_about_me);
		setTitle("关于我们");
		mTopRight.setVisibility(View.GONE);
		TextView tvVersion = (TextView) findViewById(R.id.yx_about_version);
		String versionName = null;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// When the package lookup fails the label stays empty instead of reading "版本号：null".
		tvVersion.setText(versionName == null ? "" : "版本号：" + versionName);
	}
}
