/*
 * Runs the first step of resetting a password by phone: the user enters a phone number and SMS
 * code, both are checked locally, and the presenter is asked for the accounts tied to that number.
 * getAccountListOver takes the resulting list and either opens the second phone step with it or
 * shows an error. The code button sends the number to the presenter through getCode, and
 * getmTvGetCode exposes that button to outside callers. A FinishEvent naming this class on the
 * RxBus closes the screen; the subscription is made in initViews and dropped in onDestroy.
 */
package com.raldanor.mvp.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.login.component.DaggerForgetPasswdTelFirstComponent;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelFirstModule;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelFirstPresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.widget.TimeTextView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ForgetPasswdTelFirstActivity extends BaseSwipeBackHelperActivity<ForgetPasswdTelFirstPresenter>
{
    @BindView(R.id.et_account)
    EditText mEtTel;
    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;
    @BindView(R.id.tv_getCode)
    TimeTextView mTvGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_reset_submit)
    public TextView mTvReset;
    @BindView(R.id.tv_find_account)
    TextView mTvFindAccount;

    @Override
    protected int attachLayoutRes()
    {
        return R.layout.activity_forget_passwd_by_tel_first;
    }

    @Override
    protected void initInjector()
    {
        // initViews and the click handlers call mPresenter, which this injection supplies.
        DaggerForgetPasswdTelFirstComponent.builder()
                .applicationComponent(getAppComponent())
                .forgetPasswdTelFirstModule(new ForgetPasswdTelFirstModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews()
    {
        // Hidden until onTextChange sees text in the phone field.
        mImgDeleteAccount.setVisibility(View.INVISIBLE);
        // setTextColor takes a resolved colour, while the end and running setters are passed the
        // resource ids themselves; no drawables are used in either state.
        mTvGetCode.setTextColor(getResources().getColor(R.color.yellow_f89e00));
        mTvGetCode.setEndDrawable(null);
        mTvGetCode.setEndTextColor(R.color.yellow_f89e00);
        mTvGetCode.setRunDrawable(null);
        mTvGetCode.setRunTextColor(R.color.gray_c3c3c3);

        // Only an event whose finish class is exactly this activity closes it, so other steps can
        // post FinishEvent for their own classes on the same bus.
        mPresenter.registerRxBus(FinishEvent.class, new Action1<FinishEvent>()
        {
            @Override
            public void call(FinishEvent finishEvent)
            {
                if(finishEvent.getFinishClass() == ForgetPasswdTelFirstActivity.class)
                    ForgetPasswdTelFirstActivity.super.onChildBackPressed();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh)
    {}

    public TimeTextView getmTvGetCode()
    {
        return mTvGetCode;
    }

    /**
     * One handler serves five ids; the switch chooses the action by the clicked view's id.
     */
    @OnClick({R.id.tv_cancel,
            R.id.tv_reset_submit,
            R.id.tv_getCode,
            R.id.img_delete_account,
            R.id.tv_find_account})
    protected void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_cancel:
                // The keyboard is closed before going back, so it is not left open over the
                // previous screen.
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                super.onChildBackPressed();
                break;

            case R.id.img_delete_account:
                // Clearing the text triggers onTextChange, which hides this delete icon again.
                mEtTel.setText("");
                break;

            case R.id.tv_getCode:
                getCode();
                break;

            case R.id.tv_reset_submit:
                TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
                getAccountList();
                break;

            case R.id.tv_find_account:
                // Switches to the reset flow that starts from an account name.
                launch(ForgetPasswdAccountFirstActivity.class, null);
                break;
        }
    }

    /**
     * Bound to et_account only, so the delete icon follows the phone field and edits to the code
     * field never call this.
     */
    @OnTextChanged(R.id.et_account)
    protected void onTextChange()
    {
        String account = mEtTel.getText().toString();
        if(TextUtils.isEmpty(account))
            mImgDeleteAccount.setVisibility(View.INVISIBLE);
        else
            mImgDeleteAccount.setVisibility(View.VISIBLE);
    }

    private void getAccountList()
    {
        String tel = mEtTel.getText().toString();
        String code = mEtCode.getText().toString();
        // The result is used as an error message: empty means the number passed, anything else is
        // shown and stops the request.
        String accountMsg = CheckUtils.isPhoneNumberValid(getBaseContext(), tel);
        // The phone is checked before the code, so when both are bad only the phone message
        // appears.
        if (!TextUtils.isEmpty(accountMsg))
            SnackbarUtils.showTopSnackbar(this, accountMsg, false, false);
        else if (TextUtils.isEmpty(code))
        {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_code), false, false);
        }
        else
        {
            // The code is checked only for being non-empty.
            mPresenter.getAccountList(tel, code);
        }
    }

    public void getAccountListOver(List<UserNameInfo> list)
    {
        // A null list and an empty list both count as no accounts found and show the
        // find_check_code message.
        if(list != null && list.size() != 0)
        {
            // The accounts are copied into an ArrayList because Intent.putExtra has no overload
            // for a plain List.
            ArrayList<UserNameInfo> tempList = new ArrayList<UserNameInfo>();
            for(UserNameInfo userNameInfo : list)
                tempList.add(userNameInfo);

            Intent intent = new Intent(this, ForgetPasswdTelSeconedActivity.class);
            // ACCOUNT_LIST is the key the second step must read the list from.
            intent.putExtra("ACCOUNT_LIST", tempList);

            launch(intent, ForgetPasswdTelSeconedActivity.class);
        }
        else
        {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.find_check_code), false, false);
        }
    }

    private void getCode()
    {
        String tel = mEtTel.getText().toString();
        // Unlike getAccountList, an empty number gets its own login_check_tel message before the
        // format check runs.
        if (TextUtils.isEmpty(tel))
        {
            SnackbarUtils.showTopSnackbar(this, getString(R.string.login_check_tel), false, false);
        }
        else
        {
            String accountMsg = CheckUtils.isPhoneNumberValid(getBaseContext(), tel);
            if(!TextUtils.isEmpty(accountMsg))
            {
                SnackbarUtils.showTopSnackbar(this, accountMsg, false, false);
            }
            else
            {
                mPresenter.getCode(tel);
            }
        }
    }

    @Override
    protected void onPause()
    {
        // The keyboard is closed whenever the screen is paused, so it does not stay up over
        // whatever comes next.
        TelephoneUtil.closeKeyBoard(this, getWindow().getDecorView());
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Drops the bus subscription made in initViews, after the base teardown.
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }
}
