/*
 * Shows one banner page of recommended mall products. createView() makes a full-size
 * SimpleDraweeView and keeps it. UpdateUI() later loads the chosen image URL into that view, so
 * createView() must run first.
 */
package com.raldanor.mvp.module.game.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.api.object.bean.ProductInfo;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.convenientbanner.holder.Holder;

/**
 * 商城推荐商品轮播
 */
public class MallImagesViewHolder implements Holder<ProductInfo> {
    private SimpleDraweeView mImageView;

    @Override
    public View createView(Context context) {
        // The view is stored in a field, so each holder instance fills only the single view it
        // created.
        mImageView = new SimpleDraweeView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductInfo data) {
        // The recommend image is preferred, and the plain product image is used only when it is
        // null or empty. For example, with an empty recommend image and a product image "a.jpg",
        // "a.jpg" is loaded.
        String url = TextUtils.isEmpty(data.getProduct_recommend_image()) ? data.getProduct_image() : data.getProduct_recommend_image();
        FrescoUtils.loadRect(context, url, mImageView);
    }
}
