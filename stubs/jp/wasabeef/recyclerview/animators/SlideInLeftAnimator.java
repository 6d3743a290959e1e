/*
 * Stand-in for jp.wasabeef.recyclerview.animators.SlideInLeftAnimator (wasabeef/recyclerview-animators):
 * the item animator that slides added items in from the left and removed ones out to the left. The
 * RecyclerView here shows item changes at once (see RecyclerView.ItemAnimator), so it only carries the
 * animator's settings.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;

public class SlideInLeftAnimator extends RecyclerView.ItemAnimator {

    public SlideInLeftAnimator() {
    }
}
