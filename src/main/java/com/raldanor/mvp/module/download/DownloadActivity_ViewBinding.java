/*
 * Binds DownloadActivity's pager and two radio buttons and routes both buttons' clicks to
 * target.onClick; unbind undoes all of it. All three views are required, and the base binding runs
 * first for inherited views. The two View fields keep the raw button views so unbind can detach
 * their listeners after the target's fields are nulled.
 */
package com.raldanor.mvp.module.download;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.FlexibleViewPager;
import com.yx19196.yllive.R;

public class DownloadActivity_ViewBinding<T extends DownloadActivity> extends BaseActivity_ViewBinding<T> {
  private View radiBtIngView;

  private View radiBtEndView;

  public DownloadActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", FlexibleViewPager.class);
    // findRequiredView fails when the id is missing; castView then checks that the view is a
    // RadioButton.
    view = finder.findRequiredView(source, R.id.tv_game_download_ing, "field 'radiBtIng' and method 'onClick'");
    target.radiBtIng = finder.castView(view, R.id.tv_game_download_ing, "field 'radiBtIng'", RadioButton.class);
    radiBtIngView = view;
    // The debouncing wrapper suppresses rapid repeat clicks and passes the clicked view to
    // onClick, which can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_game_download_end, "field 'radiBtEnd' and method 'onClick'");
    target.radiBtEnd = finder.castView(view, R.id.tv_game_download_end, "field 'radiBtEnd'", RadioButton.class);
    radiBtEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind clears this.target.
    T target = this.target;

    super.unbind();

    target.mViewPager = null;
    target.radiBtIng = null;
    target.radiBtEnd = null;

    radiBtIngView.setOnClickListener(null);
    radiBtIngView = null;
    radiBtEndView.setOnClickListener(null);
    radiBtEndView = null;
  }
}
