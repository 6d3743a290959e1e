/*
 * Hosts the gift section as a pager with two child fragments, the sy list first and the h5 list
 * second, plus a search entry that opens GhGiftSearchActivity. gameKind holds the selected kind.
 * Both the search image listener and the search layout click handler pass it as the
 * "gift_game_kind" extra, so search opens for the kind last selected.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.yx19196.yllive.R;

import java.util.ArrayList;

/**
 * 礼包页面
 *
 */
public class GhMainGiftFragment extends BaseFragment<IRxBusPresenter> {

    ViewPagerAdapter mPagerAdapter;

    @BindView(R.id.rlay_giftmain_search)
    RelativeLayout mRlaySearch;

    /**
     * Changed only by selectLeftPage and selectRightPage. It is read when a click happens, not
     * when the listeners are set.
     */
    private String gameKind = "sy";//默认sy

    public GhMainGiftFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_fragment_gift_main;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The child fragment manager ties the two pages to this fragment's lifecycle.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        mImgSearch.setVisibility(View.VISIBLE);
        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("gift_game_kind", gameKind);
                launch(GhGiftSearchActivity.class, bundle);
            }
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        GhMainGiftH5Fragment gift_h5= new GhMainGiftH5Fragment();
        GhMainGiftSYFragment gift_sy = new GhMainGiftSYFragment();
        fragments.add(gift_sy);
        fragments.add(gift_h5);

        // No titles are supplied. The order added here puts sy at position 0 and h5 at position 1.
        mPagerAdapter.setItems(fragments, new String[0]);
        mViewPager.setAdapter(mPagerAdapter);



    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    @OnClick(R.id.rlay_giftmain_search)
    public void ghMainGiftClickListner(View view) {
        // This guard limits the launch to the bound search layout.
        if (view == mRlaySearch) {
            Bundle bundle = new Bundle();
            bundle.putString("gift_game_kind", gameKind);
            launch(GhGiftSearchActivity.class, bundle);
        }
    }
    /**
     * Left selection restores the default "sy" and right selection sets "h5".
     */
    @Override
    protected void selectLeftPage() {
        super.selectLeftPage();
        gameKind = "sy";
    }

    @Override
    protected void selectRightPage() {
        super.selectRightPage();
        gameKind = "h5";
    }
}
