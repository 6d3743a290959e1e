/*
 * Binds an OtherViewHolder's five home entry rows, each made of an icon, a label and a clickable
 * LinearLayout container. A click on any container goes to the holder's single onClick, which
 * receives the clicked view and so must tell the entries apart by that view. The container views
 * are also kept in private fields of this binding. After unbind clears the holder's fields, it
 * uses them to detach the listeners.
 */
package com.raldanor.mvp.module.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.yx19196.yllive.R;

public class OtherViewHolder_ViewBinding<T extends OtherViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.layoutClassification so that unbind can still reach the view to remove
   * its listener. The four fields below serve the same purpose for the other containers.
   */
  private View layoutClassificationView;

  private View layoutSubjectView;

  private View layoutDiachargeView;

  private View layoutActivityView;

  private View layoutTipView;

  public OtherViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each clickable container reuses this variable in the same order: find the view, cast it into
    // the holder's field, remember it, then attach a listener.
    View view;
    target.imgClassification = finder.findRequiredViewAsType(source, R.id.img_home_classification, "field 'imgClassification'", ImageView.class);
    target.tvClassification = finder.findRequiredViewAsType(source, R.id.tv_home_classification, "field 'tvClassification'", TextView.class);
    // The message names both the field and the method, because this one view is needed for both.
    view = finder.findRequiredView(source, R.id.layout_home_classification, "field 'layoutClassification' and method 'onClick'");
    target.layoutClassification = finder.castView(view, R.id.layout_home_classification, "field 'layoutClassification'", LinearLayout.class);
    layoutClassificationView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click has been
    // handled and the listener re-enabled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSubject = finder.findRequiredViewAsType(source, R.id.img_home_subject, "field 'imgSubject'", ImageView.class);
    target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_home_subject, "field 'tvSubject'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_subject, "field 'layoutSubject' and method 'onClick'");
    target.layoutSubject = finder.castView(view, R.id.layout_home_subject, "field 'layoutSubject'", LinearLayout.class);
    layoutSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDiacharge = finder.findRequiredViewAsType(source, R.id.img_home_diacharge, "field 'imgDiacharge'", ImageView.class);
    target.tvDiacharge = finder.findRequiredViewAsType(source, R.id.tv_home_diacharge, "field 'tvDiacharge'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_diacharge, "field 'layoutDiacharge' and method 'onClick'");
    target.layoutDiacharge = finder.castView(view, R.id.layout_home_diacharge, "field 'layoutDiacharge'", LinearLayout.class);
    layoutDiachargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgActivity = finder.findRequiredViewAsType(source, R.id.img_home_activity, "field 'imgActivity'", ImageView.class);
    target.tvActivity = finder.findRequiredViewAsType(source, R.id.tv_home_activity, "field 'tvActivity'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_activity, "field 'layoutActivity' and method 'onClick'");
    target.layoutActivity = finder.castView(view, R.id.layout_home_activity, "field 'layoutActivity'", LinearLayout.class);
    layoutActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip icon is bound as an XCRoundRectImageView. The layout must use that type at this id,
    // or binding throws.
    target.imgTipIcon = finder.findRequiredViewAsType(source, R.id.img_home_tip_icon, "field 'imgTipIcon'", XCRoundRectImageView.class);
    target.tvTipMsg = finder.findRequiredViewAsType(source, R.id.tv_home_tip, "field 'tvTipMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_tip, "field 'layoutTip' and method 'onClick'");
    target.layoutTip = finder.castView(view, R.id.layout_home_tip, "field 'layoutTip'", LinearLayout.class);
    layoutTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The holder's fields are cleared first. The container views saved in this binding still hold
    // the references needed to remove the listeners below.
    target.imgClassification = null;
    target.tvClassification = null;
    target.layoutClassification = null;
    target.imgSubject = null;
    target.tvSubject = null;
    target.layoutSubject = null;
    target.imgDiacharge = null;
    target.tvDiacharge = null;
    target.layoutDiacharge = null;
    target.imgActivity = null;
    target.tvActivity = null;
    target.layoutActivity = null;
    target.imgTipIcon = null;
    target.tvTipMsg = null;
    target.layoutTip = null;

    // Removing each listener drops its captured reference to target, so the views no longer keep
    // the holder reachable.
    layoutClassificationView.setOnClickListener(null);
    layoutClassificationView = null;
    layoutSubjectView.setOnClickListener(null);
    layoutSubjectView = null;
    layoutDiachargeView.setOnClickListener(null);
    layoutDiachargeView = null;
    layoutActivityView.setOnClickListener(null);
    layoutActivityView = null;
    layoutTipView.setOnClickListener(null);
    layoutTipView = null;

    this.target = null;
  }
}
