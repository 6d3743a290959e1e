/*
 * Adds a fixed gap after each item by returning the space, in pixels, as a right offset for every
 * child of a RecyclerView.
 */
package com.raldanor.mvp.widget.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表里每个条目右边留出固定的间距.
 */
public class SpaceRightItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceRightItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSpace, 0);
    }
}
