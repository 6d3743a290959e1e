package com.raldanor.mvp.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /**
     * create a item view
     */
    View createView(Context context);

    /**
     * init base with items and update UI
     *
     * @param context  the Context.
     * @param position the items position
     * @param data     the item data
     */
    void UpdateUI(Context context, int position, T data);
}
