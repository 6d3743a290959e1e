/*
 * Shows one recommended topic as a rounded picture with a title, and opens the topic's detail
 * screen when the item is tapped. setData stores the TopicInfo, loads the picture through
 * FrescoUtils, sets the title and installs the click listener. It also logs a show event on every
 * call, and each tap logs a click event. The page tag picks between two event names for both
 * events.
 */
package com.raldanor.mvp.module.home.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.TopicInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.home.FeatureDetailActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.umeng_analytics.UmengAnalyticsAction;
import com.umeng.analytics.MobclickAgent;
import com.yx19196.yllive.R;

/**
 * 首页推荐专题（小编推荐）
 */
public class TopicInfoViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.img_feature_picture)
    SimpleDraweeView mImgPic;
    @BindView(R.id.tv_feature_name)
    TextView mTvName;

    /**
     * The click listener reads this field when the tap happens, not the info passed to setData.
     */
    private TopicInfo mTopicInfo;

    public TopicInfoViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
    }

    public void setData(TopicInfo info) {
        mTopicInfo = info;
        // info must not be null, because getPic is called on it right away.
        FrescoUtils.loadRectRadiu10_2(mContext, info.getPic(), mImgPic);
        mTvName.setText(info.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the topic's id, title and picture together with the page tag
                // this holder was created with.
                Bundle bundle = new Bundle();
                bundle.putInt(FeatureDetailActivity.TOPIC_ID_KEY, mTopicInfo.getTopic_id());
                bundle.putString(FeatureDetailActivity.TOPIC_TITLE_KEY, mTopicInfo.getTitle());
                bundle.putString(FeatureDetailActivity.TOPIC_PIC_KEY, mTopicInfo.getPic());
                bundle.putString(FeatureDetailActivity.TOPIC_PAGETAG_KEY, mPageTag);
                FeatureDetailActivity.launchFeatureDetailActivity(mContext, bundle);
                // Only the tag "sy" picks the home event. Any other tag, null included, picks the
                // H5 variant. For example, a tag of "h5" logs CLICK_HOME_FEATURE_RECOMMON_H5.
                MobclickAgent.onEvent(mContext, "sy".equals(mPageTag) ? UmengAnalyticsAction.CLICK_HOME_FEATURE_RECOMMON : UmengAnalyticsAction.CLICK_HOME_FEATURE_RECOMMON_H5);
            }
        });
        // This runs on every setData call, so a recycled holder that is bound again logs the show
        // event again.
        MobclickAgent.onEvent(mContext, "sy".equals(mPageTag) ? UmengAnalyticsAction.SHOW_HOME_FEATURE_RECOMMON : UmengAnalyticsAction.SHOW_HOME_FEATURE_RECOMMON_H5);
    }
}
