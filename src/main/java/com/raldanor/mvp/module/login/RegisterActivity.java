/*
 * Drives a phone-number registration screen: ButterKnife binds the layout's views and its click
 * and text-change handlers, Dagger injects the presenter, and the handlers check input locally
 * before handing it to that presenter. Text changes show or hide the clear icons, and the eye icon
 * flips the password between masked and plain text, using the field's tag as the state flag.
 * initViews subscribes to FinishEvent on the presenter's bus so another screen can close this one,
 * and onDestroy drops that subscription.
 */
package com.raldanor.mvp.module.login;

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
import com.raldanor.mvp.module.login.component.DaggerRegisterComponent;
import com.raldanor.mvp.module.login.module.RegisterModule;
import com.raldanor.mvp.module.login.presenter.RegisterPresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.widget.TimeTextView;
import com.yx19196.yllive.R;

import rx.functions.Action1;

public class RegisterActivity extends BaseSwipeBackHelperActivity<RegisterPresenter> {


    @BindView(R.id.et_account)
    EditText mTvAccount;

    @BindView(R.id.et_passwd)
    EditText mTvPassswd;

    @BindView(R.id.tv_reg_submit)
    public TextView mTvReg;

    @BindView(R.id.et_code)
    EditText mEtCode;

    /**
     * Countdown button for requesting a verification code; its colours for the end state and the
     * run state are set in initViews.
     */
    @BindView(R.id.tv_getCode)
    TimeTextView mTvGetCode;

    @BindView(R.id.tv_userAgreement)
    TextView mTvAgreement;

    @BindView(R.id.tv_oneReg)
    TextView mTvOneReg;

    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;

    @BindView(R.id.img_delete_passwd)
    ImageView mImgDeletePasswd;

    @BindView(R.id.img_eye)
    ImageView mImgEye;

    /**
     * Hands the countdown code button to callers outside this activity.
     */
    public TimeTextView getmTvGetCode() {
        return mTvGetCode;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a RegisterModule bound to
        // this activity, then injects this activity's fields, which supplies the mPresenter used
        // by initViews and the handlers.
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initViews() {
        // Both clear icons start hidden because both fields start empty; onTextChange shows each
        // one once its field has text.
        mImgDeleteAccount.setVisibility(View.INVISIBLE);
        mImgDeletePasswd.setVisibility(View.INVISIBLE);

        mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mImgEye.setImageResource(R.drawable.ic_eye_close);
        // Tag 0 means masked and 1 means visible; the eye handler calls getTag() directly, so the
        // tag must be set here before any click.
        mTvPassswd.setTag(0);


        mTvGetCode.setTextColor(getResources().getColor(R.color.yellow_f89e00));
        mTvGetCode.setEndDrawable(null);
        // The end state reuses the yellow of the initial text, the running state is gray, and
        // neither state shows a drawable.
        mTvGetCode.setEndTextColor(R.color.yellow_f89e00);
        mTvGetCode.setRunDrawable(null);
        mTvGetCode.setRunTextColor(R.color.gray_c3c3c3);

        // 注册关闭界面的观察者RxBus
        mPresenter.registerRxBus(FinishEvent.class, new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                // Compares Class objects by identity, so only an event naming exactly this class
                // closes the screen; RegisterOneActivity posts such an event from its close-all
                // button.
                if (finishEvent.getFinishClass() == RegisterActivity.this.getClass()) {
                    RegisterActivity.super.onChildBackPressed();
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_userAgreement, R.id.img_delete_account,
            R.id.img_delete_passwd, R.id.tv_reg_submit, R.id.tv_getCode, R.id.tv_oneReg,
            R.id.img_eye})
    protected void onClick(View v) {
        switch (v.getId()) {
            // Each case that leaves this screen or opens another hides the keyboard first.
            case R.id.tv_cancel:
                //取消
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            case R.id.tv_oneReg:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                launch(RegisterOneActivity.class, null);
                break;
            case R.id.tv_userAgreement:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                launch(AgreementActivity.class, null);
                break;
            case R.id.img_delete_account:
                mTvAccount.setText("");
                break;
            case R.id.img_eye:
                // equals(0) matches because setTag(0) stored a boxed Integer; any other tag, here
                // 1, means the password is currently shown.
                if (mTvPassswd.getTag().equals(0)) {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye);
                    mTvPassswd.setTag(1);
                } else {
                    mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mImgEye.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswd.setTag(0);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // existing text.
                mTvPassswd.setSelection(mTvPassswd.getText().toString().length());
                break;
            case R.id.img_delete_passwd:
                mTvPassswd.setText("");
                break;
            case R.id.tv_reg_submit:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                toReg();
                break;
            case R.id.tv_getCode:
                getCode();
                break;
        }
    }

    /**
     * Runs for all three fields, but only the account and password contents decide their clear
     * icons; an edit in the code field just re-applies the same visibility.
     */
    @OnTextChanged({R.id.et_account, R.id.et_passwd, R.id.et_code})
    protected void onTextChange() {
        String name = mTvAccount.getText().toString();
        String pass = mTvPassswd.getText().toString();

        if (TextUtils.isEmpty(name)) {
            mImgDeleteAccount.setVisibility(View.INVISIBLE);
        } else {
            mImgDeleteAccount.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(pass)) {
            mImgDeletePasswd.setVisibility(View.INVISIBLE);
        } else {
            mImgDeletePasswd.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Checks account, password, then code, and stops at the first failure, so at most one snackbar
     * shows. The CheckUtils calls return a message string, and any non-empty result is the error
     * shown. Only when all checks pass does the presenter receive the three values.
     */
    private void toReg() {
        String account = mTvAccount.getText().toString();
        String passwd = mTvPassswd.getText().toString();
        String code = mEtCode.getText().toString();

        String checkAccount = CheckUtils.isPhoneNumberValid(getBaseContext(), account);
        if (!TextUtils.isEmpty(checkAccount)) {
            SnackbarUtils.showTopSnackbar(this, checkAccount, false, false);
            return;
        }
        String checkpasswd = CheckUtils.isPasswdVaild(getBaseContext(), passwd);
        if (!TextUtils.isEmpty(checkpasswd)) {
            SnackbarUtils.showTopSnackbar(this, checkpasswd, false, false);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_code), false, false);
            return;
        }


        mPresenter.register(account, passwd, code);

    }


    /**
     * Checks emptiness before format, so an empty number gets the login_check_tel prompt rather
     * than the validator's message; only a number that passes both checks is sent to the presenter
     * to request a code.
     */
    private void getCode() {
        String account = mTvAccount.getText().toString();

        if (TextUtils.isEmpty(account)) {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_tel), false, false);
            return;
        }

        String checkAccount = CheckUtils.isPhoneNumberValid(getBaseContext(), account);
        if (!TextUtils.isEmpty(checkAccount)) {
            SnackbarUtils.showTopSnackbar(this, checkAccount, false, false);
            return;
        }

        mPresenter.getCode(account);

    }


    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, before the base class's
        // pause handling.
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the FinishEvent subscription made in initViews, so the bus no longer calls into a
        // destroyed activity.
        mPresenter.unregisterRxBus();
    }
}
