/*
 * Runs the second step of a phone-based password reset. The user picks one of the accounts passed
 * in the launching intent, types a new password, and the password is checked locally before the
 * presenter is asked to reset it. The accounts arrive under LIST_KEY and are shown in a popup list
 * anchored below the account row; tapping a row writes its username into the account text. The
 * password field switches between hidden and visible using its view tag as the state, and a clear
 * icon shows only while the field has text. Cancel goes back one screen, while cancel-all also
 * posts a FinishEvent naming the first step's class.
 */
package com.raldanor.mvp.module.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.login.adapter.OptionsAdapter;
import com.raldanor.mvp.module.login.component.DaggerForgetPasswdTelSeconedComponent;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelSeconedModule;
import com.raldanor.mvp.module.login.presenter.ForgetPasswdTelSeconedPresenter;
import com.raldanor.mvp.rxbus.event.FinishEvent;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.ArrayList;

public class ForgetPasswdTelSeconedActivity extends BaseSwipeBackHelperActivity<ForgetPasswdTelSeconedPresenter> {
    /**
     * Intent extra key under which the caller must put an ArrayList of UserNameInfo. initViews
     * casts the extra and reads its size without a null check.
     */
    public static final String LIST_KEY="ACCOUNT_LIST";
    @BindView(R.id.layou_select_account)
    RelativeLayout mLayoutSelectAccount;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.et_passwd)
    EditText mTvPassswd;
    @BindView(R.id.img_delete_passwd)
    ImageView mImgDeletePasswd;
    @BindView(R.id.img_eye)
    ImageView mImgEye;
    @BindView(R.id.img_select)
    ImageView mImgSelect;
    @BindView(R.id.tv_reset_submit)
    public TextView mTvReset;
    private ArrayList<UserNameInfo> accountDatas;

    private ListView accountList;
    private OptionsAdapter mOptionsAdapter;
    /**
     * Created on the first showPopupWindow call and reused after that, so its size is fixed at
     * that first call.
     */
    private PopupWindow ppw;
    private View listContentView;///弹出列表数据元素
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_passwd_by_tel_seconed;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a module wrapping this activity, then
        // injects mPresenter, which resetPasswd later relies on.
        DaggerForgetPasswdTelSeconedComponent.builder().
                applicationComponent(getAppComponent()).forgetPasswdTelSeconedModule(new ForgetPasswdTelSeconedModule(this)).
                build().inject(this);
    }

    @Override
    protected void initViews() {
        mImgDeletePasswd.setVisibility(View.INVISIBLE);
        mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mImgEye.setImageResource(R.drawable.ic_eye_close);
        // Tag 0 marks the password as hidden and 1 as visible; the img_eye branch reads this tag.
        mTvPassswd.setTag(0);
        accountDatas=(ArrayList<UserNameInfo>) getIntent().getSerializableExtra(LIST_KEY);
        initAccountList();
        // With one account, initAccountList has already filled the account text. With none, the
        // text stays empty and resetPasswd stops at the select-account message. Only two or more
        // accounts enable the picker row.
        if(accountDatas.size()<2){
            mImgSelect.setVisibility(View.INVISIBLE);
            mLayoutSelectAccount.setEnabled(false);
        }else{
            mImgSelect.setVisibility(View.VISIBLE);
            mLayoutSelectAccount.setEnabled(true);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_cancel_all, R.id.tv_reset_submit,
            R.id.img_eye, R.id.img_delete_passwd, R.id.layou_select_account})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                TelephoneUtil.closeKeyBoard(this,getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            case R.id.tv_cancel_all:
                TelephoneUtil.closeKeyBoard(this,getWindow().getDecorView());
                // The FinishEvent carries ForgetPasswdTelFirstActivity's class so the first step
                // can be told to close as well. This screen itself still leaves through
                // onChildBackPressed.
                AndroidApplication.getInstances().getRxBus().post(new FinishEvent(ForgetPasswdTelFirstActivity.class));
                super.onChildBackPressed();
                break;
            case R.id.tv_reset_submit:
                TelephoneUtil.closeKeyBoard(this,getWindow().getDecorView());
                resetPasswd();
                break;
            case R.id.img_eye:
                // equals(0) compares against a boxed Integer, which matches the Integer values
                // stored by setTag.
                if (mTvPassswd.getTag().equals(0)) {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye);
                    mTvPassswd.setTag(1);
                } else {
                    mTvPassswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgEye.setImageResource(R.drawable.ic_eye_close);
                    mTvPassswd.setTag(0);
                }
                // Changing the input type can move the cursor, so it is placed back at the end of
                // the current text.
                mTvPassswd.setSelection(mTvPassswd.getText().toString().length());
                break;
            case R.id.img_delete_passwd:
                mTvPassswd.setText("");
                break;
            case R.id.layou_select_account:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Called through the binding's text watcher on every edit. Clearing the field with
     * img_delete_passwd also lands here and hides the icon again.
     */
    @OnTextChanged(R.id.et_passwd)
    protected void onTextChange() {
        String passwd = mTvPassswd.getText().toString();
        if (TextUtils.isEmpty(passwd)) {
            mImgDeletePasswd.setVisibility(View.INVISIBLE);
        } else {
            mImgDeletePasswd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The checks run in order: an empty account first, then CheckUtils, which returns an error
     * message, or an empty string when the password passes. Only when both checks pass does the
     * presenter receive the account and password.
     */
    private void resetPasswd() {
        String account = mTvAccount.getText().toString();
        String passwd = mTvPassswd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            SnackbarUtils.showTopSnackbar(this, "请选择账号", false, false);
            return;
        }
        String passwdMsg = CheckUtils.isPasswdVaild(getBaseContext(), passwd);
        if (!TextUtils.isEmpty(passwdMsg)) {
            SnackbarUtils.showTopSnackbar(this, passwdMsg, false, false);
            return;
        }
        mPresenter.resetPasswd(account,passwd);
    }

    /**
     * A single account is written straight into the account text. The popup content is inflated
     * without a parent because the PopupWindow becomes its container.
     */
    public void initAccountList(){
        if(accountDatas.size()==1){
            mTvAccount.setText(accountDatas.get(0).getUsername());
        }
        listContentView=LayoutInflater.from(this).inflate(R.layout.view_pop_options,null);
        accountList=(ListView)listContentView.findViewById(R.id.list);

        mOptionsAdapter=new OptionsAdapter(this, accountDatas);
        accountList.setAdapter(mOptionsAdapter);
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clamps the clicked position into 0..size-1; for example, with 3 accounts a
                // position of 5 becomes 2.
                if(position<0){
                    position=0;
                }

                if(position>=accountDatas.size()){
                    position=accountDatas.size()-1;
                }

                closePopupWindow();
                mTvAccount.setText(accountDatas.get(position).getUsername());

            }
        });
    }
    private void showPopupWindow() {
        // Width comes from the account row's width at the first show, and height from the list
        // size at that moment.
        if(ppw==null){
            // Height is 40dp per account plus 2dp, capped at five rows of 40dp. For example, 3
            // accounts give 122dp, while 7 give 282dp, which is capped to 200dp; each term is
            // converted to pixels on its own.
            int ph=(accountDatas.size()*ScreenUtil.dip2px(ForgetPasswdTelSeconedActivity.this,40))+
                ScreenUtil.dip2px(ForgetPasswdTelSeconedActivity.this,2);
        int mph=ScreenUtil.dip2px(ForgetPasswdTelSeconedActivity.this,40)*5;
        if(ph>mph){
            ph=mph;
        }
        ppw=new PopupWindow(listContentView,mLayoutSelectAccount.getWidth(),ph,true);
        ppw.setOutsideTouchable(true);
        ppw.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_transparent));
        ppw.setFocusable(true);
        }
        ppw.showAsDropDown(mLayoutSelectAccount,0,0);
        // Set again on every show, this listener turns the arrow back down whether the popup
        // closes by an outside tap or by a row click.
        ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mImgSelect.setImageResource(R.drawable.ic_account_down);
            }
        });
        mOptionsAdapter.notifyDataSetChanged();
        // The arrow points up while the list is open.
        mImgSelect.setImageResource(R.drawable.ic_account_up);
    }

    private void closePopupWindow(){
        // Does nothing if the popup has never been shown.
        if(ppw!=null){
            ppw.dismiss();
        }
    }


    @Override
    protected void onPause() {
        // Hides the keyboard whenever this screen leaves the foreground.
        TelephoneUtil.closeKeyBoard(this,getWindow().getDecorView());
        super.onPause();
    }
}
