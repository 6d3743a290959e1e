/*
 * Holds one search-history entry as a keyword string and a long time value. In
 * SearchHistoryInfoDao the keyword is the TEXT primary key, so each keyword can occupy only one
 * row of the table.
 */
package com.raldanor.mvp.api.object.table;

/**
 * 搜索历史
 */
public class SearchHistoryInfo {

    private String keyword; // 搜索关键字
    private long time; // 搜索时间

    public SearchHistoryInfo() {
    }

    /**
     * Argument order matches the column order that SearchHistoryInfoDao.readEntity passes
     * positionally: keyword first, then time.
     */
    public SearchHistoryInfo(String keyword, long time) {
        this.keyword = keyword;
        this.time = time;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SearchHistoryInfo{" +
                "keyword='" + keyword + '\'' +
                ", time=" + time +
                '}';
    }
}
