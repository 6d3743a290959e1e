/*
 * Stand-in for com.handmark.pulltorefresh.library.ILoadingLayout (chrisbanes/Android-PullToRefresh):
 * the texts a pull-to-refresh header or footer shows while pulled, ready to release and refreshing.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
