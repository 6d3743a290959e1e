/*
 * Builds a message bar entirely in code: a horizontal LinearLayout with a two-line message and an
 * optional action button. It attaches the bar to a FrameLayout found above the given view and
 * slides it in from above. All instances share a static sCurrent and a main-looper Handler. show()
 * removes any other bar at once, then schedules mDismissRunnable unless the duration is
 * LENGTH_INDEFINITE. dismiss() slides the bar up, and its end action calls removeNow(), which
 * detaches the view, clears sCurrent and fires Callback.onDismissed; callers go make(), optional
 * setters, then show().
 */
package com.raldanor.mvp.widget.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 从页面顶部滑下的提示条(Snackbar 的顶部版): 显示一段时间后自动滑回收起,
 * LENGTH_INDEFINITE 时一直显示到 dismiss(). 同一时刻只显示一条.
 */
public final class TSnackbar {

    /** 与 Snackbar 相同的时长取值 */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * Millisecond delays that getDurationMs maps LENGTH_SHORT and LENGTH_LONG to;
     * ANIMATION_DURATION is the slide-in and slide-out time.
     */
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static final int ANIMATION_DURATION = 250;

    /**
     * Shared by all bars so any call that removes a bar can cancel its pending auto-dismiss;
     * timers run on the main thread where the views live.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * The bar currently on screen, or null; show() uses it to keep one bar at a time.
     */
    private static TSnackbar sCurrent;

    private final ViewGroup mParent;
    private final Context mContext;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private final Button mActionView;
    private int mDuration;
    private boolean mShown;
    private Callback mCallback;

    /**
     * Kept as one instance so removeCallbacks cancels exactly this bar's auto-dismiss timer.
     */
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent) {
        mParent = parent;
        mContext = parent.getContext();
        // Converts dp to pixels: at density 2.0 the 12 dp padding becomes 24 px.
        float density = mContext.getResources().getDisplayMetrics().density;

        mView = new LinearLayout(mContext);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setBackgroundColor(0xFF323232);
        int padding = (int) (12 * density);
        mView.setPadding(padding, padding, padding, padding);
        // A clickable root consumes touches, so taps on the bar don't reach the views underneath
        // it.
        mView.setClickable(true);

        mMessageView = new TextView(mContext);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setMaxLines(2);
        mMessageView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the message all the width the action button leaves.
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mActionView = new Button(mContext);
        // Stays hidden until setAction is given both a text and a listener.
        mActionView.setVisibility(View.GONE);
        mActionView.setBackgroundColor(Color.TRANSPARENT);
        mActionView.setTextColor(Color.WHITE);
        mView.addView(mActionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        // Without a FrameLayout above the view there is nowhere to attach the bar, so make fails
        // here rather than in show().
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public static TSnackbar make(View view, int resId, int duration) {
        // Resolves the string resource through the view's Resources and defers to the CharSequence
        // overload.
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * 向上找到页面的内容区(android.R.id.content), 找不到时用最外层的 FrameLayout
     */
    private static ViewGroup findSuitableParent(View view) {
        // Each FrameLayout passed on the way up overwrites fallback, so when android.R.id.content
        // is never met the outermost FrameLayout wins. Example: view, FrameLayout A, LinearLayout,
        // FrameLayout B, top: returns B. The walk ends when getParent() is not a View.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            if (view.getParent() instanceof View) {
                view = (View) view.getParent();
            } else {
                view = null;
            }
        }
        return fallback;
    }

    public TSnackbar setText(CharSequence message) {
        mMessageView.setText(message);
        return this;
    }

    public TSnackbar setTextColor(int color) {
        mMessageView.setTextColor(color);
        return this;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        // Empty text or a null listener hides the button and drops any earlier action.
        if (TextUtils.isEmpty(text) || listener == null) {
            mActionView.setVisibility(View.GONE);
            mActionView.setOnClickListener(null);
        } else {
            mActionView.setVisibility(View.VISIBLE);
            mActionView.setText(text);
            // Wraps the listener so the bar also slides away after the click is handled.
            mActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                    dismiss();
                }
            });
        }
        return this;
    }

    public TSnackbar setBackgroundRes(int resId) {
        mView.setBackgroundResource(resId);
        return this;
    }

    public TSnackbar setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public View getView() {
        return mView;
    }

    public boolean isShown() {
        return mShown;
    }

    public void show() {
        // A different bar still showing is removed at once, without animation, and gets its
        // onDismissed.
        if (sCurrent != null && sCurrent != this) {
            sCurrent.removeNow();
        }
        sCurrent = this;
        // Attaches only once; calling show() again on an attached bar replays the slide-in and
        // restarts the timer without adding the view twice.
        if (mView.getParent() == null) {
            // The parent is always a FrameLayout by findSuitableParent, so FrameLayout params with
            // Gravity.TOP pin the bar to the top edge.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            mParent.addView(mView, lp);
        }
        mShown = true;
        // Posted so the height is read after layout; before it getHeight() is 0 and the bar would
        // not start above the edge.
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.setTranslationY(-mView.getHeight());
                mView.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
            }
        });
        if (mCallback != null) {
            mCallback.onShown(this);
        }
        // Clears a timer left by an earlier show() of this bar before scheduling a new one.
        sHandler.removeCallbacks(mDismissRunnable);
        if (mDuration != LENGTH_INDEFINITE) {
            sHandler.postDelayed(mDismissRunnable, getDurationMs());
        }
    }

    /**
     * LENGTH_SHORT (-1) gives 1500 and LENGTH_LONG (0) gives 2750. A positive value such as 4000
     * is used as is, and any other negative falls back to 2750. LENGTH_INDEFINITE never arrives
     * here because show() schedules nothing for it.
     */
    private int getDurationMs() {
        if (mDuration == LENGTH_SHORT) {
            return SHORT_DURATION_MS;
        } else if (mDuration == LENGTH_LONG) {
            return LONG_DURATION_MS;
        }
        return mDuration > 0 ? mDuration : LONG_DURATION_MS;
    }

    public void dismiss() {
        // Does nothing for a bar never shown or already removed.
        if (!mShown) {
            return;
        }
        sHandler.removeCallbacks(mDismissRunnable);
        // mShown stays true during the slide-out; only removeNow in the end action clears it.
        mView.animate().translationY(-mView.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeNow();
                    }
                }).start();
    }

    private void removeNow() {
        // Reached both from the dismiss animation's end and from another bar's show(), so it first
        // cancels the timer and any running slide.
        sHandler.removeCallbacks(mDismissRunnable);
        mView.animate().cancel();
        if (mView.getParent() != null) {
            mParent.removeView(mView);
        }
        // onDismissed fires only on a change from shown to hidden, so a repeated removal stays
        // silent.
        boolean wasShown = mShown;
        mShown = false;
        // Another bar may already have replaced sCurrent, so it is cleared only if it still points
        // here.
        if (sCurrent == this) {
            sCurrent = null;
        }
        if (wasShown && mCallback != null) {
            mCallback.onDismissed(this);
        }
    }

    /**
     * Both hooks are empty, so a subclass overrides only what it needs; onShown fires on every
     * show() call, after the slide-in is queued.
     */
    public static abstract class Callback {
        public void onShown(TSnackbar snackbar) {
        }

        public void onDismissed(TSnackbar snackbar) {
        }
    }
}
