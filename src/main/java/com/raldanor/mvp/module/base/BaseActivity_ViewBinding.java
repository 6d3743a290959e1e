/*
 * Connects a BaseActivity's common view fields to views looked up by resource id in a source, and
 * later releases them. These are the title bar, search box, empty-state layout, refresh layout,
 * pager switchers and pager. The constructor sets every field as an optional lookup, so one
 * binding class can serve activity layouts that contain only some of these views. unbind nulls the
 * same thirteen fields and then drops the target, so calls must go constructor first, then at most
 * one unbind.
 */
package com.raldanor.mvp.module.base;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.EmptyLayout;
import com.raldanor.mvp.widget.ViewPageSkinSwitchView;
import com.raldanor.mvp.widget.ViewPageSwitchView;
import com.yx19196.yllive.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is what marks the bindings as already
     * cleared.
     */
    protected T target;

    public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup here is optional: when the layout has no view with that id, the field is
        // left null instead of the bind failing. The quoted text names the field in the error
        // raised if a found view has the wrong type.
        target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mImgBack = finder.findOptionalViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvBackAll = finder.findOptionalViewAsType(source, R.id.tv_back_all, "field 'mTvBackAll'", TextView.class);
        target.mTvTitle = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = finder.findOptionalViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mImgClearSearch = finder.findOptionalViewAsType(source, R.id.img_search_clear, "field 'mImgClearSearch'", ImageView.class);
        target.mTvRight = finder.findOptionalViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mImgRight = finder.findOptionalViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mSwitchView = finder.findOptionalViewAsType(source, R.id.viewpage_switchview, "field 'mSwitchView'", ViewPageSwitchView.class);
        target.mSwitchViewSkin = finder.findOptionalViewAsType(source, R.id.viewpage_switchview_skin, "field 'mSwitchViewSkin'", ViewPageSkinSwitchView.class);
        target.mViewPager = finder.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mImgTitleBg = finder.findOptionalViewAsType(source, R.id.img_title_bg, "field 'mImgTitleBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, rather than silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears exactly the fields the constructor set, so the activity keeps no view references
        // after unbinding.
        target.mEmptyLayout = null;
        target.mSwipeRefresh = null;
        target.mImgBack = null;
        target.mTvBackAll = null;
        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mImgClearSearch = null;
        target.mTvRight = null;
        target.mImgRight = null;
        target.mSwitchView = null;
        target.mSwitchViewSkin = null;
        target.mViewPager = null;
        target.mImgTitleBg = null;

        // Dropping the reference makes any later unbind hit the check above.
        this.target = null;
    }
}
