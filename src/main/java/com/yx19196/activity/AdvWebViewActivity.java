/*
 * A BaseWebActivity that opens MainActivity when it closes.
 */
package com.yx19196.activity;

import android.content.Intent;

/**
 * 开机广告网页，关闭后进入主页面
 */
public class AdvWebViewActivity extends BaseWebActivity {

	@Override
	public void finish() {
		// A repeated finish() call starts MainActivity only once.
		if (!isFinishing()) {
			startActivity(new Intent(this, MainActivity.class));
		}
		super.finish();
	}
}
