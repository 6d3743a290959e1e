/*
 * Shows the user's vouchers by placing a BaibaoxVoucherFragment in the gh_my_gift container under
 * a titled bar with a back button; the activity uses no presenter and does nothing on refresh.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.yx19196.yllive.R;

public class GhMyVoucherActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_myvoucher;
    }

    /**
     * Nothing is injected here, and no code in this class calls the presenter.
     */
    @Override
    protected void initInjector() {

    }


    @Override
    protected void initViews() {
        setTitleText("我的代金券");

        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GhMyVoucherActivity.super.onChildBackPressed();
            }
        });

        BaibaoxVoucherFragment voucherFragment = new BaibaoxVoucherFragment();
        // replace removes any fragment already in the container, and commit runs the transaction
        // asynchronously, after initViews returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.gh_my_gift,voucherFragment).commit();

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


}
