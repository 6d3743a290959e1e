/*
 * Lists finished APK downloads and lets the user open, install or remove each one. convert fills
 * the icon, size and name, labels the button by status, and on click first tries to launch the
 * installed package by name; a successful launch also reports the item's vid to the server. When
 * there is no package name or no launch intent, it looks for the APK file at the item's path plus
 * name and offers to install it, or, if the file is missing, offers to download again. Cancelling
 * either dialog removes the item and deletes it through DownloaderWrapper.
 */
package com.raldanor.mvp.module.download.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.DialogHelper;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.utils.StringUtils;
import com.raldanor.mvp.widget.dialog.ActionCallback;
import com.raldanor.recycler.adapter.BaseViewHolder;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.io.File;

import rx.Subscriber;
import rx.functions.Action0;

public class ApkCompleteAdapter extends BaseApkDownLoadAdapter {

    public ApkCompleteAdapter(Context context, RxBus rxBus) {
        super(context, rxBus);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_apkdownload_complete;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ApkDownLoadInfo item) {
        SimpleDraweeView imgIcon = (SimpleDraweeView) holder.getView(R.id.img_game_image);
        FrescoUtils.loadRoundIcon10(mContext, item.getCover(), imgIcon);

        holder.setText(R.id.tv_game_size, StringUtils.convertStorageNoB(item.getTotalSize()));
        holder.setText(R.id.tv_game_name, item.getApkName());

        if (isNewSkin && !isChannel) {
            holder.getView(R.id.tv_open).setBackgroundResource(R.drawable.sel_btn_down_skin);
        } else {
            holder.getView(R.id.tv_open).setBackgroundResource(R.drawable.sel_btn_login);
        }

        // STATUS_COMPLETE gets the install label and status 9 the launch label; for any other
        // status this method sets no button text.
        if (item.getDownloadStatus() == FileInfo.STATUS_COMPLETE) {
            holder.setText(R.id.tv_open, "安装");
        } else if (item.getDownloadStatus() == 9) {
            holder.setText(R.id.tv_open, "启动");
        }

        holder.setOnClickListener(R.id.tv_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getPackageName())) {
                    // getLaunchIntentForPackage returns null when no launchable package with that
                    // name is installed, which sends the flow to the file check below.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                    if (launchIntent != null) {
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        launchIntent.setAction(Intent.ACTION_MAIN);
                        // NEW_TASK lets the launch start from a non-Activity context;
                        // RESET_TASK_IF_NEEDED brings the app up in its launch state.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mContext.startActivity(launchIntent);

                        // Reporting happens only after a launch through the package manager, never
                        // after an install.
                        reportingTask(item.getVid());
                    } else {
                        // The APK is expected at path + separator + apkName, the same location
                        // checked in the no-package-name branch below.
                        final File file = new File(item.getPath() + File.separator + item.getApkName());
                        if (file != null && file.exists() && file.isFile()) {
                            DialogHelper.showInstallDialog(mContext, new ActionCallback() {
                                @Override
                                public void callbackOk() {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // A file: URI with the package-archive MIME type hands the APK
                                    // to the system installer; it is started from the application
                                    // context, so NEW_TASK is required.
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AndroidApplication.getApplication().startActivity(intent);
                                }

                                @Override
                                public void callbackCancel() {
                                    // Declining the install removes the row first and then deletes
                                    // the download through DownloaderWrapper.
                                    removeItem(item);
                                    DownloaderWrapper.delete(item);
                                }
                            });
                        } else {
                            // Any re-download is left to ApkDownLoadHelper; the empty callbackOk
                            // leaves this row where it is.
                            ApkDownLoadHelper.downloadApk(mContext, "手机中不存在该游戏，是否重新下载?", item, new ActionCallback() {
                                @Override
                                public void callbackOk() {
                                }

                                @Override
                                public void callbackCancel() {
                                    removeItem(item);
                                    DownloaderWrapper.delete(item);
                                }
                            });
                        }
                    }
                } else {
                    // Without a package name no launch is possible, so only the stored APK file is
                    // checked.
                    final File file = new File(item.getPath() + File.separator + item.getApkName());
                    if (file != null && file.exists() && file.isFile()) {
                        DialogHelper.showInstallDialog(mContext, new ActionCallback() {
                            @Override
                            public void callbackOk() {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AndroidApplication.getApplication().startActivity(intent);
                            }

                            @Override
                            public void callbackCancel() {
                                removeItem(item);
                                DownloaderWrapper.delete(item);
                            }
                        });
                    } else {
                        ApkDownLoadHelper.downloadApk(mContext, "应用包名不存在，无法打开，是否重新下载?", item, new ActionCallback() {
                            @Override
                            public void callbackOk() {
                            }

                            @Override
                            public void callbackCancel() {
                                removeItem(item);
                                DownloaderWrapper.delete(item);
                            }
                        });
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at once, with no confirmation dialog, and deletes the download.
                removeItem(item);
                DownloaderWrapper.delete(item);
            }
        });
    }

    /**
     * Parses the vid as a long and sends a reporting request with it and the constant 9. The empty
     * Action0 and the empty onNext mean only errors are observed, and those are logged. A null or
     * non-numeric vid makes parseLong throw, the exception is caught with nothing done, and no
     * request is sent.
     */
    private void reportingTask(String id) {
        try {
            long gameId = Long.parseLong(id);
            BaseAction.requestReportingTask(RetrofitApi.
                            reportingTask(gameId, 9),
                    new Action0() {
                        @Override
                        public void call() {
                        }
                    },
                    new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.toString());
                        }

                        @Override
                        public void onNext(BaseEntity data) {
                        }
                    });
        } catch (Exception e) {
        }
    }
}
