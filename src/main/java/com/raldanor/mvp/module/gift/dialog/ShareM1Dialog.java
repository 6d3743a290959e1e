/*
 * Bottom share sheet. The caller supplies a ShareBean and an optional Activity through setData.
 * Each button click maps its view id to a share platform, shares the bean there with toast
 * feedback, and closes the dialog. The static share method picks text, image, text-and-image or
 * web-link content by the bean's share style, with the web link as the fallback for any other
 * style.
 */
package com.raldanor.mvp.module.gift.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yx19196.yllive.R;

/**
 * 分享面板（底部弹出）：微信、朋友圈、QQ、QQ空间、微博
 */
public class ShareM1Dialog extends BaseDialogFragment {

    private ShareBean mShareBean;
    private Activity mActivity;

    /**
     * Must be called before the buttons are used. Without a bean, clicks only close the dialog.
     */
    public void setData(ShareBean shareBean, Activity activity) {
        mShareBean = shareBean;
        mActivity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void setDialogStyle() {
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle_sf);
    }

    @Override
    protected void afterActivityCreate() {
        // Places the sheet at the bottom of the screen.
        setAttributes(10, 0, Gravity.BOTTOM);
    }

    @OnClick({R.id.share_wechat, R.id.share_wechat_circle, R.id.share_qq, R.id.share_qzone, R.id.share_sina, R.id.share_cancel})
    public void click(View view) {
        SHARE_MEDIA media = getShareMedia(view.getId());
        // The cancel button maps to null, so like a missing bean it skips sharing and only
        // dismisses.
        if (media != null && mShareBean != null) {
            // The share callbacks can arrive after dismiss() below, when getActivity() may return
            // null, so the toasts use the application context captured now.
            final Context appContext = getActivity().getApplicationContext();
            // Uses the activity given to setData, or falls back to the dialog's host activity.
            share(mActivity != null ? mActivity : getActivity(), mShareBean, media, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    Toast.makeText(appContext, "分享成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Toast.makeText(appContext, "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Runs for every click, including cancel and failed guards, so the sheet always closes at
        // once without waiting for the share result.
        dismiss();
    }

    /**
     * 分享面板上按钮对应的平台，取消按钮为 null
     */
    public static SHARE_MEDIA getShareMedia(int viewId) {
        if (viewId == R.id.share_wechat) {
            return SHARE_MEDIA.WEIXIN;
        } else if (viewId == R.id.share_wechat_circle) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (viewId == R.id.share_qq) {
            return SHARE_MEDIA.QQ;
        } else if (viewId == R.id.share_qzone) {
            return SHARE_MEDIA.QZONE;
        } else if (viewId == R.id.share_sina) {
            return SHARE_MEDIA.SINA;
        }
        return null;
    }

    /**
     * 按分享类型（文本、图片、图文、网页）把内容分享到指定平台
     */
    public static void share(Activity activity, ShareBean bean, SHARE_MEDIA media, UMShareListener listener) {
        // The chosen platform is written into the caller's bean before sharing.
        bean.setShareMedia(media);
        ShareAction action = new ShareAction(activity).setPlatform(media).setCallback(listener);
        String style = bean.getShareStyle();
        if (UmengSocialHelper.TEXT.equals(style)) {
            action.withText(bean.getShareContent());
        } else if (UmengSocialHelper.IMAGEURL.equals(style)) {
            action.withMedia(new UMImage(activity, bean.getShareImgUrl()));
        } else if (UmengSocialHelper.TEXTANDIMAGE.equals(style)) {
            action.withText(bean.getShareContent()).withMedia(new UMImage(activity, bean.getShareImgUrl()));
        } else {
            UMWeb web = new UMWeb(bean.getShareTag());
            web.setTitle(bean.getShareTitle());
            web.setDescription(bean.getShareContent());
            web.setThumb(new UMImage(activity, bean.getShareImgUrl()));
            action.withMedia(web);
        }
        action.share();
    }
}
