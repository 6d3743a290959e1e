/*
 * Looks up the views of a BaseFragment's layout by resource id and assigns them to the fragment's
 * fields, then sets them back to null on unbind. Every lookup here is optional, so a layout
 * without one of these ids leaves that field null instead of failing. Subclass bindings, such as
 * the download screens', call this constructor first and then add their own views. The target
 * reference doubles as the bound or unbound state.
 */
package com.raldanor.mvp.module.base;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.EmptyLayout;
import com.raldanor.mvp.widget.ViewPageSkinSwitchView;
import com.raldanor.mvp.widget.ViewPageSwitchView;
import com.yx19196.yllive.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, so a second unbind throws
     * IllegalStateException.
     */
    protected T target;

    public BaseFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is absent and casts to the given class
        // otherwise; the quoted text only names the field in error messages.
        target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mImgBack = finder.findOptionalViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgSearch = finder.findOptionalViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
        target.mViewPager = finder.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mImgTitleBg = finder.findOptionalViewAsType(source, R.id.img_title_bg, "field 'mImgTitleBg'", ImageView.class);
        target.mSwitchView = finder.findOptionalViewAsType(source, R.id.viewpage_switchview, "field 'mSwitchView'", ViewPageSwitchView.class);
        target.mSwitchViewSkin = finder.findOptionalViewAsType(source, R.id.viewpage_switchview_skin, "field 'mSwitchViewSkin'", ViewPageSkinSwitchView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the null check and every field clear work on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgSearch = null;
        target.mViewPager = null;
        target.mImgTitleBg = null;
        target.mSwitchView = null;
        target.mSwitchViewSkin = null;

        this.target = null;
    }
}
