// Stand-in for the Android support library class android.support.v7.widget.LinearLayoutManager:
// places a RecyclerView's items one after another, vertically or horizontally, and reports
// which item positions are in view.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    /**
     * Orientation and reverse layout are fixed at construction here: there are no setOrientation()
     * or setReverseLayout() setters as in the library.
     */
    private final int mOrientation;
    private final boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Items per row across the scrolling direction; one for a list. */
    int getSpanCountForLayout() {
        return 1;
    }

    /**
     * This stub measures and places every child the RecyclerView holds in one pass and returns the
     * whole content size as width and height. The library's LinearLayoutManager lays out children
     * only until the visible area, plus any extra layout space, is filled.
     */
    @Override
    int[] fill(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossPadStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossPadEnd = vertical ? rv.getPaddingRight() : rv.getPaddingBottom();
        int mainPadStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int mainPadEnd = vertical ? rv.getPaddingBottom() : rv.getPaddingRight();
        int avail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadStart - crossPadEnd);
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadStart - mainPadEnd);
        int spanCount = Math.max(1, getSpanCountForLayout());

        int childCount = rv.getChildCount();
        int[] mainStarts = new int[childCount];
        int main = mainPadStart;
        int maxCross = 0;
        int i = 0;
        while (i < childCount) {
            int rowStart = i;
            int spanUsed = 0;
            int rowMain = 0;
            int rowCross = 0;
            while (i < childCount) {
                View child = rv.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (spanUsed == spanCount) {
                    break;
                }
                Rect insets = rv.getItemDecorInsets(child);
                int crossInsets = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                        : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                int mainInsets = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                        : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                int crossDim = vertical ? lp.width : lp.height;
                int mainDim = vertical ? lp.height : lp.width;
                int cellStart = avail * spanUsed / spanCount;
                int cellEnd = avail * (spanUsed + 1) / spanCount;
                int childCrossSpec;
                if (spanCount == 1) {
                    childCrossSpec = ViewGroup.getChildMeasureSpec(crossSpec,
                            crossPadStart + crossPadEnd + crossInsets, crossDim);
                } else {
                    childCrossSpec = ViewGroup.getChildMeasureSpec(
                            MeasureSpec.makeMeasureSpec(cellEnd - cellStart, MeasureSpec.EXACTLY), crossInsets, crossDim);
                }
                int childMainSpec;
                if (mainDim >= 0) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
                } else if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT
                        && MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED) {
                    childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainInsets),
                            MeasureSpec.getMode(mainSpec));
                } else {
                    childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                if (vertical) {
                    child.measure(childCrossSpec, childMainSpec);
                } else {
                    child.measure(childMainSpec, childCrossSpec);
                }
                int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
                int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
                int crossStart = crossPadStart + cellStart + (vertical ? insets.left + lp.leftMargin
                        : insets.top + lp.topMargin);
                if (vertical) {
                    lp.mLeft = crossStart;
                } else {
                    lp.mTop = crossStart;
                }
                mainStarts[i] = vertical ? insets.top + lp.topMargin : insets.left + lp.leftMargin;
                rowMain = Math.max(rowMain, childMain + mainInsets);
                rowCross = cellStart + childCross + crossInsets;
                // Each item takes exactly one span here, with no SpanSizeLookup as in the
                // library's GridLayoutManager.
                spanUsed++;
                i++;
            }
            for (int j = rowStart; j < i; j++) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rv.getChildAt(j).getLayoutParams();
                if (vertical) {
                    lp.mTop = main + mainStarts[j];
                } else {
                    lp.mLeft = main + mainStarts[j];
                }
            }
            main += rowMain;
            maxCross = Math.max(maxCross, rowCross);
        }
        int contentMain = main + mainPadEnd;
        if (mReverseLayout) {
            int mirror = mainPadStart + main;
            for (int j = 0; j < childCount; j++) {
                View child = rv.getChildAt(j);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (vertical) {
                    lp.mTop = mirror - lp.mTop - child.getMeasuredHeight();
                } else {
                    lp.mLeft = mirror - lp.mLeft - child.getMeasuredWidth();
                }
            }
        }
        int contentCross = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : maxCross + crossPadStart + crossPadEnd;
        return vertical ? new int[]{contentCross, contentMain} : new int[]{contentMain, contentCross};
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false);
    }

    private int findVisible(boolean first) {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        int scroll = vertical ? rv.getScrollY() : rv.getScrollX();
        int windowStart = scroll + (vertical ? rv.getPaddingTop() : rv.getPaddingLeft());
        int windowEnd = scroll + (vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight());
        int found = RecyclerView.NO_POSITION;
        int count = rv.getChildCount();
        for (int k = 0; k < count; k++) {
            View child = rv.getChildAt(first ? k : count - 1 - k);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int start = vertical ? lp.mTop - lp.mDecorInsets.top - lp.topMargin
                    : lp.mLeft - lp.mDecorInsets.left - lp.leftMargin;
            int end = vertical ? lp.mTop + child.getMeasuredHeight() + lp.bottomMargin + lp.mDecorInsets.bottom
                    : lp.mLeft + child.getMeasuredWidth() + lp.rightMargin + lp.mDecorInsets.right;
            if (end > windowStart && start < windowEnd) {
                found = lp.getViewLayoutPosition();
                break;
            }
        }
        return found;
    }
}
