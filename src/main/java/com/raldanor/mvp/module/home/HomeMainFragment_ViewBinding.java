/*
 * Binds HomeMainFragment's share image to mImgShare and sends clicks on the share, search and
 * download views to target.onClick through debouncing listeners. The three views are kept in
 * fields so unbind can remove their listeners. unbind runs the base unbind first, then clears
 * mImgShare and each listener.
 */
package com.raldanor.mvp.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> extends BaseFragment_ViewBinding<T> {

  private View imgShareView;

  private View imgSearchView;

  private View imgDownloadView;

  public HomeMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView fails if the id is missing, and the description string names the field and
    // method in that error.
    View view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before doClick passes the
    // view on, so onClick can tell the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Search and download need only the click, so no field on the target is set for them.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_download, "method 'onClick'");
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mImgShare = null;

    // Removing the listeners drops the anonymous classes' reference to the target fragment.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
  }
}
