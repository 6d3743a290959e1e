/*
 * Binds ShopActivity: it finds the recycler view and stores it on the activity, then wires the
 * back image and the title text to the activity's one onClick handler through debouncing
 * listeners. The two clickable views are also kept in fields of this binding, so unbind() can
 * detach their listeners and drop every reference once the base binding is released.
 */
package com.raldanor.mvp.module.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove the listener set on it.
   */
  private View imgBackView;

  private View tvTitleView;

  public ShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recylerview_guild, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener ignores a repeat tap that comes right after one already handled;
    // both views share the same handler, so onClick has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
