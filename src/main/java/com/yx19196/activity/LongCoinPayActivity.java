/*
 * A BaseWebActivity that opens Constant.PAY_PAGE with Constant.GAMETOKEN appended as the Token
 * query parameter when no url is given.
 */
package com.yx19196.activity;

import com.yx19196.global.Constant;

/**
 * 龙币充值及活动网页
 */
public class LongCoinPayActivity extends BaseWebActivity {

	@Override
	protected String getDefaultUrl() {
		return Constant.PAY_PAGE + "?Token=" + Constant.GAMETOKEN;
	}

	@Override
	protected String getDefaultTitle() {
		return "龙币充值";
	}
}
