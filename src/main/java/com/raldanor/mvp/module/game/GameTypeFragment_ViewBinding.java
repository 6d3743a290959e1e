/*
 * Binds GameTypeFragment's views to their layout ids, attaches the click handler, and clears both
 * in unbind. The constructor lets the base binding run first, then looks up each required view by
 * id. For the two change buttons it also keeps the view so that unbind can detach the listener.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.raldanor.mvp.widget.NoScrollGridView;
import com.yx19196.yllive.R;

public class GameTypeFragment_ViewBinding<T extends GameTypeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener. The field name follows mTvChangeHotTag,
   * which holds the tv_change_game view.
   */
  private View mTvChangeHotTagView;
  private View mTvChangeGameView;

  public GameTypeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTypeGridView = finder.findRequiredViewAsType(source, R.id.gridview_game_type, "field 'mTypeGridView'", NoScrollGridView.class);
    View view;
    // The description string names the field and the method for the error raised when the id is
    // not found in the layout.
    view = finder.findRequiredView(source, R.id.tv_change_game, "field 'mTvChangeHotTag' and method 'onclick'");
    target.mTvChangeHotTag = finder.castView(view, R.id.tv_change_game, "field 'mTvChangeHotTag'", TextView.class);
    mTvChangeHotTagView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeats, and then
    // reach onclick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_tag, "field 'mTvChangeGame' and method 'onclick'");
    target.mTvChangeGame = finder.castView(view, R.id.tv_change_tag, "field 'mTvChangeGame'", TextView.class);
    mTvChangeGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRecyclerViewCommon = finder.findRequiredViewAsType(source, R.id.recyclerview_recomm, "field 'mRecyclerViewCommon'", RecyclerView.class);
    target.mRecyclerViewHotTag = finder.findRequiredViewAsType(source, R.id.recyclerview_hot_tag, "field 'mRecyclerViewHotTag'", RecyclerView.class);
    target.mLayoutContentType = finder.findRequiredViewAsType(source, R.id.layout_game_type_content, "field 'mLayoutContentType'", LinearLayout.class);
    // The padding views are bound as plain View, with no cast.
    target.mViewPaddingTag = finder.findRequiredView(source, R.id.view_padding_tag, "field 'mViewPaddingTag'");
    target.mLayoutTitleTag = finder.findRequiredViewAsType(source, R.id.view_tag_title, "field 'mLayoutTitleTag'", RelativeLayout.class);
    target.mLayoutContentTag = finder.findRequiredViewAsType(source, R.id.view_tag_content, "field 'mLayoutContentTag'", LinearLayout.class);
    target.mViewPaddingTagBottom = finder.findRequiredView(source, R.id.view_padding_tag_bottom, "field 'mViewPaddingTagBottom'");
    target.mViewPaddingRecomm = finder.findRequiredView(source, R.id.view_padding_recomm, "field 'mViewPaddingRecomm'");
    target.mLayoutTitleRecomm = finder.findRequiredViewAsType(source, R.id.view_recomm_title, "field 'mLayoutTitleRecomm'", RelativeLayout.class);
    target.mLayoutContentRecomm = finder.findRequiredViewAsType(source, R.id.view_recomm_content, "field 'mLayoutContentRecomm'", LinearLayout.class);
    target.mViewPaddingRecommBottom = finder.findRequiredView(source, R.id.view_padding_recomm_bottom, "field 'mViewPaddingRecommBottom'");
  }

  @Override
  public void unbind() {
    // target is captured in a local before super.unbind(), so the fields below are cleared through
    // that reference whatever the base class does with its own state.
    T target = this.target;

    super.unbind();
    target.mTypeGridView = null;
    target.mTvChangeHotTag = null;
    target.mTvChangeGame = null;
    target.mRecyclerViewCommon = null;
    target.mRecyclerViewHotTag = null;
    target.mLayoutContentType = null;
    target.mViewPaddingTag = null;
    target.mLayoutTitleTag = null;
    target.mLayoutContentTag = null;
    target.mViewPaddingTagBottom = null;
    target.mViewPaddingRecomm = null;
    target.mLayoutTitleRecomm = null;
    target.mLayoutContentRecomm = null;
    target.mViewPaddingRecommBottom = null;

    // Removing the listeners drops the references from the views back to the fragment; then the
    // view fields are cleared.
    mTvChangeHotTagView.setOnClickListener(null);
    mTvChangeHotTagView = null;
    mTvChangeGameView.setOnClickListener(null);
    mTvChangeGameView = null;
  }
}
