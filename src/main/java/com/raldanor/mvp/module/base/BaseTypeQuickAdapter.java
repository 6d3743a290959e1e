/*
 * BaseQuickAdapter that carries a page tag plus new-skin and channel flags for subclasses to
 * branch on when rendering rows; this class only stores the values.
 */
package com.raldanor.mvp.module.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 区分页面类型(sy 手游 / h5 页游)和皮肤/渠道的 BaseQuickAdapter
 */
public abstract class BaseTypeQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected String mPageTag;
    /**
     * Both flags stay false until setPageTag with three arguments or setNewSkin runs.
     */
    protected boolean isNewSkin = false;
    protected boolean isChannel = false;

    public BaseTypeQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseTypeQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPageTag(String pageTag) {
        this.mPageTag = pageTag;
    }

    /**
     * Sets all three values at once; the one-argument overload leaves both flags as they were.
     */
    public void setPageTag(String pageTag, boolean isNewSkin, boolean isChannel) {
        this.mPageTag = pageTag;
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    public String getPageTag() {
        return mPageTag;
    }

    public void setNewSkin(boolean isNewSkin, boolean isChannel) {
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }
}
