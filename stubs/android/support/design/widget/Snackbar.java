// Stand-in for the Android support library class android.support.design.widget.Snackbar:
// a short message bar shown at the bottom of the screen's content for a while, one at a time.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static Snackbar sShown;

    private final ViewGroup mTargetParent;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private int mDuration;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Snackbar(ViewGroup parent) {
        mTargetParent = parent;
        Context context = parent.getContext();
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setBackgroundColor(0xFF323232);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        mMessageView = new TextView(context);
        int textId = context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName());
        mMessageView.setId(textId != 0 ? textId : View.generateViewId());
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setMaxLines(2);
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = new Snackbar(parent);
        snackbar.mMessageView.setText(text);
        snackbar.mDuration = duration;
        return snackbar;
    }

    /**
     * Unlike the library, which prefers a CoordinatorLayout on the way up, this stub looks only
     * for the content FrameLayout, or else the outermost FrameLayout.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);
        return fallback;
    }

    public View getView() {
        return mView;
    }

    /**
     * A previous bar is removed at once and this one is added without animation, while the library
     * queues bars and animates them in and out.
     */
    public void show() {
        if (sShown != null && sShown != this) {
            sShown.dismiss();
        }
        sShown = this;
        if (mView.getParent() == null) {
            if (mTargetParent instanceof FrameLayout) {
                mTargetParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                mTargetParent.addView(mView);
            }
        }
        mView.removeCallbacks(mHideRunnable);
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(mHideRunnable, mDuration == LENGTH_LONG ? LONG_DURATION_MS
                    : mDuration == LENGTH_SHORT ? SHORT_DURATION_MS : mDuration);
        }
    }

    /**
     * Private here, while the library's dismiss() is public, so callers cannot dismiss a bar in
     * this stub.
     */
    private void dismiss() {
        mView.removeCallbacks(mHideRunnable);
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        if (sShown == this) {
            sShown = null;
        }
    }
}
