/*
 * Supplies one banner page: createView makes and keeps a SimpleDraweeView, and UpdateUI loads the
 * item's slide image into that same view through FrescoUtils, so createView has to run first.
 */
package com.raldanor.mvp.module.gift.holder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.convenientbanner.holder.Holder;

/**
 * 礼包首页轮播的单页：显示礼包的轮播图
 */
public class BannerTopHolder implements Holder<GiftBannerTable> {

    private SimpleDraweeView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new SimpleDraweeView(context);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GiftBannerTable data) {
        FrescoUtils.loadRect(context, data.getSlide_img(), mImageView);
    }
}
