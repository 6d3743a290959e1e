/*
 * A BaseWebActivity that opens Constant.SERVICE_PAGE titled "联系客服" when the Intent gives no url or
 * title.
 */
package com.yx19196.activity;

import com.yx19196.global.Constant;

/**
 * 联系客服网页
 */
public class CustomerServiceActivity extends BaseWebActivity {

	@Override
	protected String getDefaultUrl() {
		return Constant.SERVICE_PAGE;
	}

	@Override
	protected String getDefaultTitle() {
		return "联系客服";
	}
}
