/*
 * A FragmentPagerAdapter that pages through a fragment list supplied by the caller, one fragment
 * per position.
 */
package com.yx19196.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 存号箱页面 (礼包、代金券) 的适配器
 */
public class DepositBoxAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragmentList;

	public DepositBoxAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages; getItem itself does not check for null.
		return fragmentList == null ? 0 : fragmentList.size();
	}
}
