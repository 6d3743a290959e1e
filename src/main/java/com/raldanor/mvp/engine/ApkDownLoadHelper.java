/*
 * Drives the app-download button on game and gift screens. It turns a stored download status into
 * the look of a DownloadProgressButton, and turns a tap on that button into a start, stop, launch,
 * install or re-download action. It also refreshes an item's status and percentage, either from
 * the download database or from a live FileInfo. refreshStatus writes status and progress into a
 * GameInfo or GiftInfoTable item, and the _switchViews variants and _handleClick read only those
 * fields, so an item paints and behaves by its last refreshed status. Every
 * DownloaderWrapper.start call here sits behind a confirmation dialog and a URL check, while
 * stopping needs no dialog.
 */
package com.raldanor.mvp.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.database.dao.ApkDownloadInfoDaoUtils;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * Static helpers only. There are no fields, so each call works on its arguments, the download
 * database reached through ApkDownloadInfoDaoUtils and the DownloaderWrapper queue. In every
 * switch here, the plain value 9 is handled exactly like FileInfo.STATUS_COMPLETE.
 */
public class ApkDownLoadHelper {

    /**
     * Asks twice before re-downloading item: first a retry dialog showing message, then the
     * standard download confirmation. A download is queued only when both dialogs are accepted and
     * item's URL passes both checks. The caller's callback hears only about cancellation, from
     * either dialog; its callbackOk is never invoked here, and a failed URL check ends in a toast
     * without calling it.
     */
    public static void downloadApk(final Context context, String message, final ApkDownLoadInfo item, final ActionCallback callback) {
        // The outer dialog carries the caller's message, such as the 'package name missing, cannot
        // open, re-download?' text from _handleClick. Accepting it opens the second dialog rather
        // than starting anything.
        DialogHelper.showRetryDownloadDialog(context, message, new ActionCallback() {
            @Override
            public void callbackOk() {
                DialogHelper.showDownloadDialog(context, new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        // An empty or null URL stops here with a 'download address is empty'
                        // toast. TextUtils.isEmpty covers both null and zero length, so the
                        // pattern check below never sees null.
                        if (TextUtils.isEmpty(item.getApkUrl())) {
                            ToastUtils.showToast("下载地址为空");
                        } else {
                            // matches() requires Patterns.WEB_URL to cover the whole string, not
                            // just part of it. On failure the 'download address format error'
                            // toast is shown and nothing is queued.
                            if (!Patterns.WEB_URL.matcher(item.getApkUrl()).matches()) {
                                ToastUtils.showToast("下载地址格式错误");
                            } else {
                                // The 'added to download list' toast is shown before
                                // DownloaderWrapper.start is called, so it appears whatever start
                                // then does.
                                ToastUtils.showToast("已加入下载列表");

                                // A new ApkDownLoadInfo is built instead of passing item, so only
                                // vid, name, cover and URL reach the downloader. Any path, package
                                // name or status stored on item is left out of the new task.
                                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                                downLoadInfo.setVid(String.valueOf(item.getVid()));
                                downLoadInfo.setApkName(item.getApkName());
                                downLoadInfo.setCover(item.getCover());
                                downLoadInfo.setApkUrl(item.getApkUrl());

                                DownloaderWrapper.start(downLoadInfo);
                            }
                        }
                    }

                    // Declining the download confirmation after accepting the retry prompt is
                    // reported to the caller exactly like declining the retry prompt itself.
                    @Override
                    public void callbackCancel() {
                        callback.callbackCancel();
                    }
                });
            }

            @Override
            public void callbackCancel() {
                // Declining the first dialog only forwards to the caller and touches no download
                // record, unlike the three-argument overload, which deletes item.
                callback.callbackCancel();
            }
        });
    }


    /**
     * Same two-dialog flow as the overload above, but without a caller callback. Here, declining
     * the retry prompt deletes item's download through DownloaderWrapper.delete, while declining
     * the second confirmation does nothing and leaves any existing record in place.
     */
    public static void downloadApk(final Context context, String message, final ApkDownLoadInfo item) {
        DialogHelper.showRetryDownloadDialog(context, message, new ActionCallback() {
            @Override
            public void callbackOk() {
                DialogHelper.showDownloadDialog(context, new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        if (TextUtils.isEmpty(item.getApkUrl())) {
                            ToastUtils.showToast("下载地址为空");
                        } else {
                            if (!Patterns.WEB_URL.matcher(item.getApkUrl()).matches()) {
                                ToastUtils.showToast("下载地址格式错误");
                            } else {
                                ToastUtils.showToast("已加入下载列表");

                                // As in the other overload, only four fields are copied. item,
                                // which _handleClick may pass as a record loaded from the
                                // database, is not itself the object handed to
                                // DownloaderWrapper.start.
                                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                                downLoadInfo.setVid(String.valueOf(item.getVid()));
                                downLoadInfo.setApkName(item.getApkName());
                                downLoadInfo.setCover(item.getCover());
                                downLoadInfo.setApkUrl(item.getApkUrl());

                                DownloaderWrapper.start(downLoadInfo);
                            }
                        }
                    }

                    // Backing out at this second step keeps the download record, which differs
                    // from backing out of the first dialog below.
                    @Override
                    public void callbackCancel() {

                    }
                });
            }

            @Override
            public void callbackCancel() {
                // Declining the re-download removes item through DownloaderWrapper.delete.
                // _handleClick reaches this with a stored record whose package name is empty or
                // whose game cannot be launched, so saying no clears that entry.
                DownloaderWrapper.delete(item);
            }
        });
    }


    /**
     * Resets a recommendation-style button to an idle 'start' label with dark text, the
     * success-recomm background and zero progress, setting state NORMAL first.
     */
    public static void _switchViewsRecomm(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        // Text and current text both get the 'start' label, so whichever slot the button draws
        // from shows the same word.
        mBtDownload.setText("开始");
        mBtDownload.setCurrentText("开始");
        mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setBackgroundResource(R.drawable.background_download_success_recomm);
        mBtDownload.setProgress(0);
    }

    /**
     * Shows a greyed 'none yet' button in the detail-page shape (the radiu20 disabled background),
     * with state NORMAL and zero progress. It then requests a redraw with postInvalidate, which
     * may be called from a non-UI thread. The enabled flag is left as it was.
     */
    public static void _switchViewsEnableDetail(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("暂无");
        mBtDownload.setCurrentText("暂无");
        mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setBackgroundResource(R.drawable.background_download_disenable_radiu20);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }

    /**
     * Same greyed 'none yet' look as _switchViewsEnableDetail, but with the list-style disabled
     * background; the background drawable is the only difference between the two.
     */
    public static void _switchViewsEnable(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("暂无");
        mBtDownload.setCurrentText("暂无");
        mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        mBtDownload.setBackgroundResource(R.drawable.background_download_disenable);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }


    /**
     * Sets the button up for a web entry: it forces the button enabled, shows 'start' in dark text
     * on the normal background and clears progress. It is the only helper here that calls
     * setEnabled, so it can re-enable a button left disabled elsewhere.
     */
    public static void _switchViewsH5(Context mContext, DownloadProgressButton mBtDownload) {
        mBtDownload.setEnabled(true);
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText("开始");
        mBtDownload.setCurrentText("开始");
        mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setBackgroundResource(R.drawable.background_download_nomal);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }

    /**
     * Variant of _switchViewsH5 that shows caller-supplied text in both text slots. It leaves the
     * enabled flag untouched, so a disabled button stays disabled.
     */
    public static void _switchViewsH5(Context mContext, DownloadProgressButton mBtDownload, String text) {
        mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
        mBtDownload.setText(text);
        mBtDownload.setCurrentText(text);
        mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
        mBtDownload.setBackgroundResource(R.drawable.background_download_nomal);
        mBtDownload.setProgress(0);
        mBtDownload.postInvalidate();
    }


    /**
     * Paints a list button from item's download status. Idle or cancelled shows 'download' with an
     * empty current text, and wait or start shows 'wait' on the error background. Downloading
     * shows 'pause' with live progress in state DOWNLOADING, and stopped shows 'continue' with the
     * kept progress in state PAUSE. Error shows 'retry', and complete or 9 shows 'launch'. A
     * status with no case changes nothing but the final redraw.
     */
    public static void _switchViews(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        // This method reads only item and no database, so the status must already have been
        // refreshed, for example by one of the refreshStatus overloads.
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                // Every case sets the same yellow primary and light-grey secondary background
                // colours and the same dark text colours. Only the texts, state, progress and
                // drawable vary between statuses.
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            // Wait and start share the error-style background. They set no current text and force
            // progress to 0, so the current-text slot keeps whatever an earlier paint wrote there.
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            // Only the downloading and stopped cases pass item's progress through; every other
            // case forces 0. A refreshed percentage such as 42.0 is therefore visible only while
            // the task is running or paused.
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                // The value is the whole-number percentage computed by refreshStatus; for example,
                // 512 of 1024 bytes gives 0.50 and then 50.0.
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            // STATE_PAUSE keeps the partial bar visible with 'continue' as the label. A tap then
            // lands in _handleClick's stopped branch, which asks before starting again.
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            // Errors drop the bar to 0 and show 'retry' on the error background, regardless of how
            // many bytes had already been loaded.
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            // Because 9 is grouped with STATUS_COMPLETE, both show 'launch' on the success
            // background, and _handleClick likewise routes both to its launch branch.
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success);
                mBtDownload.setProgress(0);
                break;
        }
        // Runs after the switch for every status, including ones no case handles, so the button is
        // always asked to redraw.
        mBtDownload.postInvalidate();
    }


    /**
     * Recommendation-card copy of _switchViews. Labels, states and progress rules are identical,
     * and only the drawables differ. The recomm backgrounds are used for idle, downloading,
     * stopped and complete, while wait, start and error keep the shared error background.
     */
    public static void _switchViewsRecomm(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download_recomm);
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download_recomm);
                break;
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download_recomm);
                break;
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success_recomm);
                mBtDownload.setProgress(0);
                break;
        }
        mBtDownload.postInvalidate();
    }


    /**
     * Detail-page copy of _switchViews with the same status mapping, using radiu20 drawables
     * throughout. The plain radiu20 is used for idle, downloading and stopped, error_radiu20 for
     * wait, start and error, and success_radiu20 for complete.
     */
    public static void _switchViewsDetail(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error_radiu20);
                break;
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error_radiu20);
                break;
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success_radiu20);
                mBtDownload.setProgress(0);
                break;
        }
        mBtDownload.postInvalidate();
    }


    /**
     * Produces the same texts, states, colours and drawables as _switchViews for GameInfo, case
     * for case. A change to one mapping has to be repeated here to keep both looks matching.
     */
    public static void _switchViews2(Context mContext, DownloadProgressButton mBtDownload, GameInfo item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success);
                mBtDownload.setProgress(0);
                break;
        }
        mBtDownload.postInvalidate();
    }


    /**
     * GiftInfoTable version of _switchViews. It reads the same status and progress getters from a
     * gift row and paints with the same list drawables, so gift and game buttons look alike for
     * equal states.
     */
    public static void _switchViews(Context mContext, DownloadProgressButton mBtDownload, GiftInfoTable item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download);
                break;
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error);
                break;
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success);
                mBtDownload.setProgress(0);
                break;
        }
        mBtDownload.postInvalidate();
    }

    /**
     * GiftInfoTable version of _switchViewsDetail, with the same radiu20 drawables and labels for
     * each state.
     */
    public static void _switchViewsDetail(Context mContext, DownloadProgressButton mBtDownload, GiftInfoTable item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("下载");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("等待");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error_radiu20);
                break;
            case FileInfo.STATUS_DOWNLOADING:

                mBtDownload.setState(DownloadProgressButton.STATE_DOWNLOADING);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("暂停");
                mBtDownload.setCurrentText("暂停");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_STOP:
                mBtDownload.setState(DownloadProgressButton.STATE_PAUSE);
                mBtDownload.setProgress(item.getDownloadProgress());
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("继续");
                mBtDownload.setCurrentText("继续");
                mBtDownload.setBackgroundResource(R.drawable.background_download_radiu20);
                break;
            case FileInfo.STATUS_ERROR:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setProgress(0);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setCurrentText("");
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setText("重试");
                mBtDownload.setBackgroundResource(R.drawable.background_download_error_radiu20);
                break;
            case FileInfo.STATUS_COMPLETE:
            case 9:
                mBtDownload.setState(DownloadProgressButton.STATE_NORMAL);
                mBtDownload.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ffce24));
                mBtDownload.setBackgroundSecondColor(mContext.getResources().getColor(R.color.gray_dcdcdc));
                mBtDownload.setText("启动");
                mBtDownload.setCurrentText("启动");
                mBtDownload.setSuperTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextCoverColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mBtDownload.setBackgroundResource(R.drawable.background_download_success_radiu20);
                mBtDownload.setProgress(0);
                break;
        }
        mBtDownload.postInvalidate();
    }

    /**
     * Turns a tap on a game's button into the action its current status calls for. Idle,
     * cancelled, failed or stopped downloads get a confirmation and then a start. Waiting, started
     * or running ones are stopped without asking. For complete or 9, it launches the installed
     * game, offers to install the downloaded file, or offers a re-download. The choice is made
     * only from item.getDownloadStatus(), so that status must be current.
     */
    public static void _handleClick(final Context mContext, final GameInfo item) {
        switch (item.getDownloadStatus()) {
            // Stopped is grouped with the fresh-start states. Resuming a paused download therefore
            // goes through the same confirmation, the same URL checks and DownloaderWrapper.start
            // with a newly built record.
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
            case FileInfo.STATUS_ERROR:
            case FileInfo.STATUS_STOP:
                DialogHelper.showDownloadDialog(mContext, new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        // The URL comes from getGame_adown and faces the same empty and WEB_URL
                        // checks as in downloadApk, each failure ending in a toast with no
                        // download. Unlike downloadApk, no 'added to download list' toast is shown
                        // on success.
                        if (TextUtils.isEmpty(item.getGame_adown())) {
                            ToastUtils.showToast("下载地址为空");
                        } else {
                            if (!Patterns.WEB_URL.matcher(item.getGame_adown()).matches()) {
                                ToastUtils.showToast("下载地址格式错误");
                            } else {
                                // Game id, name, logo and download URL fill the four fields the
                                // downloader receives. refreshStatus later finds the stored record
                                // by that URL, not by this id.
                                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                                downLoadInfo.setVid(String.valueOf(item.getGame_id()));
                                downLoadInfo.setApkName(item.getGame_name());
                                downLoadInfo.setCover(item.getGame_log());
                                downLoadInfo.setApkUrl(item.getGame_adown());

                                DownloaderWrapper.start(downLoadInfo);
                            }
                        }
                    }

                    // Declining does nothing; item's status and the button stay as they were.
                    @Override
                    public void callbackCancel() {

                    }
                });
                break;
            // Any pending or running task is stopped immediately, with no dialog.
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
            case FileInfo.STATUS_DOWNLOADING:
                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                downLoadInfo.setVid(String.valueOf(item.getGame_id()));
                downLoadInfo.setApkName(item.getGame_name());
                downLoadInfo.setCover(item.getGame_log());
                downLoadInfo.setApkUrl(item.getGame_adown());
                // DownloaderWrapper.stop gets a newly built object carrying the same four fields,
                // not a record loaded from the database.
                DownloaderWrapper.stop(downLoadInfo);
                break;
            // For a finished download, the stored record is reloaded by URL through
            // selectDownloadendDataByUrl. The package name, path and apk name needed to launch or
            // install live on that record, not on item.
            case 9:
            case FileInfo.STATUS_COMPLETE:
                final ApkDownLoadInfo info = new ApkDownloadInfoDaoUtils().selectDownloadendDataByUrl(item.getGame_adown());
                if (info == null) {
                    // With no stored record there is nothing to launch, so a minimal record is
                    // built from item and offered for re-download. _emptyCallback makes both
                    // cancel paths do nothing, so no record is deleted on this branch.
                    downloadApk(mContext, "应用包名不存在，无法打开，是否重新下载?", _newDownloadInfo(String.valueOf(item.getGame_id()), item.getGame_name(), item.getGame_log(), item.getGame_adown()), _emptyCallback());
                } else if (TextUtils.isEmpty(info.getPackageName())) {
                    // A record without a package name cannot be launched. The three-argument
                    // downloadApk is used so that declining the retry prompt deletes this record.
                    downloadApk(mContext, "应用包名不存在，无法打开，是否重新下载?", info);
                } else {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry; that null splits launching from the install path
                    // below.
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
                    if (intent != null) {
                        // The launcher category and ACTION_MAIN are added, and then setFlags
                        // replaces every flag the system put on the intent with NEW_TASK and
                        // RESET_TASK_IF_NEEDED. NEW_TASK is also what lets startActivity run when
                        // mContext is not an Activity.
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mContext.startActivity(intent);
                        // The launch is reported only after startActivity returns. Any failure
                        // inside reportingTask is either dropped or logged and never reaches the
                        // user.
                        reportingTask(info.getVid());
                    } else {
                        // Not installed: offer to install the downloaded file if it is still there
                        final File file = new File(info.getPath() + File.separator + info.getApkName());
                        // The apk is expected at path + separator + apk name; for example, path dl
                        // and apk name game.apk give dl/game.apk. exists and isFile must both
                        // hold, so a directory with that name does not count.
                        if (file != null && file.exists() && file.isFile()) {
                            // Accepting the dialog starts the installer for the file. Declining it
                            // deletes the stored record through DownloaderWrapper.delete.
                            DialogHelper.showInstallDialog(mContext, new ActionCallback() {
                                @Override
                                public void callbackOk() {
                                    // The install intent pairs ACTION_VIEW with the standard apk
                                    // MIME type and a file Uri. It is started from the application
                                    // context, which is why FLAG_ACTIVITY_NEW_TASK is added.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AndroidApplication.getApplication().startActivity(intent);
                                }

                                @Override
                                public void callbackCancel() {
                                    DownloaderWrapper.delete(info);
                                }
                            });
                        } else {
                            // When the game is neither launchable nor present as a file, the
                            // stored record is offered for re-download, and declining that first
                            // prompt deletes it.
                            downloadApk(mContext, "手机中不存在该游戏，是否重新下载?", info);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same tap handling as the GameInfo overload, but for a gift row. The one difference is in the
     * finished case: when the game cannot be launched, this version goes straight to the
     * re-download offer and never looks for a downloaded apk to install.
     */
    public static void _handleClick(final Context mContext, final GiftInfoTable item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_CANCEL:
            case FileInfo.STATUS_ERROR:
            case FileInfo.STATUS_STOP:
                DialogHelper.showDownloadDialog(mContext, new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        if (TextUtils.isEmpty(item.getGame_adown())) {
                            ToastUtils.showToast("下载地址为空");
                        } else {
                            if (!Patterns.WEB_URL.matcher(item.getGame_adown()).matches()) {
                                ToastUtils.showToast("下载地址格式错误");
                            } else {
                                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                                downLoadInfo.setVid(String.valueOf(item.getGame_id()));
                                downLoadInfo.setApkName(item.getGame_name());
                                downLoadInfo.setCover(item.getGame_log());
                                downLoadInfo.setApkUrl(item.getGame_adown());

                                DownloaderWrapper.start(downLoadInfo);
                            }
                        }
                    }

                    @Override
                    public void callbackCancel() {

                    }
                });
                break;
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
            case FileInfo.STATUS_DOWNLOADING:
                ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
                downLoadInfo.setVid(String.valueOf(item.getGame_id()));
                downLoadInfo.setApkName(item.getGame_name());
                downLoadInfo.setCover(item.getGame_log());
                downLoadInfo.setApkUrl(item.getGame_adown());
                DownloaderWrapper.stop(downLoadInfo);
                break;
            case 9:
            case FileInfo.STATUS_COMPLETE:
                // The stored record is looked up by the gift's game URL through
                // selectDownloadendDataByUrl, the same lookup the GameInfo overload uses.
                ApkDownLoadInfo info = new ApkDownloadInfoDaoUtils().selectDownloadendDataByUrl(item.getGame_adown());
                if (info == null) {
                    downloadApk(mContext, "应用包名不存在，无法打开，是否重新下载?", _newDownloadInfo(String.valueOf(item.getGame_id()), item.getGame_name(), item.getGame_log(), item.getGame_adown()), _emptyCallback());
                } else if (TextUtils.isEmpty(info.getPackageName())) {
                    downloadApk(mContext, "应用包名不存在，无法打开，是否重新下载?", info);
                } else {
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mContext.startActivity(intent);
                        reportingTask(info.getVid());
                    } else {
                        // There is no install offer here. A missing launch intent leads straight
                        // to the 'game not on this phone, re-download?' prompt, and declining that
                        // prompt deletes info.
                        downloadApk(mContext, "手机中不存在该游戏，是否重新下载?", info);
                    }
                }
                break;
        }
    }

    /**
     * Reloads item's status and progress from the download database, finding the record by
     * download URL with selectWhere. When a record exists, its status is copied and the percentage
     * recomputed. When none exists, only waiting, started, downloading, stopped or failed states
     * are reset; NONE, CANCEL, COMPLETE, 9 and any other value stay as they were, and the old
     * progress is kept.
     */
    public static void refreshStatus(GameInfo item) {
        ApkDownloadInfoDaoUtils instance = new ApkDownloadInfoDaoUtils();
        ApkDownLoadInfo downLoadInfo = instance.selectWhere(item.getGame_adown());
        if (downLoadInfo != null) {
            item.setDownloadStatus(downLoadInfo.getDownloadStatus());

            // The sizes pass through String.valueOf into BigDecimal, so the division below is
            // exact decimal arithmetic rather than float arithmetic.
            BigDecimal loaded = new BigDecimal(String.valueOf(downLoadInfo.getLoadedSize()));
            BigDecimal total = new BigDecimal(String.valueOf(downLoadInfo.getTotalSize()));
            float progress = 0;
            // A zero divisor would make BigDecimal.divide throw ArithmeticException, so in that
            // case progress stays 0 instead.
            if (total.intValue() != 0) {
                // The ratio is rounded half-up to two decimals before scaling, so the result is a
                // whole percentage. For example, 1 of 3 bytes gives 0.33 and then 33.0, and 2 of 3
                // gives 0.67 and then 67.0. 995 of 1000 gives 0.995, which rounds to 1.00 and
                // shows 100.0 while the download is still short of complete.
                progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            // The percentage is written even when it stayed 0, so a record with no total shows an
            // empty bar.
            item.setDownloadProgress(progress);
        } else {
            // No download record left: an in-progress state falls back to 7
            if (item.getDownloadStatus() == FileInfo.STATUS_DOWNLOADING
                    || item.getDownloadStatus() == FileInfo.STATUS_STOP
                    || item.getDownloadStatus() == FileInfo.STATUS_WAIT
                    || item.getDownloadStatus() == FileInfo.STATUS_START
                    || item.getDownloadStatus() == FileInfo.STATUS_ERROR){
                // An item still marked waiting, started, downloading, stopped or failed becomes
                // STATUS_CANCEL. The _switchViews variants paint that state like STATUS_NONE, as a
                // fresh 'download' button, and _handleClick treats it as a new start.
                item.setDownloadStatus(FileInfo.STATUS_CANCEL);
            }
        }
    }

    /**
     * GiftInfoTable twin of refreshStatus(GameInfo), with the same lookup by URL, the same
     * percentage rule and the same reset to STATUS_CANCEL when no record is found.
     */
    public static void refreshStatus(GiftInfoTable item) {
        ApkDownloadInfoDaoUtils instance = new ApkDownloadInfoDaoUtils();
        ApkDownLoadInfo downLoadInfo = instance.selectWhere(item.getGame_adown());
        if (downLoadInfo != null) {
            item.setDownloadStatus(downLoadInfo.getDownloadStatus());

            BigDecimal loaded = new BigDecimal(String.valueOf(downLoadInfo.getLoadedSize()));
            BigDecimal total = new BigDecimal(String.valueOf(downLoadInfo.getTotalSize()));
            float progress = 0;
            if (total.intValue() != 0) {
                progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
            }
            item.setDownloadProgress(progress);
        } else {
            if (item.getDownloadStatus() == FileInfo.STATUS_DOWNLOADING
                    || item.getDownloadStatus() == FileInfo.STATUS_STOP
                    || item.getDownloadStatus() == FileInfo.STATUS_WAIT
                    || item.getDownloadStatus() == FileInfo.STATUS_START
                    || item.getDownloadStatus() == FileInfo.STATUS_ERROR){
                item.setDownloadStatus(FileInfo.STATUS_CANCEL);
            }
        }
    }


    /**
     * Copies a live FileInfo from the downloader into gameInfo without touching the database. The
     * status is copied as is, and progress comes from loaded and total bytes with the same
     * two-decimal half-up rule; for example, 300 of 1200 bytes gives 0.25 and then 25.0. There is
     * no fallback branch here, so every status, including error, goes straight through.
     */
    public static void refreshStatus(FileInfo fileInfo, GameInfo gameInfo) {
        gameInfo.setDownloadStatus(fileInfo.getStatus());
        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
        float progress = 0;
        // Same guard as the database overload: a FileInfo reporting 0 total bytes leaves progress
        // at 0 instead of throwing.
        if (total.intValue() != 0) {
            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
        }
        gameInfo.setDownloadProgress(progress);
    }

    /**
     * GiftInfoTable twin of the FileInfo overload above, with the same status copy and percentage
     * rule.
     */
    public static void refreshStatus(FileInfo fileInfo, GiftInfoTable giftInfoTable) {
        giftInfoTable.setDownloadStatus(fileInfo.getStatus());
        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
        float progress = 0;
        if (total.intValue() != 0) {
            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
        }
        giftInfoTable.setDownloadProgress(progress);
    }


    /**
     * Builds the minimal four-field record used when no stored download exists. It holds the same
     * fields the dialog paths copy, and nothing else on the record is set.
     */
    private static ApkDownLoadInfo _newDownloadInfo(String vid, String name, String cover, String url) {
        ApkDownLoadInfo downLoadInfo = new ApkDownLoadInfo();
        downLoadInfo.setVid(vid);
        downLoadInfo.setApkName(name);
        downLoadInfo.setCover(cover);
        downLoadInfo.setApkUrl(url);
        return downLoadInfo;
    }

    /**
     * Returns a callback whose two methods do nothing. It is passed where the four-argument
     * downloadApk needs a callback but neither outcome should trigger anything.
     */
    private static ActionCallback _emptyCallback() {
        return new ActionCallback() {
            @Override
            public void callbackOk() {
            }

            @Override
            public void callbackCancel() {
            }
        };
    }

    /**
     * Reports a launched game to the server. vid is parsed as a long and passed, together with the
     * fixed value 9, to RetrofitApi.reportingTask, and the request is run through
     * BaseAction.requestReportingTask. Nothing is returned.
     */
    private static void reportingTask(String vid) {
        // Any exception thrown while parsing or setting up the request is caught and dropped
        // without a log, so the caller's launch is never interrupted by reporting.
        try {
            // A null or non-numeric vid makes parseLong throw NumberFormatException. The catch
            // absorbs it, so no request is sent.
            long vidInt = Long.parseLong(vid);
            // The Action0 and the onCompleted and onNext handlers are empty, so a successful
            // response changes nothing locally.
            BaseAction.requestReportingTask(RetrofitApi.reportingTask(vidInt, 9), new Action0() {
                @Override
                public void call() {
                }
            }, new Subscriber<BaseEntity>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // onError is the only handler that does work, and it only writes the error to
                    // the log.
                    Logger.e(e.toString());
                }

                @Override
                public void onNext(BaseEntity data) {
                }
            });
        }catch (Exception e){
        }
    }
}
