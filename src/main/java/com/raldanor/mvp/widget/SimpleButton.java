/*
 * Draws a TextView as a centered, clickable button whose background is a rounded rectangle that
 * switches to a second color while pressed. Colors, border and corner radius are read once from
 * XML attributes in init. updateBackground then builds both shapes from those fields. The fields
 * have no setters, so the look is fixed after construction.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 圆角按钮: 背景是圆角色块(可带边框), 按下时换成按下色.
 */
public class SimpleButton extends TextView {

    private int mBgColor;
    private int mPressedColor;
    private int mBorderColor;
    private int mBorderWidth;
    private float mRadius;

    public SimpleButton(Context context) {
        this(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The default radius of 15 is in dp, and multiplying by density turns it into pixels, e.g.
        // 45 px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleButton);
        try {
            mBgColor = a.getColor(R.styleable.SimpleButton_sb_background_color, Color.parseColor("#66000000"));
            mPressedColor = a.getColor(R.styleable.SimpleButton_sb_pressed_color, Color.parseColor("#99000000"));
            mBorderColor = a.getColor(R.styleable.SimpleButton_sb_border_color, Color.TRANSPARENT);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.SimpleButton_sb_border_width, 0);
            mRadius = a.getDimension(R.styleable.SimpleButton_sb_radius, 15 * density);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
        setGravity(Gravity.CENTER);
        // Clickable lets the view enter the pressed state that the state list reacts to.
        setClickable(true);
        updateBackground();
    }

    private GradientDrawable createShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(mRadius);
        drawable.setColor(color);
        // Without a positive width no stroke is set, so the border color is ignored.
        if (mBorderWidth > 0) {
            drawable.setStroke(mBorderWidth, mBorderColor);
        }
        return drawable;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, createShape(mPressedColor));
        // The empty state set matches every state, and the first matching entry wins, so this
        // entry must come after the pressed one.
        states.addState(new int[]{}, createShape(mBgColor));
        setBackgroundDrawable(states);
    }
}
