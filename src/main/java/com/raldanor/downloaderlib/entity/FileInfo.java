/*
 * Mutable description of one download: URL, file name, target directory, byte counts, current
 * speed and a status code from the constants below. DownloadTask changes one instance while it
 * downloads and hands copies to listeners. FileDAOImpl persists every field except speed.
 */
package com.raldanor.downloaderlib.entity;

/**
 * 下载文件信息: 地址、保存位置、进度、速度和状态
 */
public class FileInfo {

    /** 未下载 */
    public static final int STATUS_NONE = 0;
    /** 等待下载 */
    public static final int STATUS_WAIT = 1;
    /** 开始(连接中) */
    public static final int STATUS_START = 2;
    /** 下载中 */
    public static final int STATUS_DOWNLOADING = 3;
    /** 已暂停 */
    public static final int STATUS_STOP = 4;
    /** 出错 */
    public static final int STATUS_ERROR = 5;
    /** 已完成 */
    public static final int STATUS_COMPLETE = 6;
    /** 已取消 */
    public static final int STATUS_CANCEL = 7;

    private String url;
    private String name;
    private String path;
    /**
     * Bytes written so far; DownloadTask also uses it, capped by the file length, as the resume
     * offset.
     */
    private long loadBytes;
    /**
     * Full length in bytes, or 0 when it is unknown, e.g. when the server sends no length.
     */
    private long totalBytes;
    private long speed;
    private int status = STATUS_NONE;

    public FileInfo() {
    }

    public FileInfo(String url, String name, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }

    public FileInfo(String url, String name, String path, long loadBytes, long totalBytes, int status) {
        this.url = url;
        this.name = name;
        this.path = path;
        this.loadBytes = loadBytes;
        this.totalBytes = totalBytes;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 保存目录
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 保存的文件的完整路径
     */
    public String getFilePath() {
        // With no directory only the name is returned. Otherwise a slash is added only when
        // missing: "/data/dl" or "/data/dl/" with "a.apk" both give "/data/dl/a.apk".
        if (path == null) {
            return name;
        }
        return path.endsWith("/") ? path + name : path + "/" + name;
    }

    public long getLoadBytes() {
        return loadBytes;
    }

    public void setLoadBytes(long loadBytes) {
        this.loadBytes = loadBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * 下载速度(字节/秒)
     */
    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No validation is done; any int is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FileInfo{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", loadBytes=" + loadBytes +
                ", totalBytes=" + totalBytes +
                ", speed=" + speed +
                ", status=" + status +
                '}';
    }
}
