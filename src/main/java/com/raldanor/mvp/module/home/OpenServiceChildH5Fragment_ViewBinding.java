/*
 * Binds the fragment's views in two steps: the superclass binds the base fragment's views, then
 * the recycler view is looked up by id and stored on the fragment, and unbind undoes both.
 */
package com.raldanor.mvp.module.home;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class OpenServiceChildH5Fragment_ViewBinding<T extends OpenServiceChildH5Fragment> extends BaseFragment_ViewBinding<T> {
  public OpenServiceChildH5Fragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() because that call may clear this.target, and the
    // copy is still needed to null mRecyclerView.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;

  }
}
