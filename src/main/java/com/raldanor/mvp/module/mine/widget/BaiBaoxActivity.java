/*
 * Hosts two tabs, a gift list and a voucher list, in a ViewPager whose page is kept in sync with a
 * pair of radio buttons. initInjector injects the presenter and the pager adapter, and it must run
 * before initViews uses mPagerAdapter. A page change checks the matching button, and each button
 * click selects its page, so either control drives the other.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerBaibaoxComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxModule;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;
import com.raldanor.mvp.module.mine.table.BaibaoxTable;
import com.raldanor.mvp.module.mine.view.BaiBaoxView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 百宝箱：我的礼包、我的代金券
 */
public class BaiBaoxActivity extends BaseSwipeBackHelperActivity<BaiBaoxPresenter> implements BaiBaoxView<BaibaoxTable> {

    /**
     * Filled by the injection in initInjector and null before it; initViews hands it the two
     * fragments.
     */
    @Inject
    ViewPagerAdapter mPagerAdapter;

    @BindView(R.id.rbtn_bbx_gift)
    RadioButton mRbGift;
    @BindView(R.id.rbtn_bbx_voucher)
    RadioButton mRbVoucher;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_baibaox;
    }

    @Override
    protected void initInjector() {
        DaggerBaibaoxComponent.builder()
                .applicationComponent(getAppComponent())
                .baibaoxModule(new BaibaoxModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setTitleText("百宝箱");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiBaoxActivity.super.onChildBackPressed();
            }
        });

        // The order of this list fixes the page indices: 0 is the gift fragment and 1 is the
        // voucher fragment, matching the index checks in the listeners below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BaibaoxGiftFragment());
        fragments.add(new BaibaoxVoucherFragment());
        List<String> titles = new ArrayList<>();
        // Tab titles are taken from the radio buttons' text, so the labels are defined once, in
        // the layout.
        titles.add(mRbGift.getText().toString());
        titles.add(mRbVoucher.getText().toString());
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers both neighbours of a page, so with only two pages neither fragment
        // is destroyed when swiping between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Setting both buttons on every selection leaves exactly one checked for page 0 or
                // page 1.
                mRbGift.setChecked(position == 0);
                mRbVoucher.setChecked(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Button clicks only move the pager; the button state is then updated by onPageSelected
        // above.
        mRbGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mRbVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // Opens on the gift tab.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Left empty; the gift fragment requests its own first page in its initViews.
     */
    @Override
    protected void updateViews(boolean isRefresh) {
    }
}
