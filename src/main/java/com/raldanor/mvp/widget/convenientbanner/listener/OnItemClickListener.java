/*
 * Callback that receives the clicked item's position as an int.
 */
package com.raldanor.mvp.widget.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
