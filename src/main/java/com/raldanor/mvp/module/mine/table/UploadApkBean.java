/*
 * Serializable version-update record; DownloadService reads it from an Intent extra and names the
 * saved APK from version_name and apk_url.
 */
package com.raldanor.mvp.module.mine.table;

import java.io.Serializable;

/**
 * 版本更新信息（checkVersion 返回）
 */
public class UploadApkBean implements Serializable {

    private String version_name;
    /**
     * DownloadService will not start when this is null or blank, and its hashCode becomes part of
     * the file name.
     */
    private String apk_url;
    /**
     * Kept as text; DownloadService measures the size from the response, not from this field.
     */
    private String apk_size;
    private String description;
    /** "1" 强制更新，"0" 可以取消 */
    private String isReplace;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getApk_size() {
        return apk_size;
    }

    public void setApk_size(String apk_size) {
        this.apk_size = apk_size;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsReplace() {
        return isReplace;
    }

    public void setIsReplace(String isReplace) {
        this.isReplace = isReplace;
    }
}
