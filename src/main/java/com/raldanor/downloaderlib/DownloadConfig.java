package com.raldanor.downloaderlib;

/**
 * 下载配置
 */
public class DownloadConfig {

    public static final int DEFAULT_MAX_TASKS = 3;
    public static final int DEFAULT_CONNECT_TIMEOUT = 15 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_UPDATE_INTERVAL = 500;

    private final String downloadDir;
    private final int maxTasks;
    private final int connectTimeout;
    private final int readTimeout;
    private final int updateInterval;

    private DownloadConfig(Builder builder) {
        this.downloadDir = builder.downloadDir;
        this.maxTasks = builder.maxTasks;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.updateInterval = builder.updateInterval;
    }

    /** 下载目录 */
    public String getDownloadDir() {
        return downloadDir;
    }

    /** 同时下载的最大任务数 */
    public int getMaxTasks() {
        return maxTasks;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /** 进度回调的最小间隔(毫秒) */
    public int getUpdateInterval() {
        return updateInterval;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private String downloadDir;
        private int maxTasks = DEFAULT_MAX_TASKS;
        private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        private int readTimeout = DEFAULT_READ_TIMEOUT;
        private int updateInterval = DEFAULT_UPDATE_INTERVAL;

        public Builder() {
        }

        private Builder(DownloadConfig config) {
            this.downloadDir = config.downloadDir;
            this.maxTasks = config.maxTasks;
            this.connectTimeout = config.connectTimeout;
            this.readTimeout = config.readTimeout;
            this.updateInterval = config.updateInterval;
        }

        public Builder setDownloadDir(String downloadDir) {
            this.downloadDir = downloadDir;
            return this;
        }

        public Builder setMaxTasks(int maxTasks) {
            if (maxTasks > 0) {
                this.maxTasks = maxTasks;
            }
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setUpdateInterval(int updateInterval) {
            this.updateInterval = updateInterval;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
