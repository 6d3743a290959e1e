/*
 * Shows the account-safety screen with a back button and a password entry. A click on that entry
 * opens the password screen for a logged-in user and the login screen otherwise. The injection and
 * refresh hooks are empty, so the screen has no presenter work.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.raldanor.mvp.module.login.LoginActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

public class GHAccoSefetyActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {
    @BindView(R.id.tv_upload_password)
    TextView mTvPassword;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_accosafety;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setTitleText("账号安全");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildBackPressed();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * The view is compared by reference with the bound password entry, so any other view does
     * nothing. Login state is read from the application's user provider at click time.
     */
    public void accoSafetyClicklistener(View view) {
        if (view == mTvPassword) {
            if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                launch(UPasswordActivity.class, null);
            } else {
                launch(LoginActivity.class, null);
            }

        }
    }
}
