package com.raldanor.recycler.listener;

import android.view.View;

/**
 * 长按
 */

public interface OnRecyclerViewItemLongClickListener {
    /**
     * 长按事件
     * @param view
     * @param position
     * @return
     */
    boolean onItemLongClick(View view,int position);
}
