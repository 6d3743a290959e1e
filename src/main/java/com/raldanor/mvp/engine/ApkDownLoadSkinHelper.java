/*
 * Static helpers that restyle a DownloadProgressButton for the new skin. Every overload that takes
 * a GameInfo goes through _switch, which maps the item's download status to a button state,
 * progress, label and background via _setButton. The style code picks among list, recommend and
 * detail backgrounds. The overloads without an item force a fixed idle look with zero progress.
 * _setTextColor resolves one colour and applies it to all three text-colour setters of the button.
 */
package com.raldanor.mvp.engine;

import android.content.Context;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

/**
 * 新皮肤下的下载按钮显示 (ApkDownLoadHelper 的皮肤版)：按下载状态切换文字、进度和背景
 * <p>状态：0/7 未下载，1/2 等待/连接，3 下载中，4 暂停，5 出错，6/9 已完成</p>
 */
public class ApkDownLoadSkinHelper {

    /**
     * Style codes reach only _switch and the background selectors. Any value other than
     * STYLE_RECOMM or STYLE_DETAIL gets the list backgrounds.
     */
    private static final int STYLE_LIST = 0;
    private static final int STYLE_RECOMM = 1;
    private static final int STYLE_DETAIL = 2;

    /**
     * Fixed idle look, labelled 开始 on the recommend success background, with zero progress and
     * white text. Unlike the other fixed looks, it posts no invalidate itself.
     */
    public static void _switchViewsRecomm(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("开始");
        mBtDownload.setCurrentText("开始");
        _setTextColor(mContext, mBtDownload, R.color.white);
        mBtDownload.setBackgroundResource(R.drawable.background_download_success_recomm_skin);
        mBtDownload.setProgress(0);
    }

    /**
     * Same as _switchViewsEnable except for the rounded detail-page disabled background: gray 暂无
     * label and zero progress.
     */
    public static void _switchViewsEnableDetail(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("暂无");
        mBtDownload.setCurrentText("暂无");
        _setTextColor(mContext, mBtDownload, R.color.gray_999999);
        mBtDownload.setBackgroundResource(R.drawable.background_download_disenable_radiu20);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }

    public static void _switchViewsEnable(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("暂无");
        mBtDownload.setCurrentText("暂无");
        _setTextColor(mContext, mBtDownload, R.color.gray_999999);
        mBtDownload.setBackgroundResource(R.drawable.background_download_disenable);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }

    /**
     * The only fixed look that also calls setEnabled(true), so it makes the button clickable again
     * if it had been disabled.
     */
    public static void _switchViewsH5(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setEnabled(true);
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("开始");
        mBtDownload.setCurrentText("开始");
        _setTextColor(mContext, mBtDownload, R.color.white);
        mBtDownload.setBackgroundResource(R.drawable.background_download_nomal_skin);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }

    /**
     * _switchViews and _switchViews2 both pass STYLE_LIST, so they produce identical results.
     */
    public static void _switchViews(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        _switch(mContext, mBtDownload, item, STYLE_LIST);
    }

    public static void _switchViews2(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        _switch(mContext, mBtDownload, item, STYLE_LIST);
    }

    public static void _switchViewsRecomm(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        _switch(mContext, mBtDownload, item, STYLE_RECOMM);
    }

    public static void _switchViewsDetail(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        _switch(mContext, mBtDownload, item, STYLE_DETAIL);
    }

    /**
     * Example: status STOP with download progress 40 gives STATE_PAUSE, progress 40, label 继续 and
     * the normal background for the style. A status that matches no case leaves the button as it
     * was, but still posts an invalidate.
     */
    private static void _switch(Context mContext, DownloadProgressButton mBtDownload, GameInfo item, int style) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                // An empty currentText clears the button's current text. Compare the waiting case
                // below, where null leaves the previous current text in place.
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_NORMAL, 0, "下载", "", _normalBg(style));
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                // Waiting and connecting show no progress and use the error background. They pass
                // null as currentText, so the current text is not overwritten.
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_NORMAL, 0, "等待", null, _errorBg(style));
                break;
            case FileInfo.STATUS_DOWNLOADING:
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_DOWNLOADING, item.getDownloadProgress(), "暂停", "暂停", _normalBg(style));
                break;
            case FileInfo.STATUS_STOP:
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_PAUSE, item.getDownloadProgress(), "继续", "继续", _normalBg(style));
                break;
            case FileInfo.STATUS_ERROR:
                // Error drops progress to 0 and offers 重试 on the error background, even though the
                // download's own progress may still exist.
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_NORMAL, 0, "重试", "", _errorBg(style));
                break;
            case FileInfo.STATUS_COMPLETE:
            // Status 9 is drawn exactly like STATUS_COMPLETE, with the 启动 label on the success
            // background.
            case 9:
                _setButton(mContext, mBtDownload, DownloadProgressButton.STATE_NORMAL, 0, "启动", "启动", _successBg(style));
                break;
        }
        mBtDownload.postInvalidate();
    }

    /**
     * Shared by every status case. It sets the same two progress colours each time, and the text
     * is always white whatever the state. A null currentText skips setCurrentText, while the main
     * text is always replaced.
     */
    private static void _setButton(Context mContext, DownloadProgressButton mBtDownload, int state, float progress,
                                   String text, String currentText, int backgroundRes) {
        mBtDownload.setState(state);
        mBtDownload.setProgress(progress);
        mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.color_fc5d51));
        mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
        if (currentText != null) {
            mBtDownload.setCurrentText(currentText);
        }
        _setTextColor(mContext, mBtDownload, R.color.white);
        mBtDownload.setText(text);
        mBtDownload.setBackgroundResource(backgroundRes);
    }

    /**
     * Resolves the colour once and applies it to the super, cover and normal text colour alike, so
     * every text layer of the button shows the same colour.
     */
    private static void _setTextColor(Context mContext, DownloadProgressButton mBtDownload, int colorRes) {
        int color = mContext.getResources().getColor(colorRes);
        mBtDownload.setSuperTextColor(color);
        mBtDownload.setTextCoverColor(color);
        mBtDownload.setTextColor(color);
    }

    /**
     * Example: STYLE_DETAIL returns the rounded radiu20 background, STYLE_RECOMM returns the
     * recommend one, and STYLE_LIST or any unknown code falls to the default.
     */
    private static int _normalBg(int style) {
        switch (style) {
            case STYLE_RECOMM:
                return R.drawable.background_download_recomm_skin;
            case STYLE_DETAIL:
                return R.drawable.background_download_nomal_radiu20_skin;
            default:
                return R.drawable.background_download_skin;
        }
    }

    /**
     * Only the detail style has its own error background. The list and recommend styles share one.
     */
    private static int _errorBg(int style) {
        return style == STYLE_DETAIL ? R.drawable.background_download_error_radiu20_skin : R.drawable.background_download_error_skin;
    }

    /**
     * Mirrors _normalBg: a success background per style, with list and unknown codes falling to
     * the default.
     */
    private static int _successBg(int style) {
        switch (style) {
            case STYLE_RECOMM:
                return R.drawable.background_download_success_recomm_skin;
            case STYLE_DETAIL:
                return R.drawable.background_download_success_radiu20_skin;
            default:
                return R.drawable.background_download_success_skin;
        }
    }
}
