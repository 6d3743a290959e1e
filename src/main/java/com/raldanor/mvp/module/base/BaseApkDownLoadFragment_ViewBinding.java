/*
 * Extends the base fragment binding with the download list view. unbind runs the parent's clearing
 * first and then nulls the list field.
 */
package com.raldanor.mvp.module.base;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class BaseApkDownLoadFragment_ViewBinding<T extends BaseApkDownLoadFragment> extends BaseFragment_ViewBinding<T> {
    public BaseApkDownLoadFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // Unlike the optional lookups, this one is required, so a layout lacking rv_download_list
        // fails at bind time.
        target.mRvApkList = finder.findRequiredViewAsType(source, R.id.rv_download_list, "field 'mRvApkList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the list field is cleared
        // through this reference whatever the parent does with the field.
        T target = this.target;

        super.unbind();

        target.mRvApkList = null;
    }
}
