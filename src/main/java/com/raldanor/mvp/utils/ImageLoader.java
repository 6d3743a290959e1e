/*
 * Loads URLs into ImageViews through Glide. It uses fit-center scaling and caches both source and
 * transformed images on disk. Each method starts a request bound to the given context's lifecycle.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * 用 Glide 加载网络图片
 */
public final class ImageLoader {

    private ImageLoader() {
        throw new AssertionError();
    }

    /**
     * 按 fitCenter 加载, 加载中和失败时显示 defRes
     */
    public static void loadFitCenter(Context context, String url, ImageView view, int defRes) {
        // dontAnimate shows the result without a cross-fade; defRes covers both the loading state
        // and any failure.
        Glide.with(context)
                .load(url)
                .fitCenter()
                .dontAnimate()
                .placeholder(defRes)
                .error(defRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * 按 fitCenter 加载到 target, 由 target 处理加载结果
     */
    public static void loadFitCenterListener(Context context, String url, GlideDrawableImageViewTarget target, int defRes) {
        // No dontAnimate here, so Glide's default animation applies; the target receives the
        // drawable and decides how to show it.
        Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(defRes)
                .error(defRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * 加载并以灰度显示
     */
    public static void loadGray(Context context, String url, ImageView view) {
        // Saturation 0 turns every drawn pixel gray. The filter stays on the view for any later
        // image shown in it until it is cleared.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
        Glide.with(context)
                .load(url)
                .fitCenter()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
