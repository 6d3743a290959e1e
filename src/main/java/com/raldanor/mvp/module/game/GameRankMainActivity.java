/*
 * Shows game rankings in two GameRankSecondFragment pages tagged "sy" and "h5", and opens on the
 * index given to launch. Both fragments are kept in fields so that leaving through the back icon
 * or onChildBackPressed first unregisters their RxBus subscriptions. launch forwards through the
 * caller's swipe-back helper when the caller is a BaseSwipeBackHelperActivity, and otherwise
 * starts the activity directly.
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
 * 游戏排行榜主页
 */

public class GameRankMainActivity extends BaseSwipeBackHelperActivity {

    private int mIndex;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Kept after initViews so unregisterRxBus can reach them. They stay null until initViews runs.
     */
    private GameRankSecondFragment syFragment;
    private GameRankSecondFragment h5Fragment;

    public static void launch(Context context, int index) {
        Intent intent = new Intent(context, GameRankMainActivity.class);
        intent.putExtra("IndexKey", index);
        // There are three routes. A non-Activity context starts a new task. A swipe-back activity
        // forwards through its helper and returns without the slide animation. Any other Activity
        // starts normally and slides in.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rank_main;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // The rank banner replaces the title background only when isNewSkin is true and isChannel
        // is false. Otherwise the base layout's image stays.
        if (isNewSkin && !isChannel) {
            mImgTitleBg.setImageDrawable(getResources().getDrawable(R.drawable.background_banner_skin_rank));
        }

        mIndex = getIntent().getIntExtra("IndexKey", 0);
        mImgBack.setVisibility(View.VISIBLE);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>();
        syFragment = new GameRankSecondFragment();
        syFragment.setPageTag("sy");
        h5Fragment = new GameRankSecondFragment();
        h5Fragment.setPageTag("h5");
        list.add(syFragment);
        list.add(h5Fragment);
        viewPagerAdapter.setItems(list, new String[0]);
        mViewPager.setAdapter(viewPagerAdapter);
        // Both pages stay alive, so both fragments keep their subscriptions until unregisterRxBus
        // runs.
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

    /**
     * The null checks cover a back exit that happens before initViews has created the fragments.
     */
    private void unregisterRxBus() {
        if (syFragment != null) {
            syFragment.unregisterRxBus();
        }
        if (h5Fragment != null) {
            h5Fragment.unregisterRxBus();
        }
    }

    @OnClick({R.id.img_back})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Calls the superclass handler directly rather than this class's override, so on
                // this path the fragments are unregistered only once.
                unregisterRxBus();
                super.onChildBackPressed();
                break;
        }
    }

    @Override
    public void onChildBackPressed() {
        unregisterRxBus();
        super.onChildBackPressed();
    }
}
