/*
 * Binds and releases the three views of a GameNewsViewHolder for Butter Knife; the fields nulled
 * in unbind mirror those set in the constructor.
 */
package com.raldanor.mvp.module.game.holder;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.NoScrollListView;
import com.yx19196.yllive.R;

public class GameNewsViewHolder_ViewBinding<T extends GameNewsViewHolder> implements Unbinder {
  protected T target;

  public GameNewsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from source, and the
    // typed calls also check the view's class.
    target.layoutJumpGift = finder.findRequiredViewAsType(source, R.id.layout_jump_gift, "field 'layoutJumpGift'", LinearLayout.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview_gift, "field 'listView'", NoScrollListView.class);
    target.viewPadding = finder.findRequiredView(source, R.id.view_padding_title, "field 'viewPadding'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutJumpGift = null;
    target.listView = null;
    target.viewPadding = null;

    this.target = null;
  }
}
