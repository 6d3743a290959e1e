/*
 * Shows a share panel as a full-width dialog pinned to the bottom of the screen. The layout is
 * inflated and bound in onCreate. Tapping one of four platform entries dismisses the dialog and
 * passes that platform's constant to the listener, while the cancel entry only dismisses.
 */
package com.raldanor.mvp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx19196.yllive.R;

/**
 * 从底部弹出的分享面板: 选一个分享平台后回调 OnShareClickListener 并关闭.
 */
public class ShareBottomDialog extends Dialog {

    /**
     * These values are what OnShareClickListener.onShareClick receives.
     */
    public static final int PLATFORM_WEIXIN = 0;
    public static final int PLATFORM_WEIXIN_CIRCLE = 1;
    public static final int PLATFORM_QQ = 2;
    public static final int PLATFORM_QZONE = 3;

    @BindView(R.id.tv_share_weixin)
    TextView mTvWeixin;
    @BindView(R.id.tv_share_weixin_circle)
    TextView mTvWeixinCircle;
    @BindView(R.id.tv_share_qq)
    TextView mTvQQ;
    @BindView(R.id.tv_share_qzone)
    TextView mTvQzone;
    @BindView(R.id.tv_share_cancel)
    TextView mTvCancel;

    private OnShareClickListener mOnShareClickListener;

    public ShareBottomDialog(Context context) {
        super(context, R.style.PersonalDialogStyle);
    }

    public ShareBottomDialog(Context context, OnShareClickListener listener) {
        // The listener is optional; without it a tap just dismisses.
        this(context);
        this.mOnShareClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bottom);
        // Binding must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.tv_share_weixin, R.id.tv_share_weixin_circle, R.id.tv_share_qq, R.id.tv_share_qzone,
            R.id.tv_share_cancel})
    public void onClick(View view) {
        // Stays -1 for cancel or any other id, which skips the callback.
        int platform = -1;
        switch (view.getId()) {
            case R.id.tv_share_weixin:
                platform = PLATFORM_WEIXIN;
                break;
            case R.id.tv_share_weixin_circle:
                platform = PLATFORM_WEIXIN_CIRCLE;
                break;
            case R.id.tv_share_qq:
                platform = PLATFORM_QQ;
                break;
            case R.id.tv_share_qzone:
                platform = PLATFORM_QZONE;
                break;
            default:
                break;
        }
        // Dismissed before the callback, so the dialog is already closing when the listener runs.
        dismiss();
        if (platform >= 0 && mOnShareClickListener != null) {
            mOnShareClickListener.onShareClick(platform);
        }
    }

    public interface OnShareClickListener {
        void onShareClick(int platform);
    }
}
