/*
 * Builds a centered confirm/cancel dialog whose title, message and two button labels are stored by
 * the constructor and applied only when onCreate runs. onCreate refreshes a skin flag and a
 * channel flag first, because together they pick the title image and the confirm-button color.
 * Either button dismisses the dialog and then notifies the callback; with a null callback, clicks
 * do nothing and the dialog stays open. Back cancels the dialog but an outside touch does not, and
 * the dialog itself sends no callback for a Back cancel.
 */
package com.raldanor.mvp.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.mvp.utils.SkinUtils;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

public class ActionDialog extends AlertDialog {
    private TextView mTvOk,mTvCancel;
    ImageView mImgDialogTitleBg;
    private TextView mTvTitle,mTvMsg;
    private Context mContext;
    private View contentView;
    private ActionCallback mOnClickListener;
    /**
     * These texts wait for onCreate; a null or empty one leaves the layout's default text.
     */
    private CharSequence title, msg, leftText, rightText;
    /**
     * Public, but onCreate overwrites both flags, so values set before the dialog is shown are
     * lost.
     */
    public boolean isNewSkin = false;
    public boolean isChannel = false;

    public ActionDialog(Context context, ActionCallback clickListener, CharSequence title, CharSequence msg) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = clickListener;
        this.title = title;
        this.msg = msg;
    }

    /**
     * leftText labels the confirm button and rightText labels the cancel button.
     */
    public ActionDialog(Context context, ActionCallback clickListener, CharSequence title, CharSequence msg, CharSequence leftText, CharSequence rightText) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = clickListener;
        this.title = title;
        this.msg = msg;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags must be refreshed before the skin branch below reads them.
        getIsSkin();
        getIsChannel();
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_action_tip, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim_style_action);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_transparent));
        mImgDialogTitleBg= (ImageView) contentView.findViewById(R.id.dialog_img_title_bg);
        mTvTitle = (TextView) contentView.findViewById(R.id.download_tv_title);
        mTvMsg = (TextView) contentView.findViewById(R.id.download_tv_meg);
        mTvOk = (TextView) contentView.findViewById(R.id.download_tv_ok);
        mTvCancel = (TextView) contentView.findViewById(R.id.download_tv_cancel);
        //判断皮肤
        if (isNewSkin&&!isChannel) {
            mImgDialogTitleBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_login_title_skin));
            mTvOk.setTextColor(mContext.getResources().getColor(R.color.color_f54c3f));
        }else {
            mImgDialogTitleBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_login_title));
            mTvOk.setTextColor(mContext.getResources().getColor(R.color.orange_f89e00));
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            mTvMsg.setText(msg);
        }
        if (!TextUtils.isEmpty(leftText)) {
            mTvOk.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mTvCancel.setText(rightText);
        }
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before callback code runs.
                if (mOnClickListener != null) {
                    ActionDialog.this.dismiss();
                    mOnClickListener.callbackOk();
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    ActionDialog.this.dismiss();
                    mOnClickListener.callbackCancel();
                }
            }
        });
    }

    // 获取皮肤
    private void getIsSkin() {
        isNewSkin = SkinUtils.getIsSkin();
    }
    private void getIsChannel() {
        // True when the introduction is neither "0" nor blank after trimming, e.g. " 5 " gives
        // true, "0" or "  " gives false; equals is called on it directly, so it must not be null.
        isChannel = !AndroidApplication.getInstances().getIntroduction().equals("0") && !TextUtils.isEmpty(AndroidApplication.getInstances().getIntroduction().trim());
    }
}
