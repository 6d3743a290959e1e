package com.raldanor.recycler.listener;

import android.view.View;

/**
 * 点击
 */

public interface OnRecyclerViewItemClickListener {
    /**
     * 点击事件
     * @param view
     * @param position
     */
    void onItemClick(View view,int position);
}
