/*
 * Loads download records from the greenDAO ApkDownLoadInfo table off the main thread and shows
 * them in an ILocalView. getData filters rows through statusCondition(), which subclasses override
 * to select other statuses, so one load path serves more than one list. Results are delivered on
 * the Android main thread, and both an empty result and a query error end in the view's noData().
 * Bus subscriptions are added with this presenter as the key, and unregisterRxBus asks the bus to
 * unsubscribe by that same key.
 */
package com.raldanor.mvp.module.download.presenter;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfoDao;
import com.raldanor.mvp.module.base.ILocalView;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 下载中列表 Presenter：从数据库读取未完成的下载 (状态 0~5)
 */
public class ApkCachePresenter implements IRxBusPresenter {

    private final ILocalView<ApkDownLoadInfo> mView;
    private final ApkDownLoadInfoDao mDbDao;
    private final RxBus mRxBus;

    public ApkCachePresenter(ILocalView<ApkDownLoadInfo> view, ApkDownLoadInfoDao dbDao, RxBus rxBus) {
        mView = view;
        mDbDao = dbDao;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is not read; every call runs the full query again and passes the whole result
        // to the view.
        mDbDao.queryBuilder()
                .where(statusCondition())
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ApkDownLoadInfo>>() {
                    @Override
                    public void call(List<ApkDownLoadInfo> list) {
                        // Both a null list and an empty list show the empty state instead of an
                        // empty list.
                        if (list == null || list.isEmpty()) {
                            mView.noData();
                        } else {
                            mView.loadData(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error is logged and then handled exactly like a query with no rows.
                        Logger.e(throwable.toString());
                        mView.noData();
                    }
                });
    }

    /**
     * 列表要读取的下载状态
     */
    protected WhereCondition statusCondition() {
        // Hook for subclasses: the base list leaves out statuses 6, 7 and 9, so a row with status
        // 3 appears here and a row with status 6 does not.
        return ApkDownLoadInfoDao.Properties.DownloadStatus.notIn(6, 7, 9);
    }

    @Override
    public void getMoreData() {
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the event stream are only logged and are not passed on to the action.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Registers the subscription under this presenter, which is the same key that
        // unregisterRxBus uses below.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
