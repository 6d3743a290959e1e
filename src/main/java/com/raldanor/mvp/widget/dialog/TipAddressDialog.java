/*
 * Shows a centered single-action tip dialog inflated from its own layout. Tapping the tip text
 * dismisses the dialog and then calls callbackOk; callbackCancel is never called. Back closes the
 * dialog but an outside touch does not, and a null callback makes the tap do nothing.
 */
package com.raldanor.mvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yx19196.yllive.R;

public class TipAddressDialog extends AlertDialog {
    private TextView mTvOk;
    private Context mContext;
    private ActionCallback mOnClickListener;
    private View contentView;
    /**
     * The context is kept so onCreate can get the layout inflater from it.
     */
    public TipAddressDialog(Context context, ActionCallback clickListener) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_action_tip_address, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim_style_action);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_transparent));

        // The tv_tip text acts as the only button; it dismisses the dialog before calling back, so
        // the dialog is already closed when callback code runs.
        mTvOk = (TextView) contentView.findViewById(R.id.tv_tip);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    TipAddressDialog.this.dismiss();
                    mOnClickListener.callbackOk();
                }
            }
        });

    }
}
