/*
 * Runs the password reset form, in which the account, code and new-password fields share one
 * TextWatcher. The watcher enables the get-code view and the reset button. onCreate requests no
 * title, inflates the layout and sets the title with the top-right view hidden. It then looks up
 * the views, underlines the customer-service text and attaches the watcher. Last, it builds a
 * RetrievePwdActivityListener with this activity. Getters and setters expose the views and
 * countDown.
 */
package com.yx19196.activity;

import android.graphics.Paint;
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
import com.yx19196.listener.RetrievePwdActivityListener;

/**
 * 找回密码
 */
public class RetrievePwdActivity extends BaseActivity implements TextWatcher
{
	
	/**
	 * 用户手机号
	 */
	private EditText etAccount;
	/**
	 * 验证码
	 */
	private EditText etMsgCode;
	/**
	 * 新密码
	 */
	private EditText etPwd;
	/**
	 * 获取验证码
	 */
	private TextView tvGetCode;
	/**
	 * 找回密码按钮
	 */
	private Button btnReset;
	/**
	 * 联系客服
	 */
	private TextView tvCusService;
	/**
	 * 清除输入框内容
	 */
	private ImageView ivAccountClear;
	
	/**
	 * Remaining countdown for the code request; a value above zero keeps get-code disabled in
	 * onTextChanged.
	 */
	private int countDown=0;
	RetrievePwdActivityListener activityListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// Must come before super.onCreate and setContentView, because window features can't be
		// requested after content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_list_item_wo_text);
		
		initTitle();
		
		initView();
		
		bindEvent();
		// Constructed last, so the listener receives this activity with every view field already
		// assigned.
		activityListener=new RetrievePwdActivityListener(RetrievePwdActivity.this);
		
	}

	private void bindEvent()
	{
		// One shared watcher, so editing any of the three fields re-evaluates both enable rules.
		etAccount.addTextChangedListener(this);
		etMsgCode.addTextChangedListener(this);
		etPwd.addTextChangedListener(this);
	}

	private void initView()
	{
		etAccount = (EditText) findViewById(R.string.sobot_voiceTooShort);
		ivAccountClear = (ImageView) findViewById(R.string.sobot_prompt);
		etMsgCode = (EditText) findViewById(R.string.sobot_questionone);
		etPwd = (EditText) findViewById(R.string.sobot_clear_records);
		tvGetCode = (TextView) findViewById(R.string.sobot_edittext_hint);
		tvCusService = (TextView) findViewById(R.string.sobot_questiontwo);
		// setFlags replaces the paint's whole flag set with the underline flag alone.
		tvCusService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		btnReset = (Button) findViewById(R.string.sobot_voiceTooLong);
	}

	private void initTitle() 
	{
		setTitle("找回密码");
		mTopRight.setVisibility(View.GONE);
	
	}
	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Trimmed lengths, so surrounding spaces do not count toward any threshold.
		int etAccountCodeLength = etAccount.getText().toString().trim().length();
		int etMsgCodeLength = etMsgCode.getText().toString().trim().length();
		int etPwdCodeLength = etPwd.getText().toString().trim().length();
		// The account rule here is 6 or more characters: 6 with countDown 0 enables get-code,
		// while 5 does not.
		if (etAccountCodeLength > 5 && countDown <= 0)
		{
			tvGetCode.setEnabled(true);
		} else 
		{
			tvGetCode.setEnabled(false);
		}
		// Reset needs an account of 6 or more characters, exactly 6 code characters and a password
		// of 6 or more; e.g. code "12345" keeps it disabled.
		if (etAccountCodeLength > 5 && etMsgCodeLength == 6 && etPwdCodeLength > 5)
		{
			btnReset.setEnabled(true);
		} else 
		{
			btnReset.setEnabled(false);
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
	
	public TextView getTvCusService() 
	{
		return tvCusService;
	}

	public void setTvCusService(TextView tvCusService) 
	{
		this.tvCusService = tvCusService;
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

	public TextView getTvGetCode()
	{
		return tvGetCode;
	}

	public void setTvGetCode(TextView tvGetCode)
	{
		this.tvGetCode = tvGetCode;
	}

	public Button getBtnReset() 
	{
		return btnReset;
	}

	public void setBtnReset(Button btnReset) 
	{
		this.btnReset = btnReset;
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

	/**
	 * A new value only takes effect on the next text change, when onTextChanged reads it.
	 */
	public int getCountdown() 
	{
		return countDown;
	}

	public void setCountdown(int countdown)
	{
		this.countDown = countdown;
	}

}
