/*
 * First step of resetting a password by account: the user enters an account, requests a
 * verification code, types it and submits. The activity checks the input first, then hands getCode
 * or checkCode to the injected presenter. On a successful check, checkSuccess opens the second
 * step. An RxBus subscription held by the presenter, set up in initViews and removed in onDestroy,
 * lets a FinishEvent naming this class close the screen from elsewhere.
 */
package com.raldanor.mvp.module.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.login.component.DaggerForgetPasswdAccountFirstComponent;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountFirstModule;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdAccountFirstPresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.widget.TimeTextView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import rx.functions.Action1;

public class ForgetPasswdAccountFirstActivity extends BaseSwipeBackHelperActivity<ForgetPasswdAccountFirstPresenter> {

    @BindView(R.id.et_account)
    EditText mTvAccount;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getCode)
    TimeTextView mTvGetCode;

    public TimeTextView getmTvGetCode() {
        return mTvGetCode;
    }

    @BindView(R.id.tv_reset_submit)
    public TextView mTvReset;
    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;

    @BindView(R.id.tv_service_phone)
    TextView mTvPhone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_passwd_by_account_first;
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a module given this
        // activity, then injects it, which fills mPresenter; initViews and the click handlers
        // dereference mPresenter.
        DaggerForgetPasswdAccountFirstComponent.builder()
                .applicationComponent(getAppComponent())
                .forgetPasswdAccountFirstModule(new ForgetPasswdAccountFirstModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // The clear icon starts GONE, but onTextChange switches it between VISIBLE and INVISIBLE,
        // so once text is typed it keeps its layout space.
        mImgDeleteAccount.setVisibility(View.GONE);
        // Sets the TimeTextView's colors and drawables for its end and run states: no drawables,
        // and gray in the run state.
        mTvGetCode.setTextColor(getResources().getColor(R.color.yellow_f89e00));
        mTvGetCode.setEndDrawable(null);
        mTvGetCode.setEndTextColor(R.color.yellow_f89e00);
        mTvGetCode.setRunDrawable(null);
        mTvGetCode.setRunTextColor(R.color.gray_c3c3c3);
        mTvPhone.setText("0000-00000000");

        // Events naming any other class are ignored; a match closes this screen via
        // onChildBackPressed.
        mPresenter.registerRxBus(FinishEvent.class, new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                if (finishEvent.getFinishClass() == ForgetPasswdAccountFirstActivity.class) {
                    ForgetPasswdAccountFirstActivity.super.onChildBackPressed();
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_cancel_all, R.id.img_delete_account, R.id.tv_getCode,
            R.id.tv_reset_submit, R.id.tv_service_phone})
    protected void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            // Closes this screen and also posts a FinishEvent naming ForgetPasswdTelFirstActivity,
            // so a subscriber listening for that class can close too.
            case R.id.tv_cancel_all:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdTelFirstActivity.class));
                super.onChildBackPressed();
                break;
            case R.id.img_delete_account:
                mTvAccount.setText("");
                break;
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.tv_reset_submit:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                resetPasswd();
                break;
            case R.id.tv_service_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Any exception, such as no app handling the intent, is printed and
                // swallowed.
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvPhone.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Fires on every change to the account text, including the clear done by img_delete_account.
     */
    @OnTextChanged(R.id.et_account)
    protected void onTextChange() {
        String account = mTvAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            mImgDeleteAccount.setVisibility(View.INVISIBLE);
        } else {
            mImgDeleteAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the account first via CheckUtils, which returns a non-empty message when it rejects
     * the account, then checks that the code is non-empty. The first failure shows a top snackbar
     * and returns; only if both pass is checkCode called.
     */
    private void resetPasswd() {
        String account = mTvAccount.getText().toString();
        String code = mEtCode.getText().toString();

        String accountMsg = CheckUtils.isAccountVaild(getBaseContext(), account);
        if (!TextUtils.isEmpty(accountMsg)) {
            SnackbarUtils.showTopSnackbar(this, accountMsg, false, false);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_code), false, false);
            return;
        }
        mPresenter.checkCode(account, code);

    }


    /**
     * Reads the account and code from the fields at call time and passes them under ACCOUNT_KEY
     * and CODE_KEY to ForgetPasswdAccountSeconedActivity.
     */
    public void checkSuccess() {
        Bundle data = new Bundle();
        data.putString("ACCOUNT_KEY", mTvAccount.getText().toString());
        data.putString("CODE_KEY", mEtCode.getText().toString());
        launch(ForgetPasswdAccountSeconedActivity.class, data);
    }

    /**
     * Only rejects an empty account; the fuller CheckUtils validation happens in resetPasswd.
     */
    private void getCode() {
        String account = mTvAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_tel), false, false);
            return;
        }
        mPresenter.getCode(account);
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen pauses, for example when the dialer or the
        // next step opens.
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes so FinishEvents no longer reach this destroyed activity.
        mPresenter.unregisterRxBus();
    }
}
