/*
 * Shows a list of GameInfo entries as a paged banner with a row of page dots beneath it. setData
 * picks the background and dot drawables from the skin flags, attaches a new BannerAdapter to the
 * BannerView, then builds one dot per entry and hands the dots to a PointPageChangeListener that
 * swaps them as pages change. A page click opens either a game detail screen or a news page. Page
 * clicks, and every setData call with a non-empty list, log an analytics event whose name depends
 * on the page tag.
 */
package com.raldanor.mvp.module.home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.home.adapter.BannerAdapter;
import com.raldanor.mvp.module.home.adapter.PointPageChangeListener;
import com.raldanor.mvp.widget.banner.BannerBaseAdapter;
import com.raldanor.mvp.widget.banner.BannerView;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告banner条
 */
public class BannerViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.banner)
    BannerView mBanner;
    @BindView(R.id.loPageTurningPoint)
    LinearLayout loPageTurningPoint;
    @BindView(R.id.img_banner_bg)
    ImageView mBannerBg;
    private BannerAdapter mAdapter;
    private List<GameInfo> mData;

    private int bannerBgResIdDefault = R.drawable.background_banner;
    private int bannerBgResIdSkin = R.drawable.background_banner_skin;

    /**
     * Index 0 is the unselected dot and index 1 the selected one; PointPageChangeListener gets the
     * same array, so this order must hold.
     */
    private int[] page_indicatorIdDefault = {R.drawable.ic_ponit_normal, R.drawable.ic_point_select};
    private int[] page_indicatorIdSkin = {R.drawable.ic_ponit_normal_skin, R.drawable.ic_point_select_skin};

    private int bannerBgResId = bannerBgResIdDefault;
    private int[] page_indicatorId = page_indicatorIdDefault;
    /**
     * Holds the dots in the same order as mData, so dot i stands for page i.
     */
    private ArrayList<ImageView> mPointViews = new ArrayList<>();

    public BannerViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
    }

    public void setData(List<GameInfo> data) {
        this.mData = data;
        // A null or empty list returns before any view is touched, so the banner keeps what it
        // showed before while mData already holds the new value.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Skin drawables apply only when the new skin is on and the holder is not in channel mode;
        // isNewSkin true with isChannel true still gets the defaults.
        if (isNewSkin && !isChannel) {
            bannerBgResId = bannerBgResIdSkin;
            page_indicatorId = page_indicatorIdSkin;
        } else {
            bannerBgResId = bannerBgResIdDefault;
            page_indicatorId = page_indicatorIdDefault;
        }
        mBannerBg.setImageDrawable(mContext.getResources().getDrawable(bannerBgResId));
        mAdapter = new BannerAdapter(mContext);
        mBanner.setAdapter(mAdapter);
        mAdapter.setData(mData);

        // 轮播图图片点击事件
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<GameInfo>() {
            @Override
            public void onPageClick(int position, GameInfo bannerData) {
                // An entry with a null or empty URL opens the game detail screen with this
                // holder's page tag; any other entry opens its URL in NewsActivity.
                if (TextUtils.isEmpty(bannerData.getUrl())) {
                    GameDetailActivity.launchGameDetailActivity(mContext,
                            bannerData.getGame_id(), bannerData.getGame_name(), mPageTag);
                } else {
                    NewsActivity.launchNewsActivity(mContext, bannerData.getUrl());
                }
                String click = "analy_click_home_banner";
                // Only the tag "sy" keeps the plain event name; any other tag, null included, gets
                // the _H5 variant, and calling equals on the literal keeps a null tag from
                // throwing.
                if (!"sy".equals(mPageTag)) {
                    click = "analy_click_home_banner_H5";
                }
                MobclickAgent.onEvent(mContext, click);
            }

            @Override
            public void onPageUp() {

            }

            @Override
            public void onPageDown() {

            }
        });

        // 添加小圆点和绑定事件
        loPageTurningPoint.removeAllViews();
        // The layout and the list are both emptied first, so a repeated setData call does not
        // stack a second set of dots.
        mPointViews.clear();
        for (int i = 0; i < mData.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setPadding(5, 0, 5, 0);
            // The first dot added is drawn selected and the rest unselected; three entries give
            // selected, normal, normal.
            if (mPointViews.isEmpty()) {
                imageView.setImageResource(page_indicatorId[1]);
            } else {
                imageView.setImageResource(page_indicatorId[0]);
            }
            mPointViews.add(imageView);
            loPageTurningPoint.addView(imageView);
        }
        mBanner.addOnPageChangeListener(new PointPageChangeListener(mPointViews, page_indicatorId));
        String show = "analy_show_home_banner";
        if (!"sy".equals(mPageTag)) {
            show = "analy_show_home_banner_H5";
        }
        MobclickAgent.onEvent(mContext, show);
    }
}
