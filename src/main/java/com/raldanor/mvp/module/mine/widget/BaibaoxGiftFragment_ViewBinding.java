/*
 * Binds the gift RecyclerView from the fragment's layout after the base binding runs, and nulls it
 * on unbind.
 */
package com.raldanor.mvp.module.mine.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseFragment_ViewBinding;
import com.yx19196.yllive.R;

public class BaibaoxGiftFragment_ViewBinding<T extends BaibaoxGiftFragment> extends BaseFragment_ViewBinding<T> {
  public BaibaoxGiftFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup, so the fragment layout must contain this id as a RecyclerView, or binding
    // fails.
    target.mRvList = finder.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before the base unbind, so the field is cleared on that copy.
    T target = this.target;
    super.unbind();

    target.mRvList = null;
  }
}
