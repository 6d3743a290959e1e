/*
 * Walks the user through setting a phone as security info in three stages on one screen: password
 * check, phone entry with a code request, then code entry and binding. Each stage reuses the same
 * input field and confirm button, swapping the input type, the hint text and the confirm click
 * listener, so one button drives the next step. The network work runs in CheckPwdAsynctask,
 * GetCodeAsyncTask and BindPhoneAsyncTask, each given this activity; nothing in this class calls
 * the public secondStage or thirdStage. Once binding succeeds, the bound phone is reported through
 * EventBus as a type-7 PersonalInfo.
 */
package com.yx19196.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sobot.chat.R;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.handler.BindPhoneAsyncTask;
import com.yx19196.handler.CheckPwdAsynctask;
import com.yx19196.handler.GetCodeAsyncTask;
import com.yx19196.utils.Utils;

import de.greenrobot.event.EventBus;

public class BindSafetyActivity extends BaseActivity{

	private TextView tvStageTwo;   // 第二阶段顶部色块；
	private TextView tvStageTwoText; // 第二阶段文字；
	private TextView tvStageThree; // 第三阶段顶部色块；
	private TextView tvStageThreeText; // 第三阶段文字；
	
	private TextView tvTips;      // 提示信息
	private EditText etSecurity;  // 密保信息
	private Button btnConfirm;    // 下一步确认按钮；
	public Button btnGetCode;	    // 获取验证码
	private LinearLayout llMain;  // 设定密码及输入手机号发送验证码布局
	private LinearLayout llNewMain; // 已设置密码成功的布局
	private TextView tvPhoneError; // 手机号错误时提示语
	
	private String mUserName;    // 用户名
	private String mBindPone;    // 已绑定的手机号码
	private String mUserInputPhone; // 用户输入的手机号码；
	private String mCode;          // 验证码
	
