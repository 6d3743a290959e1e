/*
 * Points the adapter library's load-more footer at this app's layout and at the ids of the views
 * it uses for the loading, load-failed and load-ended states.
 */
package com.raldanor.mvp.widget.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yx19196.yllive.R;

public final class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_view_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_view_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_view_load_end;
    }
}
