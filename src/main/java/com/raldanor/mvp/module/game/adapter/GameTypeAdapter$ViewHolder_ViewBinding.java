/*
 * Binds the four row views of a GameTypeAdapter holder by id in the constructor and clears them
 * again on unbind.
 */
package com.raldanor.mvp.module.game.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yx19196.yllive.R;

public class GameTypeAdapter$ViewHolder_ViewBinding<T extends GameTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameTypeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the source or the view is of another
    // type; the quoted field name appears in that error.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_game_image, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvGameType = finder.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mImgNew = finder.findRequiredViewAsType(source, R.id.img_game_new, "field 'mImgNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTvGameType = null;
    target.mTvSum = null;
    target.mImgNew = null;

    this.target = null;
  }
}
