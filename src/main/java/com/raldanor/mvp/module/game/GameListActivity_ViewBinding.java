/*
 * Binds the game list's RecyclerView onto the activity after the superclass binds its views, and
 * sends debounced clicks on the back icon to the target's onClick. unbind clears the field and
 * detaches the listener.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class GameListActivity_ViewBinding<T extends GameListActivity> extends BaseActivity_ViewBinding<T> {
  private View imgBackView;

  public GameListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listview_game, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The back icon has no field on the target, so this binding keeps the only reference to its
    // view, which unbind needs in order to detach the listener.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
