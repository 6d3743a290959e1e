/*
 * Loads downloaded games whose stored status is the installed value and shows them in a
 * MySyFragment, or shows its empty state when none match. Event handlers registered through this
 * presenter are keyed to it, so unregisterRxBus can release them together.
 */
package com.raldanor.mvp.module.game.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.MySyFragment;
import com.raldanor.mvp.rxbus.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的手游：本地已安装的下载游戏
 */
public class MySyPresenter implements IRxBusPresenter {
    /**
     * 下载状态：已安装
     */
    private static final int STATUS_INSTALLED = 9;

    private final MySyFragment mView;
    private final ApkDownLoadInfoDao mDbDao;
    private final RxBus mRxBus;

    public MySyPresenter(MySyFragment view, ApkDownLoadInfoDao dbDao, RxBus rxBus) {
        mView = view;
        mDbDao = dbDao;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // The database filters rows on DownloadStatus equal to STATUS_INSTALLED, so downloads in
        // any other state never reach the view.
        List<ApkDownLoadInfo> list = mDbDao.queryBuilder()
                .where(ApkDownLoadInfoDao.Properties.DownloadStatus.eq(STATUS_INSTALLED))
                .list();
        // A null result is handled like an empty one, so the fragment gets noData instead of an
        // empty list.
        if (list == null || list.isEmpty()) {
            mView.noData();
        } else {
            mView.loadData(list);
        }
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the subscription are only logged and do not reach the caller's action.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter, the same key that unregisterRxBus passes.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
