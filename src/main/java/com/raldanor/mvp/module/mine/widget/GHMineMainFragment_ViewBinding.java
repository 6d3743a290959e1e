/*
 * Connects the views of GHMineMainFragment's layout to the fragment's fields and sends clicks on
 * thirteen of them to target.minemainClicks. The constructor lets BaseFragment_ViewBinding bind
 * first, then looks up each view through the Finder, stores it on the target and, for clickable
 * views, keeps it in a private field. unbind later uses those private fields to detach the
 * listeners, so every view given a listener here must also appear there. The target keeps the
 * views until unbind nulls its eighteen fields.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

/**
 * The type parameter lets subclasses of GHMineMainFragment reuse this binding, because every field
 * it writes is reached through T.
 */
public class GHMineMainFragment_ViewBinding<T extends GHMineMainFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each private View field keeps a view that got a click listener, so unbind can remove the
   * listener without looking the view up again.
   */
  private View view7f0905d5;

  private View view7f090685;

  private View view7f0905d4;

  private View view7f09075a;

  private View view7f090759;

  private View view7f0905cb;

  private View view7f090695;

  private View view7f090738;

  private View view7f0904ca;

  private View view7f090739;

  private View view7f09049a;

  private View view7f090747;

  private View view7f090737;

  public GHMineMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so fields it binds are set before the ones below.
    super(target, finder, source);

    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the view,
    // so a missing view is reported at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvHead' and method 'minemainClicks'");
    // castView checks the view's class; a layout type that does not match ImageView fails here
    // with the field named in the message.
    target.mIvHead = finder.castView(view, R.id.iv_user_head, "field 'mIvHead'", ImageView.class);
    view7f0905d5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // calls minemainClicks once; the tapped view is passed through so one method can switch on
    // which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in a private
    // field, since unbind has no listener to clear for them.
    target.mRlayTop = finder.findRequiredViewAsType(source, R.id.rlay_mine_top, "field 'mRlayTop'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvName' and method 'minemainClicks'");
    target.mTvName = finder.castView(view, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    view7f090685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvId' and method 'minemainClicks'");
    target.mTvId = finder.castView(view, R.id.tv_user_id, "field 'mTvId'", TextView.class);
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu' and method 'minemainClicks'");
    target.mTvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'", TextView.class);
    view7f09075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yx, "field 'mTvMyGame' and method 'minemainClicks'");
    target.mTvMyGame = finder.castView(view, R.id.tv_yx, "field 'mTvMyGame'", TextView.class);
    view7f090759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_xx, "field 'mLlayMyMsg' and method 'minemainClicks'");
    // This view is cast to RelativeLayout, so the layout must declare it as one or the cast fails
    // here.
    target.mLlayMyMsg = finder.castView(view, R.id.llay_xx, "field 'mLlayMyMsg'", RelativeLayout.class);
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_task, "field 'mLlayMyTask' and method 'minemainClicks'");
    target.mLlayMyTask = finder.castView(view, R.id.llay_task, "field 'mLlayMyTask'", LinearLayout.class);
    view7f090695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_voucher, "field 'mLlayMyVoucher' and method 'minemainClicks'");
    target.mLlayMyVoucher = finder.castView(view, R.id.llay_voucher, "field 'mLlayMyVoucher'", LinearLayout.class);
    view7f090738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llay_prize, "field 'mLlayPrize' and method 'minemainClicks'");
    target.mLlayPrize = finder.castView(view, R.id.llay_prize, "field 'mLlayPrize'", LinearLayout.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu' and method 'minemainClicks'");
    target.mTvKefu = finder.castView(view, R.id.tv_kefu, "field 'mTvKefu'", TextView.class);
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shezhi, "field 'mTvShezhi' and method 'minemainClicks'");
    target.mTvShezhi = finder.castView(view, R.id.tv_shezhi, "field 'mTvShezhi'", TextView.class);
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    // These three views are only displayed, so they get no listener.
    target.mTvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvStore = finder.findRequiredViewAsType(source, R.id.tv_store_1, "field 'mTvStore'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'mTvMygift' and method 'minemainClicks'");
    target.mTvMygift = finder.castView(view, R.id.tv_gift, "field 'mTvMygift'", TextView.class);
    view7f090747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
    target.mIvPrize = finder.findRequiredViewAsType(source, R.id.iv_prize, "field 'mIvPrize'", ImageView.class);
    target.mTvPrize = finder.findRequiredViewAsType(source, R.id.tv_prize, "field 'mTvPrize'", TextView.class);
    target.mRedHint_Msg = finder.findRequiredViewAsType(source, R.id.ic_red_hint, "field 'mRedHint_Msg'", ImageView.class);
    // This view only routes clicks and is never stored on the target, so unbind does not null any
    // field for it; it clears only its listener.
    view = finder.findRequiredView(source, R.id.rlay_my_score, "method 'minemainClicks'");
    view7f090737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minemainClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() runs, so clearing the fields below
    // does not rely on this.target after the base class has unbound.
    T target = this.target;
    super.unbind();
    // The fields are nulled in the same order the constructor set them, so the views can be
    // released while the fragment object lives on.
    target.mIvHead = null;
    target.mRlayTop = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvGuanzhu = null;
    target.mTvMyGame = null;
    target.mLlayMyMsg = null;
    target.mLlayMyTask = null;
    target.mLlayMyVoucher = null;
    target.mLlayPrize = null;
    target.mTvKefu = null;
    target.mTvShezhi = null;
    target.mTvScore = null;
    target.mTvStore = null;
    target.mTvMygift = null;
    target.mIvPrize = null;
    target.mTvPrize = null;
    target.mRedHint_Msg = null;

    // Each listener is removed before its field is nulled, which breaks the link from the view
    // back to the anonymous listener and, through it, to the target.
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f090685.setOnClickListener(null);
    view7f090685 = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f09075a.setOnClickListener(null);
    view7f09075a = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f090738.setOnClickListener(null);
    view7f090738 = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090747.setOnClickListener(null);
    view7f090747 = null;
    view7f090737.setOnClickListener(null);
    view7f090737 = null;
  }
}
