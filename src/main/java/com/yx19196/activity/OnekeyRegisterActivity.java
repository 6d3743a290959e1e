/*
 * Generates a default account name, lets the user type a password, and enables the register button
 * only when both trimmed fields are longer than five characters. A click on register rejects names
 * that begin with a digit; otherwise an AsyncTask sends the registration off the UI thread through
 * LoginHttpRequest. On success the JSON reply is parsed and the account is stored in the local
 * login database, the global Constant fields and the preferences. A PersonalInfo event of type 4
 * is then posted on EventBus and the screen closes; on failure the server's message or a generic
 * one is shown. The agreement link opens UserAgreementActivity.
 */
package com.yx19196.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sobot.chat.R;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.LoginResponseVo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.bean.UserLoginInfoVo;
import com.yx19196.db.UserLoginInfoDao;
import com.yx19196.global.Constant;
import com.yx19196.service.LoginHttpRequest;
import com.yx19196.utils.PrefUtils;
import com.yx19196.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnekeyRegisterActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener 
{
	
	
	/**
	 * 用户账号
	 */
	private EditText etAccount;
	/**
	 * 用户密码
	 */
	private EditText etPwd;
	/**
	 * 注册按钮
	 */
	private Button btnRegister;
	/**
	 * 服务协议
	 */
	private TextView tvUserAgreement;
	private String loginName="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// requestWindowFeature has to run before any content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_list_item_robot_voice);
		setTitle("一键注册");
		initView();
	}

	private void initView()
	 {
		etAccount = (EditText) findViewById(R.string.sobot_cancel);
	    etPwd = (EditText) findViewById(R.string.sobot_clear_records);
	    // Focus goes to the password field, because the account field is already filled with a
	    // generated name.
	    etPwd.setFocusable(true); 
	    etPwd.requestFocus(); 
	    etPwd.setFocusableInTouchMode(true); 
		btnRegister = (Button) findViewById(R.string.sobot_search_header);
		tvUserAgreement = (TextView) findViewById(R.string.sobot_network_isnot_available);
		// substring(8) drops the eight yyyyMMdd digits and keeps the six HHmmss digits, so the
		// generated name is two random characters plus six digits, eight characters in all.
		String date = Utils.getFormatDateTime(new Date(), "yyyyMMddHHmmss");
		// 两个随机字符加上时间的时分秒部分作为账号
		loginName=""+Utils.getRandomCharacter()+Utils.getRandomCharacter()+date.substring(8, date.length());
		// The text is set before the listeners are added at the lines below, so this does not
		// trigger onTextChanged. The button keeps its layout state until the first edit.
		etAccount.setText(loginName);
		
		
		btnRegister.setOnClickListener(this);
		tvUserAgreement.setOnClickListener(this);
		
		etAccount.addTextChangedListener(this);
		etPwd.addTextChangedListener(this);
	  
	 }

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
		// Both checks use trimmed lengths, so each field needs at least six non-blank-edge
		// characters. With 5 and 8, the button stays disabled.
		int etAccountCodeLength = etAccount.getText().toString().trim().length();
		int etPwdCodeLength = etPwd.getText().toString().trim().length();
		if (etAccountCodeLength > 5 && etPwdCodeLength > 5)
		{
			btnRegister.setEnabled(true);
		} else
		{
			btnRegister.setEnabled(false);
		}
	}

	 @Override
	 public void afterTextChanged(Editable s) {

	 }

	 @Override
	 public void beforeTextChanged(CharSequence s, int start, int count,
										int after)
			 {

	 }
	
	@Override
	public void onClick(View v)  
	{
		switch (v.getId())
			{
			//注册按钮点击
			case R.string.sobot_search_header:
					String account = etAccount.getText().toString().trim();
					// With matches(), this is true only when the name starts with one or more
					// digits. "9abc" is rejected and "a9bc" passes.
					Pattern p = Pattern.compile("^(\\d+)(.*)"); 
					Matcher m = p.matcher(account); 
					if(m.matches()){
						Toast.makeText(this, "只能以字母开头注册", Toast.LENGTH_SHORT).show();
					}else{
						// A fresh task is created on every click, because an AsyncTask instance
						// can be executed only once.
						RegisterThread registerTask=new RegisterThread();  
				        registerTask.execute();
					}
				break;
				//服务协议
				case R.string.sobot_network_isnot_available:
					Intent intent = new Intent(OnekeyRegisterActivity.this, UserAgreementActivity.class);
					startActivity(intent);
				break;
			}
		
	}
	 /**
	  *注册线程请求
	  */
	 class RegisterThread extends AsyncTask<String, String, HttpPostResultVo> 
	 {  	
		private String userName;
		private String userPassword;
        @Override  
        protected void onPreExecute() {  
        	showLoading("注册中,请稍候...");
        }  
        @Override  
        protected HttpPostResultVo doInBackground(String... params) 
        {   

			    userName = etAccount.getText().toString().trim();
			    userPassword=etPwd.getText().toString().trim();
			    HttpPostResultVo resultVo=null;
				try {
					// If NameNotFoundException is thrown, the trace is printed and null is
					// returned to onPostExecute.
					resultVo = LoginHttpRequest.getInstance().toRegister(userName, userPassword, null, OnekeyRegisterActivity.this, true);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				
			return resultVo;  

        }  
        @Override  
        protected void onPostExecute(HttpPostResultVo result) {  
            super.onPostExecute(result);
            dismissLoading();
            // The reply is parsed only for RESULT_OK. Any other code shows the result content
            // directly as the toast text.
            if(result.getResultCode()==HttpRequest.RESULT_OK){
            	Gson gson=new Gson();
            	LoginResponseVo resultVo=null;
            	try {
            		// Parse errors are swallowed and leave resultVo null, which leads to the
            		// generic network toast below.
            		resultVo = gson.fromJson(result.getResultContent(), LoginResponseVo.class);
            	} catch (Exception e) {
        		}
            	if(resultVo!=null){
	            	// A state of "1" means the registration succeeded. Any other state shows the
	            	// server's errcMsg.
	            	if(resultVo.getState().equals("1")){
	            		//注册成功
	            		UserLoginInfoDao mUserLoginDao=new UserLoginInfoDao(OnekeyRegisterActivity.this);
	            		UserLoginInfoVo user=new UserLoginInfoVo();
	            		user.setUserName(resultVo.getUsername());
	            		// The username comes from the server reply, but the password is read from
	            		// the field as typed, untrimmed.
	            		user.setPassWord(getEtPwd().getText().toString());
	            		user.setLastLoginTime(Utils.getCurrentTime());
	            		mUserLoginDao.insert(user);
	            		
	            		ShowToast("恭喜您,注册成功!");
	            		// The same three values go into the Constant fields and into preferences
	            		// under the keys "username", "token" and "gametoken".
	            		Constant.USERNAME = resultVo.getUsername();
	            		Constant.TOKEN = resultVo.getToken();
	            		Constant.GAMETOKEN = resultVo.getGameToken();
	    				//将账号信息保存到sp
	    				PrefUtils.setString(OnekeyRegisterActivity.this, "username", resultVo.getUsername());
	    				PrefUtils.setString(OnekeyRegisterActivity.this, "token", resultVo.getToken());
	    				PrefUtils.setString(OnekeyRegisterActivity.this, "gametoken", resultVo.getGameToken());
	    				
	    				PersonalInfo pInfo=new PersonalInfo();
	    				pInfo.setType(4);
	    				EventBus.getDefault().post(pInfo);
	            		finish();
	            	}else{
	            		Toast.makeText(OnekeyRegisterActivity.this, resultVo.getErrcMsg(), Toast.LENGTH_SHORT).show();
	            	}
            	}else{
            		ShowToast("注册失败，请检查网络是否正常，稍后重试！");
            	}
            }else{
            	Toast.makeText(OnekeyRegisterActivity.this, result.getResultContent(), Toast.LENGTH_SHORT).show();
            }
        } 
       
	 }
	/**
	 * The background task reads the password field through this getter when it saves the new
	 * account.
	 */
	public EditText getEtPwd() {
		return etPwd;
	}
	public void setEtPwd(EditText etPwd) {
		this.etPwd = etPwd;
	}
	
}
