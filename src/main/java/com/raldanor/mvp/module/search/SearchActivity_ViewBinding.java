/*
 * Binds the search screen's views to SearchActivity fields through a ButterKnife Finder and sends
 * clicks on five views to the activity's single onClick handler. The constructor lets the base
 * binding run first, then looks up each required view by id and assigns the activity's fields. It
 * keeps the clickable views in private fields and attaches debouncing listeners to them. unbind
 * reverses this by nulling the activity's view fields and detaching each listener, so it must
 * follow the constructor and run once.
 */
package com.raldanor.mvp.module.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can detach their listeners; of the five, only the clear
   * text view is also stored on the activity.
   */
  private View mTvClearView;

  private View mImgBackView;

  private View mTvRightView;

  private View mImgSearchClearView;

  private View mEtSearchView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so inherited view fields are set before the search-specific
    // ones.
    super(target, finder, source);

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the layout or the view has another type.
    target.mLayoutBefor = finder.findRequiredViewAsType(source, R.id.layout_search_befor, "field 'mLayoutBefor'", LinearLayout.class);
    target.mLayoutAfter = finder.findRequiredViewAsType(source, R.id.layout_search_after, "field 'mLayoutAfter'", LinearLayout.class);
    target.mLayoutRecom = finder.findRequiredViewAsType(source, R.id.layout_search_recommoned, "field 'mLayoutRecom'", LinearLayout.class);
    target.mLayoutHistory = finder.findRequiredViewAsType(source, R.id.layout_search_history, "field 'mLayoutHistory'", LinearLayout.class);
    target.mFlowLayoutRecom = finder.findRequiredViewAsType(source, R.id.taglayout_recommoned, "field 'mFlowLayoutRecom'", TagFlowLayout.class);
    target.mFlowLayoutHistory = finder.findRequiredViewAsType(source, R.id.taglayout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    // tv_clear is both a field and a click target, so the view is found once, cast for the field,
    // and kept raw for unbind.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    mTvClearView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, and onClick
    // must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listview_game, "field 'mRecyclerView'", RecyclerView.class);
    // The back button has no field on the activity; it is bound only to route its clicks.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_clear, "method 'onClick'");
    mImgSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the search box itself also go to the shared onClick.
    view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
    mEtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so clearing the fields below does not
    // rely on the inherited reference afterward.
    T target = this.target;

    super.unbind();

    target.mLayoutBefor = null;
    target.mLayoutAfter = null;
    target.mLayoutRecom = null;
    target.mLayoutHistory = null;
    target.mFlowLayoutRecom = null;
    target.mFlowLayoutHistory = null;
    target.mTvClear = null;
    target.mTvNum = null;
    target.mRecyclerView = null;

    // Removing the listener matters because each anonymous listener holds the activity. A second
    // unbind would dereference a null view here.
    mTvClearView.setOnClickListener(null);
    mTvClearView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mImgSearchClearView.setOnClickListener(null);
    mImgSearchClearView = null;
    mEtSearchView.setOnClickListener(null);
    mEtSearchView = null;
  }
}
