/*
 * Shows a centred message with yes and no buttons and reports the user's choice to a callback
 * supplied by the caller. The caller passes the message and callback through initData before the
 * dialog builds its views. afterActivityCreate then copies the message into the text view. A tap
 * on either button runs the matching callback method, if a callback was given, and then dismisses
 * the dialog.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.yx19196.yllive.R;

public class AlertDialog extends BaseDialogFragment {


    @BindView(R.id.alert_no)
    TextView mTvNo;
    @BindView(R.id.alert_yes)
    TextView mTvYes;
    @BindView(R.id.alert_msg)
    TextView mTvMsg;
    AlertCallback mAlertCallback;
    String mStrMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    /**
     * Must run before the view is set up, because afterActivityCreate reads mStrMsg; a null
     * callback is allowed.
     */
    public void initData(String strMsg, AlertCallback alertCallback) {
        mStrMsg = strMsg;
        mAlertCallback = alertCallback;
    }

    @Override
    protected void setDialogStyle() {
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle_sf);
    }

    @Override
    protected void afterActivityCreate() {
        setAttributes(8, 0, Gravity.CENTER);
        mTvMsg.setText(mStrMsg);
    }

    @OnClick({R.id.alert_no, R.id.alert_yes})
    public void click(View view) {
        if (view == mTvNo) {
            if (mAlertCallback != null) {
                mAlertCallback.no();
            }
            dismiss();
        } else if (view == mTvYes) {
            if (mAlertCallback != null) {
                mAlertCallback.yes();
            }
            dismiss();
        }
    }

    public interface AlertCallback {
        void yes();

        void no();
    }
}
