/*
 * Shows a gift code in a centered, frameless dialog, titled either as a fresh claim or as a view
 * of a code already owned. Callers set the type, bean and channel flag before the dialog is shown,
 * because afterActivityCreate reads them once to fill the title and code. A click copies the code
 * to the clipboard, opens one of two my-gift screens chosen by the channel flag, or just closes,
 * and every one of these branches dismisses the dialog.
 */
package com.raldanor.mvp.module.gift.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.module.mine.widget.MyGiftActivity;
import com.yx19196.yllive.R;

/**
 * 礼包码弹窗：领取成功(1)或查看已领取的礼包码(2)，可复制礼包码、进入我的礼包
 */
public class GiftGetDialog extends BaseDialogFragment {

    public static final int TYPE_GET = 1;
    public static final int TYPE_COPY = 2;

    @BindView(R.id.tv_gift_get_title)
    TextView mTvGetTitle;
    @BindView(R.id.tv_gift_get_code)
    TextView mTvCode;
    @BindView(R.id.tv_gift_get_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_gift_get_mine)
    TextView mTvMine;
    @BindView(R.id.img_gift_get_close)
    ImageView mImgClose;

    private int mType = TYPE_GET;
    private GiftGetBean mGift;
    private boolean mIsChannel = false;

    /**
     * Has to run before the dialog is shown; the text is read from these fields only in
     * afterActivityCreate.
     */
    public void setData(int type, GiftGetBean gift) {
        mType = type;
        mGift = gift;
    }

    public void setChannel(boolean isChannel) {
        mIsChannel = isChannel;
    }

    /**
     * Returns an empty string when no bean was set or its key is null, so neither the code label
     * nor the clipboard is given null.
     */
    public String getGiftKey() {
        return mGift != null && mGift.getGift_key() != null ? mGift.getGift_key() : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_get;
    }

    @Override
    protected void setDialogStyle() {
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle_sf);
    }

    @Override
    protected void afterActivityCreate() {
        setAttributes(8, 0, Gravity.CENTER);
        // Any type other than TYPE_GET, not only TYPE_COPY, gets the second title.
        mTvGetTitle.setText(mType == TYPE_GET ? "领取成功" : "我的礼包码");
        mTvCode.setText(getGiftKey());
    }

    @OnClick({R.id.tv_gift_get_copy, R.id.tv_gift_get_mine, R.id.img_gift_get_close})
    public void click(View view) {
        if (view == mTvCopy) {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(getGiftKey());
            Toast.makeText(getActivity(), "复制成功!", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (view == mTvMine) {
            ((BaseActivity) getActivity()).launch(mIsChannel ? GhMyGiftActivity.class : MyGiftActivity.class, null);
            dismiss();
        } else if (view == mImgClose) {
            dismiss();
        }
    }
}
