/*
 * Shows confirmation dialogs for downloads, installs, H5 game exit and mall actions, passing the
 * caller's ActionCallback into each dialog. Every dialog goes through _show, which skips display
 * when the context is a finishing Activity. isWifi decides whether the download prompt is needed
 * at all.
 */
package com.raldanor.mvp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.raldanor.mvp.widget.dialog.ActionDialog;
import com.raldanor.mvp.widget.dialog.MallActionDialog;
import com.raldanor.mvp.widget.dialog.TipAddressDialog;

/**
 * 常用的确认对话框
 */
public final class DialogHelper {

    private DialogHelper() {
        throw new AssertionError();
    }

    /**
     * 下载前的网络确认: WiFi 下直接下载, 否则提示会消耗流量
     */
    public static void showDownloadDialog(Context context, ActionCallback callback) {
        // On WiFi the callback runs synchronously and no dialog is created, so callers must handle
        // callbackOk being invoked before this method returns.
        if (isWifi(context)) {
            callback.callbackOk();
            return;
        }
        _show(context, new ActionDialog(context, callback, "下载提示",
                "当前为非WiFi网络，下载将消耗手机流量，是否继续下载？", "继续下载", "取消"));
    }

    /**
     * 重新下载确认
     */
    public static void showRetryDownloadDialog(Context context, String message, ActionCallback callback) {
        _show(context, new ActionDialog(context, callback, "提示", message, "重新下载", "取消"));
    }

    /**
     * 安装确认, 取消时删除下载记录
     */
    public static void showInstallDialog(Context context, ActionCallback callback) {
        _show(context, new ActionDialog(context, callback, "安装提示",
                "游戏已下载完成，是否立即安装？", "安装", "删除"));
    }

    /**
     * 删除下载任务确认
     */
    public static void showDeleteDownloadDialog(Context context, ActionCallback callback) {
        _show(context, new ActionDialog(context, callback, "删除提示",
                "确定删除该下载任务吗？已下载的文件将一并删除", "删除", "取消"));
    }

    /**
     * 退出 H5 游戏确认
     */
    public static void showH5CancelDialog(Context context, ActionCallback callback) {
        _show(context, new ActionDialog(context, callback, "提示", "确定要退出游戏吗？", "退出", "继续游戏"));
    }

    /**
     * 商城操作确认
     */
    public static void showMallActionDialog(Context context, ActionCallback callback, CharSequence message) {
        _show(context, new MallActionDialog(context, callback, message));
    }

    /**
     * 没有收货地址时的提示
     */
    public static void showTipAddressDialog(Context context, ActionCallback callback) {
        _show(context, new TipAddressDialog(context, callback));
    }

    /**
     * 当前是否连接 WiFi
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the method reports not-WiFi, so the download warning is
        // shown.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected WiFi network is required; a disconnected WiFi network or no active network
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static void _show(Context context, Dialog dialog) {
        // A finishing Activity gets no dialog and the callback is never called; a non-Activity
        // context always shows it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
