/*
 * A TextView that switches between a limited number of ellipsized lines and the full text on each
 * click, and collapses again whenever text is set. applyState turns mCollapsed into max-lines and
 * ellipsize settings, and both toggle and setText change mCollapsed before calling it.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 可展开的文字: 默认只显示几行(末尾省略), 点击展开全文, 再点收起. 设新文字时回到收起状态.
 */
public class ExpandableTextView extends TextView {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 3;

    /**
     * Stays false while the TextView constructor runs. That constructor calls setText before this
     * class's field initializers, when mMaxCollapsedLines is still 0, so setText must not apply
     * state at that point.
     */
    private boolean mInitialized;
    private boolean mCollapsed = true;
    private int mMaxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        try {
            // The number of lines shown when collapsed comes from etv_max_collapsed_lines, or is 3
            // if that attribute is unset.
            mMaxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_etv_max_collapsed_lines,
                    DEFAULT_MAX_COLLAPSED_LINES);
        } finally {
            a.recycle();
        }
        mInitialized = true;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        applyState();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (mInitialized) {
            mCollapsed = true;
            applyState();
        }
    }

    public void toggle() {
        mCollapsed = !mCollapsed;
        applyState();
    }

    private void applyState() {
        if (mCollapsed) {
            setMaxLines(mMaxCollapsedLines);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
