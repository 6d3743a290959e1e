/*
 * Shows the signed-in user's name and a masked form of the phone number passed in the "bindPhone"
 * extra. The continue button opens BindSafetyActivity with the same name and phone, then closes
 * this screen. It relies on BaseActivity for the title bar, so requestWindowFeature runs before
 * super.onCreate and setContentView runs after it.
 */
package com.yx19196.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sobot.chat.R;
import com.yx19196.global.Constant;

public class AccountSafetyActicity extends BaseActivity implements OnClickListener{
	private TextView tvPhone;     // 手机号;
	private TextView tvUserName;  // 用户名；
	private Button btnContinue;   // 确认;
	
	private String mPhone;        // 已绑定的手机号码；
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountsafety);
		initTitle();
		initView();
		// Read after initView so tvPhone already exists; an empty or missing value leaves the
		// phone label as the layout set it.
		mPhone = getIntent().getExtras().getString("bindPhone");
		if(!TextUtils.isEmpty(mPhone)){
			// Masks the fifth to eighth characters; for example "13912345678" becomes
			// "1391****678".
			String phone = mPhone.replace(mPhone.substring(4, 8), "****");
			tvPhone.setText(phone);
		}
		tvUserName.setText(Constant.USERNAME);
		btnContinue.setOnClickListener(this);
	}
	
	private void initView(){
		tvPhone = (TextView)findViewById(R.id.tv_phone);
		tvUserName = (TextView)findViewById(R.id.tv_username);
		btnContinue = (Button)findViewById(R.id.btn_continue);

	}
	
	private void initTitle(){
		this.setTitle("设置密保");
		mTopRight.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if(v == btnContinue){
			Intent intent = new Intent(this, BindSafetyActivity.class);
			intent.putExtra("userName", Constant.USERNAME);
			intent.putExtra("bindPhone", mPhone);
			startActivity(intent);
			// Finishing here removes this screen from the back stack, so backing out of the bind
			// screen skips it.
			finish();
		}
	}
	
	
}
