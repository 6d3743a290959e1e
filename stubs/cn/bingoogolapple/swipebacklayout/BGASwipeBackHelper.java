/*
 * Stand-in for cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper (bingoogolapple/BGASwipeBackLayout
 * 1.x), plain: it wraps an activity and does its forward (start another activity) and backward (close
 * the keyboard, finish) moves with a transition. The edge-swipe gesture that closes the activity in the
 * library is not rebuilt: the settings are kept, no slide ever starts, so the Delegate is never called.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {

    private static final List<Class<? extends View>> sProblemViewClassList = new ArrayList<Class<? extends View>>();

    private final Activity mActivity;
    private final Delegate mDelegate;

    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private float mSwipeBackThreshold = 0.3f;

    /** Remembers the view types (banners, pagers, ...) whose own horizontal drags a swipe must leave alone. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        sProblemViewClassList.clear();
        if (problemViewClassList != null) {
            sProblemViewClassList.addAll(problemViewClassList);
        }
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        mIsWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    /** No swipe gesture runs in this stand-in. */
    public boolean isSliding() {
        return false;
    }

    public void forward(Intent intent) {
        closeKeyboard();
        mActivity.startActivity(intent);
        executeForwardAnim();
    }

    /** Back to the previous activity (back key or back button). */
    public void backward() {
        closeKeyboard();
        mActivity.finish();
        executeBackwardAnim();
    }

    /** Back to the previous activity after a finished swipe. */
    public void swipeBackward() {
        closeKeyboard();
        mActivity.finish();
        executeSwipeBackAnim();
    }

    private void executeForwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void executeBackwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void executeSwipeBackAnim() {
        mActivity.overridePendingTransition(0, 0);
    }

    private void closeKeyboard() {
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public interface Delegate {
        /** Whether this activity may be closed by a swipe. */
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
