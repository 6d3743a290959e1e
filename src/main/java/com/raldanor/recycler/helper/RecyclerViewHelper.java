/*
 * Static setup helpers for RecyclerView; the private constructor throws, so the class cannot be
 * created, even through reflection.
 */
package com.raldanor.recycler.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 的常用初始化.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
        throw new AssertionError();
    }

    /**
     * 竖直方向的列表
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        // Vertical LinearLayoutManager, not reversed, set before the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }
}
