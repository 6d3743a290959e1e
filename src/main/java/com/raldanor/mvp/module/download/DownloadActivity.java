/*
 * Download management screen with two pager pages: index 0 holds ApkCacheFragment and index 1
 * holds ApkCompleteFragment. Each page has a radio button whose label carries a record count from
 * ApkDownloadInfoDaoUtils. launch picks the start page, initViews sets up the title bar, the back
 * button and an RxBus subscription, and updateViews builds the fragments and labels. mIndex keeps
 * the pager and the radio buttons in step, and each switch makes the shown fragment refresh its
 * list. On destroy the activity drops its bus subscription and deletes stored APK files on a
 * worker thread.
 */
package com.raldanor.mvp.module.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.database.dao.ApkDownloadInfoDaoUtils;
import com.raldanor.mvp.module.base.BaseApkDownLoadFragment;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.components.DaggerDownloadComponent;
import com.raldanor.mvp.module.download.modules.DownloadModule;
import com.raldanor.mvp.rxbus.event.DownLoadApkEvent;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.widget.FlexibleViewPager;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * name：下载界面
 */
public class DownloadActivity extends BaseSwipeBackHelperActivity<IRxBusPresenter> {

    @Inject
    ViewPagerAdapter mPagerAdapter;

    @BindView(R.id.view_pager)
    FlexibleViewPager mViewPager;
    @BindView(R.id.tv_game_download_ing)
    RadioButton radiBtIng;
    @BindView(R.id.tv_game_download_end)
    RadioButton radiBtEnd;

