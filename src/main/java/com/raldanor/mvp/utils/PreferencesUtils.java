/*
 * Picks the root directory for saved files: the external storage root when storage is mounted and
 * a directory is returned, otherwise the app's private files directory.
 */
package com.raldanor.mvp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用的存储位置
 */
public final class PreferencesUtils {

    private PreferencesUtils() {
        throw new AssertionError();
    }

    /**
     * 文件保存的根目录: 外部存储可用时为外部存储根目录, 否则为应用的私有目录
     */
    public static String getSavePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
