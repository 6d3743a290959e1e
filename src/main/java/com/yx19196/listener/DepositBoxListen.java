/*
 * Wires the deposit-box screen: a back button that closes the activity, two tab labels that switch
 * a two-page ViewPager, and an indicator line under the tabs. Page scrolls slide the line
 * smoothly, while page selection turns the chosen label orange and the other grey and snaps the
 * line into place. The constructor registers every listener and then calls onPageSelected(0), so
 * the first tab looks selected before any swipe happens.
 */
package com.yx19196.listener;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.yx19196.activity.DepositBoxActivity;

/**
 * 存号箱页面的事件：返回、切换礼包/代金券页面，移动页签下的指示线
 */
public class DepositBoxListen implements ViewPager.OnPageChangeListener {

	private static final int COLOR_SELECTED = Color.parseColor("#FF8400");
	private static final int COLOR_NORMAL = Color.parseColor("#666666");

	private DepositBoxActivity mActivity;

	public DepositBoxListen(DepositBoxActivity activity) {
		mActivity = activity;
		addListener();
		onPageSelected(0);
	}

	private void addListener() {
		mActivity.getmTopBack().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
		mActivity.getTvBag().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.getVpDepositBox().setCurrentItem(0);
			}
		});
		mActivity.getTvVoucher().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.getVpDepositBox().setCurrentItem(1);
			}
		});
		mActivity.getVpDepositBox().addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Adding the offset lets the line follow the finger: at position 0 with offset 0.5 it sits
		// halfway between the two tabs.
		moveTabLine(position + positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		mActivity.getTvBag().setTextColor(position == 0 ? COLOR_SELECTED : COLOR_NORMAL);
		mActivity.getTvVoucher().setTextColor(position == 1 ? COLOR_SELECTED : COLOR_NORMAL);
		moveTabLine(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 指示线宽为半屏，随页面移动
	 */
	private void moveTabLine(float position) {
		int width = mActivity.getResources().getDisplayMetrics().widthPixels / 2;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActivity.getmTabLineIv().getLayoutParams();
		params.width = width;
		// Example: on a 1080-pixel-wide screen the width is 540, so page 1 gives leftMargin 540
		// and a scroll at 0.5 gives 270. The cast needs the line's parent to be a LinearLayout.
		params.leftMargin = (int) (position * width);
		mActivity.getmTabLineIv().setLayoutParams(params);
	}
}
