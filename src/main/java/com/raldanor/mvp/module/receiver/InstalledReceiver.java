/*
 * Cleans up after an app install or replacement: it looks up stored download records for the
 * installed package, marks each launchable one as done, deletes its downloaded apk and posts an
 * InstallEvent on the application's RxBus. All database and file work runs on a new background
 * thread, so onReceive returns at once.
 */
package com.raldanor.mvp.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.database.dao.ApkDownloadInfoDaoUtils;
import com.raldanor.mvp.rxbus.event.InstallEvent;
import com.raldanor.mvp.utils.FileUtils;
import com.yx19196.yllive.AndroidApplication;

import java.io.File;
import java.util.List;

public class InstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the package name is the scheme-specific part of the data URI,
        // so "package:a.b" yields "a.b".
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) || intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            final String packageName = intent.getData().getSchemeSpecificPart();
           new Thread(new Runnable() {
                @Override
                public void run() {
                    ApkDownloadInfoDaoUtils daoUtils = new ApkDownloadInfoDaoUtils();
                    List<ApkDownLoadInfo> downLoadInfoList = daoUtils.selectInstallData(packageName);
                    if (downLoadInfoList != null && downLoadInfoList.size() != 0) {
                        for (ApkDownLoadInfo info : downLoadInfoList) {
                            if (!TextUtils.isEmpty(info.getPackageName())) {
                                // A non-null launch intent is the test that the package is really
                                // installed; records whose package has no launchable activity keep
                                // their status and file.
                                Intent intent = AndroidApplication.getApplication().getPackageManager().getLaunchIntentForPackage(info.getPackageName());
                                if (intent != null) {
                                    // installed: mark as done and remove the downloaded apk
                                    info.setDownloadStatus(9);
                                    new ApkDownloadInfoDaoUtils().update(info);
                                    // The apk path is the record's directory joined to its file
                                    // name, e.g. "/dl" and "x.apk" give "/dl/x.apk".
                                    String path = info.getPath() + File.separator + info.getApkName();
                                    FileUtils.deleteFile(path);
                                    // One event is posted per matching record, so several records
                                    // for the same package post several events.
                                    AndroidApplication.getInstances().getRxBus().post(new InstallEvent());
                                }
                            }
                        }
                    }
                }
            }).start();
        }
    }
}
