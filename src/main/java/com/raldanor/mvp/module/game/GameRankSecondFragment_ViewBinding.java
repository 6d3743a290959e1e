/*
 * Binds GameRankSecondFragment's rank switch view after the base binding has run, and clears that
 * reference again on unbind. The view is looked up as required, so a layout without that id fails
 * at bind time rather than later.
 */
package com.raldanor.mvp.module.game;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.raldanor.mvp.widget.ViewPageRankSwitchView;
import com.yx19196.yllive.R;

public class GameRankSecondFragment_ViewBinding<T extends GameRankSecondFragment> extends BaseFragment_ViewBinding<T> {
  public GameRankSecondFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mSwitchViewRank = finder.findRequiredViewAsType(source, R.id.viewpage_switchview_rank, "field 'mSwitchViewRank'", ViewPageRankSwitchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbind runs first; only then is this class's own field set to null.
    super.unbind();
    target.mSwitchViewRank = null;
  }
}
