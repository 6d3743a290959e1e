/*
 * Login screen that shows account and password fields with clear icons and a show/hide toggle,
 * checks the input with CheckUtils and hands valid credentials to the presenter's login call.
 * initInjector builds a Dagger component that injects this activity, and initViews then uses
 * mPresenter to subscribe to LoginEvent on the bus. Receiving that event posts a message to a
 * Handler that finishes the activity, and onDestroy drops the subscription. Whether the password
 * is visible is kept as an Integer tag on the password field, 0 for hidden and 1 for shown.
 */
package com.raldanor.mvp.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.login.component.DaggerLoginComponent;
import com.raldanor.mvp.module.login.module.LoginModule;
import com.raldanor.mvp.module.login.presenter.LoginPresenter;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.yx19196.yllive.R;

import rx.functions.Action1;

public class LoginActivity extends BaseSwipeBackHelperActivity<LoginPresenter> {

    @BindView(R.id.et_account)
    EditText mTvAccount;

    @BindView(R.id.et_passwd)
    EditText mTvPassswd;
    @BindView(R.id.tv_login_submit)
    public TextView mTvLogin;
    @BindView(R.id.tv_forget_passwd)
    TextView mTvForget;

    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;
    @BindView(R.id.img_delete_passwd)
    ImageView mImgDeletePasswd;
    @BindView(R.id.img_eye)
    ImageView mImgEye;

    /**
     * Opens this screen from any Context: a non-Activity context has no task to join, so it needs
     * FLAG_ACTIVITY_NEW_TASK, and only an Activity can override the transition animation.
     */
    public static void launchLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.login_forward_in_anim,R.anim.login_forword_out_anim);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjector() {
        DaggerLoginComponent.builder().applicationComponent(getAppComponent()).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // Turns off swipe-to-dismiss for this screen.
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    protected void initViews() {
        mImgDeleteAccount.setVisibility(View.INVISIBLE);
        mImgDeletePasswd.setVisibility(View.INVISIBLE);
        // Starts hidden: password input type, closed-eye icon and tag 0 must agree, since the eye
        // toggle decides what to do by reading the tag.
        mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mImgEye.setImageResource(R.drawable.ic_eye_close);
        mTvPassswd.setTag(0);

        // A Handler built with no Looper uses the current thread's one, so finishing is posted
        // back to the thread that ran initViews, whichever thread delivers the bus event.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LoginActivity.super.finish();
            }
        };


        // Any LoginEvent closes this screen; the subscription is released in onDestroy.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.img_delete_account, R.id.img_eye, R.id.img_delete_passwd, R.id.img_back, R.id.tv_login_submit, R.id.tv_reg, R.id.tv_forget_passwd})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Hides the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                TelephoneUtil.closeKeyBoard(this,this.getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            case R.id.tv_login_submit:
                TelephoneUtil.closeKeyBoard(this,this.getWindow().getDecorView());
                toLogin();
                break;
            case R.id.img_delete_account:
                mTvAccount.setText("");
                break;
            case R.id.img_delete_passwd:
                mTvPassswd.setText("");
                break;
            case R.id.img_eye:
                // equals(0) autoboxes to Integer 0, which matches the Integer stored by setTag(0);
                // any other tag, such as 1, takes the hide branch.
                if (mTvPassswd.getTag().equals(0)) {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye);
                    mTvPassswd.setTag(1);
                } else {
                    mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mImgEye.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswd.setTag(0);
                }
                // Puts the cursor back at the end of the text after the input type is switched.
                mTvPassswd.setSelection(mTvPassswd.getText().toString().length());
                break;
            case R.id.tv_reg:
                TelephoneUtil.closeKeyBoard(this,this.getWindow().getDecorView());
                launch(RegisterActivity.class, null);
                break;
            case R.id.tv_forget_passwd:
                TelephoneUtil.closeKeyBoard(this,this.getWindow().getDecorView());
                launch(ForgetPasswdTelFirstActivity.class, null);
                break;
        }
    }

    /**
     * Runs after edits to either field and sets both clear icons; INVISIBLE rather than GONE keeps
     * their layout space, so the fields don't shift.
     */
    @OnTextChanged({R.id.et_account, R.id.et_passwd})
    protected void onTextChange() {
        String account = mTvAccount.getText().toString();
        String passwd = mTvPassswd.getText().toString();

        if (TextUtils.isEmpty(account)) {
            mImgDeleteAccount.setVisibility(View.INVISIBLE);
        } else {
            mImgDeleteAccount.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(passwd)) {
            mImgDeletePasswd.setVisibility(View.INVISIBLE);
        } else {
            mImgDeletePasswd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Account is checked before password length; each check returns an error message or an empty
     * one, and the first non-empty message is shown instead of logging in. Example: an empty
     * account with a valid password shows only the account message, and the password is not
     * checked.
     */
    private void toLogin() {
        String account = mTvAccount.getText().toString();
        String passwd = mTvPassswd.getText().toString();

        String accountMsg = CheckUtils.isAccountVaild(getBaseContext(), account);
        if (!TextUtils.isEmpty(accountMsg)) {
            SnackbarUtils.showTopSnackbar(this, accountMsg, false, false);
        } else {
            String passwdMsg = CheckUtils.isPasswdLengthVaild(getBaseContext(), passwd);
            if (!TextUtils.isEmpty(passwdMsg))
                SnackbarUtils.showTopSnackbar(this, passwdMsg, false, false);
            else {
                mPresenter.login(account, passwd);
            }
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, including when another
        // screen is launched over it.
        TelephoneUtil.closeKeyBoard(this,this.getWindow().getDecorView());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the LoginEvent subscription made in initViews so later events no longer reach this
        // activity's Handler.
        mPresenter.unregisterRxBus();
    }

}
