/*
 * Connects ForgetPasswdAccountFirstActivity's fields and handlers to its layout. The constructor
 * finds each required view by id and assigns the typed view to the activity field. It attaches a
 * text watcher to the account field and debounced click listeners to six controls, keeping each
 * wired view in a private field. unbind reverses this: it nulls the activity's fields, removes the
 * watcher and clears every click listener through the stored views.
 */
package com.raldanor.mvp.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.raldanor.mvp.widget.TimeTextView;
import com.yx19196.yllive.R;

public class ForgetPasswdAccountFirstActivity_ViewBinding<T extends ForgetPasswdAccountFirstActivity>
        extends BaseActivity_ViewBinding<T> {
    /**
     * These views are kept only so unbind can detach their listeners; tvCancelView and
     * tvCancelAllView have no activity field at all.
     */
    private View etAccountView;
    private TextWatcher etAccountTextWatcher;
    private View tvGetCodeView;
    private View tvResetSubmitView;
    private View imgDeleteAccountView;
    private View tvServicePhoneView;
    private View tvCancelView;
    private View tvCancelAllView;

    public ForgetPasswdAccountFirstActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // findRequiredView fails with the quoted description when the id is missing; castView then
        // fails if the view is not an EditText.
        view = finder.findRequiredView(source, R.id.et_account, "field 'mTvAccount' and method 'onTextChange'");
        target.mTvAccount = finder.castView(view, R.id.et_account, "field 'mTvAccount'", EditText.class);
        etAccountView = view;
        // Only onTextChanged forwards to the activity, once per edit; the before and after
        // callbacks do nothing.
        etAccountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etAccountTextWatcher);
        // et_code only fills a field and gets no listener, so nothing is stored for unbind.
        target.mEtCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = finder.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = finder.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TimeTextView.class);
        tvGetCodeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset_submit, "field 'mTvReset' and method 'onClick'");
        target.mTvReset = finder.castView(view, R.id.tv_reset_submit, "field 'mTvReset'", TextView.class);
        tvResetSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
        target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'", ImageView.class);
        imgDeleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'mTvPhone' and method 'onClick'");
        target.mTvPhone = finder.castView(view, R.id.tv_service_phone, "field 'mTvPhone'", TextView.class);
        tvServicePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_all, "method 'onClick'");
        tvCancelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The nulling below uses this local copy, taken before super.unbind, so it does not depend
        // on what the base does to this.target.
        T target = (T) this.target;

        super.unbind();
        target.mTvAccount = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvReset = null;
        target.mImgDeleteAccount = null;
        target.mTvPhone = null;

        ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
        etAccountTextWatcher = null;
        etAccountView = null;
        // Each click listener is cleared before its stored view is nulled, which is the reason the
        // views were kept.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvResetSubmitView.setOnClickListener(null);
        tvResetSubmitView = null;
        imgDeleteAccountView.setOnClickListener(null);
        imgDeleteAccountView = null;
        tvServicePhoneView.setOnClickListener(null);
        tvServicePhoneView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCancelAllView.setOnClickListener(null);
        tvCancelAllView = null;
    }
}
