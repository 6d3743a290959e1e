/*
 * Looks up the detail screen's list, three layouts, back and share icons, back text and download
 * button in the source, stores each on the target activity, and sends clicks on the three
 * clickable views to the target's onclick. The superclass binds its own views first. unbind
 * reverses this: it clears the target fields after the superclass unbinds, then detaches the
 * listeners so the views stop referencing the activity.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

public class GameDetailSecondActivity_ViewBinding<T extends GameDetailSecondActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held apart from target.mImgBackBefor because unbind clears the target fields before removing
   * listeners, and this reference is still needed at that point.
   */
  private View imgBackBeforView;

  private View imgShareView;

  private View btDownloadView;

  public GameDetailSecondActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type, so layout ids and field types must stay in step.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recylerview_game_datail, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutDetail = finder.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", RelativeLayout.class);
    target.mLayoutTitlel = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitlel'", RelativeLayout.class);
    target.mLayoutTitlelBefor = finder.findRequiredViewAsType(source, R.id.layout_title_befor, "field 'mLayoutTitlelBefor'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an ImageView.
    view = finder.findRequiredView(source, R.id.img_back_befor, "field 'mImgBackBefor' and method 'onclick'");
    target.mImgBackBefor = finder.castView(view, R.id.img_back_befor, "field 'mImgBackBefor'", ImageView.class);
    imgBackBeforView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvBackAllBefor = finder.findRequiredViewAsType(source, R.id.tv_back_all_befor, "field 'mTvBackAllBefor'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onclick'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // All three clickable views share the same onclick, so the handler must tell them apart by the
    // view it is passed.
    view = finder.findRequiredView(source, R.id.bt_download, "field 'mBtDownload' and method 'onclick'");
    target.mBtDownload = finder.castView(view, R.id.bt_download, "field 'mBtDownload'", DownloadProgressButton.class);
    btDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, so the fields below can still be cleared even if
    // the superclass drops its own reference.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mLayoutDetail = null;
    target.mLayoutTitlel = null;
    target.mLayoutTitlelBefor = null;
    target.mImgBackBefor = null;
    target.mTvBackAllBefor = null;
    target.mImgShare = null;
    target.mBtDownload = null;

    // Removing each listener releases the anonymous handler, which holds the target, so the views
    // no longer keep the activity alive.
    imgBackBeforView.setOnClickListener(null);
    imgBackBeforView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    btDownloadView.setOnClickListener(null);
    btDownloadView = null;
  }
}
