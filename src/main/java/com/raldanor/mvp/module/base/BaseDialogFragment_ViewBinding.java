/*
 * Looks up four optional views in source and assigns them to a BaseDialogFragment's fields. unbind
 * nulls the same four fields and drops the target reference.
 */
package com.raldanor.mvp.module.base;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.EmptyLayout;
import com.yx19196.yllive.R;

public class BaseDialogFragment_ViewBinding<T extends BaseDialogFragment> implements Unbinder {
    protected T target;

    public BaseDialogFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id leaves the field null instead of failing. The quoted field name is used in
        // the error message only when a view exists but has the wrong type.
        target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mImgBack = finder.findOptionalViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgTitleBg = finder.findOptionalViewAsType(source, R.id.img_title_bg, "field 'mImgTitleBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptyLayout = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgTitleBg = null;

        // Clearing the reference lets the dialog fragment be collected once its views are
        // released.
        this.target = null;
    }
}