    /**
     * Both fragments are created in updateViews. The back handlers cast them to their concrete
     * types to unregister them, so they must be set before back is pressed.
     */
    private BaseApkDownLoadFragment mCacheFragment, mCompleteFragment;
    /**
     * Current page, 0 or 1, read from the IndexKey extra and updated on every page switch.
     */
    private int mIndex = 0;

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. A
     * BaseSwipeBackHelperActivity hands the intent to its swipe-back helper and returns early, so
     * only other activities reach startActivity and the slide-in transition.
     */
    public static void launch(Context from, int index) {
        Intent intent = new Intent(from, DownloadActivity.class);
        intent.putExtra("IndexKey", index);
        if (!(from instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (from instanceof BaseSwipeBackHelperActivity) {
                BaseSwipeBackHelperActivity activity = (BaseSwipeBackHelperActivity) from;
                activity.mSwipeBackHelper.forward(intent);
                return;
            }
        }
        from.startActivity(intent);
        ((Activity) from).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    protected void initInjector() {
        DaggerDownloadComponent.builder()
                .applicationComponent(getAppComponent())
                .downloadModule(new DownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_download;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing IndexKey falls back to page 0.
        mIndex = intent.getIntExtra("IndexKey", 0);

        mSwitchView.setVisibility(View.GONE);
        mSwitchViewSkin.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("下载管理");
        mImgBack.setVisibility(View.VISIBLE);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ApkCacheFragment) mCacheFragment).unregisterRxBus();
                ((ApkCompleteFragment) mCompleteFragment).unregisterRxBus();
                // The qualified super call skips this class's onChildBackPressed override, whose
                // unregistering has already been done just above.
                DownloadActivity.super.onChildBackPressed();
            }
        });
        mViewPager.setAdapter(mPagerAdapter);

        mPresenter.registerRxBus(DownLoadApkEvent.class, new Action1<DownLoadApkEvent>() {
            @Override
            public void call(DownLoadApkEvent downLoadApkEvent) {
                // Events with checkStatus 400 trigger a recount of the tab labels; all others go
                // to _handleVideoEvent.
                if (downLoadApkEvent.checkStatus != 400) {
                    _handleVideoEvent(downLoadApkEvent);
                } else {
                    _refreshNum();
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Each call creates fresh fragments. The list order fixes cache at index 0 and complete at
        // index 1, matching mIndex and the radio buttons.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        mCompleteFragment = new ApkCompleteFragment();
        mCacheFragment = new ApkCacheFragment();
        fragments.add(mCacheFragment);
        fragments.add(mCompleteFragment);

        // Each label is a fixed prefix plus the record count in parentheses; for example, 3
        // matching rows give a label ending in (3). Both queries run on the calling thread.
        String ingStr = "进行中 (" + new ApkDownloadInfoDaoUtils().selectDownloadingData().size() + ")";
        String endStr = "已完成 (" + new ApkDownloadInfoDaoUtils().selectDownloadendData().size() + ")";
        titles.add(ingStr);
        titles.add(endStr);

        radiBtIng.setText(ingStr);
        radiBtEnd.setText(endStr);

        mPagerAdapter.setItems(fragments, titles);

        mViewPager.setCurrentItem(mIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mIndex and the radio buttons in step with swipes and refreshes the page
                // just shown; any position other than 0 is handled as the complete page.
                mIndex = position;
                if (position == 0) {
                    radiBtIng.setChecked(true);
                    radiBtEnd.setChecked(false);
                    mCacheFragment.updataList();
                } else {
                    radiBtIng.setChecked(false);
                    radiBtEnd.setChecked(true);
                    mCompleteFragment.updataList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onChildBackPressed() {
        ((ApkCacheFragment) mCacheFragment).unregisterRxBus();
        ((ApkCompleteFragment) mCompleteFragment).unregisterRxBus();
        super.onChildBackPressed();
    }

    private void _handleVideoEvent(DownLoadApkEvent downLoadApkEvent) {

    }

    private void _refreshNum() {
        // The no-argument Handler binds to the looper of the thread that calls _refreshNum, so the
        // labels are set there while the counting runs on a new thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String downinfo = (String) msg.obj;
                // The worker joins the two labels with &, so for counts 2 and 5 the split gives a
                // first label ending in (2) and a second ending in (5); any other number of parts
                // is ignored.
                String[] infos = downinfo.split("&");
                if (infos.length == 2) {
                    radiBtIng.setText(infos[0]);
                    radiBtEnd.setText(infos[1]);
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                String ingStr = "进行中 (" + new ApkDownloadInfoDaoUtils().selectDownloadingData().size() + ")&";
                String endStr = "已完成 (" + new ApkDownloadInfoDaoUtils().selectDownloadendData().size() + ")";
                String downinfo = ingStr + endStr;

                Message msg = Message.obtain();
                msg.obj = downinfo;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @OnClick({R.id.tv_game_download_ing, R.id.tv_game_download_end})
    protected void onClick(View view) {
        int id = view.getId();
        // Sets the checks, mIndex and the fragment refresh by hand, then moves the pager. If the
        // page actually changes, onPageSelected also runs and repeats the same check and refresh.
        switch (id) {
            case R.id.tv_game_download_ing:
                radiBtIng.setChecked(true);
                radiBtEnd.setChecked(false);
                mIndex = 0;
                mCacheFragment.updataList();
                mViewPager.setCurrentItem(mIndex);
                break;
            case R.id.tv_game_download_end:
                radiBtIng.setChecked(false);
                radiBtEnd.setChecked(true);
                mIndex = 1;
                mCompleteFragment.updataList();
                mViewPager.setCurrentItem(mIndex);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's DownLoadApkEvent subscription before the stored files are cleared.
        mPresenter.unregisterRxBus();
        _deleteAllDownloadFile();
    }

    /**
     * Runs on a new thread after destruction. For each record with a non-empty package name, the
     * file at path plus separator plus apkName is deleted only when PackageManager returns a
     * launch intent for that package. Files of other records stay on disk.
     */
    private void _deleteAllDownloadFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ApkDownLoadInfo> downLoadInfoList = new ApkDownloadInfoDaoUtils().selectAll();

                // A null or empty record list ends the thread without touching any files.
                if (downLoadInfoList == null || downLoadInfoList.size() == 0) {
                    return;
                }

                String path;
                for (ApkDownLoadInfo downLoadInfo : downLoadInfoList) {
                    if (!TextUtils.isEmpty(downLoadInfo.getPackageName())) {
                        PackageManager packageManager = AndroidApplication.getApplication().getPackageManager();
                        Intent it = packageManager.getLaunchIntentForPackage(downLoadInfo.getPackageName());
                        if (it != null) {
                            path = downLoadInfo.getPath() + File.separator + downLoadInfo.getApkName();
                            FileUtils.deleteFile(path);
                        }
                    }
                }
            }
        }).start();
    }
}
