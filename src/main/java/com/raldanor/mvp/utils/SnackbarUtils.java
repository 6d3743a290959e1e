/*
 * Shows snackbar messages on an activity's content view, found as android.R.id.content under the
 * decor view. Two methods use the support Snackbar, one of them with restyled text and background.
 * The other two use the custom TSnackbar, whose background is chosen by an error flag. Each method
 * does nothing, or returns null, when the activity is null, and the long flag picks LENGTH_LONG
 * over LENGTH_SHORT.
 */
package com.raldanor.mvp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raldanor.mvp.widget.snackbar.TSnackbar;
import com.yx19196.yllive.R;

public final class SnackbarUtils {

    /**
     * Throwing keeps the class static-only, even if the private constructor is reached by
     * reflection.
     */
    private SnackbarUtils() {
        throw new AssertionError();
    }

    /**
     * Nothing is returned, so the caller cannot dismiss this bar early.
     */
    public static void showSnackbar(Activity mContext, String message, boolean long1) {
        if(mContext != null) {
            View contentView = mContext.getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar.make(contentView, message, long1? Snackbar.LENGTH_LONG: Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void showDownloadSnackbar(Activity mContext, String message, boolean long1) {
        if(mContext != null) {
            View contentView = mContext.getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar mSnackbar = Snackbar.make(contentView, message, long1? Snackbar.LENGTH_LONG: Snackbar.LENGTH_SHORT);
            View view = mSnackbar.getView();
            // The design library's snackbar_text id locates the bar's message view so its colour,
            // size and alignment can be overridden.
            TextView textView = (TextView)view.findViewById(com.yx19196.yllive.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            // setTextSize is given pixels here, so 14 sp is converted to pixels first through
            // ScreenUtil.sp2px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext, 14));
            textView.setGravity(Gravity.CENTER);
            if (view != null) {
                view.setBackgroundResource(R.drawable.background_yellow_radius);
            }

            mSnackbar.show();
        }
    }

    /**
     * Returns the shown bar so the caller can keep acting on it, or null when the activity is
     * null; isError picks the gray background, otherwise the yellow one.
     */
    public static TSnackbar showTopSnackbar(Activity mContext, String message, boolean long1, boolean isError) {
        if(mContext == null)
            return null;
        View contentView = mContext.getWindow().getDecorView().findViewById(android.R.id.content);
        TSnackbar tSnackbar = TSnackbar.make(contentView, message, long1? Snackbar.LENGTH_LONG:
                Snackbar.LENGTH_SHORT);
        if(isError)
            tSnackbar.setBackgroundRes(com.yx19196.yllive.R.drawable.background_snackbar_gray);
        else
            tSnackbar.setBackgroundRes(com.yx19196.yllive.R.drawable.background_snackbar_yellow);
        tSnackbar.show();
        return tSnackbar;
    }

    /**
     * Like showTopSnackbar, but passes Snackbar.LENGTH_INDEFINITE as the duration.
     */
    public static TSnackbar showTopIndefiniteSnackbar(Activity mContext, String message, boolean isError) {
        if(mContext == null)
            return null;

        TSnackbar tSnackbar = TSnackbar.make(mContext.getWindow().getDecorView().findViewById(android.R.id.content), message,
                Snackbar.LENGTH_INDEFINITE);
        if(isError)
            tSnackbar.setBackgroundRes(com.yx19196.yllive.R.drawable.background_snackbar_gray);
        else
            tSnackbar.setBackgroundRes(com.yx19196.yllive.R.drawable.background_snackbar_yellow);
        tSnackbar.show();
        return tSnackbar;
    }
}
