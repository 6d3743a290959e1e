/*
 * Shows the user agreement. After a title-less layout is set and the inherited header is
 * configured, a raw text resource is read into a string and shown in a TextView.
 */
package com.yx19196.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sobot.chat.R;
import com.yx19196.utils.Utils;

import java.io.InputStream;

/**
 * 用户协议
 * 
 */

public class UserAgreementActivity extends BaseActivity {

	private TextView tvAgreement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_layout_chat_bottom);
		initTitle();
		tvAgreement = (TextView) findViewById(R.string.sobot_ok);
		InputStream inputStream = getResources().openRawResource(
				com.yx19196.yllive.R.raw.yl_agreement);// 读取用户协议文本资源
		String agreementText = Utils.getTXT2String(inputStream);
		tvAgreement.setText(agreementText);// 设置用户协议内容
	}

	private void initTitle() {
		setTitle("用户协议");
		// mTopRight comes from BaseActivity and is hidden because this page needs no top-right
		// action.
		mTopRight.setVisibility(View.GONE);
	}
}
