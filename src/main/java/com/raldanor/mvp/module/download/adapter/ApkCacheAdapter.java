/*
 * Shows APK downloads that are still in progress and keeps each row in step with the downloader.
 * convert binds a row, tags its holder with the item's URL, and wires the action and delete
 * buttons. Later, updateDownload receives a FileInfo, finds the matching item by URL, copies
 * status, sizes and speed onto it, and redraws only the holder tagged with that URL. _switchViews
 * turns the current status into visible widgets and texts; for finished or cancelled items it
 * removes them from the list instead, posting finished ones on the RxBus first. Clicks only call
 * DownloaderWrapper, and the row changes when the next status arrives through updateDownload.
 */
package com.raldanor.mvp.module.download.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.StringUtils;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.raldanor.recycler.adapter.BaseViewHolder;
import com.yx19196.yllive.R;

import java.lang.reflect.Method;

public class ApkCacheAdapter extends BaseApkDownLoadAdapter {

    public ApkCacheAdapter(Context context, RxBus rxBus) {
        super(context, rxBus);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_apkdownload_cache;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ApkDownLoadInfo item) {
        // Links this holder to the item's URL so _updateDownload can later look it up with getTag
        // and redraw just this row.
        setTag(holder, item.getApkUrl());

        SimpleDraweeView imgIcon = (SimpleDraweeView) holder.getView(R.id.img_game_image);
        FrescoUtils.loadRoundIcon10(mContext, item.getCover(), imgIcon);

        holder.setText(R.id.tv_game_name, item.getApkName());

        final ProgressBar pbDownload = (ProgressBar) holder.getView(R.id.progressbar_updown);

        // The skinned button and progress drawable are used only when the new skin is on and
        // isChannel is false; every other combination gets the default drawables.
        if (isNewSkin && !isChannel) {
            holder.getView(R.id.tv_download).setBackgroundResource(R.drawable.sel_btn_down_skin);
            setProgressDrawable(pbDownload, R.drawable.background_processbar_skin);
        } else {
            holder.getView(R.id.tv_download).setBackgroundResource(R.drawable.sel_btn_login);
            setProgressDrawable(pbDownload, R.drawable.background_processbar);
        }

        // Draws the status-dependent widgets before the listeners are attached; for complete,
        // status 9 or cancelled items this call removes the item from the list.
        _switchViews(holder, item);

        holder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _handleClick(holder, item);
            }
        });

        holder.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is captured before stop() so the cancel branch below decides from the
                // state the download had when delete was tapped, not from the stopped state.
                final int downloadStatus = item.getDownloadStatus();
                // Pauses an active download while the confirm dialog is open; an item already
                // stopped is left alone.
                if (downloadStatus != FileInfo.STATUS_STOP) {
                    DownloaderWrapper.stop(item);
                }
                DialogHelper.showDeleteDownloadDialog(mContext, new ActionCallback() {
                    @Override
                    public void callbackOk() {
                        // Only the downloader is told to delete here; this handler does not call
                        // removeItem itself.
                        DownloaderWrapper.delete(item);
                    }

                    @Override
                    public void callbackCancel() {
                        // Resume downloads that were stopped before the dialog was shown
                        switch (downloadStatus) {
                            case FileInfo.STATUS_STOP:
                                break;
                            case FileInfo.STATUS_NONE:
                            case FileInfo.STATUS_WAIT:
                            case FileInfo.STATUS_START:
                            case FileInfo.STATUS_DOWNLOADING:
                            case FileInfo.STATUS_ERROR:
                                DownloaderWrapper.start(item);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置进度条drawable
     */
    @SuppressLint("NewApi")
    public static void setProgressDrawable(@NonNull ProgressBar progressBar,
                                           @DrawableRes int resId) {
        Drawable layerDrawable = progressBar.getResources().getDrawable(resId);

        // Below API 21 the hidden ProgressBar.tileify is called via reflection
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // On older APIs the drawable and false are passed to tileify through reflection; if
            // the lookup or call fails, invokeDrawableMethod returns null and that null is what
            // setProgressDrawable receives.
            Drawable drawable = invokeDrawableMethod("tileify", progressBar, new Object[]{layerDrawable, false});
            progressBar.setProgressDrawable(drawable);
        } else {
            // From API 21 the public setProgressDrawableTiled does the tiling, so no reflection is
            // needed.
            progressBar.setProgressDrawableTiled(layerDrawable);
        }
    }

    /**
     * Looks up a declared ProgressBar method taking (Drawable, boolean), makes it accessible and
     * invokes it on target with args; any exception is printed and null is returned. Only that one
     * parameter signature is searched, whatever methodName is given.
     */
    private static Drawable invokeDrawableMethod(String methodName, Object target, Object[] args) {
        Drawable drawable = null;

        try {
            Method method = ProgressBar.class.getDeclaredMethod(methodName, new Class[]{
                    Drawable.class,
                    boolean.class
            });

            method.setAccessible(true);
            drawable = (Drawable) method.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Maps the item's status onto the row: waiting, connecting, downloading, stopped and error
     * each set the action label, the size line and whether the progress bar shows, while complete,
     * status 9 and cancel take the item out of the list. Any other status changes nothing.
     */
    private void _switchViews(BaseViewHolder holder, ApkDownLoadInfo item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_WAIT:
                holder.setVisible(R.id.tv_download, true);
                holder.setText(R.id.tv_download, "暂停");

                holder.setVisible(R.id.layout_download, true);
                holder.setVisible(R.id.tv_loading_size, true);
                holder.setVisible(R.id.tv_loading_speed, false);
                // INVISIBLE keeps the bar's space in the layout, so the row does not change height
                // between waiting and downloading.
                holder.getView(R.id.progressbar_updown).setVisibility(View.INVISIBLE);

                holder.setTextColor(R.id.tv_loading_size, ContextCompat.getColor(mContext, R.color.gray_222222));
                holder.setText(R.id.tv_loading_size, "正在等待下载...");
                break;
            case FileInfo.STATUS_START:
                holder.setVisible(R.id.tv_download, true);
                holder.setText(R.id.tv_download, "暂停");

                holder.setVisible(R.id.layout_download, true);
                holder.setVisible(R.id.tv_loading_size, true);
                holder.setVisible(R.id.tv_loading_speed, false);
                holder.getView(R.id.progressbar_updown).setVisibility(View.INVISIBLE);

                holder.setTextColor(R.id.tv_loading_size, ContextCompat.getColor(mContext, R.color.gray_222222));
                holder.setText(R.id.tv_loading_size, "正在连接中...");
                break;
            case FileInfo.STATUS_DOWNLOADING:
                ProgressBar pbDownload = (ProgressBar) holder.getView(R.id.progressbar_updown);

                holder.setVisible(R.id.tv_download, true);
                holder.setVisible(R.id.layout_download, true);
                holder.setVisible(R.id.tv_loading_speed, true);
                holder.setVisible(R.id.progressbar_updown, true);

                holder.setTextColor(R.id.tv_loading_size, ContextCompat.getColor(mContext, R.color.dark_text));

                // Max and progress both take byte counts cast to int, so the bar fills in
                // proportion; for example 5,000,000 loaded of 20,000,000 total shows a quarter.
                pbDownload.setMax((int) item.getTotalSize());
                pbDownload.setProgress((int) item.getLoadedSize());

                // The size line reads loaded/total, each formatted by
                // StringUtils.convertStorageNoB, and the speed line adds "/s" to the formatted
                // speed.
                holder.setText(R.id.tv_loading_size,
                        StringUtils.convertStorageNoB(item.getLoadedSize()) + "/" + StringUtils.convertStorageNoB(item.getTotalSize()));
                holder.setText(R.id.tv_loading_speed, StringUtils.convertStorageNoB(item.getDownloadSpeed()) + "/s");
                holder.setText(R.id.tv_download, "暂停");
                break;
            case FileInfo.STATUS_STOP:
                holder.setVisible(R.id.tv_download, true);
                holder.setText(R.id.tv_download, "继续");

                holder.setVisible(R.id.layout_download, true);
                holder.setVisible(R.id.tv_loading_size, true);
                holder.setVisible(R.id.tv_loading_speed, false);
                holder.setVisible(R.id.progressbar_updown, true);

                ProgressBar pbDownload001 = (ProgressBar) holder.getView(R.id.progressbar_updown);
                pbDownload001.setMax((int) item.getTotalSize());
                pbDownload001.setProgress((int) item.getLoadedSize());

                holder.setTextColor(R.id.tv_loading_size, ContextCompat.getColor(mContext, R.color.gray_222222));
                holder.setText(R.id.tv_loading_size, "已暂停");
                break;
            case FileInfo.STATUS_ERROR:
                holder.setVisible(R.id.tv_loading_size, true);
                holder.setVisible(R.id.tv_loading_speed, false);
                holder.setVisible(R.id.tv_download, true);
                holder.getView(R.id.progressbar_updown).setVisibility(View.INVISIBLE);

                holder.setTextColor(R.id.tv_loading_size, ContextCompat.getColor(mContext, R.color.gray_222222));
                holder.setText(R.id.tv_loading_size, "异常出错，请重新下载");
                holder.setText(R.id.tv_download, "下载");
                break;
            case FileInfo.STATUS_COMPLETE:
            // Status 9 is handled exactly like STATUS_COMPLETE here.
            case 9:
                // Posts the finished item on the RxBus and then drops it from this list.
                mRxBus.post(item);
                removeItem(item);
                break;
            // Cancelled items are dropped without a bus post.
            case FileInfo.STATUS_CANCEL:
                removeItem(item);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the download: waiting, connecting or downloading are stopped, and none, stopped or
     * error are started; complete, cancel and any other status do nothing.
     */
    private void _handleClick(BaseViewHolder holder, ApkDownLoadInfo item) {
        switch (item.getDownloadStatus()) {
            case FileInfo.STATUS_WAIT:
            case FileInfo.STATUS_START:
            case FileInfo.STATUS_DOWNLOADING:
                DownloaderWrapper.stop(item);
                break;
            case FileInfo.STATUS_NONE:
            case FileInfo.STATUS_STOP:
            case FileInfo.STATUS_ERROR:
                DownloaderWrapper.start(item);
                break;
            default:
                break;
        }
    }

    private void _updateDownload(ApkDownLoadInfo info) {
        // If no holder is tagged with this URL, only the item's fields were updated and nothing is
        // redrawn.
        BaseViewHolder holder = getTag(info.getApkUrl());
        if (holder != null) {
            _switchViews(holder, info);
        }
    }

    /**
     * Linear search of mData by APK URL, returning the first match or null; url must not be null
     * because equals is called on it.
     */
    private ApkDownLoadInfo _find(String url) {
        ApkDownLoadInfo findItem = null;
        for (ApkDownLoadInfo item : mData) {
            if (url.equals(item.getApkUrl())) {
                findItem = item;
                break;
            }
        }
        return findItem;
    }

    @Override
    public void updateDownload(FileInfo fileInfo) {
        // Updates for URLs not in this list are ignored.
        ApkDownLoadInfo info = _find(fileInfo.getUrl());
        if (info != null) {
            // The fields are copied before the redraw because _switchViews reads them from the
            // item, not from fileInfo.
            info.setDownloadStatus(fileInfo.getStatus());
            info.setTotalSize(fileInfo.getTotalBytes());
            info.setLoadedSize(fileInfo.getLoadBytes());
            info.setDownloadSpeed(fileInfo.getSpeed());
            _updateDownload(info);
        }
    }
}
