/*
 * Hosts two pages of platform gifts, MainGiftSYFragment and MainGiftH5Fragment, in the inherited
 * view pager, and opens the gift search for the kind of the chosen page. gameKind starts as sy and
 * is switched between sy and h5 by the left and right page callbacks. Both the inherited search
 * icon and the search bar read it at the moment of the tap. Dagger injects the presenter in
 * initInjector.
 */
package com.raldanor.mvp.module.gift.widget;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGiftMainComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftMainModule;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.gift.view.GiftMainView;
import com.yx19196.yllive.R;

import java.util.ArrayList;

/**
 * 礼包页面（平台礼包）：手游 / H5 两页
 */
public class GiftMainFragment extends BaseFragment<GiftMainPresenter> implements GiftMainView<MainGiftBean> {

    ViewPagerAdapter mPagerAdapter;

    @BindView(R.id.rlay_giftmain_search)
    RelativeLayout mRlaySearch;

    /**
     * Read each time a search opens, so it has to follow the selected page; only selectLeftPage
     * and selectRightPage change it.
     */
    private String gameKind = "sy";//默认sy

    public GiftMainFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_fragment_gift_main;
    }

    @Override
    protected void initInjector() {
        // Builds the component with this fragment as the view given to GiftMainModule, then
        // injects the presenter into this instance.
        DaggerGiftMainComponent.builder()
                .applicationComponent(getAppComponent())
                .giftMainModule(new GiftMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // mImgSearch and mViewPager are not declared here; they are inherited.
        mImgSearch.setVisibility(View.VISIBLE);
        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toPTGiftSearchActivity((BaseActivity) getActivity(), gameKind);
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainGiftSYFragment());
        fragments.add(new MainGiftH5Fragment());

        // The pages get an empty title array, and the add order puts the sy page at index 0 and
        // the h5 page at index 1.
        mPagerAdapter.setItems(fragments, new String[0]);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.rlay_giftmain_search)
    public void giftMainClickListner(View view) {
        if (view == mRlaySearch) {
            IntentUtil.toPTGiftSearchActivity((BaseActivity) getActivity(), gameKind);
        }
    }

    @Override
    protected void selectLeftPage() {
        super.selectLeftPage();
        // Set after the base selection runs, so the next search targets this page's kind.
        gameKind = "sy";
    }

    @Override
    protected void selectRightPage() {
        super.selectRightPage();
        gameKind = "h5";
    }
}
