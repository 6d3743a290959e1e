/*
 * Wraps the greenDAO DAO for ApkDownLoadInfo rows and serves insert, update, delete-all and
 * several lookups on it. The DAO is fetched once from the application's DaoSession in the
 * constructor. Queries filter by APK URL, package name, primary key or DownloadStatus string
 * codes: selectDownloadingData matches codes 0 to 5, and the finished-data queries match 6 or 9.
 * Empty results differ by method: some return null, others an empty list, and single-row lookups
 * return the first match or null.
 */
package com.raldanor.mvp.database.dao;

import android.text.TextUtils;
import android.util.Log;

import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.database.GreenDaoChargeRecordImpl;
import com.yx19196.yllive.AndroidApplication;

import java.util.ArrayList;
import java.util.List;

public class ApkDownloadInfoDaoUtils implements GreenDaoChargeRecordImpl<ApkDownLoadInfo> {

    private ApkDownLoadInfoDao apkDownLoadInfoDao;

    public ApkDownloadInfoDaoUtils() {
        // Depends on the application singleton having already created its DaoSession.
        apkDownLoadInfoDao = AndroidApplication.getInstances().getDaoSession().getApkDownLoadInfoDao();
    }


    @Override
    public long insert(ApkDownLoadInfo data) {
        // Returns the row id that greenDAO assigns to the inserted row.
        return apkDownLoadInfoDao.insert(data);
    }

    @Override
    public void update(ApkDownLoadInfo data) {
        // Only checks that a row with the same APK URL exists; unique() throws if more than one
        // row matches, and the update below writes by the primary key held in data, not by URL.
        ApkDownLoadInfo user = apkDownLoadInfoDao.queryBuilder().where(ApkDownLoadInfoDao.Properties.ApkUrl.eq(data.getApkUrl())).build().unique();
        if (user != null) {
            apkDownLoadInfoDao.update(data);
        }else{
            // No row has that URL, so nothing is written and only a log line is left.
            Log.i("update","该条件下的数据为空");
        }
    }

    @Override
    public void deleteAll() {
        apkDownLoadInfoDao.deleteAll();
    }

    @Override
    public void deleteWhere(long id) {

    }

    @Override
    public List<ApkDownLoadInfo> selectAll() {
        // Turns an empty table into null rather than an empty list, so callers must null-check.
        List<ApkDownLoadInfo> list = apkDownLoadInfoDao.loadAll();
        if (list == null || list.size() <= 0) {
            list = null;
        }
        return list;
    }

    public List<ApkDownLoadInfo> selectDownloadingData() {
        // Matches status codes 0 through 5; an empty result becomes a new empty list, never null.
        List<ApkDownLoadInfo> list = apkDownLoadInfoDao.queryBuilder().
                whereOr(ApkDownLoadInfoDao.Properties.DownloadStatus.like("0"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("2"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("3"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("1"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("4"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("5"))
                .build().list();
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public List<ApkDownLoadInfo> selectDownloadendData() {
        // Same empty-list rule as above, for status codes 6 or 9.
        List<ApkDownLoadInfo> list = apkDownLoadInfoDao.queryBuilder().whereOr(
                ApkDownLoadInfoDao.Properties.DownloadStatus.like("6"),
                ApkDownLoadInfoDao.Properties.DownloadStatus.like("9"))
                .build().list();
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public List<ApkDownLoadInfo> selectInstallData(String packageName) {
        // Stays null only when packageName is empty; otherwise no matches give an empty list.
        List<ApkDownLoadInfo> list = null;
        if (!TextUtils.isEmpty(packageName)) {
            // The where condition and the whereOr group are joined with AND, so a row needs this
            // package name and status 6 or 9; like without wildcards matches the whole value, but
            // % or _ in the name act as wildcards.
            list = apkDownLoadInfoDao.queryBuilder()
                    .where(ApkDownLoadInfoDao.Properties.PackageName.like(packageName))
                    .whereOr(
                            ApkDownLoadInfoDao.Properties.DownloadStatus.like("6"),
                            ApkDownLoadInfoDao.Properties.DownloadStatus.like("9"))
                    .build().list();

            if (list == null || list.size() <= 0) {
                return new ArrayList<>();
            } else {
                return list;
            }
        }
        return list;
    }

    public ApkDownLoadInfo selectDownloadendDataByUrl(String url) {
        ApkDownLoadInfo apkDownLoadInfo = null;
        // An empty or null url returns null without querying.
        if (TextUtils.isEmpty(url)) {
            return apkDownLoadInfo;
        }
        List<ApkDownLoadInfo> list = apkDownLoadInfoDao.queryBuilder()
                .where(ApkDownLoadInfoDao.Properties.ApkUrl.like(url))
                .whereOr(
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("6"),
                        ApkDownLoadInfoDao.Properties.DownloadStatus.like("9"))
                .build().list();

        if (list == null || list.size() == 0) {
            return apkDownLoadInfo;
        } else {
            // Several rows can match; only the first in query order is returned.
            apkDownLoadInfo = list.get(0);
        }
        return apkDownLoadInfo;
    }


    @Override
    public List<ApkDownLoadInfo> selectWhere(ApkDownLoadInfo data) {
        // Uses like on the URL, unlike the exact eq lookup in selectWhere(String); no rows gives
        // null.
        List<ApkDownLoadInfo> list = apkDownLoadInfoDao.queryBuilder().where(ApkDownLoadInfoDao.Properties.ApkUrl.like(data.getApkUrl())).build().list();
        if (list == null || list.size() <= 0) {
            list = null;
        }
        return list;
    }

    @Override
    public ApkDownLoadInfo selectWhere(String url) {
        ApkDownLoadInfo apkInfo = null;
        if (!TextUtils.isEmpty(url)) {
            // Exact URL match with any status; if several rows match, the first one is returned.
            List<ApkDownLoadInfo> apks = apkDownLoadInfoDao.queryBuilder()
                    .where(ApkDownLoadInfoDao.Properties.ApkUrl.eq(url))
                    .build().list();
            if (apks != null && apks.size() > 0) {
                apkInfo = apks.get(0);
            }
        }
        return apkInfo;
    }

    @Override
    public List<ApkDownLoadInfo> selectWhrer(long id) {
        // Filters on the DAO's primary key property, so at most one row comes back; no match
        // returns null.
        List<ApkDownLoadInfo> users = apkDownLoadInfoDao.queryBuilder().where(apkDownLoadInfoDao.getPkProperty().eq(id)).build().list();
        if (users == null || users.size() <= 0) {
            users = null;
        }
        return users;
    }

}
