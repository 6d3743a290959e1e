/*
 * Main screen with two tabs whose fragments sit in one container and are switched by show and
 * hide, so each one keeps its views. onCreate reuses fragments restored by tag, selects the first
 * tab, and starts a thread that checks for an update. Back has to be pressed twice within two
 * seconds to finish.
 */
package com.yx19196.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.yx19196.fragment.FindFragment;
import com.yx19196.fragment.MyFragment;
import com.yx19196.handler.UpdateVersionHandler;
import com.yx19196.handler.UpdateVersionThread;
import com.yx19196.utils.Utils;
import com.yx19196.yllive.R;

/**
 * 主页面：“发现”和“我的”两个页签
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private static final int COLOR_SELECTED = Color.parseColor("#FF8400");
	private static final int COLOR_NORMAL = Color.parseColor("#666666");

	public FindFragment findFragment;
	public MyFragment myFragment;
	private TextView tvTabFind;
	private TextView tvTabMy;
	private long exitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yx_main);
		Utils.initImageLoader(this);
		tvTabFind = (TextView) findViewById(R.id.yx_tab_find);
		tvTabMy = (TextView) findViewById(R.id.yx_tab_my);
		tvTabFind.setOnClickListener(this);
		tvTabMy.setOnClickListener(this);
		findFragment = (FindFragment) getSupportFragmentManager().findFragmentByTag("find");
		myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my");
		// Fragments come back by tag after the activity is recreated, so new ones are added only
		// when one of them is missing.
		if (findFragment == null || myFragment == null) {
			findFragment = new FindFragment();
			myFragment = new MyFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.yx_main_content, findFragment, "find")
					.add(R.id.yx_main_content, myFragment, "my")
					.hide(myFragment)
					.commit();
		}
		// Always opens on the first tab, even after the activity is recreated.
		selectTab(0);
		// 检查更新
		new UpdateVersionThread(this, new UpdateVersionHandler(this)).start();
	}

	@Override
	public void onClick(View v) {
		if (v == tvTabFind) {
			selectTab(0);
		} else if (v == tvTabMy) {
			selectTab(1);
		}
	}

	/**
	 * 切换页签：0 发现，1 我的
	 */
	private void selectTab(int index) {
		if (index == 0) {
			getSupportFragmentManager().beginTransaction().show(findFragment).hide(myFragment).commit();
		} else {
			getSupportFragmentManager().beginTransaction().show(myFragment).hide(findFragment).commit();
		}
		// Only indexes 0 and 1 are expected. Any other index shows the second tab but colours
		// neither label as selected.
		tvTabFind.setTextColor(index == 0 ? COLOR_SELECTED : COLOR_NORMAL);
		tvTabMy.setTextColor(index == 1 ? COLOR_SELECTED : COLOR_NORMAL);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a first press at time t shows the toast. A second press within 2000 ms
			// finishes the activity; a later press shows the toast again and resets t.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Back is consumed in both branches, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
