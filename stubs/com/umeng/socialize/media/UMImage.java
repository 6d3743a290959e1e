/*
 * Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK 6.x: an image to share, by URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String asUrlImage() {
        return mImageUrl;
    }
}
