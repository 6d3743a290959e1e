/*
 * Hosts three game rankings in one swipeable pager with a tab strip above it. setPageTag must be
 * called before initViews, because the page tag picks the tab titles and is handed to every child
 * list. Each child is a GameRankThirdFragment given the same page tag plus its own rank tag
 * ("download", "rise" or "new"). The strip is bound to the inherited view pager and coloured by
 * the skin flags. unregisterRxBus later passes the unregister call on to the three children.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.widget.ViewPageRankSwitchView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热游榜、飙升榜 和 新游榜
 */

public class GameRankSecondFragment extends BaseFragment {

    private ViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.viewpage_switchview_rank)
    public ViewPageRankSwitchView mSwitchViewRank;

    /**
     * Read in initViews for the tab titles and for every child list, so it has to be set through
     * setPageTag before the views are built.
     */
    private String mPageTag;//页面标签

    /**
     * Kept as fields, and not only inside the adapter's list, so that unregisterRxBus can reach
     * the children; all three stay null until initViews runs.
     */
    private GameRankThirdFragment fragment1;//游戏榜列表
    private GameRankThirdFragment fragment2;//游戏榜列表
    private GameRankThirdFragment fragment3;//游戏榜列表
    public void setPageTag(String pageTag) {
        mPageTag=pageTag;
    }

    public static void launch(Context context, int cateType) {
        Intent intent = new Intent(context, GameRankSecondFragment.class);
        intent.putExtra("IndexKey", cateType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_rank_second;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initViews() {
        mSwitchViewRank.setVisibility(View.VISIBLE);

        // Any tag other than "sy" or "h5" leaves the strip without titles, since neither branch
        // calls initData.
        if("sy".equals(mPageTag)){
            mSwitchViewRank.initData(new String[]{"下载榜","飙升榜","新游榜"});
        }else if("h5".equals(mPageTag)){
            mSwitchViewRank.initData(new String[]{"热游榜","飙升榜","新游榜"});

        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // mViewPager is not declared here, so it comes from BaseFragment; the strip is bound to it
        // before the adapter is attached further down.
        mSwitchViewRank.bindViewPager(mViewPager);
        mSwitchViewRank.setClickCallBack(new ViewPageRankSwitchView.OnViewPageSelectChange() {
            @Override
            public void onPageSelected1() {

            }

            @Override
            public void onPageSelected2() {

            }

            @Override
            public void onPageSelected3() {

            }
        });

        //动态设置背景和字体颜色
        if (isNewSkin && !isChannel){//活动皮肤
            mSwitchViewRank.setLayoutBackground(R.color.color_f2473a);
            mSwitchViewRank.refreshText(new int[]{R.color.white,R.color.white});
        }else {
            // Default colours, also used whenever isChannel is true, even when the new skin is on.
            mSwitchViewRank.setLayoutBackground(R.color.yellow_ffce24);
            mSwitchViewRank.refreshText(new int[]{R.color.gray_432604,R.color.gray_5c420c});
        }

        // List order is tab order: the first tab shows the "download" ranking, the second "rise"
        // and the third "new", all for the same page tag.
        List<Fragment> fragmentList = new ArrayList<>();
        fragment1 = new GameRankThirdFragment();
        fragment1.setPageAndRand(mPageTag,"download");
        fragment2= new GameRankThirdFragment();
        fragment2.setPageAndRand(mPageTag,"rise");
        fragment3= new GameRankThirdFragment();
        fragment3.setPageAndRand(mPageTag,"new");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        // An empty title array is passed; the visible titles come from the switch view instead.
        viewPagerAdapter.setItems(fragmentList, new String[]{});
        mViewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 2 keeps all three fragments retained whichever tab is
        // selected.
        mViewPager.setOffscreenPageLimit(2);
    }
    /**
     * Each null check covers a call made before initViews has created the children.
     */
    public void unregisterRxBus(){
        if(fragment1!=null){
            fragment1.unregisterRxBus();
        }
        if(fragment2!=null){
            fragment2.unregisterRxBus();
        }
        if(fragment3!=null){
            fragment3.unregisterRxBus();
        }
    }
}
