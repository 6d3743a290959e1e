/*
 * Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK 6.x, plain: the platform apps
 * (WeChat, QQ, Weibo, ...) are not here, so share() hands the text, web page and image URL to the
 * system share sheet (ACTION_SEND) and reports to the UMShareListener: onStart, then how the platform
 * answered - onResult by default, onError or onCancel when a test sets that outcome (setOutcome) - or
 * onError when nothing can take it. The last share is kept for tests (getLastShare).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** How the platform answers a share. */
    public enum Outcome { RESULT, ERROR, CANCEL }

    private static volatile Outcome sOutcome = Outcome.RESULT;
    private static volatile ShareAction sLastShare;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.MORE;
    private String mText;
    private UMImage mImage;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Sets how the platform answers the shares from now on (RESULT until set). */
    public static void setOutcome(Outcome outcome) {
        sOutcome = outcome;
    }

    /** The last share handed to the service, or null. */
    public static ShareAction getLastShare() {
        return sLastShare;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public String getText() {
        return mText;
    }

    public UMImage getImage() {
        return mImage;
    }

    public UMWeb getWeb() {
        return mWeb;
    }

    public void share() {
        sLastShare = this;
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        StringBuilder text = new StringBuilder();
        String subject = null;
        if (mWeb != null) {
            subject = mWeb.getTitle();
            append(text, mWeb.getTitle());
            append(text, mWeb.getDescription());
            append(text, mWeb.toUrl());
        }
        append(text, mText);
        if (mImage != null) {
            append(text, mImage.asUrlImage());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            mActivity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        if (mListener == null) {
            return;
        }
        Outcome outcome = sOutcome;
        if (outcome == Outcome.ERROR) {
            mListener.onError(mPlatform, new IllegalStateException(mPlatform + " share failed"));
        } else if (outcome == Outcome.CANCEL) {
            mListener.onCancel(mPlatform);
        } else {
            mListener.onResult(mPlatform);
        }
    }

    private static void append(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
    }
}
