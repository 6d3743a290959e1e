/*
 * Drives a home-list row of four fixed shortcut tiles and an optional news tip. setData keeps an
 * activity url and a NewsInfo, shows or hides the tip, and logs show events; onClick is bound by
 * ButterKnife to five layouts and opens the matching screen before logging a click. Once clicked,
 * the tip stays hidden: the click stores the time in AppSharedPreferences under a key built from
 * the article url and page tag, and setData hides the tip whenever that key holds a non-zero
 * value. Page tag "sy" selects the plain event names and any other tag the _H5 ones, while only
 * "h5" selects page index 1 in the game and rank screens.
 */
package com.raldanor.mvp.module.home.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.object.NewsInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameMainActivity;
import com.raldanor.mvp.module.game.GameRankMainActivity;
import com.raldanor.mvp.module.home.FeatureListActivity;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

public class OtherViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.img_home_classification)
    ImageView imgClassification;
    @BindView(R.id.tv_home_classification)
    TextView tvClassification;
    @BindView(R.id.layout_home_classification)
    LinearLayout layoutClassification;
    @BindView(R.id.img_home_subject)
    ImageView imgSubject;
    @BindView(R.id.tv_home_subject)
    TextView tvSubject;
    @BindView(R.id.layout_home_subject)
    LinearLayout layoutSubject;
    @BindView(R.id.img_home_diacharge)
    ImageView imgDiacharge;
    @BindView(R.id.tv_home_diacharge)
    TextView tvDiacharge;
    @BindView(R.id.layout_home_diacharge)
    LinearLayout layoutDiacharge;
    @BindView(R.id.img_home_activity)
    ImageView imgActivity;
    @BindView(R.id.tv_home_activity)
    TextView tvActivity;
    @BindView(R.id.layout_home_activity)
    LinearLayout layoutActivity;

    @BindView(R.id.img_home_tip_icon)
    XCRoundRectImageView imgTipIcon;
    @BindView(R.id.tv_home_tip)
    TextView tvTipMsg;
    @BindView(R.id.layout_home_tip)
    LinearLayout layoutTip;

    /**
     * Activity url kept from the last setData for the activity tile's click.
     */
    private String mAct_url;
    /**
     * Tip record shared by setData and the tip click; null means there is no tip.
     */
    private NewsInfo mNewsInfo;

    public OtherViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
    }

    public void setData(String act_url, NewsInfo info) {
        mAct_url = act_url;
        mNewsInfo = info;

        // No tip record: hide the tip row and skip the stored-click check.
        if (info == null) {
            layoutTip.setVisibility(View.GONE);
        } else {
            // Made visible first, then possibly hidden again by the stored click time below.
            layoutTip.setVisibility(View.VISIBLE);
            ImageLoader.loadGray(mContext, mNewsInfo.getPic(), imgTipIcon);
            tvTipMsg.setText(mNewsInfo.getTitle());

            // Example: article url U on page tag "sy" reads key "HOME_ADDTIME_TIP" + U + "sy", and
            // the default 0 means no click has been stored. Because the tag is part of the key, a
            // tip clicked under one tag still shows under another.
            long clickTime = AppSharedPreferences.getInstance(mContext.getApplicationContext()).loadLongKey("HOME_ADDTIME_TIP" +
                    mNewsInfo.getArticle_url() + mPageTag, 0L);
            // Any stored time hides the tip; it is not compared with the current time, so the tip
            // stays hidden as long as the key holds a value.
            if (clickTime != 0) {
                layoutTip.setVisibility(View.GONE);
            } else {
                layoutTip.setVisibility(View.VISIBLE);
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_show_home_tip");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_show_home_tip_H5");
                }
            }
        }

        // These shortcut show events are logged on every setData, whether or not the tip is
        // visible.
        if ("sy".equals(mPageTag)) {
            MobclickAgent.onEvent(mContext, "analy_show_home_activity");
            MobclickAgent.onEvent(mContext, "analy_show_home_rank");
            MobclickAgent.onEvent(mContext, "analy_show_home_feature");
            MobclickAgent.onEvent(mContext, "analy_show_home_type");
        } else {
            MobclickAgent.onEvent(mContext, "analy_show_home_activity_H5");
            MobclickAgent.onEvent(mContext, "analy_show_home_rank_H5");
            MobclickAgent.onEvent(mContext, "analy_show_home_feature_H5");
            MobclickAgent.onEvent(mContext, "analy_show_home_type_H5");
            MobclickAgent.onEvent(mContext, "analy_show_home_tip_H5");
        }
    }

    /**
     * Each case opens its screen and then logs a click event whose name depends on the page tag.
     */
    @OnClick({R.id.layout_home_classification, R.id.layout_home_subject, R.id.layout_home_diacharge, R.id.layout_home_activity, R.id.layout_home_tip})
    protected void onClick(View v) {
        switch (v.getId()) {
            // Only tag "h5" gives index 1; "sy", null or any other tag gives 0. The event choice
            // below tests for "sy" instead, so a third tag gets index 0 but _H5 events.
            case R.id.layout_home_classification:
                // page index 1 opens the H5 tab
                GameMainActivity.launchGameMainActivity(mContext, "h5".equals(mPageTag) ? 1 : 0);
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_click_home_type");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_click_home_type_H5");
                }
                break;
            case R.id.layout_home_subject:
                // The feature list receives the page tag in a bundle under "pagetag".
                Bundle bundle = new Bundle();
                bundle.putString("pagetag", mPageTag);
                FeatureListActivity.launchFeatureListActivity(mContext, bundle);
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_click_home_feature");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_click_home_feature_H5");
                }
                break;
            case R.id.layout_home_diacharge:
                // Same index rule as the classification tile: only "h5" selects 1.
                GameRankMainActivity.launch(mContext, "h5".equals(mPageTag) ? 1 : 0);
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_click_home_rank");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_click_home_rank_H5");
                }
                break;
            case R.id.layout_home_activity:
                // Opens the activity url stored by the last setData.
                NewsActivity.launchNewsActivity(mContext, mAct_url);
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_click_home_activity");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_click_home_activity_H5");
                }
                break;
            case R.id.layout_home_tip:
                // Writes the click time under the same key setData reads, so the next setData for
                // this article and tag keeps the tip hidden.
                AppSharedPreferences.getInstance(mContext.getApplicationContext()).saveLongKey("HOME_ADDTIME_TIP" + mNewsInfo.getArticle_url() + mPageTag, System.currentTimeMillis());
                // The news page opens only for a non-empty article url; the click is still logged
                // and the tip hidden either way.
                if (mNewsInfo != null && !TextUtils.isEmpty(mNewsInfo.getArticle_url())) {
                    NewsActivity.launchNewsActivity(mContext, mNewsInfo.getArticle_url());
                }
                if ("sy".equals(mPageTag)) {
                    MobclickAgent.onEvent(mContext, "analy_click_home_tip");
                } else {
                    MobclickAgent.onEvent(mContext, "analy_click_home_tip_H5");
                }
                // Hides the tip right away instead of waiting for the next setData.
                layoutTip.setVisibility(View.GONE);
                break;
        }
    }
}
