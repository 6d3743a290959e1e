/*
 * Base holder for BaseQuickAdapter list rows: on construction it keeps the row's Context and binds
 * the ButterKnife-annotated fields of the runtime subclass to views inside the row.
 */
package com.raldanor.mvp.module.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 公会版首页多类型列表 (BaseMultiItemQuickAdapter) 的基础 ViewHolder：绑定控件，保存上下文
 */
public class BaseGuildRecyclerViewHolder extends BaseViewHolder {

    protected Context mContext;

    public BaseGuildRecyclerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }
}
