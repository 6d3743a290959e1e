/*
 * Shows a support phone number and lets the user open the dialer with it. Tapping the row builds a
 * tel: URI from whatever text the phone TextView holds at that moment, so the number is defined by
 * the layout. No presenter is injected, so initInjector stays empty and the base class supplies
 * the title bar and back handling.
 */
package com.raldanor.mvp.module.mine.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

/**
 * 联系客服
 */
public class AboutActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {

    @BindView(R.id.tv_about_kefu_phone)
    TextView mTvPhone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setTitleText("联系客服");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly from inside the anonymous listener,
                // bypassing any override of onChildBackPressed in this class.
                AboutActivity.super.onChildBackPressed();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.rlay_about_kefu_phone)
    public void callKefu(View view) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvPhone.getText().toString()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("无法拨打电话，请手动拨打 " + mTvPhone.getText());
        }
    }
}
