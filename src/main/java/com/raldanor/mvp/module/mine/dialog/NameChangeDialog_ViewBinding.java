/*
 * Binds a name-change dialog's views to its fields through ButterKnife. The constructor finds the
 * name EditText and the commit TextView in the source, and debounced clicks on the commit view
 * call the target's commit. unbind runs the base unbind and then clears both fields and the click
 * listener, so it relies on the constructor having set commitView.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseDialogFragment_ViewBinding;
import com.yx19196.yllive.R;

public class NameChangeDialog_ViewBinding<T extends NameChangeDialog> extends BaseDialogFragment_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener after the target's mTvCommit field has been
   * cleared.
   */
  private View commitView;

  public NameChangeDialog_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mEtName = finder.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'mEtName'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_useredit_commit, "field 'mTvCommit' and method 'commit'");
    target.mTvCommit = finder.castView(view, R.id.tv_useredit_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mEtName = null;
    target.mTvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