	private BindPhoneAsyncTask bPhoneAsyncTask;  // 绑定手机号的 AsyncTask;
	private GetCodeAsyncTask codeAsyncTask; 	// 获取 验证码 的 AsyncTask
	private CheckPwdAsynctask pwdAsynctask;	// 检查密码修改密保的async
	/**
	 * Stays null until thirdStage; once set, both back and the title back button report it instead
	 * of simply closing.
	 */
	String trturnPhone;	// 绑定成功后返回的手机号
	public final int UPDATE_TIMER = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindsafety);
		initTitle();
		// Sets the public field inherited from BaseActivity.
		context = this;
		// AccountSafetyActicity fills both extras; the phone it passes may be null or empty.
		mUserName = getIntent().getExtras().getString("userName");
		mBindPone = getIntent().getExtras().getString("bindPhone");
		initView();
		// Masks the password typed in the first stage.
		etSecurity.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// First-stage listener; secondStage and secondNextStage later replace it.
		btnConfirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstStage();
			}
		});
	}
	
	private void initTitle(){
		this.setTitle("设置密保");
		mTopRight.setVisibility(View.GONE);
	}
	
	private void initView(){
		tvStageTwo = (TextView)findViewById(R.id.tv_stage_two);
		tvStageTwoText = (TextView)findViewById(R.id.tv_stage_two_text);
		tvStageThree = (TextView)findViewById(R.id.tv_stage_three);
		tvStageThreeText = (TextView)findViewById(R.id.tv_stage_three_text);
		tvTips = (TextView)findViewById(R.id.tv_tips);
		tvPhoneError = (TextView)findViewById(R.id.tv_phone_error);
		etSecurity = (EditText)findViewById(R.id.et_security);
		btnConfirm = (Button)findViewById(R.id.btn_confirm);
		llMain = (LinearLayout)findViewById(R.id.ll_main);
		llNewMain = (LinearLayout)findViewById(R.id.ll_new_main);
		btnGetCode = (Button) findViewById(R.id.btn_getcode);
	}
	
	// 设置密保阶段
	private void firstStage(){
		String userInputPwd = etSecurity.getText().toString().trim();
		// Blank or whitespace-only input stops here with a toast.
		if(TextUtils.isEmpty(userInputPwd)){
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		}else{
			pwdAsynctask = new CheckPwdAsynctask(this);
			// Sends the user name and password, with the third argument passed as null.
			pwdAsynctask.execute(mUserName, userInputPwd, null);
		}
	}
	
	// 第二阶段
	public void secondStage(){
		// Clears the password so it does not stay in the field that is now reused for the phone
		// number.
		etSecurity.setText("");
		tvTips.setText("请先输入手机号码");
		btnConfirm.setText("获取验证码");
		tvStageTwo.setBackgroundResource(R.drawable.sobot_pop_voice_send_anime_3);
		etSecurity.setInputType(InputType.TYPE_CLASS_PHONE);
		tvStageTwoText.setTextColor(Color.parseColor("#FF8400"));
		// Replaces the password-check listener, so further taps validate a phone number.
		btnConfirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mUserInputPhone = etSecurity.getText().toString().trim();
				// Checks run in order: format through Utils.isMobileNo, then presence and an exact
				// length of 11, which shows the inline error, then a match with the already bound
				// number. Only a number that passes all three requests a code.
				if(!Utils.isMobileNo(mUserInputPhone)){
					Toast.makeText(BindSafetyActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				}else if(TextUtils.isEmpty(mUserInputPhone) || mUserInputPhone.length() != 11){
					tvPhoneError.setVisibility(View.VISIBLE);
				}else if(mUserInputPhone.equals(mBindPone)){
					Toast.makeText(BindSafetyActivity.this, "此手机已绑定到该帐号", Toast.LENGTH_SHORT).show();
				}else{
					codeAsyncTask = new GetCodeAsyncTask(BindSafetyActivity.this);
					codeAsyncTask.execute(mUserInputPhone);
					// Switches to code entry at once, without waiting for the request's result.
					secondNextStage();
				}
			}
		});
	}
	
	// 验证码已发送，等待输入验证码
	protected void secondNextStage() {
		etSecurity.setText("");
		// Shows the number with its fifth to eighth characters masked, for example "13912345678"
		// as "1391****678".
		tvTips.setText("已经给手机" + mUserInputPhone.replace(mUserInputPhone.substring(4, 8), "****") + "发送验证码");
		tvPhoneError.setVisibility(View.GONE);
		btnConfirm.setText("确认验证码");
		btnGetCode.setVisibility(View.VISIBLE);
		etSecurity.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Resends a code to the number entered in the phone stage.
		btnGetCode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				codeAsyncTask = new GetCodeAsyncTask(BindSafetyActivity.this);
				codeAsyncTask.execute(mUserInputPhone);
			}
		});
		// Replaces the code-request listener, so confirm now submits the code.
		btnConfirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				bindPhone();
			}
		});
	}
	
	// 绑定手机
	protected void bindPhone() {
		mCode = etSecurity.getText().toString().trim();
		// An empty code only shows a toast; otherwise the user name, phone and code go to the bind
		// task in that order.
		if(TextUtils.isEmpty(mCode)){
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		}else{
			bPhoneAsyncTask = new BindPhoneAsyncTask(this);
			bPhoneAsyncTask.execute(mUserName, mUserInputPhone, mCode);
		}
	}

	// 第三阶段； 页面表现
	public void thirdStage(String budingPhone)
	{
		// Stored so that back navigation can report it.
		trturnPhone = budingPhone;
		llMain.setVisibility(View.GONE);
		tvStageThree.setBackgroundResource(R.drawable.sobot_pop_voice_send_anime_3);
		tvStageThreeText.setTextColor(Color.parseColor("#FF8400"));
		llNewMain.setVisibility(View.VISIBLE);
		mTopBack.setVisibility(View.VISIBLE);
		// Overrides BaseActivity's finish-only back listener, so the title back button also
		// reports the bound phone.
		mTopBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				returnData(trturnPhone);
			}
		});
	}
	/**
	 * 按返回键触发的事件
	 */
	@Override
	public void onBackPressed() {
		// Before binding succeeds, back behaves as usual; after it, back posts the result and
		// closes the screen.
		if(!TextUtils.isEmpty(trturnPhone)){
			returnData(trturnPhone);
		}else{
			
			super.onBackPressed();
		}
	}
	
	/**主动发送事件
	 * @param param 参数
	 */
	private void returnData(String param){
		// Type 7 marks this event as a phone-binding result for EventBus subscribers of
		// PersonalInfo.
		PersonalInfo info = new PersonalInfo();
		info.setType(7);
		info.setBindPhone(param);
		EventBus.getDefault().post(info);
		finish();
	}
	
}
