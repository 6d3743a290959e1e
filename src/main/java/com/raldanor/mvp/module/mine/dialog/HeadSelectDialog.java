/*
 * Offers two options, camera and pick photo, and reports the tapped one to an ActionCallBack as
 * code 0 or 1, with null for the other two arguments, then dismisses. The callback is set through
 * the chainable setActionCallback. Both handlers call it without a null check, so it must be set
 * before either view can be tapped.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.cb.ActionCallBack;
import com.yx19196.yllive.R;

public class HeadSelectDialog extends BaseDialogFragment {


    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_pickphoto)
    TextView tvPickphoto;
    private ActionCallBack mActionCallBack;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_head;
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public HeadSelectDialog setActionCallback(ActionCallBack actionCallBack) {
        mActionCallBack = actionCallBack;
        return this;
    }

    @Override
    protected void setDialogStyle() {
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle);
    }

    @Override
    protected void afterActivityCreate() {
        setAttributes(8, 0, Gravity.CENTER);

    }



    @OnClick(R.id.tv_camera)
    protected void selectCamera(View view) {
        mActionCallBack.onActionResult(0, null, null);
        dismiss();
    }


    @OnClick(R.id.tv_pickphoto)
    protected void selectPickphoto(View v) {
        mActionCallBack.onActionResult(1, null, null);
        dismiss();
    }
}
