/*
 * Binds TopicInfo items to feature list rows for BaseQuickAdapter, which inflates the layout
 * passed to the constructor and calls convert for each row; convert loads the topic picture
 * through FrescoUtils and shows its title.
 */
package com.raldanor.mvp.module.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.TopicInfo;
import com.raldanor.mvp.utils.FrescoUtils;
import com.yx19196.yllive.R;

public class FeatureListAdapter extends BaseQuickAdapter<TopicInfo, BaseViewHolder> {

    public FeatureListAdapter() {
        super(R.layout.adapter_item_feature);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicInfo item) {
        SimpleDraweeView mImgIcon = holder.getView(R.id.img_feature_picture);
        TextView mTvName = holder.getView(R.id.tv_feature_name);


        FrescoUtils.loadRectRadiu10_2(mContext,item.getPic(), mImgIcon);
        mTvName.setText(item.getTitle());
    }
}
