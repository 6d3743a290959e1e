/*
 * Shows the app's version name under a titled header with a back button. In initViews the package
 * manager is asked for this app's own package info, and the version line is hidden if that lookup
 * fails. No presenter is injected.
 */
package com.raldanor.mvp.module.mine.widget;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IBasePresenter;
import com.yx19196.yllive.R;

/**
 * 关于我们：应用名称和版本
 */
public class AboutAppActivity extends BaseSwipeBackHelperActivity<IBasePresenter> {

    @BindView(R.id.tv_about_app_version)
    TextView mTvVersion;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setTitleText("关于我们");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutAppActivity.super.onChildBackPressed();
            }
        });
        try {
            // A flags value of 0 requests only the basic package info, which already includes
            // versionName.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersion.setText("版本号：V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mTvVersion.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
