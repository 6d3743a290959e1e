/*
 * Holds the download settings, built through the nested Builder. Only the download directory can
 * be set; the task limit, timeouts and progress interval getters return the fixed defaults.
 * FileDownloader reads these getters when it sizes the pool and creates tasks.
 */
package com.raldanor.downloaderlib;

/**
 * 下载配置
 */
public class DownloadConfig {

    public static final int DEFAULT_MAX_TASKS = 3;
    /**
     * Timeouts are in milliseconds: 15 000 to connect and 30 000 to read, passed straight to
     * HttpURLConnection.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 15 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_UPDATE_INTERVAL = 500;

    private final String downloadDir;

    private DownloadConfig(Builder builder) {
        this.downloadDir = builder.downloadDir;
    }

    /** 下载目录 */
    public String getDownloadDir() {
        return downloadDir;
    }

    /** 同时下载的最大任务数 */
    public int getMaxTasks() {
        return DEFAULT_MAX_TASKS;
    }

    public int getConnectTimeout() {
        return DEFAULT_CONNECT_TIMEOUT;
    }

    public int getReadTimeout() {
        return DEFAULT_READ_TIMEOUT;
    }

    /** 进度回调的最小间隔(毫秒) */
    public int getUpdateInterval() {
        return DEFAULT_UPDATE_INTERVAL;
    }

    public static class Builder {
        private String downloadDir;

        public Builder setDownloadDir(String downloadDir) {
            this.downloadDir = downloadDir;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
