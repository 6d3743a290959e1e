/*
 * Wires the fragment's views: each one is found by id on the source, cast, and stored on the
 * fragment. Every view except the top layout also gets a debounced click listener that forwards to
 * minemainClicks with the clicked view. The binding keeps its own reference to each clickable view
 * so unbind can detach the listeners. Unbind then nulls the fragment fields and those references.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class MineMainFragment_ViewBinding<T extends MineMainFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These are the views that carry a click listener, kept only so unbind can remove it. The top
   * layout has none, so there are eleven of these for twelve fragment fields.
   */
  private View viewUserHead;
  private View viewUserName;
  private View viewUserId;
  private View viewFuli;
  private View viewRemen;
  private View viewBaibao;
  private View viewGuanzhu;
  private View viewMyGame;
  private View viewMyMsg;
  private View viewKefu;
  private View viewShezhi;

  public MineMainFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // This variable is reused for each clickable view in turn: the view is found, cast into the
    // fragment field, saved, and given a listener.
    View view;
    // Throws if the id is not found on the source; the description names the field and the handler
    // for that error.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvHead' and method 'minemainClicks'");
    // Fails if the found view is not an ImageView; otherwise the same view is stored, typed, in
    // the fragment field.
    target.mIvHead = finder.castView(view, R.id.iv_user_head, "field 'mIvHead'", ImageView.class);
    viewUserHead = view;
    // The debouncing listener drops rapid repeat clicks before calling the handler. All eleven
    // views share one handler, so the view passed in is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    // The top layout is bound as a plain field with no listener, so no view is saved for it.
    target.mRlayTop = finder.findRequiredViewAsType(source, R.id.rlay_mine_top, "field 'mRlayTop'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvName' and method 'minemainClicks'");
    target.mTvName = finder.castView(view, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvId' and method 'minemainClicks'");
    target.mTvId = finder.castView(view, R.id.tv_user_id, "field 'mTvId'", TextView.class);
    viewUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fuli, "field 'mTvFuli' and method 'minemainClicks'");
    target.mTvFuli = finder.castView(view, R.id.tv_fuli, "field 'mTvFuli'", TextView.class);
    viewFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remen, "field 'mTvRemen' and method 'minemainClicks'");
    target.mTvRemen = finder.castView(view, R.id.tv_remen, "field 'mTvRemen'", TextView.class);
    viewRemen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baibao, "field 'mTvBaibao' and method 'minemainClicks'");
    target.mTvBaibao = finder.castView(view, R.id.tv_baibao, "field 'mTvBaibao'", TextView.class);
    viewBaibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu' and method 'minemainClicks'");
    target.mTvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'", TextView.class);
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    // The ids here do not match the field names, so an error message shows the field name from the
    // description.
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'mTvMyGame' and method 'minemainClicks'");
    target.mTvMyGame = finder.castView(view, R.id.tv_yx, "field 'mTvMyGame'", TextView.class);
    viewMyGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'mTvMyMsg' and method 'minemainClicks'");
    target.mTvMyMsg = finder.castView(view, R.id.tv_xx, "field 'mTvMyMsg'", TextView.class);
    viewMyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu' and method 'minemainClicks'");
    target.mTvKefu = finder.castView(view, R.id.tv_kefu, "field 'mTvKefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shezhi, "field 'mTvShezhi' and method 'minemainClicks'");
    target.mTvShezhi = finder.castView(view, R.id.tv_shezhi, "field 'mTvShezhi'", TextView.class);
    viewShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
  }

  /**
   * Call this once, after construction; it nulls the saved view fields, so they are gone for any
   * later call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Target is read into a local first so the fields below are cleared on the same fragment, even
    // if the base unbind resets its own reference.
    super.unbind();

    // Nulling these fields drops the fragment's hold on views from a layout that may be discarded.
    target.mIvHead = null;
    target.mRlayTop = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvFuli = null;
    target.mTvRemen = null;
    target.mTvBaibao = null;
    target.mTvGuanzhu = null;
    target.mTvMyGame = null;
    target.mTvMyMsg = null;
    target.mTvKefu = null;
    target.mTvShezhi = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls back into the fragment.
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserId.setOnClickListener(null);
    viewUserId = null;
    viewFuli.setOnClickListener(null);
    viewFuli = null;
    viewRemen.setOnClickListener(null);
    viewRemen = null;
    viewBaibao.setOnClickListener(null);
    viewBaibao = null;
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewMyGame.setOnClickListener(null);
    viewMyGame = null;
    viewMyMsg.setOnClickListener(null);
    viewMyMsg = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewShezhi.setOnClickListener(null);
    viewShezhi = null;
  }
}
