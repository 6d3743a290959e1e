/*
 * Base fragment that splits setup into two hooks. onCreateView returns the view built by initView,
 * and initData runs from onActivityCreated, after that view exists, so subclasses can fill views
 * they created. mActivity is cached in onCreate, before either hook runs.
 */
package com.yx19196.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：initView 创建页面，initData 在页面创建后加载数据
 */
public abstract class BaseFragment extends Fragment {

	protected Activity mActivity;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return initView();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	/**
	 * 创建页面
	 */
	public abstract View initView();

	/**
	 * 加载数据
	 */
	public void initData() {
	}
}
