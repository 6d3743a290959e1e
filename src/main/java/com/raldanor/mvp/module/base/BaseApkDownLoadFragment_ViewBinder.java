/*
 * Binds a BaseApkDownLoadFragment's views from a source by building its binding, which is returned
 * as the Unbinder that later clears them.
 */
package com.raldanor.mvp.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseApkDownLoadFragment_ViewBinder implements ViewBinder<BaseApkDownLoadFragment> {
    @Override
    public Unbinder bind(Finder finder, BaseApkDownLoadFragment target, Object source) {
        return new BaseApkDownLoadFragment_ViewBinding<>(target, finder, source);
    }
}
