/*
 * Reads the stored SplashImage rows through the application's DAO session and returns true only
 * when the first row's server time is below a fixed cutoff in seconds. A null DAO, an empty or
 * null list, or a null first row all return false.
 */
package com.raldanor.mvp.utils;

import com.raldanor.mvp.api.object.SplashImage;
import com.raldanor.mvp.api.object.table.SplashImageDao;
import com.yx19196.yllive.AndroidApplication;

import java.util.List;

public class SkinUtils {

    public static boolean getIsSkin() {
        boolean isRubbish = false;
        SplashImageDao splashImageDao = AndroidApplication.getInstances().getDaoSession().getSplashImageDao();
        if (splashImageDao != null) {
            List<SplashImage> splashImages = splashImageDao.loadAll();
            if (splashImages != null && splashImages.size() > 0) {
                // Only the first row returned by loadAll is examined. Any other stored rows have
                // no effect on the result.
                SplashImage splashImage = splashImages.get(0);
                // 服务器时间早于该时间戳(秒)时启用
                if (splashImage != null && splashImage.getServer_time() < 1520006400L) {
                    isRubbish = true;
                }
            }
        }
        return isRubbish;
    }
}
