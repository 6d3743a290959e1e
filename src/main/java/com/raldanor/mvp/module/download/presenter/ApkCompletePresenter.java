/*
 * Reuses ApkCachePresenter's whole load and event path and changes only the row filter, so this
 * list shows records whose download status is 6 or 9.
 */
package com.raldanor.mvp.module.download.presenter;

import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.module.base.ILocalView;
import com.raldanor.mvp.rxbus.RxBus;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 已完成列表 Presenter：从数据库读取下载完成和已安装的记录 (状态 6、9)
 */
public class ApkCompletePresenter extends ApkCachePresenter {

    public ApkCompletePresenter(ILocalView<ApkDownLoadInfo> view, ApkDownLoadInfoDao dbDao, RxBus rxBus) {
        super(view, dbDao, rxBus);
    }

    @Override
    protected WhereCondition statusCondition() {
        // Statuses 6 and 9 are the ones the base class leaves out; status 7 is left out by both,
        // so it appears in neither list.
        return ApkDownLoadInfoDao.Properties.DownloadStatus.in(6, 9);
    }
}
