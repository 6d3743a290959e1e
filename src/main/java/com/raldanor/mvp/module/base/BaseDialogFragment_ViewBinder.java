/*
 * Binds a BaseDialogFragment's optional views from a source by building its binding, which is
 * returned as the Unbinder that clears them.
 */
package com.raldanor.mvp.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseDialogFragment_ViewBinder implements ViewBinder<BaseDialogFragment> {
    @Override
    public Unbinder bind(Finder finder, BaseDialogFragment target, Object source) {
        return new BaseDialogFragment_ViewBinding<>(target, finder, source);
    }
}
