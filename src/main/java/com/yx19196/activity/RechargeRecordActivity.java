/*
 * Shows a title-less screen whose heading is set through setTitle, with the base class's top-right
 * view hidden.
 */
package com.yx19196.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 修改密码
 */
public class RechargeRecordActivity extends BaseActivity 
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		initTitle();
		
		initView();
	}

	private void initTitle() 
	{
		setTitle("修改密码");
		mTopRight.setVisibility(View.GONE);
	}

	private void initView()
	{

	}
}
