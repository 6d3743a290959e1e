/*
 * Clips an ImageView's picture to a rounded rectangle or an oval, and can stroke a border along
 * the same shape. Attributes are read once in the constructor. onDraw builds the clip path from
 * the view bounds and lets ImageView draw inside it. It then rebuilds the path inset by half the
 * border width to draw the stroke.
 */
package com.raldanor.mvp.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yx19196.yllive.R;

/**
 * 圆角(或椭圆)图片, 可带描边.
 */
public class RoundedImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mCornerRadius;
    private float mBorderWidth;
    private int mBorderColor;
    private boolean mOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        try {
            mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
            mBorderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
            mBorderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK);
            mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        } finally {
            a.recycle();
        }
        // The stroke style makes drawPath outline the shape instead of filling over the image.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    private void buildPath(RectF rect) {
        mClipPath.reset();
        if (mOval) {
            mClipPath.addOval(rect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no size yet, or a plain rectangle with no radius and no border, nothing needs
        // clipping, so ImageView draws normally.
        if (getWidth() == 0 || getHeight() == 0 || (!mOval && mCornerRadius <= 0 && mBorderWidth <= 0)) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        buildPath(mRect);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring here means the border is drawn without the image clip.
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // stroke inside the view: a 4 px border is drawn on a path 2 px in from each edge.
            float half = mBorderWidth / 2;
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            buildPath(mRect);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            canvas.drawPath(mClipPath, mBorderPaint);
        }
    }
}
