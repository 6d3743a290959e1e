/*
 * Login screen built on BaseActivity. It sets the title, turns the title bar's right-hand text
 * into a register link, and watches both input fields to toggle the login button and the clear
 * icons. The rest of the screen's actions go to LoginAcitivityListener. It stays subscribed to
 * EventBus from onCreate to onDestroy and closes itself when a type-1 PersonalInfo arrives. The
 * getters and setters expose its views to other classes.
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
import com.yx19196.listener.LoginAcitivityListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    private ImageView ivAccountClear; //账号删除
    private ImageView ivPwdClear;     //密码删除
    private EditText etAccount;       //账号
    private EditText etPassword;      //密码
    private Button btnLogin;         //登录
    private TextView tvRegister;      //注册账号
    private TextView tvRetrievePwd;   //取回密码
    LoginAcitivityListener acitivityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before super.onCreate, which builds the content views;
        // setContentView then relies on the root layout created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle();
        initView();
        // Runs after initView because it attaches watchers to the fields found there.
        binEvent();
        // Paired with the unregister in onDestroy so that a finished screen stops receiving
        // events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish is called there; other type values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PersonalInfo event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    /**事件绑定*/
    private void binEvent() {
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // Created after the fields exist and given this activity, which it can reach through the
        // getters below.
        acitivityListener = new LoginAcitivityListener(LoginActivity.this);
    }

    /**初始化控件*/
    private void initView() {
        // Reuses BaseActivity's right-hand title text, whose label initTitle sets through
        // setLoginOrRes.
        tvRegister = mTopRight;
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvRetrievePwd = (TextView) findViewById(R.id.tv_retrieve_pwd);
        ivAccountClear = (ImageView) findViewById(R.id.iv_account_clear);
        ivPwdClear = (ImageView) findViewById(R.id.iv_pwd_clear);
    }

    /**设置title*/
    private void initTitle() {
        this.setTitle("登录");
        this.setLoginOrRes("注册");
    }

    /**
     * Empty; all the work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int etAccountLength = etAccount.getText().toString().trim().length();
        int etPwdLength = etPassword.getText().toString().trim().length();
        btnLogin.setEnabled(true);
        // Each trimmed length must be at least 6. For example, account "abcdef" with password
        // "12345" leaves the button disabled, and one more password character enables it.
        if (etAccountLength > 5 && etPwdLength > 5) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
        // Each clear icon shows only while its trimmed field is non-empty, so a field holding only
        // spaces hides it.
        if (etAccountLength > 0) {
            ivAccountClear.setVisibility(View.VISIBLE);
        } else {
            ivAccountClear.setVisibility(View.GONE);
        }
        if (etPwdLength > 0) {
            ivPwdClear.setVisibility(View.VISIBLE);
        } else {
            ivPwdClear.setVisibility(View.GONE);
        }
    }

    /**
     * The accessors only read or replace fields; replacing a view does not move the text watchers
     * or change the layout.
     */
    public ImageView getIvAccountClear() {
        return ivAccountClear;
    }

    public void setIvAccountClear(ImageView ivAccountClear) {
        this.ivAccountClear = ivAccountClear;
    }

    public ImageView getIvPwdClear() {
        return ivPwdClear;
    }

    public void setIvPwdClear(ImageView ivPwdClear) {
        this.ivPwdClear = ivPwdClear;
    }

    public EditText getEtAccount() {
        return etAccount;
    }

    public void setEtAccount(EditText etAccount) {
        this.etAccount = etAccount;
    }

    public EditText getEtPassword() {
        return etPassword;
    }

    public void setEtPassword(EditText etPassword) {
        this.etPassword = etPassword;
    }

    public Button getBtnLogin() {
        return btnLogin;
    }

    public void setBtnLogin(Button btnLogin) {
        this.btnLogin = btnLogin;
    }

    public TextView getTvRegister() {
        return tvRegister;
    }

    public void setTvRegister(TextView tvRegister) {
        this.tvRegister = tvRegister;
    }

    public TextView getTvRetrievePwd() {
        return tvRetrievePwd;
    }

    public void setTvRetrievePwd(TextView tvRetrievePwd) {
        this.tvRetrievePwd = tvRetrievePwd;
    }

}
