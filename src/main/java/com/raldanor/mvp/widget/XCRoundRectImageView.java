/*
 * Clips an ImageView's picture to a rounded rectangle covering the whole view. The radius comes
 * from an XML attribute, 10 dp by default. On each draw, onDraw rebuilds the clip path from the
 * current size before letting ImageView draw inside it.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yx19196.yllive.R;

/**
 * 圆角矩形的 ImageView: 图片按圆角裁剪后再画.
 */
public class XCRoundRectImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCRoundRectImageView);
        try {
            mRadius = a.getDimension(R.styleable.XCRoundRectImageView_xc_radius,
                    10 * context.getResources().getDisplayMetrics().density);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable or no size yet there is nothing to clip, so plain ImageView drawing is
        // used.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring to this count drops the clip afterwards, so drawing that follows is
        // not cut.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
