// Stand-in for the Android support library class android.support.v7.widget.GridLayoutManager:
// places a RecyclerView's items in rows of spanCount cells (columns when horizontal).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    int getSpanCountForLayout() {
        return mSpanCount;
    }
}
