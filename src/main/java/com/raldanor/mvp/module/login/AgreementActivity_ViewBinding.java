/*
 * Wires AgreementActivity's views after the base binding runs. The constructor looks up the
 * agreement TextView and the cancel view, and routes cancel clicks to onClick through a debouncing
 * listener. unbind later clears the field and detaches that listener.
 */
package com.raldanor.mvp.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> extends BaseActivity_ViewBinding<T> {
    private View tvCancelView;

    public AgreementActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        
        // findRequiredViewAsType fails, with the quoted field description, if the id is absent or
        // the view is not a TextView.
        target.mTvAgreement = finder.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'mTvAgreement'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;

        super.unbind();
        target.mTvAgreement = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
