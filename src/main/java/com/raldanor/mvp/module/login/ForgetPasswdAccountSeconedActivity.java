/*
 * Second step of an account-based password reset: reads the account and code passed in the Intent,
 * lets the user type a new password twice, and submits it through the injected presenter. Dagger
 * injection in initInjector supplies mPresenter, which resetPasswd calls only after both entries
 * pass CheckUtils and match each other. Each password field keeps its show/hide state in its view
 * tag (0 hidden, 1 shown), flipped by its eye icon, while text changes show or hide the matching
 * clear icon. Cancel-all and resetOver post FinishEvents naming both first-step activity classes
 * on the application's RxBus before going back.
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
import com.raldanor.mvp.module.login.component.DaggerForgetPasswdAccountSeconedComponent;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountSeconedModule;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountSeconedPresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

public class ForgetPasswdAccountSeconedActivity extends BaseSwipeBackHelperActivity<ForgetPasswdAccountSeconedPresenter>
{
    /**
     * Intent extra keys that a caller uses to pass the code and account read in initViews.
     */
    public static final String CODE_KEY = "CODE_KEY";
    public static final String ACCOUNT_KEY = "ACCOUNT_KEY";
    /**
     * Both are read from the Intent in initViews and passed unchanged to the presenter; either is
     * null if its extra was not supplied.
     */
    private String account;
    private String code;

    @BindView(R.id.et_passwd)
    EditText mTvPassswd;
    @BindView(R.id.img_delete_passwd)
    ImageView mImgDeletePasswd;
    @BindView(R.id.img_eye)
    ImageView mImgEye;
    @BindView(R.id.et_passwd_confim)
    EditText mTvPassswdConfim;
    @BindView(R.id.img_delete_passwd_confim)
    ImageView mImgDeletePasswdConfim;
    @BindView(R.id.img_eye_confim)
    ImageView mImgEyeConfim;
    @BindView(R.id.tv_reset_submit)
    public TextView mTvReset;

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_forget_passwd_by_account_seconed;
    }

    @Override
    protected void initInjector()
    {
        // Passing this activity into the module gives the built component access to it while
        // injecting the presenter.
        DaggerForgetPasswdAccountSeconedComponent.builder()
                .applicationComponent(getAppComponent())
                .forgetPasswdAccountSeconedModule(new ForgetPasswdAccountSeconedModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews()
    {
        code = getIntent().getStringExtra(CODE_KEY);
        account = getIntent().getStringExtra(ACCOUNT_KEY);
        mImgDeletePasswd.setVisibility(View.INVISIBLE);
        mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mImgEye.setImageResource(R.drawable.ic_eye_close);
        // Tag 0 marks the field as hidden; onClick compares the tag with equals(0), so it must be
        // set here before any eye click, or getTag() would return null.
        mTvPassswd.setTag(0);

        mImgDeletePasswdConfim.setVisibility(View.INVISIBLE);
        mTvPassswdConfim.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mImgEyeConfim.setImageResource(R.drawable.ic_eye_close);
        mTvPassswdConfim.setTag(0);
    }

    @Override
    protected void updateViews(boolean isRefresh)
    {}

    @OnClick({R.id.tv_cancel,
            R.id.tv_cancel_all,
            R.id.tv_reset_submit,
            R.id.img_eye,
            R.id.img_eye_confim,
            R.id.img_delete_passwd,
            R.id.img_delete_passwd_confim})
    protected void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_cancel:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                // Goes back through the base class's handling, leaving the earlier reset screens
                // alone.
                super.onChildBackPressed();
                break;

            case R.id.tv_cancel_all:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                // One FinishEvent is posted per first-step activity class, so cancel-all addresses
                // both first screens, not just this one.
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdAccountFirstActivity.class));
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdTelFirstActivity.class));
                super.onChildBackPressed();
                break;

            case R.id.tv_reset_submit:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                resetPasswd();
                break;

            case R.id.img_eye:
                // setTag stored an autoboxed Integer, so equals(0) holds only while the text is
                // hidden; from tag 0 the field switches to the visible password type, the open-eye
                // icon and tag 1, and from tag 1 it switches back.
                if(mTvPassswd.getTag().equals(0))
                {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye);
                    mTvPassswd.setTag(1);
                }
                else
                {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswd.setTag(0);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                mTvPassswd.setSelection(mTvPassswd.getText().toString().length());
                break;

            case R.id.img_delete_passwd:
                mTvPassswd.setText("");
                break;

            case R.id.img_eye_confim:
                // Same toggle as img_eye, applied to the confirmation field and its own tag.
                if(mTvPassswdConfim.getTag().equals(0))
                {
                    mTvPassswdConfim.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEyeConfim.setImageResource(R.drawable.ic_eye);
                    mTvPassswdConfim.setTag(1);
                }
                else
                {
                    mTvPassswdConfim.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgEyeConfim.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswdConfim.setTag(0);
                }
                mTvPassswdConfim.setSelection(mTvPassswdConfim.getText().toString().length());
                break;

            case R.id.img_delete_passwd_confim:
                mTvPassswdConfim.setText("");
                break;
        }
    }

    /**
     * Bound to both fields, it re-checks both on every edit, so either change refreshes both clear
     * icons; an icon stays invisible while its field is empty.
     */
    @OnTextChanged({R.id.et_passwd, R.id.et_passwd_confim})
    protected void onTextChange()
    {
        String passwd = mTvPassswd.getText().toString();
        if(TextUtils.isEmpty(passwd))
            mImgDeletePasswd.setVisibility(View.INVISIBLE);
        else
            mImgDeletePasswd.setVisibility(View.VISIBLE);

        String passwdConfim = mTvPassswdConfim.getText().toString();
        if(TextUtils.isEmpty(passwdConfim))
            mImgDeletePasswdConfim.setVisibility(View.INVISIBLE);
        else
            mImgDeletePasswdConfim.setVisibility(View.VISIBLE);
    }

    private void resetPasswd()
    {
        String passwd = mTvPassswd.getText().toString();
        String passwdConfim = mTvPassswdConfim.getText().toString();
        // A non-empty return is treated as the error message to show; an empty one means the
        // password passed the check.
        String passwdMsg = CheckUtils.isPasswdVaild(getBaseContext(), passwd);
        if (!TextUtils.isEmpty(passwdMsg))
        {
            SnackbarUtils.showTopSnackbar(this, passwdMsg, false, false);
        }
        else
        {
            // Checked only when the first entry passed, so at most one snackbar is shown per
            // submit.
            String passwdMsgConfim = CheckUtils.isPasswdVaild(getBaseContext(), passwdConfim);
            if (!TextUtils.isEmpty(passwdMsgConfim))
            {
                SnackbarUtils.showTopSnackbar(this, passwdMsgConfim, false, false);
            }
            else if (!passwd.equals(passwdConfim))
            {
                // Reached when each entry passes on its own but the two strings differ.
                SnackbarUtils.showTopSnackbar(this, "前后输入的密码不一致", false, false);
            }
            else
            {
                // Only a valid, matching pair reaches the presenter, together with the account and
                // code taken from the Intent.
                mPresenter.resetPasswd(account, code, passwd);
            }
        }
    }

    /**
     * Same steps as cancel-all, preceded by a success toast: close the keyboard, post FinishEvents
     * for both first-step classes, then go back.
     */
    public void resetOver()
    {
        ToastUtils.showToast("修改密码成功，请登录");
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdAccountFirstActivity.class));
        AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdTelFirstActivity.class));
        super.onChildBackPressed();
    }

    @Override
    protected void onPause()
    {
        // Hides the soft keyboard each time the screen is paused, before the base onPause runs.
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        super.onPause();
    }
}
