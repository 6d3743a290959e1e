package com.raldanor.mvp.module.mine.base;

import android.support.v7.widget.RecyclerView;

/**
 * LeruRecyclerView 的适配器基类：列表项由 LeruViewHolder 绑定
 */
public abstract class LeruBasicAdapter extends RecyclerView.Adapter<LeruViewHolder> {
}
