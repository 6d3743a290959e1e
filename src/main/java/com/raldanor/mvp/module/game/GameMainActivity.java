/*
 * Shows two GameTypeFragment pages in a pager, tagged "sy" and "h5", and opens on the page index
 * passed by the launcher. launchGameMainActivity puts the index into the intent, and initViews
 * reads it back and builds the pager. The page-selected callbacks keep mIndex matched to the
 * visible page, and the back icon hands off to the base class's child-back handling.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.yx19196.yllive.R;

import java.util.ArrayList;

/**
 * 游戏主页
 */
public class GameMainActivity extends BaseSwipeBackHelperActivity {

    /**
     * 0 means the "sy" page and 1 means "h5". It is first set from the intent and afterwards by
     * the page callbacks.
     */
    private int mIndex;
    private ViewPagerAdapter viewPagerAdapter;

    public static void launchGameMainActivity(Context context, int index) {
        Intent intent = new Intent(context, GameMainActivity.class);
        intent.putExtra("IndexKey", index);
        // A context that is not an Activity, such as the application context, has no task to join,
        // so Android requires FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Only an Activity can override its transition, so other contexts get the default
        // animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_main;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Falls back to 0, the "sy" page, when no index was passed.
        mIndex = getIntent().getIntExtra("IndexKey", 0);
        mImgBack.setVisibility(View.VISIBLE);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>();
        GameTypeFragment syFragment = new GameTypeFragment();
        syFragment.setPageTag("sy");
        GameTypeFragment h5Fragment = new GameTypeFragment();
        h5Fragment.setPageTag("h5");
        list.add(syFragment);
        list.add(h5Fragment);
        viewPagerAdapter.setItems(list, new String[0]);
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive while the other is shown, so neither fragment is
        // rebuilt on a swipe.
        mViewPager.setOffscreenPageLimit(2);
        // ViewPager clamps an index outside 0..1 to the nearest page. For example, 5 opens "h5".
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
                super.onChildBackPressed();
                break;
        }
    }
}
