/*
 * Plain RecyclerView holder that keeps the row's Context and binds ButterKnife fields on
 * construction. The four-argument constructor also records a page tag and skin and channel flags
 * for subclasses to read.
 */
package com.raldanor.mvp.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 多类型列表的基础 ViewHolder：绑定控件，保存上下文、页面标签(sy/h5)和皮肤/渠道状态
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected String mPageTag;
    /**
     * Both flags stay false and mPageTag stays null when only the one-argument constructor is
     * used.
     */
    protected boolean isNewSkin = false;
    protected boolean isChannel = false;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public BaseRecyclerViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        // Runs the one-argument constructor, so context and view binding are in place before the
        // extra state is stored.
        this(itemView);
        this.mPageTag = pageTag;
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }
}
