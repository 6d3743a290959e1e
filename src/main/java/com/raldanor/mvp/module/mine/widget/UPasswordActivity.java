/*
 * Screen for changing the account password in one of two modes, chosen once in initViews from the
 * logged-in user. If the logged-in user's trimmed phone is 11 characters long, mode 1 asks for an
 * SMS code, fetches the accounts linked to that phone and lets the user pick one in a spinner
 * before setting a new password. Otherwise mode 2 asks for the old password plus the new one
 * twice. pasdClicks validates the input for the current mode and step, shows loading and calls the
 * presenter. Results come back through loadActionBack, which moves mode 1 from step 1 to step 2,
 * fills the spinner, or closes the screen.
 */
package com.raldanor.mvp.module.mine.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerUPasswordComponent;
import com.raldanor.mvp.module.mine.dagger.module.UPasswordModule;
import com.raldanor.mvp.module.mine.presenter.UPasswordPresenter;
import com.raldanor.mvp.module.mine.view.UPasswordView;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.TimeRunView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class UPasswordActivity extends BaseSwipeBackHelperActivity<UPasswordPresenter> implements  UPasswordView<BaseEntity>{
    @BindView(R.id.temp_01)
    RelativeLayout mBodyCode;
    @BindView(R.id.et_phone_code)
    EditText mEtCode;
    @BindView(R.id.et_pasd_old)
    EditText mEtPsdOld;
    @BindView(R.id.et_pasd_new)
    EditText mEtPsdNew;
    @BindView(R.id.et_pasd_new_again)
    EditText mEtPsdNewA;
    @BindView(R.id.rlay_spinner_fa)
    RelativeLayout mRlaySPfa;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.tv_useredit_commit)
    TextView mTvSubmit;
    @BindView(R.id.view_time_run)
    TimeRunView mTimeView;
    /**
     * Filled only when a user is logged in; it stays null otherwise, which makes the code-timer
     * click a no-op.
     */
    UserInfo mUserInfo;
    //1：手机修改密码；2：已登录修改密码
    int changeType ;
    ArrayAdapter<String> mAdapter;
    /**
     * Account name the new password is for; null until an account list arrives, or the spinner
     * placeholder text before then.
     */
    String selectAcco;
    String[] mItems;

    /**
     * Step within mode 1: 1 means the button fetches the account list, 2 means it submits the
     * change; loadActionBack switches it to 2.
     */
    int mTvSubmitType = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_upassowrd;
    }

    @Override
    protected void initInjector() {
        DaggerUPasswordComponent.builder()
                .applicationComponent(getAppComponent())
                .uPasswordModule(new UPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("修改密码");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPasswordActivity.super.onChildBackPressed();
            }
        });
        // New skin applies only outside a channel build; both the submit button and the countdown
        // view take the matching background.
        if(isNewSkin&&!isChannel) {
            mTvSubmit.setBackgroundResource(R.drawable.background_download_nomal_skin);
            mTimeView.setRunBackgroundDrawable(R.drawable.background_download_nomal_skin);
        }else{
            mTvSubmit.setBackgroundResource(R.drawable.view_bg_radius_ffce24);
            mTimeView.setRunBackgroundDrawable(R.drawable.ic_time_run_light);
        }

        if(AndroidApplication.getInstances().getmUserProvider().hasLogin()){
            mUserInfo = AndroidApplication.getInstances().getmUserProvider().getUserInfo();
            // For example, a phone with surrounding spaces still trims to 11 characters and
            // selects mode 1, while a 10-character phone falls through to mode 2.
            if(mUserInfo!=null&&mUserInfo.getPhone()!=null&&mUserInfo.getPhone().trim().length()==11){
                mEtPsdOld.setVisibility(View.GONE);
                changeType = 1;
                mTvSubmit.setText("获取账号列表");
                // Single placeholder item; its text is checked again in pasdClicks, so submitting
                // before a real account is chosen is rejected.
                mAdapter = new ArrayAdapter<String>(this,R.layout.adapter_simple_item,new String[]{"选择修改账号"});
                mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinner.setAdapter(mAdapter);
            }else{
                // Mode 2 needs neither the SMS code row nor the account spinner; the old-password
                // field stays visible.
                mBodyCode.setVisibility(View.GONE);
                mRlaySPfa.setVisibility(View.GONE);
                changeType = 2;
            }
        }
        // Requests a code for the stored phone and starts the countdown, even in mode 2 where the
        // timer's row is hidden.
        mTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo == null) {
                    return;
                }
                mPresenter.getPhoneCode(mUserInfo.getPhone());
                mTimeView.starRun();
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void pasdClicks(View view) {
        if (view.getId() == R.id.tv_useredit_commit) {
            String code = mEtCode.getText().toString();
            String oldpasd = mEtPsdOld.getText().toString();
            String password1 = mEtPsdNew.getText().toString();
            String password2 = mEtPsdNewA.getText().toString();
            if(changeType==1){
                // Step 1 only needs the code, which is sent with the phone to get the account
                // list.
                if(mTvSubmitType==1){
                    if(code==null||code.trim().length()==0){
                        ToastUtils.showToast("输入验证码");
                    }else{
                        super.showLoading();
                        mPresenter.getAccountArray(mUserInfo.getPhone(),code);
                    }
                }else if(mTvSubmitType==2){
                    if(code==null||code.trim().length()==0){
                        ToastUtils.showToast("输入验证码");
                    }else{
                        // Rejects both a missing choice and the placeholder item from initViews.
                        if(selectAcco==null){
                            ToastUtils.showToast("请选着要修改的账号");
                        }else if("选择修改账号".equals(selectAcco)){
                            ToastUtils.showToast("请选着要修改的账号");
                        }else {
                            // CheckUtils returns an empty message for a valid password; each field
                            // is checked in turn, and equality is tested only once both pass.
                            String passwdMsg = CheckUtils.isPasswdVaild(getBaseContext(), password1);
                            if (!TextUtils.isEmpty(passwdMsg)) {
                                ToastUtils.showToast(passwdMsg);
                            } else {
                                String passwdMsgA = CheckUtils.isPasswdVaild(getBaseContext(), password2);
                                if (!TextUtils.isEmpty(passwdMsgA)) {
                                    ToastUtils.showToast(passwdMsgA);
                                } else {
                                    if (password1.equals(password2)) {
                                        super.showLoading();
                                        // Mode 1 passes null as the old password and identifies
                                        // the account only by the selected name.
                                        mPresenter.changePasd(selectAcco,null,password1);
                                    } else {
                                        ToastUtils.showToast("两次密码不一致");
                                    }
                                }
                            }
                        }
                    }
                }
            }else if(changeType==2){
                if(oldpasd==null||oldpasd.trim().length()==0){
                    ToastUtils.showToast("请输入旧密码");
                }else{
                    String passwdMsg = CheckUtils.isPasswdVaild(getBaseContext(), password1);
                    if (!TextUtils.isEmpty(passwdMsg)) {
                        ToastUtils.showToast(passwdMsg);
                    } else {
                        String passwdMsgA = CheckUtils.isPasswdVaild(getBaseContext(), password2);
                        if (!TextUtils.isEmpty(passwdMsgA)) {
                            ToastUtils.showToast(passwdMsgA);
                        } else {
                            if (password1.equals(password2)) {
                                super.showLoading();
                                // Mode 2 changes the logged-in user's own account and sends the
                                // old password the user typed.
                                mPresenter.changePasd(mUserInfo.getUserName(),oldpasd,password1);
                            } else {
                                ToastUtils.showToast("两次密码不一致");
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void updateData(BaseEntity baseEntity) {

    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // 3: code sent; 1: account list loaded; 2: password changed; 4, 5: request failed
        if(code==3){
            ToastUtils.showToast("验证码发送成功，请注意查收！");
        }else if(code==1){
            // Relies on the presenter passing a List of UserNameInfo with code 1; any other type
            // throws ClassCastException here.
            List<UserNameInfo> acco = (List<UserNameInfo>) obj;
            if(acco!=null&&acco.size()>0){
                mItems = new String[acco.size()];
                for(int i =0 ;i<acco.size();i++){
                    mItems[i] = acco.get(i).getUsername();
                }
                // The first account is preselected, so submitting works even if the spinner is
                // never touched; with accounts a and b, picking position 1 sets b.
                selectAcco = mItems[0];
                mAdapter = new ArrayAdapter<String>(this,R.layout.adapter_simple_item,mItems);
                mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpinner.setAdapter(mAdapter);
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectAcco = mItems[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The step advances only for a non-empty list; an empty or null list keeps step 1,
                // so the user can request again.
                mTvSubmitType = 2;
                mTvSubmit.setText("确认修改");
            }
            // Loading is hidden whether or not any accounts came back.
            super.hideLoading();
        }else if(code==2){
            super.hideLoading();
            ToastUtils.showToast("密码修改成功！");
            // A successful change closes the screen through the same back path as the title bar.
            super.onChildBackPressed();
        }else if(code==4){
            // Failure codes 4 and 5 only stop the loading indicator and leave the form as it is.
            hideLoading();
        }else if(code==5){
            hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter bus subscriptions are released after the base teardown, so no results arrive
        // for a destroyed screen.
        mPresenter.unregisterRxBus();
    }
}
