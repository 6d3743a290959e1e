/*
 * Binds the RecyclerView with id listview_gift to the holder's lvList field and clears it on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.raldanor.mvp.module.gift.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yx19196.yllive.R;

public class GiftLastHolder_ViewBinding<T extends GiftLastHolder> implements Unbinder {
  protected T target;

  public GiftLastHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.listview_gift, "field 'lvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    this.target = null;
  }
}
