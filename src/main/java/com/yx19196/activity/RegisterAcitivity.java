/*
 * Drives a phone registration form in which three text fields share one TextWatcher. The watcher
 * enables the get-code view and the register button and shows the clear icon. onCreate requests no
 * title, inflates the layout, sets the title, looks up the views and attaches the watcher. It then
 * builds a RegisterActivityListener with this activity and subscribes to EventBus, which onDestroy
 * undoes. A PersonalInfo event of type 4 closes the screen. Public getters and setters expose the
 * views and countDown to other classes.
 */
package com.yx19196.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sobot.chat.R;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.listener.RegisterActivityListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 注册页面
 */
public class RegisterAcitivity extends BaseActivity implements TextWatcher
{
	
	/**
	 * 用户手机号
	 */
	private EditText etAccount;
	/**
	 * 用户密码
	 */
	private EditText etPwd;
	/**
	 * 验证码
	 */
	private EditText etMsgCode;
	/**
	 * 获取验证码
	 */
	private TextView tvGetCode;
	/**
	 * 是否已有账号，点击登录
	 */
	private TextView tvLogin;
	
	/**
	 * 注册按钮
	 */
	private Button btnRegister;
	/**
	 * 清除输入框内容
	 */
	private ImageView ivAccountClear;
	/**
	 * 服务协议
	 */
	private TextView tvUserAgreement;
	/**
	 * 一键注册
	 */
	private TextView tvOneKeyRegister;
	
	/**
	 * Remaining countdown for the code request; while it is above zero, onTextChanged keeps the
	 * get-code view disabled.
	 */
	private int countDown=0;
	/**
	 * Built after initView and bindEvent, so every view field is already assigned when it receives
	 * this activity.
	 */
	RegisterActivityListener activityListener;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// Window features can't be requested once content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_list_item_wo_image);
		
		initTitle();
		
		initView();
		
		bindEvent();
		activityListener=new RegisterActivityListener(RegisterAcitivity.this);
		 // Paired with the unregister in onDestroy; without it the default bus would keep a
		 // reference to the finished activity.
		 EventBus.getDefault().register(this);
	} 
	/**
	 * Delivered on the main thread, so finish() runs on the UI thread; event types other than 4
	 * are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(PersonalInfo event) 
	{
		switch (event.getType())
		{
			case 4:
				finish();
				break; 
		}
	}
	private void bindEvent() 
	{
		// All three fields share this watcher, so an edit in any of them re-checks every rule in
		// onTextChanged.
		etAccount.addTextChangedListener(this);
		etPwd.addTextChangedListener(this);
		etMsgCode.addTextChangedListener(this);
		
	}

	private void initView()
	{
		// Reuses the base class's top-right view as the login link instead of a view from the
		// layout.
		tvLogin = mTopRight;
		etAccount = (EditText) findViewById(R.string.sobot_cancel);
		ivAccountClear = (ImageView) findViewById(R.string.sobot_prompt);
		etMsgCode = (EditText) findViewById(R.string.sobot_questionone);
		etPwd = (EditText) findViewById(R.string.sobot_clear_records);
		btnRegister = (Button) findViewById(R.string.sobot_search_header);
		tvGetCode = (TextView) findViewById(R.string.sobot_edittext_hint);
		tvUserAgreement = (TextView) findViewById(R.string.sobot_network_isnot_available);
		tvOneKeyRegister=(TextView)findViewById(R.string.sobot_chat_content);
		
	}

	private void initTitle() 
	{
		setTitle("手机注册");
		setLoginOrRes("登录");
	}
	
	
	@Override
    protected void onDestroy() 
    {
       super.onDestroy();
       EventBus.getDefault().unregister(this);
    }
	

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Lengths are taken after trim(), so a field holding only spaces counts as empty.
		int etAccountCodeLength = etAccount.getText().toString().trim().length();
		int etPwdCodeLength = etPwd.getText().toString().trim().length();
		int etMsgCodeLength = etMsgCode.getText().toString().trim().length();
		// Example: 11 characters with countDown 0 enables get-code, while 10 characters, or 11
		// with countDown 30, disables it.
		if (etAccountCodeLength == 11 && countDown <= 0)
		{
			tvGetCode.setEnabled(true);
		} else 
		{
			tvGetCode.setEnabled(false);
		}

		// Register needs an 11-character account, exactly 6 code characters and a password of 6 or
		// more; a 5-character password such as "abcde" keeps it disabled.
		if (etAccountCodeLength == 11  && etMsgCodeLength == 6 && etPwdCodeLength > 5)
		{
			btnRegister.setEnabled(true);
		} else
		{
			btnRegister.setEnabled(false);
		}

		// The clear icon shows whenever the trimmed account text is non-empty.
		if (etAccountCodeLength > 0) 
		{
			ivAccountClear.setVisibility(View.VISIBLE);
		} else 
		{
			ivAccountClear.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}
	
	public Button getBtnRegister() 
	{
		return btnRegister;
	}

	public void setBtnRegister(Button btnRegister)
	{
		this.btnRegister = btnRegister;
	}

	public TextView getTvGetCode() 
	{
		return tvGetCode;
	}

	public void setTvGetCode(TextView tvGetCode) 
	{
		this.tvGetCode = tvGetCode;
	}

	public TextView getTvLogin() 
	{
		return tvLogin;
	}

	public void setTvLogin(TextView tvLogin)
	{
		this.tvLogin = tvLogin;
	}

	public EditText getEtAccount() 
	{
		return etAccount;
	}

	public void setEtAccount(EditText etAccount)
	{
		this.etAccount = etAccount;
	}

	public ImageView getIvAccountClear()
	{
		return ivAccountClear;
	}

	public void setIvAccountClear(ImageView ivAccountClear) 
	{
		this.ivAccountClear = ivAccountClear;
	}

	public EditText getEtMsgCode()
	{
		return etMsgCode;
	}

	public void setEtMsgCode(EditText etMsgCode) 
	{
		this.etMsgCode = etMsgCode;
	}

	public EditText getEtPwd() 
	{
		return etPwd;
	}

	public void setEtPwd(EditText etPwd)
	{
		this.etPwd = etPwd;
	}

	/**
	 * A value set here only affects the get-code view on the next text change, because nothing
	 * re-runs onTextChanged.
	 */
	public int getCountdown() 
	{
		return countDown;
	}

	public void setCountdown(int countdown) 
	{
		this.countDown = countdown;
	}

	public TextView getTvUserAgreement()
	{
		return tvUserAgreement;
	}

	public void setTvUserAgreement(TextView tvUserAgreement) 
	{
		this.tvUserAgreement = tvUserAgreement;
	}

	public TextView getTvOneKeyRegister()
	{
		return tvOneKeyRegister;
	}

	public void setTvOneKeyRegister(TextView tvOneKeyRegister)
	{
		this.tvOneKeyRegister = tvOneKeyRegister;
	}
}
