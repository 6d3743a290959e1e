/*
 * Binds leruRecyclerView to R.id.leru_recyclerview after the base activity binding, and fails if
 * that view is missing or of another type. unbind runs the base unbind first, then clears the
 * field.
 */
package com.raldanor.mvp.module.gift.widget;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class PTGiftSearchActivity_ViewBinding<T extends PTGiftSearchActivity> extends BaseActivity_ViewBinding<T> {
  public PTGiftSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.leruRecyclerView = finder.findRequiredViewAsType(source, R.id.leru_recyclerview, "field 'leruRecyclerView'", LeruRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Dropping the reference keeps the activity from holding a view it no longer uses after
    // unbinding.
    target.leruRecyclerView = null;
  }
}
