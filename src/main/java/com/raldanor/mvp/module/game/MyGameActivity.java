/*
 * Shows two pages in a view pager, installed mobile games first and played H5 games second, and
 * opens on the page index passed in the intent. The adapter is built by hand, not injected. The
 * stored index follows page selection, 0 for the left page and 1 for the right one. The back image
 * leads to the base class's child back handling.
 */
package com.raldanor.mvp.module.game;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.yx19196.yllive.R;

import java.util.ArrayList;

/**
 * 我的游戏：手游（已安装）与玩过的H5游戏
 */
public class MyGameActivity extends BaseSwipeBackHelperActivity {

    /**
     * 0 for the first page and 1 for the second; it is set from the intent and then by the
     * page-selected callbacks.
     */
    private int mIndex;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_main;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // If the extra is missing the pager starts on page 0; any other value is passed to
        // setCurrentItem unchanged.
        mIndex = getIntent().getIntExtra("IndexKey", 0);
        mImgBack.setVisibility(View.VISIBLE);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MySyFragment());
        list.add(new MyH5Fragment());
        // Only an empty title array is supplied here.
        viewPagerAdapter.setItems(list, new String[0]);
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages attached while the user swipes, so neither fragment is
        // torn down when the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(mIndex);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void onPageSelectedLeft() {
        mIndex = 0;
    }

    @Override
    public void onPageSelectedRight() {
        mIndex = 1;
    }

    @OnClick({R.id.img_back})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Delegates to the base class's child back handling instead of finishing the
                // activity here.
                super.onChildBackPressed();
                break;
        }
    }
}
