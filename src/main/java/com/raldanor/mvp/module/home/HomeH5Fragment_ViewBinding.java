/*
 * After the base binding, looks up the fragment's list and jump-to-top button in the source and
 * routes the button's clicks to onClick. unbind reverses this by clearing both fields and removing
 * the listener.
 */
package com.raldanor.mvp.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class HomeH5Fragment_ViewBinding<T extends HomeH5Fragment> extends BaseFragment_ViewBinding<T> {
  private View jumpTopView;

  public HomeH5Fragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.home_recylerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the mImgJumpTop field and the click listener. The view is kept in
    // jumpTopView so unbind can detach the listener later.
    view = finder.findRequiredView(source, R.id.img_dump_to_top, "field 'mImgJumpTop' and method 'onClick'");
    target.mImgJumpTop = finder.castView(view, R.id.img_dump_to_top, "field 'mImgJumpTop'", ImageView.class);
    jumpTopView = view;
    // Butter Knife's debouncing listener ignores clicks that follow too closely after one it has
    // just delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base bindings are released first, then this class's fields. After this, the fragment's
    // mRecyclerView and mImgJumpTop are null.
    super.unbind();

    target.mRecyclerView = null;
    target.mImgJumpTop = null;
    jumpTopView.setOnClickListener(null);
    jumpTopView= null;
  }
}
