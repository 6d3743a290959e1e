/*
 * Shows two open-service child fragments in a view pager and passes tab double-clicks to the page
 * on screen. initViews fills the page list once, and onDoubleClickTab relies on its order matching
 * the pager positions.
 */
package com.raldanor.mvp.module.home;

import android.support.v4.app.Fragment;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseFragment;
import com.yx19196.yllive.R;

import java.util.ArrayList;

public class OpenServiceMainFragment extends BaseFragment {

    private ViewPagerAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_open_service_main;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        OpenServiceChildSyFragment syFragment = new OpenServiceChildSyFragment();
        OpenServiceChildH5Fragment h5Fragment = new OpenServiceChildH5Fragment();

        fragments.add(syFragment);
        fragments.add(h5Fragment);

        viewPagerAdapter.setItems(fragments, new String[]{});
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers both pages, so neither one is dropped when switching between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onDoubleClickTab() {
        // Position 0 maps to the first page added and position 1 to the second; the cast needs
        // each page to extend BaseFragment.
        BaseFragment baseFragment = (BaseFragment) fragments.get(mViewPager.getCurrentItem());
        baseFragment.onDoubleClickTab();
    }
}
