/*
 * A TextView that, while downloading or paused, paints its own rounded progress bar and centered
 * text instead of the normal TextView drawing. init reads the colors and corner radius from XML
 * attributes, with defaults. setProgress, setState, setCurrentText and the color setters store
 * fields and invalidate, and onDraw draws from those fields. The normal and finish states, and the
 * layout editor, use plain TextView drawing, whose text color is set through setSuperTextColor.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 下载按钮: 普通状态下是一个文字按钮, 下载中/暂停时在圆角底色上画出下载进度,
 * 被进度盖住的文字用 textCoverColor 画出.
 */
public class DownloadProgressButton extends TextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    /**
     * Progress runs from 0 to 100. getProgressPercent maps it to the 0..1 share of the width that
     * is filled.
     */
    private static final int MAX_PROGRESS = 100;
    private static final int MIN_PROGRESS = 0;

    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private RectF mBackgroundBounds;

    private int mBackgroundColor;
    private int mBackgroundSecondColor;
    private int mTextColor;
    private int mTextCoverColor;
    private float mButtonRadius;

    private float mProgress = MIN_PROGRESS;
    private int mState = STATE_NORMAL;
    /**
     * When this is empty, the TextView's own text is drawn over the progress instead.
     */
    private CharSequence mCurrentText;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        try {
            mBackgroundColor = a.getColor(R.styleable.DownloadProgressButton_progress_btn_background_color,
                    context.getResources().getColor(R.color.yellow_ffce24));
            mBackgroundSecondColor = a.getColor(R.styleable.DownloadProgressButton_progress_btn_background_second_color,
                    context.getResources().getColor(R.color.gray_dcdcdc));
            // The default corner radius is 4dp, converted to pixels with the density.
            mButtonRadius = a.getDimension(R.styleable.DownloadProgressButton_progress_btn_radius, 4 * density);
            mTextColor = a.getColor(R.styleable.DownloadProgressButton_progress_btn_text_color,
                    context.getResources().getColor(R.color.gray_222222));
            mTextCoverColor = a.getColor(R.styleable.DownloadProgressButton_progress_btn_text_cover_color,
                    context.getResources().getColor(R.color.gray_222222));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a lookup throws.
            a.recycle();
        }

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // The size comes from the TextView. drawProgressText reads it again on each draw, so later
        // setTextSize calls take effect.
        mTextPaint.setTextSize(getTextSize());
        mBackgroundBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // isInEditMode keeps the layout preview on plain TextView drawing.
        if (isInEditMode() || (mState != STATE_DOWNLOADING && mState != STATE_PAUSE)) {
            super.onDraw(canvas);
            return;
        }
        drawProgressBackground(canvas);
        drawProgressText(canvas);
    }

    private void drawProgressBackground(Canvas canvas) {
        mBackgroundBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float percent = getProgressPercent();
        mBackgroundPaint.setShader(null);
        mBackgroundPaint.setColor(mBackgroundSecondColor);
        // The whole rounded bar is drawn first in the second color. The clip then limits a second
        // pass in the main color to the progress width, so the left end keeps its round corners
        // and the right edge is a straight cut at the progress.
        canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        // At 0% nothing more is drawn, leaving only the track.
        if (percent > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getMeasuredWidth() * percent, getMeasuredHeight());
            mBackgroundPaint.setColor(mBackgroundColor);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
            canvas.restore();
        }
    }

    private void drawProgressText(Canvas canvas) {
        CharSequence text = TextUtils.isEmpty(mCurrentText) ? getText() : mCurrentText;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String drawText = text.toString();
        mTextPaint.setTextSize(getTextSize());
        float textWidth = mTextPaint.measureText(drawText);
        // Centers the baseline vertically. ascent is negative, so with height 40, ascent -28 and
        // descent 8 the baseline is 20 - (4 - 14) = 30.
        float y = getHeight() / 2 - (mTextPaint.descent() / 2 + mTextPaint.ascent() / 2);
        float x = (getMeasuredWidth() - textWidth) / 2;
        // 文字被进度盖住的部分用 cover 色, 其余用普通文字色
        float coverX = getMeasuredWidth() * getProgressPercent();
        // Three cases: the fill has not reached the text, the fill covers all of it, or the fill
        // stops inside it.
        if (coverX <= x) {
            mTextPaint.setShader(null);
            mTextPaint.setColor(mTextColor);
        } else if (coverX >= x + textWidth) {
            mTextPaint.setShader(null);
            mTextPaint.setColor(mTextCoverColor);
        } else {
            // This is the covered share of the text width. Width 200 at 50% gives coverX 100, and
            // text 80 wide starting at x 60 gives (100 - 60) / 80 = 0.5.
            float stop = (coverX - x) / textWidth;
            // Two stops 0.001 apart give an almost hard edge, so the color switches at coverX
            // instead of fading. CLAMP keeps each end color beyond the gradient's span.
            mTextPaint.setShader(new LinearGradient(x, 0, x + textWidth, 0,
                    new int[]{mTextCoverColor, mTextColor}, new float[]{stop, stop + 0.001f},
                    Shader.TileMode.CLAMP));
        }
        canvas.drawText(drawText, x, y, mTextPaint);
    }

    private float getProgressPercent() {
        return (mProgress - MIN_PROGRESS) / (MAX_PROGRESS - MIN_PROGRESS);
    }

    public void setState(int state) {
        // Only a real change invalidates. Switching to the normal or finish state makes onDraw
        // fall back to TextView drawing.
        if (mState != state) {
            mState = state;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 120 becomes 100, and -5 becomes 0.
        if (progress < MIN_PROGRESS) {
            progress = MIN_PROGRESS;
        } else if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS;
        }
        mProgress = progress;
        invalidate();
    }

    public void setCurrentText(CharSequence charSequence) {
        mCurrentText = charSequence;
        invalidate();
    }

    /**
     * 进度条的颜色(不改变 View 的背景)
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        invalidate();
    }

    /**
     * 进度条底色
     */
    public void setBackgroundSecondColor(int backgroundSecondColor) {
        mBackgroundSecondColor = backgroundSecondColor;
        invalidate();
    }

    /**
     * 下载中/暂停时进度之外的文字颜色
     */
    @Override
    public void setTextColor(int textColor) {
        // super is not called, so the text color used in the normal and finish states stays as it
        // was.
        mTextColor = textColor;
        invalidate();
    }

    /**
     * 下载中/暂停时被进度盖住的文字颜色
     */
    public void setTextCoverColor(int textCoverColor) {
        mTextCoverColor = textCoverColor;
        invalidate();
    }

    /**
     * 普通状态(TextView 本身)的文字颜色
     */
    public void setSuperTextColor(int color) {
        super.setTextColor(color);
    }
}
