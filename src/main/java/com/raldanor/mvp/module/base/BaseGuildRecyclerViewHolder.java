package com.raldanor.mvp.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 公会版首页列表的基础 ViewHolder：绑定控件，按 id 查找并缓存子控件
 */
public class BaseGuildRecyclerViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseGuildRecyclerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
