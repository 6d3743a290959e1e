/*
 * Gives ButterKnife's Finder-based binding a BaseFragment_ViewBinding for a fragment; the returned
 * Unbinder clears those view fields again.
 */
package com.raldanor.mvp.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
    @Override
    public Unbinder bind(Finder finder, BaseFragment target, Object source) {
        return new BaseFragment_ViewBinding<>(target, finder, source);
    }
}
