/*
 * Looks up the row's five views by id and assigns them to the holder's fields, and unbind() nulls
 * them again. There is no base binding and no click listener here.
 */
package com.raldanor.mvp.module.gift.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

public class GiftInfoListHolder_ViewBinding<T extends GiftInfoListHolder> implements Unbinder {
  protected T target;

  public GiftInfoListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvGiftContent = finder.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'mTvGiftContent'", TextView.class);
    target.mTvGiftLeft = finder.findRequiredViewAsType(source, R.id.tv_gift_left, "field 'mTvGiftLeft'", TextView.class);
    target.mTvGiftGet = finder.findRequiredViewAsType(source, R.id.tv_gift_get, "field 'mTvGiftGet'", GiftGetTextView.class);
    // The divider is bound as a plain View, with no type check.
    target.mViewLine = finder.findRequiredView(source, R.id.view_padding_title, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGiftName = null;
    target.mTvGiftContent = null;
    target.mTvGiftLeft = null;
    target.mTvGiftGet = null;
    target.mViewLine = null;

    this.target = null;
  }
}
