/*
 * Hosts a single BaibaoxGiftFragment in the gh_my_gift container, which gives the gift list its
 * own titled screen with a back button. No presenter is injected, and the fragment handles its own
 * loading and paging.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.yx19196.yllive.R;

/**
 * 我的礼包 (平台版)：已领取礼包的兑换码列表
 */
public class MyGiftActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mygift;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        setTitleText("我的礼包");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGiftActivity.super.onChildBackPressed();
            }
        });
        // A new fragment instance is created on each initViews call.
        BaibaoxGiftFragment giftFragment = new BaibaoxGiftFragment();
        // replace removes whatever fragment is already in the container. commit is asynchronous,
        // so the fragment's views exist only after the transaction has run.
        getSupportFragmentManager().beginTransaction().replace(R.id.gh_my_gift, giftFragment).commit();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }
}
