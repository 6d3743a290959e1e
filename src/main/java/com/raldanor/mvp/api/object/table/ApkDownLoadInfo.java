/*
 * A mutable record of one APK download, with identity, file location, status and byte counters. It
 * has no serialization or parcelling code of its own. Each setter writes exactly one field, and
 * nothing here ties the counters, the status and the path together.
 */
package com.raldanor.mvp.api.object.table;

/**
 * APK 下载记录（下载管理）
 */
public class ApkDownLoadInfo {

    private String vid; // 游戏ID
    private String apkName; // 游戏名称（下载文件名）
    private String cover; // 图标
    private String apkUrl; // 下载地址
    private String packageName; // 安装包包名
    private String path; // 下载目录
    private int downloadStatus; // 下载状态，同 FileInfo 的状态值
    private long totalSize; // 总字节数
    /**
     * Counted in bytes like totalSize. Both are plain longs, so a fraction such as 512 out of 2048
     * is computed by the caller, not stored here.
     */
    private long loadedSize; // 已下载字节数
    private long downloadSpeed; // 下载速度(字节/秒)

    /**
     * Leaves every String null and every number at 0 until the setters run.
     */
    public ApkDownLoadInfo() {
    }

    /**
     * The first six parameters are all Strings, in the order vid, apkName, cover, apkUrl,
     * packageName, path. Passing two of them in the wrong order compiles without error and stores,
     * for example, the URL as the path. The next three are longs, in the order totalSize,
     * loadedSize, downloadSpeed, so they can be swapped just as silently.
     */
    public ApkDownLoadInfo(String vid, String apkName, String cover, String apkUrl, String packageName, String path, int downloadStatus, long totalSize, long loadedSize, long downloadSpeed) {
        this.vid = vid;
        this.apkName = apkName;
        this.cover = cover;
        this.apkUrl = apkUrl;
        this.packageName = packageName;
        this.path = path;
        this.downloadStatus = downloadStatus;
        this.totalSize = totalSize;
        this.loadedSize = loadedSize;
        this.downloadSpeed = downloadSpeed;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getLoadedSize() {
        return loadedSize;
    }

    public void setLoadedSize(long loadedSize) {
        this.loadedSize = loadedSize;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    /**
     * Lists all ten fields, including the download URL and local path.
     */
    @Override
    public String toString() {
        return "ApkDownLoadInfo{" +
                "vid='" + vid + '\'' +
                ", apkName='" + apkName + '\'' +
                ", cover='" + cover + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", path='" + path + '\'' +
                ", downloadStatus=" + downloadStatus +
                ", totalSize=" + totalSize +
                ", loadedSize=" + loadedSize +
                ", downloadSpeed=" + downloadSpeed +
                '}';
    }
}
