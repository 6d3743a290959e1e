/*
 * Lets the user set a nickname. The text field trims input to a weighted length limit as it is
 * typed, and the clear icon shows only while there is text. Submitting validates the name locally
 * and then hands it to the Dagger-injected NickNameSetPresenter. resetOver() leaves the screen the
 * same way cancel does, and it is public so code outside the activity can call it.
 */
package com.raldanor.mvp.module.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.login.component.DaggerNickNameSetComponent;
import com.raldanor.mvp.module.login.module.NickNameSetModule;
import com.raldanor.mvp.module.login.presenter.NickNameSetPresenter;
import com.raldanor.mvp.utils.CheckUtils;
import com.raldanor.mvp.utils.SnackbarUtils;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.yx19196.yllive.R;

/**
 * 重设昵称
 */

public class NickNameSetActivity extends BaseSwipeBackHelperActivity<NickNameSetPresenter> {

    @BindView(R.id.et_account)
    EditText mTvName;
    @BindView(R.id.tv_reset_submit)
    public TextView mTvReset;
    @BindView(R.id.img_delete_account)
    ImageView mImgDeleteAccount;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app-wide component and a NickNameSetModule holding this
        // activity, then injects the presenter. mPresenter stays null until this runs.
        DaggerNickNameSetComponent.builder().applicationComponent(getAppComponent())
                .nickNameSetModule(new NickNameSetModule(this)).build().inject(this);
    }

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    protected void initViews() {
        // Starts as GONE, but the watcher below only switches between INVISIBLE and VISIBLE. Once
        // the user has typed, an emptied field keeps the icon's space reserved.
        mImgDeleteAccount.setVisibility(View.GONE);

        mTvName.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = s.toString();
                if (TextUtils.isEmpty(account))
                    mImgDeleteAccount.setVisibility(View.INVISIBLE);
                else
                    mImgDeleteAccount.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mTvName.getSelectionStart();
                editEnd = mTvName.getSelectionEnd();
                if (!TextUtils.isEmpty(mTvName.getText())) {

                    int varlength = 0;

                    int size = 0;
                    String etstring = mTvName.getText().toString().trim();

                    char[] ch = etstring.toCharArray();

                    // CJK characters count double towards the length limit
                    for (int i = 0; i < ch.length; i++) {
                        size++;
                        if (ch[i] >= 0x4E00 && ch[i] <= 0x9FBB) {
                            varlength += 2;
                        } else {
                            varlength += 1;
                        }

                        // The budget is 14 weight units. For example, sixteen ASCII letters reach
                        // 15 at the fifteenth, so the loop stops with size 15 and the delete keeps
                        // 14 letters. Eight CJK characters reach 16 at the eighth, leaving seven.
                        if (varlength > 14) {
                            break;
                        }
                    }

                    if (varlength > 14) {
                        // Deleting from the Editable inside afterTextChanged fires this watcher
                        // again on the shortened text.
                        s.delete(size - 1, etstring.length());

                    }
                }
            }
        });

    }

    protected void afterTextChanged() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.tv_cancel, R.id.img_delete_account, R.id.tv_reset_submit})
    protected void onClick(View view) {
        // Cancel and submit close the keyboard before leaving or submitting. The clear icon only
        // empties the field, and the watcher then hides the icon.
        switch (view.getId()) {
            case R.id.tv_cancel:
                TelephoneUtil.closeKeyBoard(this, this.getWindow().getDecorView());
                super.onChildBackPressed();
                break;
            case R.id.img_delete_account:
                mTvName.setText("");
                break;
            case R.id.tv_reset_submit:
                TelephoneUtil.closeKeyBoard(this, this.getWindow().getDecorView());
                resetNickName();
                break;
        }
    }

    /**
     * Empty names are rejected first. CheckUtils.isNameVaild returns a message that is empty when
     * the name passes, so any non-empty result is shown and the presenter is not called.
     */
    private void resetNickName() {
        String nickName = mTvName.getText().toString();
        if (TextUtils.isEmpty(nickName))
            SnackbarUtils.showTopSnackbar(this, "昵称不得为空", false, false);
        else {
            String accountMsg = CheckUtils.isNameVaild(nickName);
            if (!TextUtils.isEmpty(accountMsg)) {
                SnackbarUtils.showTopSnackbar(this, accountMsg, false, false);
            } else {
                 mPresenter.resetPasswd(nickName);
            }
        }
    }

    public void resetOver() {
        super.onChildBackPressed();
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen pauses, including after leaving through
        // cancel or resetOver().
        TelephoneUtil.closeKeyBoard(this, this.getWindow().getDecorView());
        super.onPause();
    }
}
