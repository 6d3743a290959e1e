/*
 * Binds leruRecyclerView to R.id.leru_recyclerview after the base binding has run, and fails if
 * that view is missing or is not a LeruRecyclerView. unbind runs the base unbind first, then
 * clears the field.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class MainGiftH5Fragment_ViewBinding<T extends MainGiftH5Fragment> extends BaseFragment_ViewBinding<T> {
  public MainGiftH5Fragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.leruRecyclerView = finder.findRequiredViewAsType(source, R.id.leru_recyclerview, "field 'leruRecyclerView'", LeruRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Dropping the reference keeps the destroyed view hierarchy from being held through the
    // fragment.
    target.leruRecyclerView = null;
  }
}
