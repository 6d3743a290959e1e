/*
 * Draws a divider after each visible RecyclerView child, below it in a vertical list or to its
 * right in a horizontal one. It reserves the same thickness as an item offset so the line does not
 * overlap the next item. The drawable defaults to the theme's listDivider and can be replaced.
 * getDividerSize sets the thickness used both for drawing and for the offsets.
 */
package com.raldanor.mvp.widget.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目之间的分隔线, 默认用主题的 listDivider, 可用 setDivider 换成自己的 drawable.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private final Context mContext;
    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        mContext = context;
        // Reads android:listDivider from the context's theme; a theme without it leaves mDivider
        // null, which turns off both drawing and offsets.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // The orientation values come from LinearLayoutManager, and any other int is rejected
        // here.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    public void setDivider(int drawableRes) {
        mDivider = mContext.getResources().getDrawable(drawableRes);
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    /**
     * 分隔线的厚度: 没有固有尺寸的 drawable(如纯色)按 1 像素算
     */
    private int getDividerSize() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Color drawables report -1 as their intrinsic size, so they are drawn and offset 1 px
        // thick.
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The line spans the list between its paddings, not just the child's own width.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int size = getDividerSize();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Adding translationY keeps the line attached to a child while it animates.
            final int top = child.getBottom() + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + size);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int size = getDividerSize();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int left = child.getRight() + Math.round(child.getTranslationX());
            mDivider.setBounds(left, top, left + size, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the offset, including the last one, which also gets a divider drawn
        // after it.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, getDividerSize());
        } else {
            outRect.set(0, 0, getDividerSize(), 0);
        }
    }
}
