/*
 * EmptyLayout subclass whose only change is the layout resource it reports through
 * attachLayoutRes, the login variant; both constructors defer to the superclass.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yx19196.yllive.R;

public class LoginEmptyLayout extends EmptyLayout {

    public LoginEmptyLayout(Context context) {
        this(context, null);
    }

    public LoginEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.layout_empty_loading_login;
    }
}
