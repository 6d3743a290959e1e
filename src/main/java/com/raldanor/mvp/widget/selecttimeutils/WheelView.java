/*
 * Adapts the generic scrolling wheel to string adapters and adds a unit label. setAdapter wraps a
 * WheelAdapter in TextAdapter, which passes on the count and the text and applies a pixel text
 * size. setTextSize rebuilds that wrapper so the new size reaches the item views. onDraw draws the
 * label to the right of the centered current item's text. Change listeners are wrapped so their
 * callbacks receive this subclass.
 */
package com.raldanor.mvp.widget.selecttimeutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.raldanor.mvp.widget.selectzoneutils.AbstractWheelTextAdapter;

/**
 * 文字滚轮(日期选择用): 条目来自 WheelAdapter 的文字, 当前项右边显示单位标签(年/月/日).
 * 滚动、选中、循环由 selectzoneutils.WheelView 实现.
 */
public class WheelView extends com.raldanor.mvp.widget.selectzoneutils.WheelView {

    private static final int LABEL_COLOR = 0xFF585858;

    /**
     * The raw adapter is kept to measure the current item's text for the label and to rebuild the
     * wrapper when the text size changes.
     */
    private WheelAdapter adapter;
    private String label;
    /**
     * 0 means no pixel size has been set, so items keep the base adapter's default sp size.
     */
    private int textSizePx;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        initLabel();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabel();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLabel();
    }

    private void initLabel() {
        labelPaint.setColor(LABEL_COLOR);
        // The label starts at DEFAULT_TEXT_SIZE sp converted to pixels, the same default size the
        // base adapter gives items.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The base setViewAdapter clamps the current item to the new count and notifies change
        // listeners whenever the new adapter has items.
        setViewAdapter(adapter == null ? null : new TextAdapter(getContext(), adapter, textSizePx));
    }

    public void setLabel(String newLabel) {
        label = newLabel;
        invalidate();
    }

    /**
     * 文字大小, 单位像素
     */
    public void setTextSize(int px) {
        textSizePx = px;
        // A size of zero or less is stored but leaves the label paint at its previous size.
        if (px > 0) {
            labelPaint.setTextSize(px);
        }
        if (adapter != null) {
            // TextAdapter holds its size in a final field, so a new wrapper is the only way to
            // apply the size to the items.
            setViewAdapter(new TextAdapter(getContext(), adapter, textSizePx));
        }
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        super.addChangingListener(new com.raldanor.mvp.widget.selectzoneutils.OnWheelChangedListener() {
            @Override
            public void onChanged(com.raldanor.mvp.widget.selectzoneutils.WheelView wheel, int oldValue, int newValue) {
                // Forwards the callback with this subclass as the wheel, so listeners can use its
                // text API.
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(label) || adapter == null) {
            return;
        }
        // labelPaint also measures the item text, so both should use the same size, as they do
        // after setTextSize or with the defaults. With width 300, text 40 px and a space of 5 px,
        // x = 150 + 20 + 5 = 175.
        String current = adapter.getItem(getCurrentItem());
        float textWidth = current == null ? 0 : labelPaint.measureText(current);
        float x = getWidth() / 2f + textWidth / 2f + labelPaint.measureText(" ");
        // Shifts the baseline by half of (descent + ascent) to center the text vertically on the
        // middle row.
        float y = getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
        canvas.drawText(label, x, y, labelPaint);
    }

    /**
     * 把 WheelAdapter 的文字做成条目
     */
    private static class TextAdapter extends AbstractWheelTextAdapter {
        private final WheelAdapter adapter;
        private final int textSizePx;

        TextAdapter(Context context, WheelAdapter adapter, int textSizePx) {
            super(context);
            this.adapter = adapter;
            this.textSizePx = textSizePx;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // This may be null for an index outside the range. The base getItem shows null as
            // empty text.
            return adapter.getItem(index);
        }

        @Override
        public int getItemsCount() {
            return adapter.getItemsCount();
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // Pixel units are applied only for a positive size. Otherwise the color, size and
            // layout set by the base method stay.
            if (textSizePx > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
    }
}
