/*
 * Shows one page of a product-detail image banner. createView() builds a full-size
 * SimpleDraweeView, and UpdateUI() loads the given URL string into it. UpdateUI() depends on
 * createView() having run first.
 */
package com.raldanor.mvp.module.game.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.convenientbanner.holder.Holder;

/**
 * 商品详情图片轮播
 */
public class MallProductImagesViewHolder implements Holder<String> {
    private SimpleDraweeView mImageView;

    @Override
    public View createView(Context context) {
        // Kept in a field so that UpdateUI() loads into the same view that createView() returned.
        mImageView = new SimpleDraweeView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The data string is passed straight to FrescoUtils as the image URL, without any
        // empty-string fallback.
        FrescoUtils.loadRect(context, data, mImageView);
    }
}
