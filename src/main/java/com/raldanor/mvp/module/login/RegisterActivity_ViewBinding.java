/*
 * Wires the registration screen's views to its activity: the constructor looks up each view by id,
 * casts it, stores it in a field on the target and attaches a listener, and unbind() undoes both.
 * Three input fields get text watchers that forward every edit to target.onTextChange(). Eight
 * views get debounced click listeners that all call target.onClick(View), which must tell them
 * apart by the view passed in. The private View and TextWatcher fields keep what the constructor
 * attached so unbind() can detach exactly those objects, which means unbind() must follow the
 * constructor.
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

/**
 * Generated class for injecting and unbinding views for {@link RegisterActivity}.
 */
@SuppressWarnings("unchecked")
public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept so unbind() can pass these exact watcher instances to removeTextChangedListener; a new
     * watcher with the same behaviour would not be removed.
     */
    private TextWatcher accountTextWatcher, passwdTextWatcher, codeTextWatcher;
    /**
     * Each view that got a listener, including the cancel view, which has no field on the target;
     * unbind() still reaches all of them after the target's own fields are cleared.
     */
    private View accountView, passwdView, regSubmitView, codeView, getCodeView, agreementView,
            oneRegView, deleteAccountView, deletePasswdView, eyeView, cancelView;

    /**
     * Binds the views of the target and registers its listeners.
     *
     * @param target       The activity to inject views into
     * @param finder       The interface to facilitate view lookup
     * @param unbindSource The view source
     */
    public RegisterActivity_ViewBinding(T target, Finder finder, Object unbindSource) {
        // The base-class bindings are applied first, and this constructor then adds only the views
        // specific to this screen.
        super(target, finder, unbindSource);

        // Reused for each lookup in turn, so each result is copied into its own field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the
        // description string names the field and method in that error.
        view = finder.findRequiredView(unbindSource, R.id.et_account, "field 'mTvAccount' and method 'onTextChange'");
        // castView checks that the view really is an EditText, so a layout that uses another
        // widget type for this id fails here at bind time instead of later.
        target.mTvAccount = finder.castView(view, R.id.et_account, "field 'mTvAccount'", EditText.class);
        accountView = view;
        // Only onTextChanged does anything, so target.onTextChange() runs once per change, whether
        // from typing, deleting or a programmatic setText.
        accountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(accountTextWatcher);
        // The password field follows the same pattern, so a single handler on the target sees
        // edits to all three input fields.
        view = finder.findRequiredView(unbindSource, R.id.et_passwd, "field 'mTvPassswd' and method 'onTextChange'");
        target.mTvPassswd = finder.castView(view, R.id.et_passwd, "field 'mTvPassswd'", EditText.class);
        passwdView = view;
        passwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(passwdTextWatcher);
        view = finder.findRequiredView(unbindSource, R.id.tv_reg_submit, "field 'mTvReg' and method 'onClick'");
        target.mTvReg = finder.castView(view, R.id.tv_reg_submit, "field 'mTvReg'", TextView.class);
        regSubmitView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
        // still pending, which guards submission against a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(unbindSource, R.id.et_code, "field 'mEtCode' and method 'onTextChange'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'", EditText.class);
        codeView = view;
        codeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(codeTextWatcher);
        view = finder.findRequiredView(unbindSource, R.id.tv_getCode, "field 'mTvGetCode' and method 'onClick'");
        // Cast to the custom TimeTextView instead of a plain TextView, so the layout must declare
        // that type for this id or binding fails.
        target.mTvGetCode = finder.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TimeTextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(unbindSource, R.id.tv_userAgreement, "field 'mTvAgreement' and method 'onClick'");
        target.mTvAgreement = finder.castView(view, R.id.tv_userAgreement, "field 'mTvAgreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(unbindSource, R.id.tv_oneReg, "field 'mTvOneReg' and method 'onClick'");
        target.mTvOneReg = finder.castView(view, R.id.tv_oneReg, "field 'mTvOneReg'", TextView.class);
        oneRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete icons and the eye icon share the buttons' onClick, so the target's handler
        // has to branch on which view was clicked.
        view = finder.findRequiredView(unbindSource, R.id.img_delete_account, "field 'mImgDeleteAccount' and method 'onClick'");
        target.mImgDeleteAccount = finder.castView(view, R.id.img_delete_account, "field 'mImgDeleteAccount'",
                ImageView.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(unbindSource, R.id.img_delete_passwd, "field 'mImgDeletePasswd' and method 'onClick'");
        target.mImgDeletePasswd = finder.castView(view, R.id.img_delete_passwd, "field 'mImgDeletePasswd'",
                ImageView.class);
        deletePasswdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(unbindSource, R.id.img_eye, "field 'mImgEye' and method 'onClick'");
        target.mImgEye = finder.castView(view, R.id.img_eye, "field 'mImgEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is bound here and no target field is assigned, so cancelView is the only
        // reference unbind() has to this view.
        view = finder.findRequiredView(unbindSource, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() runs, so the clearing below acts on the activity
        // that the constructor bound.
        T target = this.target;

        super.unbind();

        // Once these are cleared, any target code that runs after unbind() sees nulls instead of
        // views.
        target.mTvAccount = null;
        target.mTvPassswd = null;
        target.mTvReg = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvAgreement = null;
        target.mTvOneReg = null;
        target.mImgDeleteAccount = null;
        target.mImgDeletePasswd = null;
        target.mImgEye = null;

        ((TextView) accountView).removeTextChangedListener(accountTextWatcher);
        // The watcher is removed just above before its reference is dropped; nulling it first
        // would leave it attached with no way left to remove it.
        accountTextWatcher = null;
        accountView = null;

        ((TextView) passwdView).removeTextChangedListener(passwdTextWatcher);
        passwdTextWatcher = null;
        passwdView = null;

        // Setting the listener to null detaches it, since it otherwise keeps a reference to the
        // target through doClick.
        regSubmitView.setOnClickListener(null);
        regSubmitView = null;

        ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
        codeTextWatcher = null;
        codeView = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;

        agreementView.setOnClickListener(null);
        agreementView = null;

        oneRegView.setOnClickListener(null);
        oneRegView = null;

        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;

        deletePasswdView.setOnClickListener(null);
        deletePasswdView = null;

        eyeView.setOnClickListener(null);
        eyeView = null;

        // The cancel view is released last; there was no target field to clear for it above.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
