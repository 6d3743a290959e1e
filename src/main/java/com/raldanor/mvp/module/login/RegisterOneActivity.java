/*
 * Drives a registration screen that needs no verification code: it pre-fills the account field
 * with a generated name, checks the account and password locally, and passes them to the injected
 * presenter. Its clear-icon and eye-toggle handling match the phone registration screen, with the
 * password field's tag holding the masked or visible state. Its close-all button posts a
 * FinishEvent naming RegisterActivity on the application's bus and then closes itself, so a
 * RegisterActivity listening on that bus closes as well.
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
import com.raldanor.mvp.module.login.component.DaggerRegisterOneComponent;
import com.raldanor.mvp.module.login.module.RegisterOneModule;
import com.raldanor.mvp.module.login.presenter.RegisterOnePresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.StringUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.Date;

public class RegisterOneActivity extends BaseSwipeBackHelperActivity<RegisterOnePresenter> {

    @BindView(R.id.et_account)
    EditText mTvAccount;

    @BindView(R.id.et_passwd)
    EditText mTvPassswd;

    @BindView(R.id.tv_reg_submit)
    public TextView mTvReg;


    @BindView(R.id.tv_userAgreement)
    TextView mTvAgreement;


    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;

    @BindView(R.id.img_delete_passwd)
    ImageView mImgDeletePasswd;

    @BindView(R.id.img_eye)
    ImageView mImgEye;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_one;
    }

    @Override
    protected void initInjector() {
        // Injects mPresenter through a component built from the application component and a
        // RegisterOneModule bound to this activity.
        DaggerRegisterOneComponent.builder()
                .applicationComponent(getAppComponent())
                .registerOneModule(new RegisterOneModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initViews() {
        mImgDeleteAccount.setVisibility(View.INVISIBLE);
        mImgDeletePasswd.setVisibility(View.INVISIBLE);

        mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mImgEye.setImageResource(R.drawable.ic_eye_close);
        // Tag 0 marks the password as masked; the eye handler reads this tag directly, so it must
        // be set before any click.
        mTvPassswd.setTag(0);

        // 随机生成账号
        String dataTime = StringUtils.getFormatDateTime(new Date(), "yyyyMMddHHmmss");
        // Two results of StringUtils.getRandomCharacter followed by the time part of the
        // timestamp. substring(8) of a yyyyMMddHHmmss string drops the eight date digits and keeps
        // HHmmss, so at 14:05:09 the suffix is 140509.
        StringBuilder randomAccount = new StringBuilder();
        randomAccount.append(StringUtils.getRandomCharacter());
        randomAccount.append(StringUtils.getRandomCharacter());
        randomAccount.append(dataTime.substring(8, dataTime.length()));
        mTvAccount.setText(randomAccount.toString());

    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }


    /**
     * Compared with RegisterActivity there is no code button and no tv_oneReg, and tv_cancel_all
     * is added.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_userAgreement, R.id.img_delete_account,
            R.id.img_delete_passwd, R.id.tv_reg_submit, R.id.img_eye, R.id.tv_cancel_all})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            // Posts the close request before finishing this screen; RegisterActivity compares the
            // event's class with its own and closes too.
            case R.id.tv_cancel_all:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(RegisterActivity.class));
                super.onChildBackPressed();
                break;
            case R.id.tv_userAgreement:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                launch(AgreementActivity.class, null);
                break;
            case R.id.img_delete_account:
                mTvAccount.setText("");
                break;
            case R.id.img_eye:
                // equals(0) matches the boxed Integer stored by setTag(0); a tag of 1 means the
                // password is currently shown.
                if (mTvPassswd.getTag().equals(0)) {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye);
                    mTvPassswd.setTag(1);
                } else {
                    mTvPassswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mImgEye.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswd.setTag(0);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mTvPassswd.setSelection(mTvPassswd.getText().toString().length());
                break;
            case R.id.img_delete_passwd:
                mTvPassswd.setText("");
                break;
            case R.id.tv_reg_submit:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                toReg();
                break;
        }
    }


    /**
     * Watches only two fields, since this screen has no code field; each clear icon follows
     * whether its own field is empty.
     */
    @OnTextChanged({R.id.et_account, R.id.et_passwd})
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
     * The account goes through checkNomalAccountVaild, which takes no Context, instead of the
     * phone-number check. As on the phone screen, a non-empty result is the message shown and
     * checking stops at the first failure. register receives no code.
     */
    private void toReg() {
        String account = mTvAccount.getText().toString();
        String passwd = mTvPassswd.getText().toString();

        String checkAccount = CheckUtils.checkNomalAccountVaild(account);
        if (!TextUtils.isEmpty(checkAccount)) {
            SnackbarUtils.showTopSnackbar(this, checkAccount, false, false);
            return;
        }
        String checkpasswd = CheckUtils.isPasswdVaild(getBaseContext(), passwd);
        if (!TextUtils.isEmpty(checkpasswd)) {
            SnackbarUtils.showTopSnackbar(this, checkpasswd, false, false);
            return;
        }

        mPresenter.register(account, passwd);

    }


    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, before the base class's
        // pause handling.
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        super.onPause();
    }
}
