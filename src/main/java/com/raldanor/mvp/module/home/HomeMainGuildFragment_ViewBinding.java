/*
 * Looks up the guild fragment's list view and three clickable views in the source, stores them in
 * the target's fields, and attaches click listeners that all call the target's onClick. The base
 * binding runs first. unbind clears the target fields and listeners so the fragment no longer
 * holds detached views. Each lookup is required and fails if the view is missing from the layout.
 */
package com.raldanor.mvp.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class HomeMainGuildFragment_ViewBinding<T extends HomeMainGuildFragment>
    extends BaseFragment_ViewBinding<T> {

  /**
   * Keeps each clickable view so that unbind can remove its listener.
   */
  private View view2131689756;

  private View view2131690276;

  private View view2131690277;

  public HomeMainGuildFragment_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding is set up before this class assigns its own fields.
    super(target, finder, source);

    target.mRecyclerView =
        finder.findRequiredViewAsType(source, R.id.home_recylerview_guild, "field 'mRecyclerView'",
            RecyclerView.class);
    View view =
        finder.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    view2131689756 = view;
    // The debouncing listener drops rapid repeat clicks. All three listeners send the clicked view
    // to the same onClick, which has to switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_download, "field 'mImgDownload' and method 'onClick'");
    target.mImgDownload =
        finder.castView(view, R.id.img_download, "field 'mImgDownload'", ImageView.class);
    view2131690276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_guild, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search_guild, "field 'mTvSearch'", TextView.class);
    view2131690277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    // Keeps a local reference to the target, because super.unbind may clear the stored one.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mImgShare = null;
    target.mImgDownload = null;
    target.mTvSearch = null;

    // Removing the listeners breaks the link from the views back to the target.
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131690276.setOnClickListener(null);
    view2131690276 = null;
    view2131690277.setOnClickListener(null);
    view2131690277 = null;
  }
}
