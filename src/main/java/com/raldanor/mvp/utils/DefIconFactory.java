/*
 * Picks drawable resource IDs: random default icons, random tag backgrounds, and hot-tag
 * backgrounds taken in a fixed rotating order. The random choices are uniform over each array.
 */
package com.raldanor.mvp.utils;

import com.yx19196.yllive.R;

import java.util.Random;

/**
 * 默认图标和标签背景
 */
public final class DefIconFactory {

    private static final int[] DEF_ICON_ID = new int[]{
            R.drawable.ic_default_background,
            R.drawable.ic_default_background_rect,
            R.drawable.ic_default_background_rect_radiu
    };

    private static final int[] TAG_BG_ID = new int[]{
            R.drawable.view_bg_radius_52e7b5,
            R.drawable.view_bg_radius_a6b2fd,
            R.drawable.view_bg_radius_fc5d51,
            R.drawable.view_bg_radius_ffce24
    };

    private static final int[] HOT_TAG_BG_ID = new int[]{
            R.drawable.view_bg_radius_fc5d51,
            R.drawable.view_bg_radius_ffce24,
            R.drawable.view_bg_radius_52e7b5,
            R.drawable.view_bg_radius_a6b2fd
    };

    private static final Random sRandom = new Random();
    private static int sHotTagIndex = 0;

    private DefIconFactory() {
        throw new AssertionError();
    }

    /**
     * 随机一个默认图标
     */
    public static int provideIcon() {
        return DEF_ICON_ID[sRandom.nextInt(DEF_ICON_ID.length)];
    }

    /**
     * 随机一个标签背景
     */
    public static int provideTagBg() {
        return TAG_BG_ID[sRandom.nextInt(TAG_BG_ID.length)];
    }

    /**
     * 依次轮换的热门标签背景
     */
    public static synchronized int provideHotTagBg() {
        // The counter is shared by all callers and never reset. Successive calls return fc5d51,
        // ffce24, 52e7b5, a6b2fd, then fc5d51 again. Synchronization keeps concurrent callers from
        // reading the same index.
        int resId = HOT_TAG_BG_ID[sHotTagIndex % HOT_TAG_BG_ID.length];
        sHotTagIndex++;
        return resId;
    }
}
